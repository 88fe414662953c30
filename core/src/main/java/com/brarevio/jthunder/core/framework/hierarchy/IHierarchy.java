/*
 * Builds a T2 tree from named T1 configs, checks dependency cycles, and renders the tree as text.
 */
package com.brarevio.jthunder.core.framework.hierarchy;

import java.util.Map;

public interface IHierarchy<T1, T2> {

	public void transform(Map<String, T1> configMap);

	public void validateHierarchy(T2 depends, String name);

	public T2 getHierarchy();

	public String display();

	public String display(T2 root);
}
