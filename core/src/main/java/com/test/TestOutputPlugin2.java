/*
 * A plugin that only prints the configuration map it receives and returns a success status with an
 * empty message, without touching the context or the status manager.
 */
package com.test;

import com.brarevio.jthunder.core.IPlugin;
import com.brarevio.jthunder.core.execution.IStatus;
import com.brarevio.jthunder.core.execution.Status;
import com.brarevio.jthunder.core.execution.StatusType;
import com.brarevio.jthunder.core.execution.status.AutomationStatusManager;
import com.brarevio.jthunder.core.state.IContext;

import java.util.Map;

public class TestOutputPlugin2 implements IPlugin {

	public IStatus process(Map<String, String> configuration, IContext context,
			AutomationStatusManager statusManager) {
		System.out.println("Inside TestOutputPlugin2..." + configuration);
		IStatus status = new Status(StatusType.SUCCESS, "");
		return status;
	}

}
