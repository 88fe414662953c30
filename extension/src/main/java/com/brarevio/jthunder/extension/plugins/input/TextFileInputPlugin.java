/*
 * Reads the whole text file named by 'filepath' into a String, decoded with the platform default
 * charset, and returns it in a SUCCESS status. An absent or blank path, or any read failure,
 * becomes an AutomationException.
 */
package com.brarevio.jthunder.extension.plugins.input;

import com.brarevio.jthunder.core.IPlugin;
import com.brarevio.jthunder.core.exceptions.AutomationException;
import com.brarevio.jthunder.core.execution.IStatus;
import com.brarevio.jthunder.core.execution.Status;
import com.brarevio.jthunder.core.execution.StatusType;
import com.brarevio.jthunder.core.execution.status.AutomationStatusManager;
import com.brarevio.jthunder.core.state.IContext;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Map;

public class TextFileInputPlugin implements IPlugin{

	public IStatus process(Map<String,String> configuration,IContext context,AutomationStatusManager statusManager){
		String filepath=configuration.get("filepath");		
		if(filepath!=null && !filepath.trim().equals("")){
			char[] buffer=new char[2048];
			int offset=-1;
			BufferedReader reader=null;
			StringBuilder content=new StringBuilder();
			try{
				reader=new BufferedReader(new InputStreamReader(new FileInputStream(filepath)));
				// Appends only the characters each read filled, so a 3000-character file arrives
				// as 2048 and then 952 characters before -1 ends the loop.
				while((offset=reader.read(buffer))!=-1){
					content.append(buffer, 0, offset);
				}
			}catch(Exception exp){
				throw new AutomationException(exp);
			}finally{
				if(reader!=null){
					// Closing the reader also closes the underlying file stream; close errors are
					// ignored.
					try{reader.close();}catch(IOException ioExp){}					
				}
				buffer=null;
			}
			IStatus status=new Status(StatusType.SUCCESS,content.toString());
			return status;
		}else{
			throw new AutomationException("TextFileInputPlugin component requires 'filepath' to be configured in task configuration...");
		}
	}
	
}
