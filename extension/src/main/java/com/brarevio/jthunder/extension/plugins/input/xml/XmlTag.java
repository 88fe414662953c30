/*
 * Node of the tree that XmlFileHandler builds while parsing: a qualified tag name, attributes
 * keyed by qualified name, the element's own text body, and its child tags in document order.
 */
package com.brarevio.jthunder.extension.plugins.input.xml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xml.sax.Attributes;

/**
 * Class representating XML tag.
 * 
 */

public class XmlTag {
	private String name;
	private Map<String, String> attributes;
	private String body;
	private List<XmlTag> children;

	public XmlTag() {
		attributes = new HashMap<String, String>();
		children = new ArrayList<XmlTag>();
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Copies into the existing map without clearing it, so a second call merges with the earlier
	 * entries and overrides any shared keys.
	 */
	public void setAttributes(Attributes attributes) {
		int size = attributes.getLength();
		for (int index = 0; index < size; index++) {
			// Keys are qualified names, as for the tag name; a repeated key keeps the last value.
			String name = attributes.getQName(index);
			String value = attributes.getValue(index);
			this.attributes.put(name, value);
		}
	}

	public Map<String, String> getAttributes() {
		return attributes;
	}

	public void addChild(XmlTag child) {
		children.add(child);
	}

	/**
	 * Returns the live list, so changes made through it alter this tag's children.
	 */
	public List<XmlTag> getChildren() {
		return children;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getBody() {
		return body;
	}
}
