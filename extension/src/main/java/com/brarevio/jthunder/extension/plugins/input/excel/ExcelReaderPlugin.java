/*
 * Reads every sheet of a workbook file into a list of Sheet objects, each holding one Record per
 * row present in the file, and returns that list as the payload of a success Status. process uses
 * the HSSF reader for names ending in .xls and the XSSF reader for any other name, and both
 * readers walk rows and cells the same way. With debug on, each record and a separator line after
 * each sheet are printed to standard output.
 */
package com.brarevio.jthunder.extension.plugins.input.excel;

import com.brarevio.jthunder.core.IPlugin;
import com.brarevio.jthunder.core.exceptions.AutomationException;
import com.brarevio.jthunder.core.execution.IStatus;
import com.brarevio.jthunder.core.execution.Status;
import com.brarevio.jthunder.core.execution.StatusType;
import com.brarevio.jthunder.core.execution.status.AutomationStatusManager;
import com.brarevio.jthunder.core.state.IContext;
import com.brarevio.jthunder.core.utils.Utility;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * 
 * Plugin which reads XLS and XLSX file.
 */
public class ExcelReaderPlugin implements IPlugin {

	public IStatus process(Map<String, String> configuration,
			IContext context, AutomationStatusManager statusManager) {
		String filePath = configuration.get("filepath");
		if (filePath == null || filePath.trim().equals("")) {
			throw new AutomationException(
					"ExcelReaderPlugin requires filepath to be configured in automation config file...");
		}
		boolean debug = false;
		String debugStr = configuration.get("debug");
		if (debugStr != null && !debugStr.trim().equals("")) {
			// Only the text true, in any letter case, turns debug on; any other value leaves it
			// off.
			debug = debugStr.equalsIgnoreCase("true");
		}
		BufferedInputStream bufferedStream = null;
		List<Sheet> sheets = new ArrayList<Sheet>();
		try {
			bufferedStream = new BufferedInputStream(new FileInputStream(
					filePath));
			// The suffix test is case-sensitive, so a name like DATA.XLS, or one with no
			// extension, goes to the XSSF reader.
			if (filePath.endsWith(".xls")) {
				readOLEbasedExcel(bufferedStream, sheets, debug);
			} else {
				readXmlBasedExcel(bufferedStream, sheets, debug);
			}
			IStatus finalStatus = new Status(StatusType.SUCCESS, sheets);
			return finalStatus;
		} catch (Exception e) {
			throw new AutomationException(e);
		} finally {
			Utility.closeStream(bufferedStream);
		}
	}

	/**
	 * Read OLE based Excel i.e. *.xls.
	 */
	private void readOLEbasedExcel(BufferedInputStream bufferedStream,
			List<Sheet> sheets, boolean debug) throws IOException {
		HSSFWorkbook workbook = new HSSFWorkbook(bufferedStream);
		int sheetCount = workbook.getNumberOfSheets();
		for (int index = 0; index < sheetCount; index++) {
			HSSFSheet sheet = workbook.getSheetAt(index);
			// The Sheet is added before its rows are read, so a sheet with no rows still appears
			// in the list as an empty Sheet.
			Sheet s = new Sheet();
			sheets.add(s);
			int rowStart = sheet.getFirstRowNum();
			int rowEnd = sheet.getLastRowNum();
			for (int rowNum = rowStart; rowNum <= rowEnd; rowNum++) {
				Row row = sheet.getRow(rowNum);
				// Rows absent from the file are skipped with no placeholder, so a record's
				// position need not match its row number in the sheet.
				if (row == null) {
					continue;
				}
				Record record = new Record();
				s.addRecord(record);
				// getLastCellNum is one past the last cell index, or -1 for a row with no cells,
				// in which case the loop adds nothing and the record stays empty.
				int lastColumn = row.getLastCellNum();
				for (int cn = 0; cn < lastColumn; cn++) {
					// Missing and blank cells come back as null and are still added, so a row with
					// values only in columns A and C yields three entries: cell, null, cell. The
					// Cell object itself is stored, not its value.
					Cell c = row.getCell(cn, Row.RETURN_BLANK_AS_NULL);
					record.addCellValue(c);
				}
				if (debug) {
					System.out.println(record);
				}
			}
			if(debug)
			System.out.println("---------------------------------------------------------");
		}
	}

	/**
	 * Read XML based Excel i.e. *.xlsx.
	 */
	private void readXmlBasedExcel(BufferedInputStream bufferedStream,
			List<Sheet> sheets, boolean debug) throws IOException {
		XSSFWorkbook workbook = new XSSFWorkbook(bufferedStream);
		int sheetCount = workbook.getNumberOfSheets();
		for (int index = 0; index < sheetCount; index++) {
			XSSFSheet sheet = workbook.getSheetAt(index);
			Sheet s = new Sheet();
			sheets.add(s);
			int rowStart = sheet.getFirstRowNum();
			int rowEnd = sheet.getLastRowNum();
			// Same walk as the .xls reader: rows not in the file are skipped, and blank cells are
			// kept as null.
			for (int rowNum = rowStart; rowNum <= rowEnd; rowNum++) {
				Row row = sheet.getRow(rowNum);
				if (row != null) {
					Record record = new Record();
					s.addRecord(record);
					int lastColumn = row.getLastCellNum();
					for (int cn = 0; cn < lastColumn; cn++) {
						Cell c = row.getCell(cn, Row.RETURN_BLANK_AS_NULL);
						record.addCellValue(c);
					}
					if (debug) {
						System.out.println(record);
					}
				}
			}
			if(debug)
			System.out.println("---------------------------------------------------------");
		}
	}
}
