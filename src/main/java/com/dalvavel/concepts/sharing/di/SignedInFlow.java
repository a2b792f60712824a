/*
 * Marker annotation kept in compiled class files but not visible through runtime reflection.
 */
package com.dalvavel.concepts.sharing.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface SignedInFlow {
}
