/*
 * Declares the database that provides the grouping, side panel, sorting and trash file name DAOs,
 * with subclasses supplying each accessor.
 */
package com.dalvavel.concepts.storage;

import androidx.room.RoomDatabase;

public abstract class GallerySortingGroupingDb extends RoomDatabase {
   public abstract FolderGroupingDao groupingDao();

   public abstract SidePanelDao sidePanelDao();

   public abstract FolderSortingDao sortingDao();

   public abstract TrashFileNameDao trashDao();
}
