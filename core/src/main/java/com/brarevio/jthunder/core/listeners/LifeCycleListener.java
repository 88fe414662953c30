/*
 * Abstract base for lifecycle and phase listeners. Both task callbacks throw AutomationException,
 * so subclasses implement only the lifecycle and phase methods, and task events must not be sent
 * to them.
 */
package com.brarevio.jthunder.core.listeners;

import com.brarevio.jthunder.core.exceptions.AutomationException;
import com.brarevio.jthunder.core.state.IContext;

public abstract class LifeCycleListener implements IListener {

	public void beforeTaskExecution(EventType eType, IContext context) {
		throw new AutomationException("Operation not supported !!");
	}

	public void afterTaskExecution(EventType eType, IContext context) {
		throw new AutomationException("Operation not supported !!");
	}
}
