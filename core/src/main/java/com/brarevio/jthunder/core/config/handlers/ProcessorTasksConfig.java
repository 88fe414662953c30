/*
 * Collects task entries keyed by their names, in the order they were added, plus one Configuration
 * object set separately that stays null until set.
 */
package com.brarevio.jthunder.core.config.handlers;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class ProcessorTasksConfig implements Serializable {

  private static final long         serialVersionUID    = -8924588453638063759L;

  private Map<String, TaskConfig>   config              = new LinkedHashMap<String, TaskConfig>();

  private Configuration             configuration;

  public void addTaskConfig (TaskConfig taskConfig) {
    // Adding a task whose name is already present overwrites it without changing its position.
    config.put(taskConfig.getName(), taskConfig);
  }

  public Map<String, TaskConfig> getConfig () {
    return config;
  }

  public void setConfiguration (Configuration configuration) {
    this.configuration = configuration;
  }

  public Configuration getConfiguration () {
    return configuration;
  }
}
