/*
 * Checks the CsvData that CsvFileInputPlugin builds from temporary files. Headers come from the
 * first line, data rows are numbered from 1, and custom delimiter and quote characters are
 * honoured. A short row yields a map holding only the cells it contains.
 */
package com.brarevio.jthunder.extension.plugins.input.csv;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.testng.annotations.Test;

public class CsvFileInputPluginTest {

	@Test
	public void readsHeadersAndRows() throws Exception {
		Path file = Files.createTempFile("data", ".csv");
		// The quoted field contains the delimiter, so a splitter that ignored quoteChar would
		// produce three cells and break the name lookup.
		Files.write(file, "id;name\n1;'Smith; John'\n2;Doe\n".getBytes(StandardCharsets.UTF_8));
		Map<String, String> configuration = new HashMap<String, String>();
		configuration.put("filepath", file.toString());
		configuration.put("delimiter", ";");
		configuration.put("quoteChar", "'");
		CsvData data = (CsvData) new CsvFileInputPlugin().process(configuration, null, null).getResult();
		assertEquals(data.getHeaders(), Arrays.asList("id", "name"));
		assertEquals(data.getTotalRecords(), 2);
		assertEquals(data.getCellData(1, "name"), "Smith; John");
		assertEquals(data.getRecordMap(2).get("name"), "Doe");
	}

	@Test
	public void recordMapHoldsOnlyCellsPresent() throws Exception {
		Path file = Files.createTempFile("data", ".csv");
		// Row 1 has one cell for two headers, and there is no second data row, yet record 2 still
		// gives an empty map rather than an error.
		Files.write(file, "id,name\n1\n".getBytes(StandardCharsets.UTF_8));
		CsvData data = (CsvData) new CsvFileInputPlugin()
				.process(Collections.singletonMap("filepath", file.toString()), null, null).getResult();
		assertEquals(data.getRecordMap(1), Collections.singletonMap("id", "1"));
		assertTrue(data.getRecordMap(2).isEmpty());
	}
}
