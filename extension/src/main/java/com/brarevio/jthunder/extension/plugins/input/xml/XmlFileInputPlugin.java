package com.brarevio.jthunder.extension.plugins.input.xml;

import com.brarevio.jthunder.core.IPlugin;
import com.brarevio.jthunder.core.exceptions.AutomationException;
import com.brarevio.jthunder.core.execution.IStatus;
import com.brarevio.jthunder.core.execution.Status;
import com.brarevio.jthunder.core.execution.StatusType;
import com.brarevio.jthunder.core.execution.status.AutomationStatusManager;
import com.brarevio.jthunder.core.state.IContext;
import com.brarevio.jthunder.core.utils.Utility;

import java.io.FileInputStream;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * Input plugin which parses XML file. This input plugin parses the file & it is
 * input for further process of building different configuration classes, as XML
 * files can be used for different purposes such as automation config xml file,
 * db config xml file or any custom config xml file.
 * 
 */
public class XmlFileInputPlugin implements IPlugin {

	public IStatus process(Map<String, String> configuration,
			IContext context, AutomationStatusManager statusManager) {
		String filepath = configuration.get("filepath");
		if (filepath == null || filepath.trim().equals("")) {
			throw new AutomationException(
					"XmlFileInputPlugin component requires 'filepath' to be configured in task configuration...");
		}
		FileInputStream iStream = null;
		XmlFileHandler handler = new XmlFileHandler();
		try {
			iStream = new FileInputStream(filepath);
			// External entities and DTD loading are turned off so parsing reads only the given
			// file.
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// do not resolve external entities or DTDs
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			SAXParser parser = factory.newSAXParser();
			parser.parse(iStream, handler);
			// Root stays null if parsing finished without any element.
			XmlTag root = handler.getRoot();
			String name = root.getName();
			System.out.println(name);
		} catch (Exception e) {
			throw new AutomationException(e);
		} finally {
			Utility.closeStream(iStream);
		}
		// Runs after the stream is closed and outside the try, so a problem here is not wrapped in
		// AutomationException.
		for(XmlTag tag:handler.getRoot().getChildren()){
			System.out.println(tag.getName());
		}
		// The status payload is the root tag; its whole tree is reached through getChildren.
		IStatus status = new Status(StatusType.SUCCESS, handler.getRoot());
		return status;
	}
}
