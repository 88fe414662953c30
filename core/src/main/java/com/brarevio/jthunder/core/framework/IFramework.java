package com.brarevio.jthunder.core.framework;

/**
 * Entry point of the automation framework: load a config, show its trees, run its lifecycles.
 */
public interface IFramework {

	/**
	 * Loads the automation config from the given class path resource and starts the thread pool.
	 */
	public void initialize(String configPath);

	/**
	 * The lifecycle must be one loaded by initialize, or AutomationException is thrown.
	 */
	public void displayPhaseHierarchy(String lifeCycleName);

	/**
	 * Throws AutomationException for an unknown lifecycle or phase.
	 */
	public void displayTaskHierarchy(String lifeCycleName, String phaseName);

	/**
	 * Runs on the caller's thread and returns only when every phase has finished or one has
	 * failed.
	 */
	public void executeLifeCycle(String lifeCycleName);

	/**
	 * Shuts the thread pool down.
	 */
	public void destroy();
}
