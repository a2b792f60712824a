package unnamed;

import java.util.List;

public final class FileList extends JsonModel {
    @JsonKey
    private List<DriveFile> files;
    @JsonKey
    private Boolean incompleteSearch;
    @JsonKey
    private String kind;
    @JsonKey
    private String nextPageToken;

    static {
        DataTypes.nullOf(DriveFile.class);
    }

    @Override
    public final JsonModel clone() {
        // The cast is safe because super.clone copies this instance's runtime class.
        return (FileList) super.clone();
    }

    public final List getFiles() {
        return this.files;
    }

    public final String getNextPageToken() {
        return this.nextPageToken;
    }

    @Override
    public final JsonModel set(String fieldName, Object value) {
        // Returning this lets set calls be chained.
        super.set(fieldName, value);
        return this;
    }
}
