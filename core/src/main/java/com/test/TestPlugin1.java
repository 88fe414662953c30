/*
 * A plugin that prints its configuration, stores the string "testValue" under the key "testKey" in
 * the context it is given, and returns a success status carrying a fixed message.
 */
package com.test;

import com.brarevio.jthunder.core.IPlugin;
import com.brarevio.jthunder.core.execution.IStatus;
import com.brarevio.jthunder.core.execution.Status;
import com.brarevio.jthunder.core.execution.StatusType;
import com.brarevio.jthunder.core.execution.status.AutomationStatusManager;
import com.brarevio.jthunder.core.state.IContext;

import java.util.Map;

public class TestPlugin1 implements IPlugin {

	public IStatus process(Map<String, String> configuration, IContext context,
			AutomationStatusManager statusManager) {
		System.out.println("Inside TestPlugin1..." + configuration);
		// The key is a non-null literal, so this call does not hit the null-key check that
		// GlobalContext makes.
		context.set("testKey", "testValue");
		IStatus status = new Status(StatusType.SUCCESS, "Alex Example");
		return status;
	}

}
