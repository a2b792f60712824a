package com.dalvavel.concepts.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Qualifies the version number of the reverse trial offered to new users.
 */
@Retention(RetentionPolicy.CLASS)
public @interface ReverseTrialVersion {
}
