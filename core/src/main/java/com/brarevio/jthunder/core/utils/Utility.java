package com.brarevio.jthunder.core.utils;

import com.brarevio.jthunder.core.exceptions.AutomationConfigException;

import java.io.InputStream;
import java.io.Reader;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

/**
 * Common helpers for plugins and the core framework.
 */
public class Utility {

	/**
	 * True when any of the values is null or blank.
	 */
	public static boolean isNullOrEmpty(String... values) {
		for (String value : values) {
			// A whitespace-only value counts as empty. Calling with no values returns false.
			if (value == null || value.trim().equals(Constants.EMPTY_STRING)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Loads the named class and returns a new instance of it, which must be of the given type.
	 */
	public static <T> T getClass(String className, Class<T> type) {
		Object instance;
		try {
			instance = Class.forName(className).newInstance();
		} catch (Exception e) {
			throw new AutomationConfigException("Unable to instantiate class ..." + className, e);
		}
		// The type is checked only after instantiation, so the constructor of a wrong-typed class
		// has already run.
		if (!type.isInstance(instance)) {
			throw new AutomationConfigException(className + " is not of type " + type.getName());
		}
		return type.cast(instance);
	}

	/**
	 * Opens a class path resource; null when it is absent.
	 */
	public static InputStream loadStream(String path) {
		return Utility.class.getClassLoader().getResourceAsStream(path);
	}

	public static void closeStream(InputStream stream) {
		closeQuietly(stream);
	}

	public static void closeReader(Reader reader) {
		closeQuietly(reader);
	}

	public static void closeDatabaseResources(Connection connection, Statement statement,
			ResultSet resultSet) {
		// Resources are closed in reverse order of opening: result set, then statement, then
		// connection.
		closeQuietly(resultSet);
		closeQuietly(statement);
		closeQuietly(connection);
	}

	/**
	 * Null resources are skipped. Close failures are ignored so that one failing resource does not
	 * stop the others from closing.
	 */
	private static void closeQuietly(AutoCloseable resource) {
		if (resource != null) {
			try {
				resource.close();
			} catch (Exception e) {
			}
		}
	}
}
