/*
 * Before and after markers for lifecycle, phase and task events.
 */
package com.brarevio.jthunder.core.listeners;

public enum EventTypeCode {
	PRE_LIFECYCLE, POST_LIFECYCLE, PRE_PHASE, POST_PHASE, PRE_TASK, POST_TASK
}
