/*
 * Loads a Java properties file through Utility.loadStream, using the 'filepath' setting, and
 * returns the resulting Properties object in a SUCCESS status. An absent or blank path, and any
 * load failure, raises an AutomationException.
 */
package com.brarevio.jthunder.extension.plugins.input;

import com.brarevio.jthunder.core.IPlugin;
import com.brarevio.jthunder.core.exceptions.AutomationException;
import com.brarevio.jthunder.core.execution.IStatus;
import com.brarevio.jthunder.core.execution.Status;
import com.brarevio.jthunder.core.execution.StatusType;
import com.brarevio.jthunder.core.execution.status.AutomationStatusManager;
import com.brarevio.jthunder.core.state.IContext;
import com.brarevio.jthunder.core.utils.Utility;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Properties;

public class ClassPathPropertyFileInputPlugin implements IPlugin{

	public IStatus process(Map<String,String> configuration,IContext context,AutomationStatusManager statusManager){
		String filepath=configuration.get("filepath");		
		if(filepath!=null && !filepath.trim().equals("")){
			Properties properties=new Properties();
			BufferedInputStream iStream=null;
			try{
				iStream=new BufferedInputStream(Utility.loadStream(filepath));
				// Properties.load on a byte stream decodes it as ISO 8859-1, so other characters
				// must be written as unicode escapes.
				properties.load(iStream);
			}catch(Exception exp){
				throw new AutomationException(exp);
			}finally{
				if(iStream!=null){
					// Close errors are swallowed so they never replace the loaded result or the
					// original exception.
					try{iStream.close();}catch(IOException ioExp){}					
				}
				
			}
			IStatus status=new Status(StatusType.SUCCESS,properties);
			return status;
		}else{
			throw new AutomationException("ClassPathPropertyFileInputPlugin component requires 'filepath' to be configured in task configuration...");
		}
	}
}
