package com.brarevio.jthunder.core.config.handlers;

import com.brarevio.jthunder.core.utils.Utility;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import org.xml.sax.Attributes;

/**
 * Name / value params of a lifecycle, phase or task. A later param with the same name replaces
 * the earlier one.
 */
public class Configuration implements Serializable {

  private static final long         serialVersionUID    = 2755871930187429126L;

  /**
   * A repeated name keeps the position of its first insertion and takes the later value.
   */
  private Map<String, String>       params              = new LinkedHashMap<String, String>();

  /**
   * The name is required. The value is null when the value attribute is absent.
   */
  public void addParam (Attributes attributes) {
    String name = attributes.getValue("name");
    if (Utility.isNullOrEmpty(name)) {
      throw new IllegalArgumentException("param element should consists of name attribute configured...");
    }
    params.put(name, attributes.getValue("value"));
  }

  public Map<String, String> getParams () {
    return params;
  }
}
