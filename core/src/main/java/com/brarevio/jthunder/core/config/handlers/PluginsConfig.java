/*
 * Registry of plugins keyed by name, built from SAX element attributes. addPlugin reads the name
 * and class attributes, obtains an IPlugin through Utility.getClass and stores it under the name.
 * The backing HashMap gives no iteration order, and removePlugin drops an entry by name.
 */
package com.brarevio.jthunder.core.config.handlers;

import com.brarevio.jthunder.core.IPlugin;
import com.brarevio.jthunder.core.utils.Utility;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.xml.sax.Attributes;

public class PluginsConfig implements Serializable {

  private static final long             serialVersionUID    = 6553133742435778886L;

  private Map<String, PluginConfig>     config              = new HashMap<String, PluginConfig>();

  public void addPlugin (Attributes attr) {

    String name = attr.getValue("name");
    String className = attr.getValue("class");

    // The check runs before any class name is resolved, so a rejected element adds nothing to the
    // map.
    if (Utility.isNullOrEmpty(name, className)) {
      throw new IllegalArgumentException(
          "Plug-in element should consists of name and class attributes configured...");
    }

    PluginConfig pluginConfig = new PluginConfig();
    pluginConfig.setName(name);
    pluginConfig.setPlugin(Utility.getClass(className, IPlugin.class));

    // Registering a second plugin under an existing name replaces the first one.
    config.put(name, pluginConfig);

  }

  public void removePlugin(String name) {
    config.remove(name);
  }
  
  public Map<String, PluginConfig> getConfig() {
    return config;
  }
}
