/*
 * Marker interface: a Trackable subtype that adds no members.
 */
package unnamed;

public interface TrackableSource extends Trackable { }
