package com.brarevio.jthunder.core.execution;

/**
 * Outcome of one task: how it ended and the result it produced.
 */
public interface IStatus {

  StatusType getStatusType ();

  /**
   * For an EXCEPTION status, this holds the exception the plugin threw.
   */
  Object getResult ();
}
