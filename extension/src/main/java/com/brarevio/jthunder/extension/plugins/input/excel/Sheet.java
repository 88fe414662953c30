/*
 * Collects a sheet's records in insertion order; getRecords returns the live list itself, so
 * callers' changes affect this sheet.
 */
package com.brarevio.jthunder.extension.plugins.input.excel;

import java.util.ArrayList;
import java.util.List;

/**
 * Excel sheet: its records in row order.
 * 
 */
public class Sheet {
	private List<Record> records;

	public Sheet() {
		this.records = new ArrayList<Record>();
	}

	public void addRecord(Record record) {
		records.add(record);
	}

	public List<Record> getRecords() {
		return records;
	}
}
