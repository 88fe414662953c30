/*
 * Singleton that copies each key/value pair of a configuration map into JVM system properties, and
 * does nothing for a null or empty map.
 */
package com.brarevio.jthunder.extension.plugins.selenium.drivers;

import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class SeleniumConfiguration {
	
	private static final SeleniumConfiguration instance=new SeleniumConfiguration();
	
	private SeleniumConfiguration(){
		
	}
	
	public static SeleniumConfiguration getInstance(){
		return instance;
	}
	
	public void setConfigProps(Map<String,String> configuration){
		if(configuration!=null && ! configuration.isEmpty()){
			Set<Entry<String, String>> entrySet = configuration.entrySet();
			for (Entry<String, String> entry : entrySet) {
				// A later entry overwrites any existing property with the same key, and a null key
				// or value makes System.setProperty throw.
				System.setProperty(entry.getKey(),entry.getValue());
			}
		}
	}
}
