/*
 * Defines a marker annotation that has no members.
 */
package com.dalvavel.concepts.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * CLASS retention keeps the annotation in class files, but runtime reflection cannot see it.
 */
@Retention(RetentionPolicy.CLASS)
public @interface ApplicationScope {
}
