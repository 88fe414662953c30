/*
 * Holds one parsed automation configuration. The plugin, listener and exception-mapper sections
 * are each set whole through setters and stay null until set. Life-cycle entries are added one at
 * a time into a map keyed by their names, and that map keeps insertion order, so iterating it
 * yields the life cycles in the order they were added.
 */
package com.brarevio.jthunder.core.config.handlers;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class AutomationConfig implements Serializable {

  private static final long         serialVersionUID    = -6517218417186343878L;

  private PluginsConfig                     pluginsConfig;

  private ListenersConfig                   listenersConfig;
  
  private ExceptionMapperConfig             exceptionMappersConfig;

  private Map<String, LifeCycleConfig>      lifeCycleConfig    = new LinkedHashMap<String, LifeCycleConfig>();

  public void addLifeCycleConfig (LifeCycleConfig lifeCycle) {
    // A later life cycle with a name already present replaces the earlier value but keeps that
    // name's original position in the iteration order.
    lifeCycleConfig.put(lifeCycle.getName(), lifeCycle);
  }

  public Map<String, LifeCycleConfig> getLifeCycleConfig () {
    // The live map is returned, so any change a caller makes to it changes this configuration.
    return lifeCycleConfig;
  }


  public PluginsConfig getPluginsConfig () {
    return pluginsConfig;
  }
  public void setPluginsConfig (PluginsConfig pluginsConfig) {
    this.pluginsConfig = pluginsConfig;
  }
  public ListenersConfig getListenersConfig () {
    return listenersConfig;
  }
  public void setListenersConfig (ListenersConfig listenersConfig) {
    this.listenersConfig = listenersConfig;
  }
  public ExceptionMapperConfig getExceptionMappersConfig () {
    return exceptionMappersConfig;
  }
  public void setExceptionMappersConfig (
      ExceptionMapperConfig exceptionMappersConfig) {
    this.exceptionMappersConfig = exceptionMappersConfig;
  }
}
