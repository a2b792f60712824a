/*
 * Contract for producing a new id, given a parent value.
 */
package com.dalvavel.concepts.storage.filesystem;

public interface IdGenerator {

	String createNewId(String parent);
}
