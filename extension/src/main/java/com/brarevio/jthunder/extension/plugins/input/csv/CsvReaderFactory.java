/*
 * Process-wide singleton holding one shared ICsvReader: OpenCsvReader by default, until
 * registerCsvReader replaces it for every later caller.
 */
package com.brarevio.jthunder.extension.plugins.input.csv;

public class CsvReaderFactory {
	private static final CsvReaderFactory factory=new CsvReaderFactory();
	private ICsvReader reader=null;
	private CsvReaderFactory(){
		this.reader=new OpenCsvReader();
	}
	public static CsvReaderFactory getInstance(){
		return factory;
	}
	public ICsvReader getReader(){
		return this.reader;
	}
	public void registerCsvReader(ICsvReader reader){
		this.reader=reader;
	}
}
