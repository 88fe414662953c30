package com.brarevio.jthunder.core.utils;

/**
 * Shared string constants, so callers compare and join paths against one definition.
 */
public class Constants {

	/**
	 * The empty string.
	 */
	public static final String EMPTY_STRING = "";

	/**
	 * The slash character as a string.
	 */
	public static final String SLASH = "/";

}
