/*
 * Runs a forward dataflow analysis to a fixpoint over a control flow graph, for whichever analysis
 * was passed to registerAnalysis before visitCFG. Each pass sets every quad's IN to the meet of
 * its predecessors' OUTs, lets the analysis compute OUT, then sets the exit value from the quads
 * that lead to the exit. Passes repeat until no IN or OUT changes.
 */
package submit;

import flow.Flow;

import java.util.HashSet;
import java.util.Iterator;

import joeq.Compiler.Quad.ControlFlowGraph;
import joeq.Compiler.Quad.Quad;
import joeq.Compiler.Quad.QuadIterator;

public class MySolver implements Flow.Solver {
	protected Flow.Analysis analysis;
	
	public MySolver(){
		
	}

	@Override
	public void registerAnalysis(Flow.Analysis analysis) {
		this.analysis = analysis;
		
	}

	@Override
	public void visitCFG(ControlFlowGraph cfg) {
		analysis.preprocess(cfg);
		// Starts true so at least one pass runs.
		boolean change=true;
		int iter=1;
		
		while(change){
			change=false;
			HashSet<Quad> exitPre=new HashSet<Quad>();
			QuadIterator it=new QuadIterator(cfg);
			analysis.getExit();
			while(it.hasNext()){
				Quad curr=it.next();
				Flow.DataflowObject oldin=analysis.getIn(curr);
				Flow.DataflowObject oldout=analysis.getOut(curr);
				Flow.DataflowObject in;
				
				Iterator<Quad> preit=it.predecessors();
				Quad top=preit.next();
				if (top!=null) {
					in= analysis.getOut(top);
				}//merge all predecessors
				else
					in=analysis.getEntry();
				while(preit.hasNext()){
					Quad pre=preit.next();
					in.meetWith(pre==null ? analysis.getEntry() : analysis.getOut(pre));
				}
				// A changed IN or OUT forces another pass.
				if (!in.equals(oldin)) {
					change=true;
				}
				//record quads that flow into the exit
				Iterator<Quad> sit=it.successors();
				while(sit.hasNext()){
					Quad q=sit.next();
					// A null successor marks an edge into the exit.
					if (q==null)
						exitPre.add(curr);
						
				}
				
				analysis.setIn(curr, in);
				analysis.processQuad(curr);
				Flow.DataflowObject newout=analysis.getOut(curr);
				if (!newout.equals(oldout))
					change=true;
				
			}
			iter++;
		
			//exit value is the meet of the OUTs of the quads preceding the exit
			Iterator<Quad> exitit=exitPre.iterator();
			// If no quad reaches the exit, the exit value keeps its previous setting.
			if(exitit.hasNext()){
				Flow.DataflowObject exitin=analysis.getOut(exitit.next());
				while(exitit.hasNext()){
					exitin.meetWith(analysis.getOut(exitit.next()));
				}
				analysis.setExit(exitin);
			}
		}
		
		analysis.postprocess(cfg);
	}

}
