package com.brarevio.jthunder.extension.plugins.testng;

import static org.testng.Assert.fail;

import org.testng.annotations.Test;

/**
 * Suite class run by TestNgExecutorPlugin: a test that always fails.
 */
public class FailingProbe {

	@Test
	public void fails() {
		// reportsFailedTestsAsException relies on this test failing.
		fail("expected failure");
	}
}
