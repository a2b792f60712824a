/*
 * Marker annotation without elements, recorded in class files yet absent from runtime reflection.
 */
package com.dalvavel.concepts.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface FeatureGoogleDriveGallery {
}
