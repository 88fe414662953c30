/*
 * Runs AutomationFramework end to end against XML configs on the test class path: printing the
 * hierarchies, running lifecycles, shutting the pool down, the order of listener, plug-in and
 * mapper calls, param merging, recorded failures and the rejection of bad configs. Recorder serves
 * as plug-in, listener and exception mapper at once and writes into static fields that the tests
 * read after a run, so those tests share that state.
 */
package com.brarevio.jthunder.core.framework;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;
import static org.testng.Assert.expectThrows;

import com.brarevio.jthunder.core.IPlugin;
import com.brarevio.jthunder.core.exceptions.AutomationConfigException;
import com.brarevio.jthunder.core.exceptions.AutomationException;
import com.brarevio.jthunder.core.execution.IStatus;
import com.brarevio.jthunder.core.execution.Status;
import com.brarevio.jthunder.core.execution.StatusType;
import com.brarevio.jthunder.core.execution.status.AutomationStatusManager;
import com.brarevio.jthunder.core.listeners.EventType;
import com.brarevio.jthunder.core.listeners.IListener;
import com.brarevio.jthunder.core.mappers.IExceptionMapper;
import com.brarevio.jthunder.core.state.IContext;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.RejectedExecutionException;

import org.testng.annotations.DataProvider;
import org.testng.annotations.Test;

public class AutomationFrameworkTest {

	/**
	 * Plug-in, listener and exception mapper at once: records every call it gets.
	 */
	public static class Recorder implements IPlugin, IListener, IExceptionMapper {
		/**
		 * Synchronized because plug-in calls come from pool threads; only
		 * runsInDependencyOrderAndTriggersEachScope clears it.
		 */
		static List<String> events = Collections.synchronizedList(new ArrayList<String>());
		/**
		 * Overwritten by each task; every task of one run gets the same manager, so after a run it
		 * holds that run's manager.
		 */
		static AutomationStatusManager statusManager;

		public IStatus process(Map<String, String> params, IContext state, AutomationStatusManager manager) {
			events.add("task:" + params.get("id"));
			statusManager = manager;
			// A "fail" param makes the plug-in throw with its value as message; fail=boom leads to
			// "mapped:boom" and a recorded EXCEPTION status.
			if (params.containsKey("fail")) {
				throw new IllegalStateException(params.get("fail"));
			}
			// Returns the merged params map as its result, so tests can inspect what the task
			// received.
			return new Status(StatusType.SUCCESS, params);
		}

		public void handleException(Exception t, IContext context) {
			events.add("mapped:" + t.getMessage());
		}

		private void record(EventType eType) {
			// Produces entries such as "PRE_TASK:a" from the event code and source name.
			events.add(eType.getEventType() + ":" + eType.getEventSource());
		}

		public void beforeTaskExecution(EventType eType, IContext context) {
			record(eType);
		}

		public void afterTaskExecution(EventType eType, IContext context) {
			record(eType);
		}

		public void beforeLifeCycleExecution(EventType eType, IContext context) {
			record(eType);
		}

		public void afterLifeCycleExecution(EventType eType, IContext context) {
			record(eType);
		}

		public void beforePhaseExecution(EventType eType, IContext context) {
			record(eType);
		}

		public void afterPhaseExecution(EventType eType, IContext context) {
			record(eType);
		}
	}

	private static String captureOutput(Runnable action) {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Autoflush makes the printed text reach the buffer before it is read.
		System.setOut(new PrintStream(buffer, true));
		try {
			action.run();
		} finally {
			// Restores the real stream even when the action throws.
			System.setOut(out);
		}
		return buffer.toString();
	}

	private static void run(String config, String lifeCycle) {
		IFramework framework = new AutomationFramework();
		framework.initialize(config);
		try {
			framework.executeLifeCycle(lifeCycle);
		} finally {
			// Shuts the pool down even when the lifecycle throws.
			framework.destroy();
		}
	}

