/*
 * Request type whose annotated fields hold optional parameters, all null until set; only
 * supportsAllDrives has a dedicated setter here, and setValue stores any key through the inherited
 * set.
 */
package unnamed;

public final class DriveFileRequest extends DriveApiRequest {

    @FieldKey
    private String ocrLanguage;

    @FieldKey
    private Boolean useContentAsIndexableText;

    @FieldKey
    private Boolean supportsTeamDrives;

    @FieldKey
    private Boolean supportsAllDrives;

    @FieldKey
    private Boolean keepRevisionForever;

    @FieldKey
    private Boolean enforceSingleParent;

    @FieldKey
    private Boolean ignoreDefaultVisibility;

    public DriveFileRequest(DriveClient client, String str, String str2, Object obj, Class cls) {
        super(client, str, str2, obj, cls);
    }

    /**
     * Sets the flag to TRUE so it is no longer null like the other fields.
     */
    public final void enableSupportsAllDrives() {
        this.supportsAllDrives = Boolean.TRUE;
    }

    /**
     * Returns this request rather than a new object, so calls can be chained.
     */
    @Override
    public final KeyedData setValue(String str, Object obj) {
        set(str, obj);
        return this;
    }

    // The given key and value are ignored; the media parameter is set instead.
    @Override
    public final ClientRequest setMedia(String str, Object obj) {
        set("", "media");
        return this;
    }
}
