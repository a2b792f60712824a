package com.dalvavel.concepts.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Qualifies the drawing file system the private background indexer scans.
 */
@Retention(RetentionPolicy.CLASS)
public @interface PrivateIndexer {}
