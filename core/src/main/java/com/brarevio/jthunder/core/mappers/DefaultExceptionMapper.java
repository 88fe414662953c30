/*
 * Prints each exception's stack trace to standard error and ignores the context; Java picks among
 * the three overloads by the argument's compile-time type.
 */
package com.brarevio.jthunder.core.mappers;

import com.brarevio.jthunder.core.state.IContext;

public class DefaultExceptionMapper implements IExceptionMapper {

	public void handleException(RuntimeException exception, IContext context) {
		exception.printStackTrace();
	}

	public void handleException(Exception exception, IContext context) {
		exception.printStackTrace();
	}

	public void handleException(Throwable t, IContext context) {
		t.printStackTrace();
	}

}
