/*
 * Metadata entry holding a single alternate group id, compared and hashed by value.
 */
package unnamed;

public final class Mp4AlternateGroup implements MetadataEntry {
    public final int groupId;

    public Mp4AlternateGroup(int i) {
        this.groupId = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Mp4AlternateGroup)) {
            return false;
        }
        // Equality and hash use only groupId, so two instances with the same id behave as the same
        // map key.
        return this.groupId == ((Mp4AlternateGroup) obj).groupId;
    }

    @Override
    public final int hashCode() {
        return this.groupId;
    }

    @Override
    public final String toString() {
        // The text form is the fixed prefix followed by the id, e.g. "Mp4AlternateGroup: 2".
        return "Mp4AlternateGroup: " + this.groupId;
    }
}
