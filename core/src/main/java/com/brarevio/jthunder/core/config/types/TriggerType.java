/*
 * Maps the configuration strings "pre" and "post" to trigger kinds through a table filled once
 * when the enum class initialises.
 */
package com.brarevio.jthunder.core.config.types;

import java.util.HashMap;
import java.util.Map;

public enum TriggerType {

  PRE("pre"), POST("post");

  private String                           type               = null;

  private static Map<String, TriggerType> triggerTypes      = new HashMap<String, TriggerType>();

  static {

    TriggerType[] typeArray = TriggerType.values();
    for (TriggerType lType : typeArray) {
      triggerTypes.put(lType.type, lType);
    }
  }

  private TriggerType(String type) {
    this.type = type;
  }

  public static TriggerType getTriggerType (String type) {
    // An unmatched string such as "PRE" yields null instead of an exception.
    return triggerTypes.get(type);
  }
}
