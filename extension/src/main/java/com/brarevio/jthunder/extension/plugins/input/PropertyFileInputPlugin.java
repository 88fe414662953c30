/*
 * Loads a Java properties file from the file system path given by 'filepath' and returns the
 * Properties object in a SUCCESS status. An absent or blank path, or any read or parse failure,
 * raises an AutomationException.
 */
package com.brarevio.jthunder.extension.plugins.input;

import com.brarevio.jthunder.core.IPlugin;
import com.brarevio.jthunder.core.exceptions.AutomationException;
import com.brarevio.jthunder.core.execution.IStatus;
import com.brarevio.jthunder.core.execution.Status;
import com.brarevio.jthunder.core.execution.StatusType;
import com.brarevio.jthunder.core.execution.status.AutomationStatusManager;
import com.brarevio.jthunder.core.state.IContext;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Properties;

public class PropertyFileInputPlugin implements IPlugin{

	public IStatus process(Map<String,String> configuration,IContext context,AutomationStatusManager statusManager){
		String filepath=configuration.get("filepath");		
		if(filepath!=null && !filepath.trim().equals("")){
			Properties properties=new Properties();
			BufferedInputStream iStream=null;
			try{
				iStream=new BufferedInputStream(new FileInputStream(filepath));
				// Properties.load decodes the byte stream as ISO 8859-1, and a later duplicate key
				// overwrites an earlier one.
				properties.load(iStream);
			}catch(Exception exp){
				throw new AutomationException(exp);
			}finally{
				if(iStream!=null){
					// Close failures are ignored so a successful load is still returned.
					try{iStream.close();}catch(IOException ioExp){}					
				}
				
			}
			IStatus status=new Status(StatusType.SUCCESS,properties);
			return status;
		}else{
			throw new AutomationException("PropertyFileInputPlugin component requires 'filepath' to be configured in task configuration...");
		}
	}
	
}
