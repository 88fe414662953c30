package com.brarevio.jthunder.core.external;

/**
 * Publishes a task's JthunderContext to the code it runs. The context is held per thread and seen
 * by the threads that thread starts.
 */
public class ExternalInterface {
	/**
	 * Inheritable, so a child thread gets the value its parent held when the child was created.
	 * Later set calls are not seen by existing children.
	 */
	private static final InheritableThreadLocal<JthunderContext> context = new InheritableThreadLocal<JthunderContext>();

	public static void setContext(JthunderContext jthunderContext) {
		context.set(jthunderContext);
	}

	/**
	 * Null when no context is published on this thread.
	 */
	public static JthunderContext getContext() {
		return context.get();
	}

	/**
	 * Pool threads are reused, so removing the context stops one task's context from being seen by
	 * the next task on that thread.
	 */
	public static void removeContext() {
		context.remove();
	}
}
