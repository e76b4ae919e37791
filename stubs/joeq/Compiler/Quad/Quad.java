// Stand-in for joeq's quad: its number and its neighbours.
package joeq.Compiler.Quad;

import java.util.ArrayList;

public class Quad {
	public int id;
	public ArrayList<Quad> predecessors = new ArrayList<Quad>();
	public ArrayList<Quad> successors = new ArrayList<Quad>();

	public Quad(int id) { this.id = id; }
}
