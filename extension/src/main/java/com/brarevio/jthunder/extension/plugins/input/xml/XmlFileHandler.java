package com.brarevio.jthunder.extension.plugins.input.xml;

import com.brarevio.jthunder.core.exceptions.AutomationException;

import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler for parsing XML File (unlike DOM handler, SAX handler doesn't
 * loads complete xml file & hence more appropriate for configuration files).
 * 
 */
public class XmlFileHandler extends DefaultHandler {
	private Stack<XmlTag> tagStack;
	/**
	 * One builder per open element, so each body holds only its own text.
	 */
	private Stack<StringBuilder> builders;
	private XmlTag root;

	public XmlFileHandler() {
		this.tagStack = new Stack<XmlTag>();
		this.builders = new Stack<StringBuilder>();
		root = null;
	}

	@Override
	public void startDocument() throws SAXException {
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		XmlTag tag = new XmlTag();
		tag.setName(qName);
		tag.setAttributes(attributes);
		tagStack.push(tag);
		builders.push(new StringBuilder());
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		builders.peek().append(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		// The open tag on top of the stack must have the same qualified name as the closing one.
		XmlTag tag = tagStack.peek();
		if (!qName.equals(tag.getName())) {
			throw new AutomationException(
					"invalid XML file -> start and end tags don't match !! Start Tag::"
							+ tag.getName() + "\tEnd Tag::" + qName);
		}
		tag.setBody(builders.pop().toString());
		// The last tag popped is the document element, so root is only meaningful after parsing
		// ends.
		root = tagStack.pop();
		if (!tagStack.isEmpty()) {
			XmlTag parent = tagStack.peek();
			// Children are attached when they close, so they end up in document order.
			parent.addChild(tag);
		}
	}

	@Override
	public void endDocument() throws SAXException {
		// The handler cannot be reused for another parse after this.
		builders = null;
	}

	public XmlTag getRoot() {
		return root;
	}
}
