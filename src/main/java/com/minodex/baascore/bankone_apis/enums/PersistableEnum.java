/*
 * Declares one accessor, getValue, returning a value of type T.
 */
package com.minodex.baascore.bankone_apis.enums;

public interface PersistableEnum<T> {
	T getValue();
}
