/*
 * Callbacks fired before and after lifecycle, phase and task execution. Each receives the event
 * description and the shared context, and an implementation chooses which pairs it supports.
 */
package com.brarevio.jthunder.core.listeners;

import com.brarevio.jthunder.core.state.IContext;

public interface IListener {
	public void beforeTaskExecution(EventType eType, IContext context);

	public void afterTaskExecution(EventType eType, IContext context);

	public void beforeLifeCycleExecution(EventType eType, IContext context);

	public void afterLifeCycleExecution(EventType eType, IContext context);

	public void beforePhaseExecution(EventType eType, IContext context);

	public void afterPhaseExecution(EventType eType, IContext context);
}
