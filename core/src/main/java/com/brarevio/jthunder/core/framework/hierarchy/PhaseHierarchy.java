/*
 * Turns named configs, each optionally depending on one other, into a Node tree under a node named
 * "root", and rejects unknown depends targets and cycles with AutomationConfigException. transform
 * checks each child with validateHierarchy before attaching it. It then keeps only the root and
 * discards its working map, so one instance builds one tree. display renders that tree as indented
 * text.
 */
package com.brarevio.jthunder.core.framework.hierarchy;

import com.brarevio.jthunder.core.config.handlers.PhaseConfig;
import com.brarevio.jthunder.core.exceptions.AutomationConfigException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.function.Function;

public class PhaseHierarchy implements IHierarchy<PhaseConfig, Node> {
	private Node root = null;
	private Map<String, Node> nodeMap = new HashMap<String, Node>();
	/**
	 * Only used in the wording of the cycle error message.
	 */
	private String kind = "Phase";

	public PhaseHierarchy() {
	}

	/**
	 * A hierarchy whose messages name the given kind of config, such as "Task".
	 */
	PhaseHierarchy(String kind) {
		this.kind = kind;
	}

	@Override
	public void transform(Map<String, PhaseConfig> phaseConfigMap) {
		transform(phaseConfigMap, PhaseConfig::getName, PhaseConfig::getDepends);
	}

	/**
	 * Builds the tree from any config that has a name and an optional depends.
	 */
	<T> void transform(Map<String, T> phaseConfigMap, Function<T, String> nameOf,
			Function<T, String> dependsOf) {
		Set<Entry<String, T>> entrySet = phaseConfigMap.entrySet();
		for (Entry<String, T> entry : entrySet) {
			T phase = entry.getValue();
			String phaseName = nameOf.apply(phase);
			String depends = dependsOf.apply(phase);
			// A depends must be a key of the same map; a null depends attaches the config directly
			// under root.
			if (depends != null && !phaseConfigMap.containsKey(depends)) {
				throw new AutomationConfigException(
						"Invalid depends configuration ..." + phaseName
								+ "=>" + depends);
			}
			// Reused if an earlier entry already created this node as a parent, which keeps one
			// node per name.
			Node childNode = nodeMap.get(phaseName);
			if (childNode == null) {
				childNode = new Node();
				childNode.setName(phaseName);
				nodeMap.put(phaseName, childNode);
			}
			String parentName = depends != null ? depends : "root";
			childNode.setDepends(parentName);
			Node parentNode = nodeMap.get(parentName);
			// A parent first seen here has no depends until its own entry is processed.
			if (parentNode == null) {
				String name = null;
				if (parentName.equalsIgnoreCase("root"))
					name = parentName;
				else
					name = nameOf.apply(phaseConfigMap.get(parentName));
				parentNode = new Node();
				parentNode.setName(name);
			}
			// Example: A depends on B, and B depends on A. Processing A creates B with no depends,
			// so A attaches. Processing B sets B's depends to A; walking up from A finds depends
			// B, and the call throws B=>A=>B.
			validateHierarchy(parentNode, phaseName);
			parentNode.addNode(childNode);
			childNode.setParent(parentNode);
			nodeMap.put(parentName, parentNode);
		}
		root = nodeMap.get("root");
		nodeMap.clear();
		nodeMap = null;
	}

	@Override
	public void validateHierarchy(Node parentNode, String childName) {
		// Climbs parent links to the top, comparing each ancestor's depends with the child name
		// while ignoring case.
		while (parentNode != null) {
			String depends = parentNode.getDepends();
			if (depends != null && depends.equalsIgnoreCase(childName)) {
				StringBuilder cycle = new StringBuilder(childName).append("=>")
						.append(parentNode.getName()).append("=>")
						.append(childName);
				throw new AutomationConfigException(
						"Cycle detected in " + kind + " Dependency Configuration..."
								+ cycle.toString());

			}
			parentNode = parentNode.getParent();
		}
	}

	@Override
	public Node getHierarchy() {
		return root;
	}

	@Override
	public String display() {
		return display(root, 0);
	}

	@Override
	public String display(Node node) {
		return display(node, 0);
	}

	/**
	 * Depth-first, with three spaces per depth: root holding A, which holds B, gives the lines
	 * >root, then >A indented three spaces, then >B indented six.
	 */
	private String display(Node node, int tabCount) {
		String currentNodeName = node.getName();
		StringBuilder builder = new StringBuilder();
		for (int i = 1; i <= tabCount; i++)
			builder.append("   ");
		builder.append(">");
		builder.append(currentNodeName);
		builder.append("\n");
		List<Node> childs = node.getChildren();
		for (Node child : childs) {
			builder.append(display(child, tabCount + 1));
		}
		return builder.toString();
	}
}
