/*
 * Subtype of ProtoList with no members of its own, used as the declared type of RenderOptions.zzi.
 */
package unnamed;

public interface PrimitiveProtoList extends ProtoList {
}
