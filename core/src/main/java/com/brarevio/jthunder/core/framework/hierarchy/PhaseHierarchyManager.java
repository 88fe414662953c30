/*
 * Builds the phase dependency tree from a lifecycle config, then a separate task tree for each
 * phase, keyed by the phase's map key. A lifecycle config must be set before initialize, which
 * then delegates to createHierarchy. The built trees are read back through the two getters.
 */
package com.brarevio.jthunder.core.framework.hierarchy;

import com.brarevio.jthunder.core.config.handlers.LifeCycleConfig;
import com.brarevio.jthunder.core.config.handlers.PhaseConfig;
import com.brarevio.jthunder.core.config.handlers.TaskConfig;
import com.brarevio.jthunder.core.exceptions.AutomationException;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class PhaseHierarchyManager {
	private LifeCycleConfig lifecycleConfig = null;
	private IHierarchy<PhaseConfig, Node> phaseHierarchy = new PhaseHierarchy();
	private Map<String, IHierarchy<TaskConfig, Node>> taskHierarchyMap = new HashMap<String, IHierarchy<TaskConfig, Node>>();
	
	public void setLifecycleConfig(LifeCycleConfig lifecycleConfig){
		this.lifecycleConfig=lifecycleConfig;
	}
	public IHierarchy<PhaseConfig, Node> getHierarchy() {
		return phaseHierarchy;
	}

	public Map<String, IHierarchy<TaskConfig, Node>> getTaskHierarchyMap() {
		return taskHierarchyMap;
	}

	/**
	 * Fails fast with AutomationException when no config was set, before any tree is built.
	 */
	public void initialize() {
		if(lifecycleConfig==null)
			throw new AutomationException("Phase Hierarchy cannot be created without Lifecycle Config instance is set ...");
		createHierarchy();
	}

	public void createHierarchy() {
		Map<String, PhaseConfig> phaseConfigMap = lifecycleConfig
				.getPhaseConfigMap();
		// The phase tree is built first, so a phase depends or cycle error stops the run before
		// any task tree is created.
		phaseHierarchy.transform(phaseConfigMap);
		Set<Entry<String, PhaseConfig>> entrySet = phaseConfigMap.entrySet();
		for (Entry<String, PhaseConfig> entry : entrySet) {
			TaskHierarchy hierarchy = new TaskHierarchy();
			hierarchy.transform(entry.getValue().getConfig());
			taskHierarchyMap.put(entry.getKey(), hierarchy);
		}
	}
}
