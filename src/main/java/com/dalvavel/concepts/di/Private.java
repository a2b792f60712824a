package com.dalvavel.concepts.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Qualifies the file system of the private on-device drawings.
 */
@Retention(RetentionPolicy.CLASS)
public @interface Private {
}
