/*
 * Describes one phase. Its name and optional dependency are read from the attributes of a SAX
 * element in addPhase, which rejects an element without a usable name. A triggers section and a
 * Configuration can be attached separately. The phase's tasks are kept by name in insertion order,
 * so later code reads them in the order they were added.
 */
package com.brarevio.jthunder.core.config.handlers;

import com.brarevio.jthunder.core.utils.Utility;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import org.xml.sax.Attributes;

public class PhaseConfig implements Serializable {

  private static final long         serialVersionUID    = 3089173464026688341L;

  private String                    name                = null;
  private String                    depends             = null;
  private TriggersConfig            triggersConfig      = null;
  private Map<String, TaskConfig>   config              = new LinkedHashMap<String, TaskConfig>();
  private Configuration             configuration;

  public void addPhase (Attributes attributes) {
    this.name = attributes.getValue("name");
    // Attributes.getValue returns null for an absent attribute, so depends is reset to null when
    // the element has no depends attribute.
    this.depends = attributes.getValue("depends");
    // Both fields are assigned before this check, so a rejected element still leaves this object
    // holding the missing or empty name.
    if (Utility.isNullOrEmpty(name)) {
      throw new IllegalArgumentException("phase-config element should consists of name attribute configured...");
    }
  }

  public void addTaskConfig (TaskConfig taskConfig) {
    // A task with a duplicate name replaces the earlier one in place.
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

  public void setName (String name) {
    this.name = name;
  }

  public String getName () {
    return name;
  }

  public void setDepends (String depends) {
    this.depends = depends;
  }

  public String getDepends () {
    return depends;
  }

  public void setTriggersConfig (TriggersConfig triggersConfig) {
    this.triggersConfig = triggersConfig;
  }

  public TriggersConfig getTriggersConfig () {
    return triggersConfig;
  }
}
