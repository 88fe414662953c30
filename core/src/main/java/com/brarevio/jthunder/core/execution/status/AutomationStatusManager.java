package com.brarevio.jthunder.core.execution.status;

import com.brarevio.jthunder.core.execution.IStatus;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Records the status of every task of one lifecycle run, by phase and task name.
 */
public class AutomationStatusManager {

  private ConcurrentMap<String, PhaseContext> phaseContexts = new ConcurrentHashMap<String, PhaseContext>();

  public void setStatus (String phase, String task, IStatus status) {
    // computeIfAbsent is atomic here, so tasks of one level that finish together all share a
    // single PhaseContext.
    phaseContexts.computeIfAbsent(phase, name -> new PhaseContext()).setStatus(task, status);
  }

  /**
   * Null when no task of the phase has been recorded.
   */
  public PhaseContext getPhaseContext (String phase) {
    return phaseContexts.get(phase);
  }

  /**
   * The task's result cast to the given type; null when the task has no status.
   */
  public <T> T getTaskResultOfType (String phase, String task, Class<T> type) {
    PhaseContext phaseContext = getPhaseContext(phase);
    IStatus status = phaseContext == null ? null : phaseContext.getStatus(task);
    // type.cast throws ClassCastException when the result is not of that type. A null result gives
    // null.
    return status == null ? null : type.cast(status.getResult());
  }
}
