/*
 * EXCEPTION is what AutomationFramework records when a plug-in throws.
 */
package com.brarevio.jthunder.core.execution;

public enum StatusType {
  SUCCESS, EXCEPTION
}
