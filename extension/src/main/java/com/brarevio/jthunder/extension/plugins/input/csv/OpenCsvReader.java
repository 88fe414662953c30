package com.brarevio.jthunder.extension.plugins.input.csv;

import au.com.bytecode.opencsv.CSVReader;

import com.brarevio.jthunder.core.exceptions.AutomationException;
import com.brarevio.jthunder.extension.Constants;

import java.io.IOException;
import java.io.Reader;
import java.util.Map;

public class OpenCsvReader implements ICsvReader{

	public CsvData readCsv(Reader reader, Map<String, String> configuration) {
		String delim=configuration.get("delimiter");
		String quoteCharacter=configuration.get("quoteChar");
		//default value for delimiter, if not configured
		if(delim==null || delim.trim().equals("")){
			delim=Constants.COMMA;
		}
		
		boolean isQuoteConfigured=true;
		//quote character is optional; the reader's default is used if not configured
		if(quoteCharacter==null || quoteCharacter.trim().equals("")){
			isQuoteConfigured=false;
		}
		
		CsvData csvData=new CsvData();
		CSVReader csvReader=null;
		if(isQuoteConfigured){
			// Only the first character of quoteChar is used as the quote.
			csvReader=new CSVReader(reader,delim.charAt(0),quoteCharacter.charAt(0));
		}else{
			csvReader=new CSVReader(reader,delim.charAt(0));
		}
		try{
			// An empty input gives null headers here, and setHeaders then fails on null.
			String[] headers=csvReader.readNext();
			csvData.setHeaders(headers);
			String[] record=null;
			//sequence starts with position of first record below header row
			//hence, 1
			int count=1;
			while((record=csvReader.readNext())!=null){		
				csvData.addRecord(count, record);
				count++;
			}
			// count ends one past the last row number; for 3 data rows, count is 4, so the total
			// is 3.
			csvData.setTotalRecords(count-1);
			return csvData;
		}catch(IOException exp){
			throw new AutomationException(exp);
		}				
	}

}
