/*
 * Defines an empty marker annotation; CLASS retention keeps it out of runtime reflection.
 */
package com.dalvavel.concepts.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface IdGeneratorRandom {
}
