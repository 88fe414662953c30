/*
 * Reads a whole file named by the 'filepath' setting into memory and returns its raw bytes as the
 * payload of a SUCCESS status. A missing or blank path, and any error while opening or reading,
 * surfaces as an AutomationException.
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
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Map;

public class BinaryFileInputPlugin implements IPlugin{

	public IStatus process(Map<String,String> configuration,IContext context,AutomationStatusManager statusManager){
		String filepath=configuration.get("filepath");		
		if(filepath!=null && !filepath.trim().equals("")){
			byte[] buffer=new byte[2048];
			int offset=-1;
			BufferedInputStream iStream=null;
			ByteArrayOutputStream baos=new ByteArrayOutputStream();
			try{
				iStream=new BufferedInputStream(new FileInputStream(filepath));
				// Copies only the bytes each read returned, so a 5000-byte file arrives as 2048,
				// 2048 and then 904 bytes before read yields -1.
				while((offset=iStream.read(buffer))!=-1){
					baos.write(buffer, 0, offset);
				}
			}catch(Exception exp){
				throw new AutomationException(exp);
			}finally{
				if(iStream!=null){
					// A failure while closing is ignored, so it never hides the result or the
					// earlier exception.
					try{iStream.close();}catch(IOException ioExp){}					
				}
				buffer=null;
			}
			IStatus status=new Status(StatusType.SUCCESS,baos.toByteArray());
			return status;
		}else{
			throw new AutomationException("BinaryFileInputPlugin component requires 'filepath' to be configured in task configuration...");
		}
	}
	
}
