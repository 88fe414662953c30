package com.brarevio.jthunder.core.execution;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * The pool the framework runs tasks on: started once, fed tasks, then shut down.
 */
public interface ThreadPoolLifecycle {

  /**
   * Must run before submitTask.
   */
  void init ();

  Future<IStatus> submitTask (Callable<IStatus> callable);

  /**
   * After this, the pool takes no new tasks.
   */
  void destroy ();
}
