package com.brarevio.jthunder.core.mappers;

import com.brarevio.jthunder.core.state.IContext;

/**
 * All user-defined error handlers should implement this interface.
 */
public interface IExceptionMapper {

	/**
	 * Handle user-defined exceptions using the context information available
	 * as part of this method.
	 * 
	 * @param t
	 * @param context
	 *            Context information
	 */
	public void handleException(Exception t, IContext context);

}
