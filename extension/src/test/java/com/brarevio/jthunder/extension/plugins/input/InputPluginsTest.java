/*
 * Tests the file-based input plugins by calling process with a one-entry configuration holding
 * only filepath and checking getResult. Text comes back as a string, binary data as bytes, and
 * properties from either the file system or the class path. A data provider runs every file plugin
 * against a blank path and expects AutomationException. The class also checks console splitting by
 * swapping System.in, and that Selenium configuration is copied into system properties.
 */
package com.brarevio.jthunder.extension.plugins.input;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.expectThrows;

import com.brarevio.jthunder.core.IPlugin;
import com.brarevio.jthunder.core.exceptions.AutomationException;
import com.brarevio.jthunder.extension.plugins.input.csv.CsvFileInputPlugin;
import com.brarevio.jthunder.extension.plugins.input.excel.ExcelReaderPlugin;
import com.brarevio.jthunder.extension.plugins.input.xml.XmlFileInputPlugin;
import com.brarevio.jthunder.extension.plugins.selenium.drivers.SeleniumConfiguration;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Map;
import java.util.Properties;

import org.testng.annotations.DataProvider;
import org.testng.annotations.Test;

public class InputPluginsTest {
	private static final String SAMPLE = "src/test/resources/sample.properties";

	/**
	 * Wraps the path in a single-entry configuration map and passes null for the other two process
	 * arguments.
	 */
	private static Object read(IPlugin plugin, String filepath) {
		return plugin.process(Collections.singletonMap("filepath", filepath), null, null).getResult();
	}

	@Test
	public void readsTextFile() {
		// The expected text keeps its trailing newline, so the plugin must not strip line
		// terminators.
		assertEquals(read(new TextFileInputPlugin(), SAMPLE), "name=jthunder\n");
	}

	@Test
	public void readsBinaryFile() throws Exception {
		assertEquals(read(new BinaryFileInputPlugin(), SAMPLE), Files.readAllBytes(Paths.get(SAMPLE)));
	}

	@Test
	public void readsPropertyFile() {
		assertEquals(((Properties) read(new PropertyFileInputPlugin(), SAMPLE)).getProperty("name"), "jthunder");
	}

	@Test
	public void readsClassPathPropertyFile() {
		IPlugin plugin = new ClassPathPropertyFileInputPlugin();
		// A bare resource name is resolved on the class path, not against the working directory; a
		// resource that cannot be found must raise AutomationException.
		assertEquals(((Properties) read(plugin, "sample.properties")).getProperty("name"), "jthunder");
		expectThrows(AutomationException.class, () -> read(plugin, "absent.properties"));
	}

	@DataProvider
	public Object[][] fileInputPlugins() {
		return new Object[][] { { new TextFileInputPlugin() }, { new BinaryFileInputPlugin() },
				{ new PropertyFileInputPlugin() }, { new ClassPathPropertyFileInputPlugin() },
				{ new CsvFileInputPlugin() }, { new XmlFileInputPlugin() }, { new ExcelReaderPlugin() } };
	}

	@Test(dataProvider = "fileInputPlugins")
	public void rejectsBlankFilepath(IPlugin plugin) {
		// A single space counts as blank, so each plugin must reject whitespace-only paths before
		// trying to open anything.
		expectThrows(AutomationException.class, () -> read(plugin, " "));
	}

	@Test
	public void splitsConsoleLine() {
		// Saves the real standard input so the finally block can restore it; otherwise later code
		// reading System.in would see this fake stream.
		InputStream in = System.in;
		System.setIn(new ByteArrayInputStream("a;b;c\n".getBytes(StandardCharsets.UTF_8)));
		try {
			Object tokens = new ConsoleInputPlugin().process(Collections.singletonMap("delimiter", ";"), null, null)
					.getResult();
			// The trailing newline must not become part of the last token.
			assertEquals((String[]) tokens, new String[] { "a", "b", "c" });
		} finally {
			System.setIn(in);
		}
	}

	@Test
	public void copiesSeleniumConfigurationIntoSystemProperties() {
		// setConfigProps on the shared instance must copy each entry into JVM system properties,
		// which then stay set for the rest of the run.
		Map<String, String> configuration = Collections.singletonMap("jthunder.browser", "chromium");
		SeleniumConfiguration.getInstance().setConfigProps(configuration);
		assertEquals(System.getProperty("jthunder.browser"), "chromium");
	}
}
