/*
 * JSON-mapped model with kind and startPageToken keys; set returns this for chaining, clone keeps
 * the concrete type, and only the token has a getter.
 */
package unnamed;

public final class StartPageTokenModel extends JsonModel {
    @JsonKey
    private String kind;
    @JsonKey
    private String startPageToken;

    @Override
    public final JsonModel set(String str, Object obj) {
        super.set(str, obj);
        return this;
    }

    @Override
    public final JsonModel clone() {
        return (StartPageTokenModel) super.clone();
    }

    public final String getStartPageToken() {
        return this.startPageToken;
    }
}
