package com.brarevio.jthunder.core.framework.hierarchy;

import java.util.ArrayList;
import java.util.List;

/**
 * One phase or task in a hierarchy: its name, the name it depends on, its parent and the nodes
 * depending on it.
 */
public class Node {
	private String name = null;
	/**
	 * Holds "root" for a top-level node. The synthetic root node itself has a null depends.
	 */
	private String depends = null;
	private Node parent = null;
	/**
	 * In the order added. getChildren returns this list itself.
	 */
	private List<Node> children = new ArrayList<Node>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDepends() {
		return depends;
	}

	public void setDepends(String depends) {
		this.depends = depends;
	}

	public Node getParent() {
		return parent;
	}

	public void setParent(Node parent) {
		this.parent = parent;
	}

	public void addNode(Node child) {
		children.add(child);
	}

	public List<Node> getChildren() {
		return children;
	}
}
