/*
 * One Function1 class stands in for many separate element tests. The byte id chooses a static
 * check, which gets the stored argument and the element passed to invoke, and the boolean result
 * is returned boxed. Ids 0 to 19 treat the argument as a String, while every other id treats it as
 * a DrawingFileSystem. The argument's type must therefore match the id, or the cast throws
 * ClassCastException.
 */
package com.dalvavel.concepts.storage.filesystem;

import com.dalvavel.concepts.storage.filesystem.model.DrawingElement;

import kotlin.jvm.functions.Function1;

// Predicate over drawing elements; the id selects which check runs.
public final class DrawingElementPredicate implements Function1 {

  /**
   * Fixed at construction; any value outside 0 to 19, including negative ones, reaches the default
   * branch.
   */
  public final byte id;
  /**
   * Holds either a String or a DrawingFileSystem depending on id, and is only cast before being
   * passed to the selected check.
   */
  public final Object argument;

  public DrawingElementPredicate(Object argument, byte id) {
    this.id = id;
    this.argument = argument;
  }

  @Override
  public final Object invoke(Object obj) {
    // Every branch casts obj to DrawingElement, so invoke must only be given drawing elements.
    boolean result;
    switch (id) {
      case 0:
        DrawingElement element = (DrawingElement) obj;
        result = DrawingFileSystem$deleteDrawing$2$2.matchesUid((String) argument, element);
        break;
      case 1:
        element = (DrawingElement) obj;
        result = DrawingFileSystem$deleteFolder$2$2.matchesUid((String) argument, element);
        break;
      case 2:
        element = (DrawingElement) obj;
        result = DrawingFileSystem$deleteFolderInternal$2.matches((String) argument, element);
        break;
      case 3:
        element = (DrawingElement) obj;
        result = DrawingFileSystem$drawingName$2.matches((String) argument, element);
        break;
      case 4:
        element = (DrawingElement) obj;
        result = DrawingFileSystem$duplicateDrawing$2$1$1.matchesUid((String) argument, element);
        break;
      case 5:
        element = (DrawingElement) obj;
        result = DrawingFileSystem$find$2.hasUid((String) argument, element);
        break;
      case 6:
        element = (DrawingElement) obj;
        result = DrawingFileSystem$findDrawingsOlderThan$oldDrawings$1.isOlderThan((String) argument, element);
        break;
      case 7:
        element = (DrawingElement) obj;
        result = DrawingFileSystem$findParent$element$1.hasUid((String) argument, element);
        break;
      case 8:
        element = (DrawingElement) obj;
        result = DrawingFileSystem$findParentId$2.matches((String) argument, element);
        break;
      case 9:
        element = (DrawingElement) obj;
        result = DrawingFileSystem$getContents$2.matches((String) argument, element);
        break;
      case 10:
        element = (DrawingElement) obj;
        result = DrawingFileSystem$getParentIds$childNode$1.hasUid((String) argument, element);
        break;
      case 11:
        element = (DrawingElement) obj;
        result = DrawingFileSystem$moveDrawing$2$1$1.matchesUid((String) argument, element);
        break;
      case 12:
        element = (DrawingElement) obj;
        result = DrawingFileSystem$scanFolder$2.matchesUid((String) argument, element);
        break;
      // Ids 13 and 14 call two different checks on the same helper, as do ids 17 and 18, so
      // neighbouring ids are not interchangeable.
      case 13:
        element = (DrawingElement) obj;
        result = DrawingFileSystem$scanFolder$3.matchesUidAlt((String) argument, element);
        break;
      case 14:
        element = (DrawingElement) obj;
        result = DrawingFileSystem$scanFolder$3.matchesUid((String) argument, element);
        break;
      case 15:
        element = (DrawingElement) obj;
        result = DrawingFileSystem$search$2.matchesQuery((String) argument, element);
        break;
      case 16:
        element = (DrawingElement) obj;
        result = DrawingFileSystem$thumbnail$2$drawingElement$1.matchesUid((String) argument, element);
        break;
      case 17:
        element = (DrawingElement) obj;
        result = DrawingFileSystem$updateInMemoryTreeAfterRename$2.matchesUid((String) argument, element);
        break;
      case 18:
        element = (DrawingElement) obj;
        result = DrawingFileSystem$updateInMemoryTreeAfterRename$2.matchesUidAlt((String) argument, element);
        break;
      case 19:
        element = (DrawingElement) obj;
        result = DrawingFileSystem$walk$changed$1.matchesUid((String) argument, element);
        break;
      // This is the only branch whose argument is not a String; the DrawingFileSystem is passed to
      // the check along with the element.
      default:
        element = (DrawingElement) obj;
        result = DrawingFileSystem$stats$2.isNonRootFolder((DrawingFileSystem) argument, element);
        break;
    }
    // The primitive result is autoboxed to Boolean, which callers of Function1 cast back.
    return result;
  }
}
