/*
 * Dialog click listener that remembers the folder it was created for and hands it, together with
 * the clicked dialog and button index, to chooseDriveFolder.
 */
package com.dalvavel.concepts;

import android.content.DialogInterface;

public final class DriveFolderClickListener implements DialogInterface.OnClickListener {
    public final GalleryFragment fragment;
    public final String folder;

    public DriveFolderClickListener(GalleryFragment fragment, String folder) {
        this.fragment = fragment;
        this.folder = folder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        GalleryFragment$onDriveFolderChosen$1$1.chooseDriveFolder(this.fragment, this.folder, dialog, which);
    }
}
