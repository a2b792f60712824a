/*
 * Drive folder browsing: a synchronous root id plus suspending listings of child folders and
 * shared drives.
 */
package com.dalvavel.concepts.backup;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface DriveFolderLister {
  String getMyDriveRootId();

  Object listFolders(String parentId, Continuation<? super List<DriveFolder>> $completion);

  Object listSharedDrives(Continuation<? super List<DriveFolder>> $completion);
}
