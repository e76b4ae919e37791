// Stand-in for joeq's control flow graph: quads in visiting order.
package joeq.Compiler.Quad;

import java.util.ArrayList;

public class ControlFlowGraph extends ArrayList<Quad> {
}
