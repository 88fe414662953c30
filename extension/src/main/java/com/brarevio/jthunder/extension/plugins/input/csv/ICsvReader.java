package com.brarevio.jthunder.extension.plugins.input.csv;

import java.io.Reader;
import java.util.Map;

/**
 * 
 * interface that needs to be implemented by custom csv readers
 *
 */
public interface ICsvReader {
	/**
	 * Implementations must treat the first row as headers and number data rows from 1.
	 */
	CsvData readCsv(Reader reader,Map<String,String> configuration);
}
