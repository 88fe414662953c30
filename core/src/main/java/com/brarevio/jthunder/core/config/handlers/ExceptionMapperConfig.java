/*
 * Instantiates each configured exception-mapper class as soon as its element is parsed and keeps
 * the instance under its name. The LinkedHashMap keeps insertion order, and AutomationFramework
 * calls the mappers in that order; a repeated name replaces the instance but keeps its first
 * position.
 */
package com.brarevio.jthunder.core.config.handlers;

import com.brarevio.jthunder.core.mappers.IExceptionMapper;
import com.brarevio.jthunder.core.utils.Utility;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import org.xml.sax.Attributes;

/**
 * Exception mapper instances by configured name, in the order they were added.
 */
public class ExceptionMapperConfig implements Serializable {

  private static final long                 serialVersionUID  = -2466370939658930530L;

  private Map<String, IExceptionMapper>     config            = new LinkedHashMap<String, IExceptionMapper>();

  public void addExceptionMapper (Attributes attr) {
    String name = attr.getValue("name");
    String className = attr.getValue("class");
    if (Utility.isNullOrEmpty(name, className)) {
      throw new IllegalArgumentException(
          "exception-mapper element should consists of name and class attributes configured...");
    }
    // Utility.getClass throws AutomationConfigException when the class cannot be instantiated or
    // is not an IExceptionMapper, so parsing stops at this element.
    config.put(name, Utility.getClass(className, IExceptionMapper.class));
  }

  public Map<String, IExceptionMapper> getConfig () {
    return config;
  }
}
