package com.brarevio.jthunder.core.external;

import com.brarevio.jthunder.core.execution.status.AutomationStatusManager;
import com.brarevio.jthunder.core.state.IContext;

import java.util.Map;

/**
 * What a task hands to code that it starts outside the framework: its configuration, the run's
 * context and the run's status manager.
 */
public class JthunderContext {
	/**
	 * The map is held as given, so changes to it are seen by every holder of this context.
	 */
	private Map<String, String> configuration;
	private IContext context;
	private AutomationStatusManager statusManager;

	public JthunderContext(Map<String, String> configuration, IContext context,
			AutomationStatusManager statusManager) {
		this.configuration = configuration;
		this.context = context;
		this.statusManager = statusManager;
	}

	public Map<String, String> getConfiguration() {
		return configuration;
	}

	public IContext getContext() {
		return context;
	}

	public AutomationStatusManager getStatusManager() {
		return statusManager;
	}
}
