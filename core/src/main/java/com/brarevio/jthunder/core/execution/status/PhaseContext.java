/*
 * Records the statuses of one phase's tasks under their task names; a later status for the same
 * task replaces the earlier one.
 */
package com.brarevio.jthunder.core.execution.status;

import com.brarevio.jthunder.core.execution.IStatus;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The statuses of one phase's tasks, keyed by task name.
 */
public class PhaseContext {

  /**
   * Synchronized because the tasks of a phase run on pool threads and record their statuses
   * concurrently.
   */
  private Map<String, IStatus> statuses = Collections.synchronizedMap(new HashMap<String, IStatus>());

  public void setStatus (String task, IStatus status) {
    statuses.put(task, status);
  }

  public IStatus getStatus (String task) {
    return statuses.get(task);
  }
}
