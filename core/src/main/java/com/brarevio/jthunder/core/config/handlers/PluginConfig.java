/*
 * Pairs a plugin name with the plugin object held for it. Both fields are filled through setters
 * after construction and remain null until then.
 */
package com.brarevio.jthunder.core.config.handlers;

import com.brarevio.jthunder.core.IPlugin;

import java.io.Serializable;

public class PluginConfig implements Serializable {

  private static final long serialVersionUID = 1800783121755202601L;
  private String            name;
  private IPlugin           plugin;

  public String getName () {
    return name;
  }

  public void setName (String name) {
    this.name = name;
  }

  public void setPlugin (IPlugin plugin) {
    this.plugin = plugin;
  }

  public IPlugin getPlugin () {
    return plugin;
  }
}
