/*
 * Base for JSON API requests that carry shared query parameters as @ApiField fields, of which only
 * fields has a setter here. Both client getters return the superclass client cast to DriveClient.
 */
package unnamed;

public abstract class GoogleClientRequestBase extends JsonClientRequest {
    @ApiField
    private String alt;

    @ApiField
    private String fields;

    @ApiField
    private String key;

    /**
     * This parameter is sent under the name oauth_token instead of the field name.
     */
    @ApiField("oauth_token")
    private String oauthToken;

    @ApiField
    private Boolean prettyPrint;

    @ApiField
    private String quotaUser;

    @ApiField
    private String userIp;

    @Override
    public final JsonApiClient getAbstractGoogleClient_2() {
        // The cast throws ClassCastException if the request was built with a client other than a
        // DriveClient.
        return (DriveClient) super.getAbstractGoogleClient_2();
    }

    public final void setFields(String str) {
        this.fields = str;
    }

    @Override
    public final ApiClient getAbstractGoogleClient() {
        return (DriveClient) super.getAbstractGoogleClient_2();
    }

    public GoogleClientRequestBase(JsonApiClient client, String requestMethod, String uriTemplate, Object httpContent, Class responseClass) {
        super(client, requestMethod, uriTemplate, httpContent, responseClass);
    }
}
