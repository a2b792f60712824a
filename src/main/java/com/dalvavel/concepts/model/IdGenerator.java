/*
 * Declares a single operation that returns a new identifier string.
 */
package com.dalvavel.concepts.model;

public interface IdGenerator {
	String createId();
}
