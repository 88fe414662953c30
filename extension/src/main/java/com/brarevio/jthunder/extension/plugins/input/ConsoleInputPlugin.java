/*
 * Reads one line from standard input, splits it on the configured delimiter (a comma by default)
 * and returns the token array in a SUCCESS status.
 */
package com.brarevio.jthunder.extension.plugins.input;

import com.brarevio.jthunder.core.IPlugin;
import com.brarevio.jthunder.core.execution.IStatus;
import com.brarevio.jthunder.core.execution.Status;
import com.brarevio.jthunder.core.execution.StatusType;
import com.brarevio.jthunder.core.execution.status.AutomationStatusManager;
import com.brarevio.jthunder.core.state.IContext;
import com.brarevio.jthunder.extension.Constants;

import java.util.Map;
import java.util.Scanner;

public class ConsoleInputPlugin implements IPlugin{

	public IStatus process(Map<String,String> configuration,IContext context,AutomationStatusManager statusManager){
		System.out.println("Console Input Plugin process method...");
		//open console for input
		String delimiter=configuration.get("delimiter");
		if(delimiter==null){
			delimiter=Constants.COMMA;
		}
		Scanner scanner=new Scanner(System.in);
		// Blocks until a line is entered; when no more input exists, Scanner throws
		// NoSuchElementException.
		String line=scanner.nextLine();
		// split treats the delimiter as a regular expression and drops trailing empty tokens, so
		// "a,b,," yields two tokens.
		String[] tokenArray=line.split(delimiter);
		IStatus status=new Status(StatusType.SUCCESS,tokenArray);
		return status;
	}
}
