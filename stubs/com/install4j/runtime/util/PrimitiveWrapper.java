// Stand-in for the installer runtime's boxing of script results.
package com.install4j.runtime.util;

public class PrimitiveWrapper {
	public static Object wrap(boolean value) {
		return Boolean.valueOf(value);
	}
}
