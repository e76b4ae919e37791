// Stand-in for the dataflow framework that loads the solver.
package flow;

import joeq.Compiler.Quad.ControlFlowGraph;
import joeq.Compiler.Quad.Quad;

public class Flow {
	public interface DataflowObject {
		void meetWith(DataflowObject other);
	}

	// An analysis hands out copies: the solver meets values into what getOut returns.
	public interface Analysis {
		void preprocess(ControlFlowGraph cfg);
		void postprocess(ControlFlowGraph cfg);
		DataflowObject getEntry();
		DataflowObject getExit();
		void setExit(DataflowObject value);
		DataflowObject getIn(Quad q);
		DataflowObject getOut(Quad q);
		void setIn(Quad q, DataflowObject value);
		void processQuad(Quad q);
	}

	public interface Solver {
		void registerAnalysis(Analysis analysis);
		void visitCFG(ControlFlowGraph cfg);
	}
}
