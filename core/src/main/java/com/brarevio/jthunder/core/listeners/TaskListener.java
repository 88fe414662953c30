/*
 * Abstract base for task and phase listeners. Both lifecycle callbacks throw AutomationException,
 * so subclasses supply task and phase handling, and callers must not send lifecycle events to
 * them.
 */
package com.brarevio.jthunder.core.listeners;

import com.brarevio.jthunder.core.exceptions.AutomationException;
import com.brarevio.jthunder.core.state.IContext;

public abstract class TaskListener implements IListener {
	@Override
	public void beforeLifeCycleExecution(EventType eType, IContext context) {
		throw new AutomationException("Operation Not Supported !!");
	}

	@Override
	public void afterLifeCycleExecution(EventType eType, IContext context) {
		throw new AutomationException("Operation Not Supported !!");
	}

}
