/*
 * Function1 that casts its argument to ResultData and passes it, with the stored DAO, project
 * source and folder name, to one of the DAO's static query or update helpers.
 */
package unnamed;

import com.dalvavel.concepts.storage.FolderSortingDao_Impl;
import com.dalvavel.concepts.storage.ProjectSource;

import kotlin.jvm.functions.Function1;

public final class FolderSortingAction implements Function1 {
   public final int kind;
   public final FolderSortingDao_Impl dao;
   public final ProjectSource source;
   public final String folderName;

   public FolderSortingAction(FolderSortingDao_Impl dao, ProjectSource source,
         String folderName, int kind) {
      this.kind = kind;
      this.dao = dao;
      this.source = source;
      this.folderName = folderName;
   }

   @Override
   public Object invoke(Object input) {
      ResultData data = (ResultData)input;
      // Kind 0 runs the query helper; every other kind runs the update helper, and the helper's
      // return value becomes the result.
      switch(this.kind) {
         case 0:
            return FolderSortingDao_Impl.queryFolderSorting(this.dao, this.source, this.folderName,
                  data);
         default:
            return FolderSortingDao_Impl.updateFolderSorting(this.dao, this.source, this.folderName,
                  data);
      }
   }
}
