/*
 * Adapts a family of element tests to Kotlin's Function1 interface, carrying one captured argument
 * alongside the integer kind that selects the test. Each invoke casts the incoming object to
 * DrawingElement and, for kinds 0 through 19, the stored argument to String, then hands both to a
 * static matches or matchesOther method and returns the boolean as the call's result. Any other
 * kind passes the argument as a DrawingFileSystem instead.
 */
package com.dalvavel.concepts.storage.filesystem;

import com.dalvavel.concepts.storage.filesystem.model.DrawingElement;

import kotlin.jvm.functions.Function1;

/** Special predicate that checks for [DrawingElement] objects; [kind] selects the check to run */
public final class FilterPredicate implements Function1 {
	public final int kind;
	/**
	 * Holds a String for kinds 0 to 19 and a DrawingFileSystem for any other kind; a mismatched
	 * type surfaces as ClassCastException at invoke, not at construction.
	 */
	public final Object argument;

	public FilterPredicate(int kind, Object argument) {
		this.kind = kind;
		this.argument = argument;
	}

	@Override
	public final Object invoke(Object o) {
		int kind = this.kind;
		Object argument = this.argument;
		boolean result;
		switch (kind) {
			case 0:
				result = DrawingFileSystem$deleteDrawing$3.matches((String) argument, (DrawingElement) o);
				break;
			case 1:
				result = DrawingFileSystem$deleteFolder$3.matches((String) argument, (DrawingElement) o);
				break;
			case 2:
				result = DrawingFileSystem$deleteFolderInternal$2.matches((String) argument, (DrawingElement) o);
				break;
			case 3:
				result = DrawingFileSystem$drawingName$2.matches((String) argument, (DrawingElement) o);
				break;
			case 4:
				result = DrawingFileSystem$duplicateDrawing$2$1.matches((String) argument, (DrawingElement) o);
				break;
			case 5:
				result = DrawingFileSystem$find$2.matches((String) argument, (DrawingElement) o);
				break;
			case 6:
				result = DrawingFileSystem$findDrawingsOlderThan$oldDrawings$1.matches((String) argument, (DrawingElement) o);
				break;
			case 7:
				result = DrawingFileSystem$findParent$element$1.matches((String) argument, (DrawingElement) o);
				break;
			case 8:
				result = DrawingFileSystem$findParentId$2.matches((String) argument, (DrawingElement) o);
				break;
			case 9:
				result = DrawingFileSystem$getContents$2.matches((String) argument, (DrawingElement) o);
				break;
			case 10:
				result = DrawingFileSystem$getParentIds$childNode$1.matches((String) argument, (DrawingElement) o);
				break;
			case 11:
				result = DrawingFileSystem$moveDrawing$2$1.matches((String) argument, (DrawingElement) o);
				break;
			case 12:
				result = DrawingFileSystem$scanFolder$2.matches((String) argument, (DrawingElement) o);
				break;
			// Kinds 13 and 14 call two different methods on the same scanFolder holder, as do 17
			// and 18 on updateInMemoryTreeAfterRename, so the kind number, not the holder name,
			// identifies the test.
			case 13:
				result = DrawingFileSystem$scanFolder$3.matchesOther((String) argument, (DrawingElement) o);
				break;
			case 14:
				result = DrawingFileSystem$scanFolder$3.matches((String) argument, (DrawingElement) o);
				break;
			case 15:
				result = DrawingFileSystem$search$2.matches((String) argument, (DrawingElement) o);
				break;
			case 16:
				result = DrawingFileSystem$thumbnail$2$drawingElement$1.matches((String) argument, (DrawingElement) o);
				break;
			case 17:
				result = DrawingFileSystem$updateInMemoryTreeAfterRename$2.matches((String) argument, (DrawingElement) o);
				break;
			case 18:
				result = DrawingFileSystem$updateInMemoryTreeAfterRename$2.matchesOther((String) argument, (DrawingElement) o);
				break;
			case 19:
				result = DrawingFileSystem$walk$3.matches((String) argument, (DrawingElement) o);
				break;
			default:
				result = DrawingFileSystem$stats$2.matches((DrawingFileSystem) argument, (DrawingElement) o);
				break;
		}
		// Returned as Object, so the primitive result is autoboxed to Boolean for Function1
		// callers.
		return result;
	}
}
