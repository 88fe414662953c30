/*
 * Runs the TestNG suites named in the configuration and reports the overall result as a Status.
 * The 'suites' value is split on a configurable delimiter (comma by default) and handed to TestNG.
 * The run happens while a JthunderContext holding the configuration, context and status manager is
 * registered with ExternalInterface, and that registration is cleared afterwards.
 */
package com.brarevio.jthunder.extension.plugins.testng;

import com.brarevio.jthunder.core.IPlugin;
import com.brarevio.jthunder.core.exceptions.AutomationException;
import com.brarevio.jthunder.core.execution.IStatus;
import com.brarevio.jthunder.core.execution.Status;
import com.brarevio.jthunder.core.execution.StatusType;
import com.brarevio.jthunder.core.execution.status.AutomationStatusManager;
import com.brarevio.jthunder.core.external.ExternalInterface;
import com.brarevio.jthunder.core.external.JthunderContext;
import com.brarevio.jthunder.core.state.IContext;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.testng.TestNG;

public class TestNgExecutorPlugin implements IPlugin {

	public IStatus process(Map<String, String> configuration, IContext context,
			AutomationStatusManager statusManager) {
		String delimeter=configuration.get("delimeter");
		if(delimeter==null ||delimeter.trim().equals("")){
			delimeter=",";
		}
		String suites=configuration.get("suites");
		if(suites==null ||suites.trim().equals("")){
			throw new AutomationException("'suites' configuration parameter is required for TestNgExecutorPlugin to proceed...");
		}
		// split treats the delimiter as a regular expression, so with the default comma,
		// "a.xml,b.xml" gives two suite paths.
		String[] suitesArr=suites.split(delimeter);
		IStatus status=null;
		try{
		TestNG testng=new TestNG();
		List<String> suitesList=Arrays.asList(suitesArr);
		testng.setTestSuites(suitesList);
		ExternalInterface.setContext(new JthunderContext(configuration,context,statusManager));
		testng.run();
		// Failed tests do not make run throw; they show in the TestNG status.
		status=new Status(testng.hasFailure()?StatusType.EXCEPTION:StatusType.SUCCESS, null);
		}catch(Exception e){
			throw new AutomationException(e);
		}
		finally{
			// This runs even when TestNG throws, so the context never stays registered once
			// process returns or fails.
			ExternalInterface.removeContext();
		}
		return status;
	}

}
