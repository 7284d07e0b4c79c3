/*
 * Copies the remaining elements of an iterator into a new list, casting each to String, and leaves
 * the iterator exhausted.
 */
package com.alrivia.pzh.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class KeyIterator {

	public static List<String> toList(Iterator iterator) {
		List<String> list = new ArrayList<String>();
		while (iterator.hasNext()) {
			list.add((String) iterator.next());
		}
		return list;
	}
}
