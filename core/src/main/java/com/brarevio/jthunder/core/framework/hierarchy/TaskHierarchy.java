package com.brarevio.jthunder.core.framework.hierarchy;

import com.brarevio.jthunder.core.config.handlers.TaskConfig;

import java.util.Map;

/**
 * Turns the task configs of one phase into a tree under a synthetic "root" node, with the rules
 * and errors of PhaseHierarchy.
 */
public class TaskHierarchy implements IHierarchy<TaskConfig, Node> {
	/**
	 * Each instance holds one tree; transform builds it and the other methods read that same
	 * state.
	 */
	private PhaseHierarchy hierarchy = new PhaseHierarchy("Task");

	@Override
	public void transform(Map<String, TaskConfig> taskConfigMap) {
		// Tasks are keyed by name and linked through their depends values; the "Task" label given
		// above appears in the cycle error, e.g. "Cycle detected in Task Dependency
		// Configuration".
		hierarchy.transform(taskConfigMap, TaskConfig::getName, TaskConfig::getDepends);
	}

	@Override
	public void validateHierarchy(Node parentNode, String childName) {
		hierarchy.validateHierarchy(parentNode, childName);
	}

	@Override
	public Node getHierarchy() {
		return hierarchy.getHierarchy();
	}

	@Override
	public String display() {
		return hierarchy.display();
	}

	@Override
	public String display(Node root) {
		return hierarchy.display(root);
	}
}
