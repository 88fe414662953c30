/*
 * Unchecked exception for failures during automation. Its constructors hand any message and cause
 * directly to RuntimeException.
 */
package com.brarevio.jthunder.core.exceptions;

public class AutomationException extends RuntimeException {

  private static final long serialVersionUID = 7873904704462064203L;

  public AutomationException () {
    super();
  }

  /**
   * @param msg
   * @param t
   */
  public AutomationException (String msg, Throwable t) {
    super(msg, t);
  }

  /**
   * @param msg
   */
  public AutomationException (String msg) {
    super(msg);
  }

  /**
   * @param t
   */
  public AutomationException (Throwable t) {
    super(t);
  }

}
