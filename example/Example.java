// The framework's part: which quads may have run before each point.
import flow.Flow;

import java.util.HashMap;
import java.util.TreeSet;

import joeq.Compiler.Quad.ControlFlowGraph;
import joeq.Compiler.Quad.Quad;
import submit.MySolver;

/**
 * Builds a graph from command-line edges such as 1-2, runs the solver with an analysis whose
 * values are sets of quad ids met by union, and prints each in set and the exit set. A quad's out
 * is its in plus its own id.
 */
public class Example implements Flow.Analysis {
	static class Value extends TreeSet<Integer> implements Flow.DataflowObject {
		public void meetWith(Flow.DataflowObject other) { addAll((Value) other); }
	}

	private HashMap<Quad, Value> in = new HashMap<Quad, Value>(), out = new HashMap<Quad, Value>();
	private Value exit = new Value();

	public static void main(String[] args) {
		ControlFlowGraph cfg = new ControlFlowGraph();
		for (String edge : args) {
			// Endpoint 0 gives null, so 0-1 adds null to quad 1's predecessors and 2-0 adds null
			// to quad 2's successors.
			Quad a = quad(cfg, edge, 0), b = quad(cfg, edge, 1);
			if (a != null) a.successors.add(b);
			if (b != null) b.predecessors.add(a);
		}
		MySolver solver = new MySolver();
		solver.registerAnalysis(new Example());
		solver.visitCFG(cfg);
	}

	private static Quad quad(ControlFlowGraph cfg, String edge, int end) {
		// Adds quads numbered from 1 until there are n, so quad k sits at index k-1.
		int n = Integer.parseInt(edge.split("-")[end]);
		while (cfg.size() < n) cfg.add(new Quad(cfg.size() + 1));
		return n == 0 ? null : cfg.get(n - 1);
	}

	/**
	 * A quad not yet stored reads as the empty set.
	 */
	private static Value copy(Value value) { return value == null ? new Value() : (Value) value.clone(); }

	public void preprocess(ControlFlowGraph cfg) {}
	public void postprocess(ControlFlowGraph cfg) {
		for (Quad q : cfg) System.out.println(q.id + " in " + getIn(q));
		System.out.println("exit " + exit);
	}
	public Flow.DataflowObject getEntry() { return new Value(); }
	public Flow.DataflowObject getExit() { return copy(exit); }
	public void setExit(Flow.DataflowObject value) { exit = (Value) value; }
	public Flow.DataflowObject getIn(Quad q) { return copy(in.get(q)); }
	public Flow.DataflowObject getOut(Quad q) { return copy(out.get(q)); }
	public void setIn(Quad q, Flow.DataflowObject value) { in.put(q, (Value) value); }
	public void processQuad(Quad q) { Value v = copy(in.get(q)); v.add(q.id); out.put(q, v); }
}
