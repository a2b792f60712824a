/*
 * Describes a Drive "DELETE files/{fileId}" call with a Void response type. The @JsonKey fields
 * hold the file id for the path template and the optional drive-support flags sent with the
 * request.
 */
package unnamed;

public final class DriveFilesDeleteRequest extends GoogleClientRequestBase {
    @JsonKey
    private String fileId;
    @JsonKey
    private Boolean supportsAllDrives;
    @JsonKey
    private Boolean supportsTeamDrives;

    @Override
    public final DataMap setField(String str, Object obj) {
        set(str, obj);
        return this;
    }

    public DriveFilesDeleteRequest(DeviceIdFile deviceIdFile, String fileId) {
        // The client comes from the given object's client field and is cast to DriveClient.
        super((DriveClient) deviceIdFile.client, "DELETE", "files/{fileId}", null, Void.class);
        this.fileId = fileId;
    }

    public final void setSupportsAllDrives() {
        // The flag stays null, and so is not sent, unless this method is called.
        this.supportsAllDrives = Boolean.TRUE;
    }

    @Override
    public final ClientRequest setRequestField(String str, Object obj) {
        set("", "media");
        return this;
    }
}
