/*
 * JSON model holding a list of Drive items, a kind string and a next-page token, each bound to a
 * JSON property through @Key.
 */
package unnamed;

import java.util.List;

public final class DriveList extends GenericJson {

    @Key
    private List<Drive> drives;

    @Key
    private String kind;

    @Key
    private String nextPageToken;

    @Override
    public final GenericJson clone() {
        return (DriveList) super.clone();
    }

    @Override
    public final GenericJson set(String str, Object obj) {
        // Returns this instance instead of the parent's result, so calls can be chained.
        super.set(str, obj);
        return this;
    }

    static {
        Data.nullOf(Drive.class);
    }

    public final String getNextPageToken() {
        return this.nextPageToken;
    }

    public final List getDrives() {
        return this.drives;
    }
}
