/*
 * Maps the strings used in configuration to listener kinds through a lookup table. The table is
 * filled once, when the enum class initialises.
 */
package com.brarevio.jthunder.core.config.types;

import java.util.HashMap;
import java.util.Map;

public enum ListenerType {

  TASK("task"), PHASE("phase"), LIFECYCLE("lifecycle");

  private String                           type               = null;

  private static Map<String, ListenerType> listenerTypes      = new HashMap<String, ListenerType>();

  static {

    ListenerType[] typeArray = ListenerType.values();
    for (ListenerType lType : typeArray) {
      listenerTypes.put(lType.type, lType);
    }
  }

  private ListenerType(String type) {
    this.type = type;
  }

  public static ListenerType getListenerType (String type) {
    // Lookup is exact and case-sensitive. For example, "Task", or null, returns null rather than
    // throwing.
    return listenerTypes.get(type);
  }
}
