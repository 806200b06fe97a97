/*
 * Stores settings as string keys mapped to string values and converts them when read. The typed
 * getters throw NullPointerException for a missing key, and getIntSafe turns only that case into a
 * caller-supplied default.
 */
package com.zennorio.savemyflower.settings;

import java.util.HashMap;

public class GameSettings extends HashMap<String, String> {
	
	private static final long serialVersionUID = 1L;
	
	public void setParameter(String parameter, String value) {
		this.put(parameter, value);
	}

	public String getString(String parameter) {
		String value = get(parameter);
		if (value==null) {
			throw new NullPointerException();
		} else {
			return value;
		}
	}

	/**
	 * A present but unparsable value prints the stack trace and returns 0 rather than throwing, so
	 * "abc" yields 0.0f.
	 */
	public float getFloat(String parameter) {
		String value = get(parameter);
		if (value==null) {
			throw new NullPointerException();
		} else {
			float retVal = 0;
			try {
				retVal = Float.parseFloat(value);
			} catch(NumberFormatException e) {
				e.printStackTrace();
			}
			return retVal;
		}
	}

	/**
	 * Same rule as getFloat: a missing key throws NullPointerException, while text that is not an
	 * integer, such as "7.5", is logged and returns 0.
	 */
	public int getInt(String parameter) {
		String value = get(parameter);
		if (value==null) {
			throw new NullPointerException();
		} else {
			int retVal = 0;
			try {
				retVal = Integer.parseInt(value);
			} catch(NumberFormatException e) {
				e.printStackTrace();
			}
			return retVal;
		}
	}
	
	/**
	 * Falls back to defValue only when the key is absent; a malformed value still returns 0
	 * because getInt handles that case itself. For example, an absent key with defValue 4 gives 4.
	 */
	public int getIntSafe(String parameter, int defValue) {
		int retVal = 0;
		try {
			retVal = getInt(parameter);
		} catch(NullPointerException e) {
			retVal = defValue;
		}
		return retVal;
	}
	
}
