/*
 * Pairs a task's StatusType with its result object; both are set only in the constructor, since
 * there are no setters.
 */
package com.brarevio.jthunder.core.execution;

public class Status implements IStatus {

  private StatusType statusType;
  private Object     result;

  public Status (StatusType statusType, Object result) {
    this.statusType = statusType;
    this.result = result;
  }

  public StatusType getStatusType () {
    return statusType;
  }

  public Object getResult () {
    return result;
  }
}
