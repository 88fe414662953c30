/*
 * Parses a small XML file through XmlFileInputPlugin into an XmlTag tree and checks names,
 * attributes and each tag's own text. A second test passes SAX attributes straight to XmlTag.
 */
package com.brarevio.jthunder.extension.plugins.input.xml;

import static org.testng.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;

import org.testng.annotations.Test;
import org.xml.sax.helpers.AttributesImpl;

public class XmlFileInputPluginTest {

	@Test
	public void readsTagTreeWithOwnBodies() throws Exception {
		Path file = Files.createTempFile("data", ".xml");
		Files.write(file, "<r id=\"7\"><a>x</a><b>y</b></r>".getBytes(StandardCharsets.UTF_8));
		XmlTag root = (XmlTag) new XmlFileInputPlugin()
				.process(Collections.singletonMap("filepath", file.toString()), null, null).getResult();
		assertEquals(root.getName(), "r");
		assertEquals(root.getAttributes().get("id"), "7");
		// The root's body is empty because text inside child elements belongs to those children,
		// not to their parent.
		assertEquals(root.getBody(), "");
		List<XmlTag> children = root.getChildren();
		assertEquals(children.get(0).getName(), "a");
		assertEquals(children.get(0).getBody(), "x");
		assertEquals(children.get(1).getBody(), "y");
	}

	@Test
	public void keysAttributesByQualifiedNameWhenLocalNamesAreEmpty() {
		AttributesImpl attributes = new AttributesImpl();
		// The namespace URI and local name are empty, as SAX reports them when namespace
		// processing is off, so the map must be keyed by the qualified name.
		attributes.addAttribute("", "", "id", "CDATA", "7");
		attributes.addAttribute("", "", "kind", "CDATA", "a");
		XmlTag tag = new XmlTag();
		tag.setAttributes(attributes);
		assertEquals(tag.getAttributes().get("id"), "7");
		assertEquals(tag.getAttributes().get("kind"), "a");
	}
}
