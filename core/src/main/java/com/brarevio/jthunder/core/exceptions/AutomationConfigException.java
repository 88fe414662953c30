/*
 * Unchecked exception for configuration problems. Each constructor passes its message and/or cause
 * straight to RuntimeException, so callers need not declare it.
 */
package com.brarevio.jthunder.core.exceptions;

public class AutomationConfigException extends RuntimeException {

  private static final long serialVersionUID = 7873904704462064203L;

  public AutomationConfigException () {
    super();
  }

  /**
   * @param msg
   * @param t
   */
  public AutomationConfigException (String msg, Throwable t) {
    super(msg, t);
  }

  /**
   * @param msg
   */
  public AutomationConfigException (String msg) {
    super(msg);
  }

  /**
   * @param t
   */
  public AutomationConfigException (Throwable t) {
    super(t);
  }

}
