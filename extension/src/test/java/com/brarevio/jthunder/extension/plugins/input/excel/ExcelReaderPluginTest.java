/*
 * Writes a workbook to a temporary file in both the older .xls format and the .xlsx format. It
 * then checks that ExcelReaderPlugin returns one Sheet per worksheet, with each row turned into a
 * Record of cells.
 */
package com.brarevio.jthunder.extension.plugins.input.excel;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertNull;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.testng.annotations.DataProvider;
import org.testng.annotations.Test;

public class ExcelReaderPluginTest {

	@DataProvider
	public Object[][] workbooks() {
		return new Object[][] { { new HSSFWorkbook(), ".xls" }, { new XSSFWorkbook(), ".xlsx" } };
	}

	@Test(dataProvider = "workbooks")
	@SuppressWarnings("unchecked")
	public void readsSheetsOfRecords(Workbook workbook, String suffix) throws Exception {
		Row header = workbook.createSheet("first").createRow(0);
		header.createCell(0).setCellValue("name");
		// Column 1 is skipped, leaving a gap in the row; the reader must fill it with null rather
		// than shifting age to the left.
		header.createCell(2).setCellValue("age");
		// A sheet with no rows must still appear in the result, with an empty record list.
		workbook.createSheet("second");
		Path file = Files.createTempFile("data", suffix);
		try (OutputStream out = new FileOutputStream(file.toFile())) {
			workbook.write(out);
		}
		List<Sheet> sheets = (List<Sheet>) new ExcelReaderPlugin()
				.process(Collections.singletonMap("filepath", file.toString()), null, null).getResult();
		assertEquals(sheets.size(), 2);
		List<Object> cells = sheets.get(0).getRecords().get(0).getCells();
		// The size is three because the gap counts toward it, up to the last cell index, 2.
		assertEquals(cells.size(), 3);
		assertEquals(cells.get(0).toString(), "name");
		assertNull(cells.get(1));
		assertEquals(cells.get(2).toString(), "age");
		assertEquals(sheets.get(1).getRecords().size(), 0);
	}
}
