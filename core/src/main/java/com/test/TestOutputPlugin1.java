/*
 * A plugin that prints its configuration, then reads the result of task "task1" in phase "input"
 * from the status manager in two ways, prints each, and returns a success status.
 */
package com.test;

import com.brarevio.jthunder.core.IPlugin;
import com.brarevio.jthunder.core.execution.IStatus;
import com.brarevio.jthunder.core.execution.Status;
import com.brarevio.jthunder.core.execution.StatusType;
import com.brarevio.jthunder.core.execution.status.AutomationStatusManager;
import com.brarevio.jthunder.core.state.IContext;

import java.util.Map;

public class TestOutputPlugin1 implements IPlugin {

	public IStatus process(Map<String, String> configuration, IContext context,
			AutomationStatusManager statusManager) {
		System.out.println("Inside TestOutputPlugin1..." + configuration);
		// The cast throws ClassCastException if the stored result is not a String, and a null
		// phase context or status would throw NullPointerException here.
		String task1Status = (String) statusManager.getPhaseContext("input").getStatus(
				"task1").getResult();
		System.out.println("Input Phase Task1's Result ::" + task1Status);
		task1Status = statusManager.getTaskResultOfType("input", "task1", String.class);
		System.out.println("Input Phase Task1's Result ::" + task1Status);
		IStatus status = new Status(StatusType.SUCCESS, "");
		return status;
	}

}
