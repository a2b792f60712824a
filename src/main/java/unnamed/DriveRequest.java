/*
 * A Google API client request that carries Drive-specific query options. The fields are marked
 * with @Key so they map to request parameters by field name. Both setter overrides return the
 * request itself so calls can chain.
 */
package unnamed;

public final class DriveRequest extends GoogleClientRequestBase {
    @Key
    private String driveId;
    @Key
    private Boolean supportsAllDrives;
    @Key
    private Boolean supportsTeamDrives;
    @Key
    private String teamDriveId;

    public DriveRequest(ApiClient client, String requestMethod, String uriTemplate, Object content, Class responseClass) {
        super(client, requestMethod, uriTemplate, content, responseClass);
    }

    @Override
    public final ParameterMap setField(String fieldName, Object value) {
        set(fieldName, value);
        return this;
    }

    /**
     * Only the supportsAllDrives flag is set here; supportsTeamDrives is left as it was.
     */
    public final void enableAllDrives() {
        this.supportsAllDrives = Boolean.TRUE;
    }

    @Override
    public final ClientRequest setMediaField(String fieldName, Object value) {
        set("", "media");
        return this;
    }
}
