package com.brarevio.jthunder.extension.plugins.testng;

import com.brarevio.jthunder.core.external.ExternalInterface;

import org.testng.annotations.Test;

/**
 * Suite class run by TestNgExecutorPlugin: reads the published context on a thread TestNG starts.
 */
public class ExternalContextProbe {
	/**
	 * This is static so the outer test can read what the suite run wrote.
	 */
	static String marker;

	/**
	 * TestNG runs a method with a timeOut on a separate thread, so this checks that the context is
	 * visible beyond the framework's thread.
	 */
	@Test(timeOut = 60000)
	public void readsPublishedContext() {
		marker = ExternalInterface.getContext().getConfiguration().get("marker");
	}
}
