/*
 * Element-free marker annotation, retained in compiled classes but not visible via reflection at
 * runtime.
 */
package com.dalvavel.concepts.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface FeaturePublicFilesAccess {
}
