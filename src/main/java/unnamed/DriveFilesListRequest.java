/*
 * Request object for listing files, whose annotated fields hold the query parameters sent with the
 * request. Setters fill single parameters, and several of them fix a constant value instead of
 * taking an argument. putValue stores any key through the inherited set and returns this request,
 * so calls can be chained.
 */
package unnamed;

public final class DriveFilesListRequest extends GoogleClientRequestBase {

    @RequestKey
    private String driveId;
    @RequestKey
    private String orderBy;
    @RequestKey
    private String spaces;
    @RequestKey
    private Boolean supportsAllDrives;
    @RequestKey
    private Boolean supportsTeamDrives;
    @RequestKey
    private Boolean includeTeamDriveItems;
    @RequestKey
    private String corpora;
    @RequestKey
    private Boolean includeItemsFromAllDrives;
    @RequestKey
    private String teamDriveId;
    @RequestKey
    private Integer pageSize;
    @RequestKey
    private String pageToken;
    @RequestKey
    private String corpus;
    @RequestKey
    private String q;



    public DriveFilesListRequest(final ClientService client, final String requestMethod, final String uriTemplate, final Object content, final Class responseClass) {
        super(client, requestMethod, uriTemplate, content, responseClass);
    }

    @Override
    public final KeyedData putValue(final String s, final Object o) {
        set(s, o);
        return this;
    }

    /**
     * Only turns the flag on; no setter here clears it again.
     */
    public final void setIncludeItemsFromAllDrives() {
        this.includeItemsFromAllDrives = Boolean.TRUE;
    }

    /**
     * Always sorts by the literal value "name"; no setter here takes any other ordering.
     */
    public final void setOrderByName() {
        this.orderBy = "name";
    }

    public final void setPageToken(final String pageToken) {
        this.pageToken = pageToken;
    }

    /**
     * Stores the raw query string as the q parameter; nothing here escapes or checks it.
     */
    public final void setQuery(final String query) {
        this.q = query;
    }

    /**
     * Only turns the flag on, like setIncludeItemsFromAllDrives.
     */
    public final void setSupportsAllDrives() {
        this.supportsAllDrives = Boolean.TRUE;
    }

    @Override
    public final ClientRequest putParameter(final String s, final Object o) {
        set("", "media");
        return this;
    }
}