	@Test
	public void displaysTheDemoTrees() {
		IFramework framework = new AutomationFramework();
		framework.initialize("com/test/automation-config.xml");
		try {
			String output = captureOutput(() -> {
				framework.displayPhaseHierarchy("first");
				framework.displayTaskHierarchy("first", "input");
			});
			// Both trees print each node with three spaces of indent per level: phases
			// input→process→output, and under input, task1 over task2 and task4, with task3 under
			// task2.
			assertEquals(output, ">root\n   >input\n      >process\n         >output\n"
					+ ">root\n   >task1\n      >task2\n         >task3\n      >task4\n");
			// Unknown lifecycle and phase names must appear in the error messages.
			assertTrue(expectThrows(AutomationException.class, () -> framework.displayPhaseHierarchy("none"))
					.getMessage().contains("none"));
			assertTrue(expectThrows(AutomationException.class, () -> framework.displayTaskHierarchy("first", "gone"))
					.getMessage().contains("gone"));
		} finally {
			framework.destroy();
		}
	}

	@Test
	public void executesTheDemoLifecycle() {
		String output = captureOutput(() -> run("com/test/automation-config.xml", "first"));
		assertTrue(output.contains("Inside TestPlugin1...{environment=demo, owner=task1}"), output);
		// A length of 3 means the result line appears twice in the output.
		assertEquals(output.split("Input Phase Task1's Result ::Alex Example").length, 3, output);
	}

	@Test
	public void destroyStopsThePool() {
		IFramework framework = new AutomationFramework();
		framework.initialize("com/test/automation-config.xml");
		framework.destroy();
		// initialize succeeded, so the lifecycle starts, but the first task submission fails on
		// the stopped pool.
		expectThrows(RejectedExecutionException.class, () -> framework.executeLifeCycle("first"));
	}

	@Test
	public void runsInDependencyOrderAndTriggersEachScope() {
		Recorder.events.clear();
		run("run-config.xml", "run");
		// An exact match requires a strict order: b only after a's POST_TASK, and c, in phase
		// second, only after POST_PHASE of first, with its failure mapped before POST_LIFECYCLE.
		assertEquals(Recorder.events, Arrays.asList("PRE_LIFECYCLE:run", "PRE_PHASE:first", "PRE_TASK:a",
				"task:a", "POST_TASK:a", "task:b", "POST_PHASE:first", "task:c", "mapped:boom",
				"POST_LIFECYCLE:run"));
	}

	@Test
	public void mergesParamsAndRecordsFailures() {
		run("run-config.xml", "run");
		AutomationStatusManager manager = Recorder.statusManager;
		// The merged params of task a, with the task's k overriding the lifecycle's k while l
		// comes from the lifecycle.
		assertEquals(manager.getTaskResultOfType("first", "a", Map.class).toString(), "{k=task, l=life, id=a}");
		assertEquals(manager.getTaskResultOfType("first", "b", Map.class).get("k"), "phase");
		// The failing task c has an EXCEPTION status whose result is the thrown exception.
		IStatus failed = manager.getPhaseContext("second").getStatus("c");
		assertEquals(failed.getStatusType(), StatusType.EXCEPTION);
		assertEquals(((Exception) failed.getResult()).getMessage(), "boom");
	}

	@DataProvider
	public Object[][] badConfigs() {
		// Each row is a config resource and a fragment of the expected message; every case fails
		// inside initialize.
		return new Object[][] {
				{ "missing.xml", "Automation config not found" },
				{ "errors/phase-cycle.xml", "Cycle detected in Phase Dependency Configuration" },
				{ "errors/task-cycle.xml", "Cycle detected in Task Dependency Configuration" },
				{ "errors/bad-depends.xml", "Invalid depends configuration ...x=>missing" },
				{ "errors/unknown-plugin.xml", "No plug-in configured for task ...x=>nope" },
				{ "errors/missing-class.xml", "Unable to instantiate class ...com.test.Missing" },
				{ "errors/wrong-class.xml", "java.lang.String is not of type" },
				{ "errors/listener-type.xml", "Invalid listener type ...t=>global" },
				{ "errors/trigger-type.xml", "Invalid trigger type ...t=>during" },
				{ "errors/wrong-scope.xml", "No LIFECYCLE listener configured for trigger ...t" } };
	}

	@Test(dataProvider = "badConfigs")
	public void initializeRejectsBadConfigs(String config, String message) {
		AutomationConfigException error = expectThrows(AutomationConfigException.class,
				() -> new AutomationFramework().initialize(config));
		assertTrue(error.getMessage().contains(message), error.getMessage());
	}
}
