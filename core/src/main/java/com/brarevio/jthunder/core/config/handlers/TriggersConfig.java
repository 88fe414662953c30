/*
 * Keeps listener names under PRE and POST in the order their trigger elements appear.
 * AutomationFramework calls the PRE list before a lifecycle, phase or task and the POST list after
 * it.
 */
package com.brarevio.jthunder.core.config.handlers;

import com.brarevio.jthunder.core.config.types.TriggerType;
import com.brarevio.jthunder.core.exceptions.AutomationConfigException;
import com.brarevio.jthunder.core.utils.Utility;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.xml.sax.Attributes;

/**
 * The listener names to call before and after a lifecycle, phase or task, in configured order.
 */
public class TriggersConfig implements Serializable {

  private static final long               serialVersionUID  = -1424418958512315862L;

  private Map<TriggerType, List<String>>  triggers          = new EnumMap<TriggerType, List<String>>(TriggerType.class);

  /**
   * Both lists exist from construction, so getListeners never returns null for PRE or POST and
   * addTrigger can append without a check.
   */
  public TriggersConfig () {
    triggers.put(TriggerType.PRE, new ArrayList<String>());
    triggers.put(TriggerType.POST, new ArrayList<String>());
  }

  public void addTrigger (Attributes attributes) {
    String listener = attributes.getValue("listener");
    String type = attributes.getValue("type");
    if (Utility.isNullOrEmpty(listener, type)) {
      throw new IllegalArgumentException("trigger element should consists of listener and type attributes configured...");
    }
    // An unrecognised type, such as "during", raises AutomationConfigException naming the listener
    // and the type.
    TriggerType triggerType = TriggerType.getTriggerType(type);
    if (triggerType == null) {
      throw new AutomationConfigException("Invalid trigger type ..." + listener + "=>" + type);
    }
    // Duplicates are kept, so a listener named twice is called twice.
    triggers.get(triggerType).add(listener);
  }

  /**
   * Returns the internal list itself, not a copy.
   */
  public List<String> getListeners (TriggerType type) {
    return triggers.get(type);
  }
}
