// Stand-in for joeq's quad iterator.
package joeq.Compiler.Quad;

import java.util.Iterator;

/**
 * Walks quads in order, tracking the last returned.
 */
public class QuadIterator {
	private Iterator<Quad> quads;
	private Quad last;

	public QuadIterator(ControlFlowGraph cfg) { quads = cfg.iterator(); }
	public boolean hasNext() { return quads.hasNext(); }
	public Quad next() { return last = quads.next(); }
	public Iterator<Quad> predecessors() { return last.predecessors.iterator(); }
	public Iterator<Quad> successors() { return last.successors.iterator(); }
}
