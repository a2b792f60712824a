/*
 * Empty marker annotation whose CLASS retention stores it in bytecode, hidden from runtime
 * reflection.
 */
package com.dalvavel.concepts.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface DocumentIndexer {
}
