/*
 * Adapts element transforms to Kotlin's Function1 interface so one class serves several call
 * sites; the kind fixed at construction picks which static map runs on every invoke.
 */
package com.dalvavel.concepts.storage.filesystem;

import com.dalvavel.concepts.storage.filesystem.model.DrawingElement;

import kotlin.jvm.functions.Function1;

/** Maps a [DrawingElement] to another value; [kind] selects the mapping to run */
public final class ElementMapper implements Function1 {
	public final int kind;

	public ElementMapper(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object invoke(Object o) {
		int kind = this.kind;
		DrawingElement element = (DrawingElement) o;
		switch (kind) {
			case 0:
				return DrawingFileSystem$getDrawingAt$2.map(element);
			case 1:
				return DrawingFileSystem$stats$2.map(element);
			// Every kind besides 0 and 1 lands here, negatives included.
			default:
				return DrawingFileSystem$stats$2.mapOther(element);
		}
	}
}
