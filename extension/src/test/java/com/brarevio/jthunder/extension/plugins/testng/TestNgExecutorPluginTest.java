/*
 * Tests TestNgExecutorPlugin. Run through AutomationFramework with testng-config.xml, the suites
 * life cycle publishes configuration that a probe test reads through ExternalInterface. Run
 * directly, a failing suite gives an EXCEPTION status, and missing suites raise
 * AutomationException.
 */
package com.brarevio.jthunder.extension.plugins.testng;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.expectThrows;

import com.brarevio.jthunder.core.exceptions.AutomationException;
import com.brarevio.jthunder.core.execution.IStatus;
import com.brarevio.jthunder.core.execution.StatusType;
import com.brarevio.jthunder.core.framework.AutomationFramework;
import com.brarevio.jthunder.core.framework.IFramework;

import java.util.Collections;

import org.testng.annotations.Test;

public class TestNgExecutorPluginTest {

	@Test
	public void runsSuitesWithPublishedContextThroughFramework() {
		// Cleared first, so the final assertion cannot pass on a value left over from an earlier
		// run.
		ExternalContextProbe.marker = null;
		IFramework framework = new AutomationFramework();
		framework.initialize("testng-config.xml");
		try {
			framework.executeLifeCycle("suites");
		} finally {
			// destroy sits in finally so the framework is torn down even when the life cycle
			// throws.
			framework.destroy();
		}
		assertEquals(ExternalContextProbe.marker, "from-config");
	}

	@Test
	public void reportsFailedTestsAsException() {
		IStatus status = new TestNgExecutorPlugin().process(
				Collections.singletonMap("suites", "src/test/resources/failing-suite.xml"), null, null);
		assertEquals(status.getStatusType(), StatusType.EXCEPTION);
	}

	@Test
	public void requiresSuites() {
		expectThrows(AutomationException.class,
				() -> new TestNgExecutorPlugin().process(Collections.<String, String> emptyMap(), null, null));
	}
}
