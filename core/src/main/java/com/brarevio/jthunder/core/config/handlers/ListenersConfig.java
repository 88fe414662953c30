/*
 * Validates each listener element and stores its instance and its ListenerType in two maps under
 * the same name. AutomationFramework reads the type to check that every trigger names a listener
 * of the right scope, and the instance to deliver events.
 */
package com.brarevio.jthunder.core.config.handlers;

import com.brarevio.jthunder.core.config.types.ListenerType;
import com.brarevio.jthunder.core.exceptions.AutomationConfigException;
import com.brarevio.jthunder.core.listeners.IListener;
import com.brarevio.jthunder.core.utils.Utility;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.xml.sax.Attributes;

/**
 * Listener instances and their types, by configured name.
 */
public class ListenersConfig implements Serializable {

  private static final long               serialVersionUID  = 4410470637155327317L;

  private Map<String, IListener>          listeners         = new HashMap<String, IListener>();

  private Map<String, ListenerType>       listenerTypes     = new HashMap<String, ListenerType>();

  public void addListener (Attributes attr) {
    String name = attr.getValue("name");
    String className = attr.getValue("class");
    String type = attr.getValue("type");
    // All three attributes are required; a missing or blank one stops the parse.
    if (Utility.isNullOrEmpty(name, className, type)) {
      throw new IllegalArgumentException(
          "listener element should consists of name, class and type attributes configured...");
    }
    // The type is checked before the class is loaded, so a bad type such as "global" fails even
    // when the class is valid.
    ListenerType listenerType = ListenerType.getListenerType(type);
    if (listenerType == null) {
      throw new AutomationConfigException("Invalid listener type ..." + name + "=>" + type);
    }
    // A repeated name replaces both the instance and its type.
    listeners.put(name, Utility.getClass(className, IListener.class));
    listenerTypes.put(name, listenerType);
  }

  /**
   * Null for an unknown name.
   */
  public IListener getListener (String name) {
    return listeners.get(name);
  }

  /**
   * Null for an unknown name; validateTriggers relies on this, since null never equals a scope and
   * the trigger is rejected.
   */
  public ListenerType getListenerType (String name) {
    return listenerTypes.get(name);
  }
}
