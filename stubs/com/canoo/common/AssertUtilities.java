// Stand-in for the host framework's argument checks.
package com.canoo.common;

public class AssertUtilities {

	public static void assertNotNull(Object value, String message) {
		if (value == null) {
			throw new IllegalArgumentException(message);
		}
	}
}
