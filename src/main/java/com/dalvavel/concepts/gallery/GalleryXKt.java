/*
 * Builds the fixed list of entries for the gallery's creation and import menu. It holds a title,
 * then options to create a drawing or a project, a spacer, then options to import images or files,
 * take a picture and paste from the clipboard. Each Option pairs a view id with a string resource
 * and a drawable resource. These come from this module's R or from the app's and import-support
 * module's R classes.
 */
package com.dalvavel.concepts.gallery;

import com.dalvavel.concepts.gallery.view.ActionsView;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Entries of the gallery's "new" actions menu.
 */
public final class GalleryXKt {

    /**
     * A new list is built on each call, and the array order is the display order.
     */
    public static final List<ActionsView.Entry> galleryActionsList() {
        return CollectionsKt.listOf(new ActionsView.Entry[]{
            new ActionsView.Entry.Title(R.string.gallery_actions_title_new, null),
            new ActionsView.Entry.Option(
                R.id.actionCreateDrawing,
                R.string.create_drawing,
                com.dalvavel.concepts.R.drawable.ic_baseline_add_32px
            ),
            new ActionsView.Entry.Option(
                R.id.actionCreateProject,
                R.string.create_project,
                R.drawable.gallery_newfolder
            ),
            ActionsView.Entry.Spacer.INSTANCE,
            new ActionsView.Entry.Option(
                R.id.actionImportImages,
                com.dalvavel.concepts.importsupport.R.string.photo_picker_title, R.drawable.import_photos_multiple
            ),
            new ActionsView.Entry.Option(
                R.id.actionImportFile,
                com.dalvavel.concepts.R.string.import_files_title,
                R.drawable.sort_folder
            ),
            new ActionsView.Entry.Option(
                R.id.actionTakePicture,
                com.dalvavel.concepts.R.string.take_picture,
                R.drawable.import_camera
            ),
            new ActionsView.Entry.Option(
                R.id.actionPasteFromClipboard,
                com.dalvavel.concepts.R.string.paste_from_clipboard,
                com.dalvavel.concepts.R.drawable.ic_import_clipboard
            )
        });
    }
}
