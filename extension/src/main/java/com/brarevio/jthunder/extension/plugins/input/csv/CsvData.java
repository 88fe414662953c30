package com.brarevio.jthunder.extension.plugins.input.csv;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds a header row plus data rows keyed by 1-based row number, in file order.
 */
public class CsvData {
	private int totalRecords;
	private List<String> headers=new ArrayList<String>();
	private Map<Integer,List<String>> records=new LinkedHashMap<Integer,List<String>>();
	
	public void setTotalRecords(int totalRecords){
		this.totalRecords=totalRecords;
	}
	public int getTotalRecords(){
		return this.totalRecords;
	}
	/**
	 * Appends rather than replaces, so calling it twice stacks both header sets.
	 */
	public void setHeaders(String[] headers){
		this.headers.addAll(Arrays.asList(headers));
	}
	public List<String> getHeaders(){
		return this.headers;
	}
	public void addRecord(Integer rowNumber,String[] record){
		this.records.put(rowNumber, Arrays.asList(record));
	}
	
	public Map<Integer,List<String>> getRecords(){
		return this.records;
	}
	
	/**
	 * Returns null for an unknown header, an absent or empty row, or a row shorter than the header
	 * index.
	 */
	public String getCellData(Integer rowNumber,String header){
		int column=this.headers.indexOf(header);
		if(column==-1){
			return null;
		}else{
			List<String> record=this.records.get(rowNumber);
			if(record==null || record.isEmpty()){
				return null;
			}else{
				if(column>record.size()-1){
					return null;
				}else{
					return record.get(column);
				}				
			}
		}
	}
	
	/**
	 * Column numbers are 0-based; a negative index is not guarded and will throw.
	 */
	public String getCellData(Integer rowNumber,Integer columnNumber){
		List<String> record=this.records.get(rowNumber);
		if(record==null || record.isEmpty()){
			return null;
		}else{
			if(columnNumber>record.size()-1){
				return null;
			}else{
				return record.get(columnNumber);
			}				
		}
	}
	
	public List<String> getRecord(Integer rowNumber){
		return this.records.get(rowNumber);
	}
	
	/**
	 * returns the record by matching the header name
	 * @param rowNumber
	 * @return map contains headers as keys and column data as values
	 */
	public Map<String,String> getRecordMap(Integer rowNumber){
		Map<String,String> recordMap=new HashMap<String,String>();
		List<String> recordData=records.get(rowNumber);
		//an absent row or a row shorter than the header maps only the cells present
		//even if a cell is empty we configure empty string
		int length=recordData==null?0:Math.min(this.headers.size(),recordData.size());
		for(int i=0;i<length;i++){
			recordMap.put(headers.get(i),recordData.get(i));
		}
		return recordMap;
	}
}
