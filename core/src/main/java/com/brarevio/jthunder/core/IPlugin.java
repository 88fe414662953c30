package com.brarevio.jthunder.core;

import com.brarevio.jthunder.core.execution.IStatus;
import com.brarevio.jthunder.core.execution.status.AutomationStatusManager;
import com.brarevio.jthunder.core.state.IContext;

import java.util.Map;

/**
 * This interface abstracts out any action needs to be done by Automation. It provides basic common
 * functionality among plugin objects.
 * 
 * Plugins are configured by name and class, instantiated by the core framework and invoked through
 * this interface.
 **/

public interface IPlugin {

  /**
   * The method will be used by core framework to invoke the plugin.
   * 
   * @param params
   *          Parameters from the task configurations surrounding it. This is generic name / value
   *          collection taken from the configuration.
   * 
   * @param state
   *          The automation state available to the plugin while executing the task.
   * 
   * @param statusManager
   *          The status manager of the automation run.
   * 
   * @return The IStatus object which contains the execution details of the plugin.
   **/
  IStatus process (Map<String, String> params, IContext state, AutomationStatusManager statusManager);
}
