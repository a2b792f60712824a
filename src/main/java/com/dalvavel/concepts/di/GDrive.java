/*
 * Marker annotation with no members, kept in class files and unavailable to runtime reflection.
 */
package com.dalvavel.concepts.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface GDrive {
}
