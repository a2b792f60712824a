/*
 * Ranks a candidate by two flags. selected is bit 0 of track.e, supported comes from a40.n(i,
 * false), and compareTo compares supported before selected through the br0.a chain.
 */
package unnamed;

public final class TrackCandidate implements Comparable {
    public final boolean selected;
    public final boolean supported;

    public TrackCandidate(qg2 track, int i) {
        boolean flag;
        if ((track.e & 1) != 0) {
            flag = true;
        } else {
            flag = false;
        }
        this.selected = flag;
        this.supported = a40.n(i, false);
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        TrackCandidate trackCandidate = (TrackCandidate) obj;
        return br0.a.c(this.supported, trackCandidate.supported).c(this.selected, trackCandidate.selected).e();
    }
}
