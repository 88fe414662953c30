/*
 * Runs submitted tasks on a fixed pool of threads made by the shared automation thread factory.
 * init must run before submitTask, since the executor field is null until then, and destroy stops
 * the pool from accepting new work.
 */
package com.brarevio.jthunder.core.execution;

import com.brarevio.jthunder.core.config.handlers.TaskConfig;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class ExecutorServiceLifecycle implements ThreadPoolLifecycle {

  private ExecutorService executorService = null;

  public void init () {
    // The product gives 20 threads. A task submitted while all of them are busy waits in the
    // pool's queue.
    int numberOfThreads = 10 * 2;
    this.executorService = Executors.newFixedThreadPool(numberOfThreads,
        AutomationThreadFactory.getInstance());
  }

  public Future<IStatus> submitTask (Callable<IStatus> callable) {
    return this.executorService.submit(callable);
  }

  public Future<IStatus> submitTask (TaskConfig task, int timeout) {
    return null;
  }

  public void destroy () {
    // shutdown neither waits for nor interrupts tasks already submitted. A later submitTask call
    // is rejected by the executor.
    this.executorService.shutdown();
  }
}
