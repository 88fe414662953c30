package com.brarevio.jthunder.core.state;

import java.io.Serializable;

/**
 * The context information contains information that is interchanged between
 * application logic and the process lifecycle.
 * 
 * @see GlobalContext
 * 
 */
public interface IContext extends Serializable {

	/**
	 * Adds an object into the context.
	 * 
	 * @param key
	 *            Object based key
	 * @param value
	 *            Object value to be set
	 */
	public void set(Object key, Object value);

	/**
	 * Returns the object that is mapped to the given key from the context.
	 * 
	 * @param key
	 * @return Object mapped to the key, <b>null</b> otherwise.
	 */
	public Object get(Object key);

	/**
	 * Removes an object from the context if any.
	 * 
	 * @param key
	 */
	public void remove(Object key);

}
