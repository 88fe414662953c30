/*
 * Runs the framework in order: initialize from "com/test/automation-config.xml", print the phase
 * and task hierarchies of lifecycle "first", execute that lifecycle, then destroy the framework.
 */
package com.test;

import com.brarevio.jthunder.core.framework.AutomationFramework;
import com.brarevio.jthunder.core.framework.IFramework;

public class Tester {

	public static void main(String args[]) {
		IFramework framework = new AutomationFramework();
		framework.initialize("com/test/automation-config.xml");
		framework.displayPhaseHierarchy("first");
		framework.displayTaskHierarchy("first", "input");
		framework.executeLifeCycle("first");
		framework.destroy();
	}

}
