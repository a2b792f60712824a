/*
 * Turns raw touch events on gallery thumbnails into tap and long-press callbacks on a Listener. A
 * view passes each event to onDrawingTouchEvent or onSubfolderTouchEvent, together with the
 * touched element's identifiers. Those methods store the identifiers and a drawing-or-folder flag
 * in fields, then feed the event to one shared TouchUpGestureDetector. When that detector reports
 * a confirmed single tap or a long press, the callbacks read the stored fields and call the
 * matching Listener method. The fields are overwritten on every touch call, so a callback reports
 * the element from the most recent one.
 */
package com.dalvavel.concepts.gallery;

import android.content.Context;
import android.view.MotionEvent;

import com.dalvavel.concepts.common.TouchUpGestureDetector;
import com.dalvavel.concepts.storage.ProjectSource;
import com.dalvavel.concepts.storage.model.GalleryId;

import kotlin.jvm.internal.Intrinsics;

public final class FolderContentTouchHandler {
   private final Listener listener;
   private final TouchUpGestureDetector imageGestureDetector;
   /**
    * Per-gesture state written by both touch methods before each event is forwarded; only the
    * long-press path reads the parent id, and only the tap path reads the name.
    */
   private GalleryId touchedParentId;
   private GalleryId touchedElementId;
   private String touchedElementName;
   private ProjectSource touchedProjectSource;
   /**
    * True when the last event came through onSubfolderTouchEvent and false for
    * onDrawingTouchEvent; this flag alone picks the folder or the drawing Listener method.
    */
   private boolean folderTouched;

   public FolderContentTouchHandler(Context context, Listener listener) {
      this.listener = listener;
      // One detector serves every element, so its gesture tracking spans calls from both touch
      // methods.
      this.imageGestureDetector = new TouchUpGestureDetector(
         context,
         new TouchUpGestureDetector.TouchUpOnGestureListener() {
            // Reports a confirmed single tap and returns true to mark it handled; the element name
            // is passed but the parent id is not.
            public boolean onSingleTapConfirmed(MotionEvent event) {
               Listener target;
               if (folderTouched) {
                  target = listener;
                  ProjectSource source = touchedProjectSource;
                  if(source == null) {
                     // If the touch state was never set, the Kotlin runtime helper throws
                     // UninitializedPropertyAccessException naming the field, so the throw null
                     // after it is not reached.
                     Intrinsics.throwUninitializedPropertyAccessException("touchedProjectSource");
                     throw null;
                  } else {
                     GalleryId elementId = touchedElementId;
                     if(elementId == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("touchedElementId");
                        throw null;
                     } else {
                        String elementName = touchedElementName;
                        if(elementName == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("touchedElementName");
                           throw null;
                        } else {
                           target.onFolderTapped(source, elementId, elementName);
                           return true;
                        }
                     }
                  }
               } else {
                  target = listener;
                  ProjectSource source = touchedProjectSource;
                  if(source == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("touchedProjectSource");
                     throw null;
                  } else {
                     GalleryId elementId = touchedElementId;
                     if(elementId == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("touchedElementId");
                        throw null;
                     } else {
                        String elementName = touchedElementName;
                        if(elementName == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("touchedElementName");
                           throw null;
                        } else {
                           target.onDrawingTapped(source, elementId, elementName);
                           return true;
                        }
                     }
                  }
               }
            }

            // Long presses pass the parent and element ids rather than the name; the checks run in
            // source, parent, element order, so the first unset field is the one reported.
            public void onLongPress(MotionEvent event) {
               super.onLongPress(event);
               Listener target;
               GalleryId elementId;
               ProjectSource source;
               GalleryId parentId;
               if (folderTouched) {
                  target = listener;
                  source = touchedProjectSource;
                  if(source == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("touchedProjectSource");
                     throw null;
                  } else {
                     parentId = touchedParentId;
                     if(parentId == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("touchedParentId");
                        throw null;
                     } else {
                        elementId = touchedElementId;
                        if(elementId == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("touchedElementId");
                           throw null;
                        } else {
                           target.onFolderLongTapped(source, parentId, elementId);
                        }
                     }
                  }
               } else {
                  target = listener;
                  source = touchedProjectSource;
                  if(source == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("touchedProjectSource");
                     throw null;
                  } else {
                     parentId = touchedParentId;
                     if(parentId == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("touchedParentId");
                        throw null;
                     } else {
                        elementId = touchedElementId;
                        if(elementId == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("touchedElementId");
                           throw null;
                        } else {
                           target.onDrawingLongTapped(source, parentId, elementId);
                        }
                     }
                  }
               }
            }

            // onUp and onMultitouch are left empty, so lifting a finger or adding a second one
            // triggers no Listener call here.
            public void onUp(MotionEvent event) {
            }

            public void onMultitouch(MotionEvent event) {
            }
         },
         null
      );
   }

   /**
    * Marks the touch as a drawing, stores its identifiers and returns whatever the detector
    * returns for the event; the fields are set before forwarding so any callback fired for this
    * event sees this element.
    */
   public final boolean onDrawingTouchEvent(GalleryId touchedParentId, GalleryId touchedElementId, String touchedElementName, ProjectSource touchedProjectSource, MotionEvent event) {
      this.folderTouched = false;
      this.touchedParentId = touchedParentId;
      this.touchedElementId = touchedElementId;
      this.touchedElementName = touchedElementName;
      this.touchedProjectSource = touchedProjectSource;
      return this.imageGestureDetector.onTouchEvent(event);
   }

   /**
    * Same as onDrawingTouchEvent except the flag is set to true, which routes taps and long
    * presses to the folder methods.
    */
   public final boolean onSubfolderTouchEvent(GalleryId touchedParentId, GalleryId touchedElementId, String touchedElementName, ProjectSource touchedProjectSource, MotionEvent event) {
      this.folderTouched = true;
      this.touchedParentId = touchedParentId;
      this.touchedElementId = touchedElementId;
      this.touchedElementName = touchedElementName;
      this.touchedProjectSource = touchedProjectSource;
      return this.imageGestureDetector.onTouchEvent(event);
   }

   /**
    * Receives the recognised gestures; tap methods get the element name, and long-press methods
    * get the parent id.
    */
   public interface Listener {
      void onDrawingTapped(ProjectSource source, GalleryId elementId, String elementName);

      void onFolderTapped(ProjectSource source, GalleryId elementId, String elementName);

      void onDrawingLongTapped(ProjectSource source, GalleryId parentId, GalleryId elementId);

      void onFolderLongTapped(ProjectSource source, GalleryId parentId, GalleryId elementId);
   }
}
