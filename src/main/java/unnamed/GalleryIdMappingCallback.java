/*
 * Binds a GalleryIdMappingDao_Impl, a source and a gallery id, and is invoked with a DbConnection.
 * The $r8$classId value chooses between deleting all fsid mappings and deleting a single one.
 */
package unnamed;

import com.dalvavel.concepts.storage.ProjectSource;
import com.dalvavel.concepts.storage.db.GalleryIdMappingDao_Impl;

import kotlin.jvm.functions.Function1;

public final class GalleryIdMappingCallback implements Function1 {
    public final String $galleryId;
    public final int $r8$classId;
    public final GalleryIdMappingDao_Impl this$0;
    public final ProjectSource $source;

    public GalleryIdMappingCallback(GalleryIdMappingDao_Impl this$0, ProjectSource source, String galleryId, int i) {
        this.$r8$classId = i;
        this.this$0 = this$0;
        this.$source = source;
        this.$galleryId = galleryId;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.$r8$classId;
        String gallery_id = this.$galleryId;
        ProjectSource source = this.$source;
        GalleryIdMappingDao_Impl this$0 = this.this$0;
        DbConnection _connection = (DbConnection) obj;
        // Id 0 runs runDeleteAllFsid; any other id runs runDeleteFsid.
        switch (i) {
            case 0:
                return GalleryIdMappingDao_Impl.runDeleteAllFsid(this$0, source, gallery_id, _connection);
            default:
                return GalleryIdMappingDao_Impl.runDeleteFsid(this$0, source, gallery_id, _connection);
        }
    }
}
