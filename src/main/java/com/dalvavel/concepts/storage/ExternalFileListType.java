package com.dalvavel.concepts.storage;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * json array of ExternalFile.
 */
public final class ExternalFileListType extends TypeToken<List<? extends ExternalFile>> {
}
