/*
 * Describes one task of a phase: its name, the plug-in name it runs with, the optional name of the
 * task it depends on, plus params and triggers that the handler attaches later.
 * AutomationFramework checks the plug-in name at initialize and runs the task once the tasks of
 * the level above it are done.
 */
package com.brarevio.jthunder.core.config.handlers;

import com.brarevio.jthunder.core.utils.Utility;

import java.io.Serializable;

import org.xml.sax.Attributes;

public class TaskConfig implements Serializable {

  private static final long         serialVersionUID    = -3360458473530245867L;

  private String                    name                = null;
  /**
   * Must match a plug-in name in PluginsConfig, or AutomationFramework.initialize fails with "No
   * plug-in configured for task".
   */
  private String                    pluginName          = null;
  /**
   * Null when the attribute is absent; TaskHierarchy reads it through getDepends to place the task
   * in its tree.
   */
  private String                    depends             = null;
  /**
   * Null when the task has no configuration child, in which case it inherits only phase and
   * lifecycle params.
   */
  private Configuration             configuration;
  /**
   * Null when there is no triggers-config; the PRE_TASK and POST_TASK triggers are then skipped.
   */
  private TriggersConfig            triggersConfig      = null;

  /**
   * Reads the task element's attributes. Name and plugin are required, depends is optional.
   */
  public void addTask (Attributes attributes) {
    // All three values are assigned before the check, so a rejected element still leaves them set
    // on this object.
    this.name = attributes.getValue("name");
    this.pluginName = attributes.getValue("plugin");
    this.depends = attributes.getValue("depends");
    if (Utility.isNullOrEmpty(name, pluginName)) {
      throw new IllegalArgumentException("task-config element should consists of name and plugin attributes configured...");
    }
  }

  public String getName () {
    return name;
  }

  public String getPluginName () {
    return pluginName;
  }

  public String getDepends () {
    return depends;
  }

  public void setConfiguration (Configuration configuration) {
    this.configuration = configuration;
  }

  public Configuration getConfiguration () {
    return configuration;
  }

  public void setTriggersConfig (TriggersConfig triggersConfig) {
    this.triggersConfig = triggersConfig;
  }

  public TriggersConfig getTriggersConfig () {
    return triggersConfig;
  }
}
