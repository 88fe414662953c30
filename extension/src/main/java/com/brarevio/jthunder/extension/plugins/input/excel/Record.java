/*
 * Holds one spreadsheet row as a list of cell entries in column order, with null for blank or
 * missing cells; toString puts a tab after every entry.
 */
package com.brarevio.jthunder.extension.plugins.input.excel;

import java.util.ArrayList;
import java.util.List;

/**
 * Excel record.
 * 
 */
public class Record {
	private List<Object> cells;

	public Record() {
		this.cells = new ArrayList<Object>();
	}

	public void addCellValue(Object data) {
		cells.add(data);
	}

	public List<Object> getCells() {
		return cells;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		for (Object cell : cells) {
			builder.append(cell).append("\t");
		}
		return builder.toString();
	}
}
