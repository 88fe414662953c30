/*
 * Holds one named lifecycle with its phases, its optional params and its optional triggers.
 * AutomationConfigHandler fills it while parsing; AutomationFramework later reads it to build the
 * phase hierarchy, merge params and fire lifecycle listeners.
 */
package com.brarevio.jthunder.core.config.handlers;

import com.brarevio.jthunder.core.utils.Utility;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import org.xml.sax.Attributes;

public class LifeCycleConfig implements Serializable {

  private static final long         serialVersionUID    = 5196625129733000461L;

  /**
   * Set by addLifeCycle; AutomationFramework keys its hierarchy managers by this name.
   */
  private String                    name                = null;
  /**
   * Null when the lifecycle has no triggers-config; AutomationFramework's trigger and
   * validateTriggers return early on null.
   */
  private TriggersConfig            triggersConfig      = null;
  /**
   * Phases in the order they were added. A later phase with the same name replaces the earlier one.
   */
  private Map<String, PhaseConfig>  phaseConfigMap      = new LinkedHashMap<String, PhaseConfig>();
  /**
   * Null when the lifecycle has no configuration child; AutomationFramework's putParams skips it
   * then.
   */
  private Configuration             configuration;

  public void addLifeCycle (Attributes attributes) {
    this.name = attributes.getValue("name");
    if (Utility.isNullOrEmpty(name)) {
      throw new IllegalArgumentException("lifecycle-config element should consists of name attribute configured...");
    }
  }

  /**
   * Keyed by getName(), so the phase's addPhase must already have run, as the handler ensures; a
   * duplicate phase name replaces the earlier entry.
   */
  public void addPhaseConfig (PhaseConfig phaseConfig) {
    phaseConfigMap.put(phaseConfig.getName(), phaseConfig);
  }

  public Map<String, PhaseConfig> getPhaseConfigMap () {
    return phaseConfigMap;
  }

  public String getName () {
    return name;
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
