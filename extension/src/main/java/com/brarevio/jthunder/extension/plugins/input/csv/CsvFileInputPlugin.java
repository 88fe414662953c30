/*
 * Opens the CSV file at 'filepath', parses it with whichever ICsvReader the CsvReaderFactory
 * currently holds, and returns the CsvData in a SUCCESS status. The whole configuration map is
 * passed on, so reader options such as delimiter and quoteChar come from the same task settings.
 * An absent or blank path, or any failure while opening or parsing, raises an AutomationException.
 */
package com.brarevio.jthunder.extension.plugins.input.csv;

import com.brarevio.jthunder.core.IPlugin;
import com.brarevio.jthunder.core.exceptions.AutomationException;
import com.brarevio.jthunder.core.execution.IStatus;
import com.brarevio.jthunder.core.execution.Status;
import com.brarevio.jthunder.core.execution.StatusType;
import com.brarevio.jthunder.core.execution.status.AutomationStatusManager;
import com.brarevio.jthunder.core.state.IContext;
import com.brarevio.jthunder.core.utils.Utility;

import java.io.FileReader;
import java.util.Map;

public class CsvFileInputPlugin implements IPlugin{

	public IStatus process(Map<String,String> configuration,IContext context,AutomationStatusManager statusManager){
		String filepath=configuration.get("filepath");		
		if(filepath!=null && !filepath.trim().equals("")){
			FileReader fReader=null;
			CsvData csvData=null;
			try{
				fReader=new FileReader(filepath);
				ICsvReader reader=CsvReaderFactory.getInstance().getReader();
				csvData=reader.readCsv(fReader, configuration);
			}catch(Exception exp){
				throw new AutomationException(exp);
			}finally{
				// Runs whether parsing succeeded or threw, so the file handle is handed back for
				// closing either way.
				Utility.closeReader(fReader);
			}
			IStatus status=new Status(StatusType.SUCCESS,csvData);
			return status;
		}else{
			throw new AutomationException("CsvFileInputPlugin component requires 'filepath' to be configured in task configuration...");
		}
	}
	
}
