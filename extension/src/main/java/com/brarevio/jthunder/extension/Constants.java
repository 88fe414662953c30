/*
 * Shared constants; COMMA is the default delimiter for console and CSV input.
 */
package com.brarevio.jthunder.extension;

public class Constants {
	public static final String COMMA=",";

}
