package com.brarevio.jthunder.core.state;

import java.util.HashMap;
import java.util.Map;

/**
 * A wrapper class over global context definition for automation service. This
 * class contains necessary operations that deals with global scoped objects.
 * 
 */
public class GlobalContext implements IContext {

	/**
	 * Fixed so serialized contexts stay readable as long as the class shape is compatible; the map
	 * values must themselves be serializable.
	 */
	private static final long serialVersionUID = -8087550370056711946L;

	/**
	 * A map of global objects.
	 */
	private Map context;

	/**
	 * Creates a new operational global context on which information can be set
	 * or retrieved.
	 */
	public GlobalContext() {
		// Backed by a plain HashMap, so a null value is stored and reads back the same as an
		// absent key; access is not synchronized.
		context = new HashMap();
	}

	/**
	 * Adds an object into the global context. If the <code>key</code> is
	 * <b>null</b>, then will throw an <code>IllegalArgumentException</code>
	 * 
	 * @param key
	 *            Object based key
	 * @param value
	 *            Object value to be set
	 */
	public void set(Object key, Object value) {
		// Null keys are rejected here even though HashMap would accept one, so every key in the
		// map is non-null.
		if (key == null) {
			throw new IllegalArgumentException("Key should not be null...");
		}
		context.put(key, value);
	}

	/**
	 * Returns the object that is mapped to the given key from the global
	 * context. If the key is <b>null</b>, then an
	 * <code>IllegalArgumentException</code> is thrown.
	 * 
	 * @param key
	 * @return Object mapped to the key, <b>null</b> otherwise.
	 */
	public Object get(Object key) {
		if (key == null) {
			throw new IllegalArgumentException("Lookup Key should not be null...");
		}
		// A null result means either no mapping or a key explicitly set to null.
		return context.get(key);
	}

	/**
	 * Removes an object from the global context if any. If the key argument is
	 * <b>null</b>, then an <code>IllegalArgumentException</code> is thrown.
	 * 
	 * @param key
	 */
	public void remove(Object key) {
		if (key == null) {
			throw new IllegalArgumentException(
					"Removal Key should not be null...");
		}
		// Removing a key that is not present does nothing and throws nothing.
		context.remove(key);
	}

}
