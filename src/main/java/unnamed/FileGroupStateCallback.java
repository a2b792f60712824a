/*
 * Continues an asynchronous state update for one file in a file group, taking the Boolean outcome
 * of that update as input. A false outcome is logged with the owner id and file name, reported
 * through ComposeSlots.markFailed with code 15, and turned into an immediate FALSE future. A true
 * outcome builds a GroupProto from the captured snapshot, the owner id, lastUpdateTime and status,
 * and yields an immediate TRUE future.
 */
package unnamed;

public final class FileGroupStateCallback implements AsyncTransform {
    public final GroupOwner groupOwner;
    public final int lastUpdateTime;
    public final GroupFile snapshot;
    public final long status;

    public FileGroupStateCallback(ComposeSlots composeSlots, GroupOwner groupOwner, GroupFile groupFile, int lastUpdateTime, long status) {
        this.groupOwner = groupOwner;
        this.snapshot = groupFile;
        this.lastUpdateTime = lastUpdateTime;
        this.status = status;
    }

    @Override
    public final NullableHolder apply(Object obj) {
        // The input must be a non-null Boolean; a null fails when it is unboxed.
        boolean successful = ((Boolean) obj).booleanValue();
        GroupOwner groupOwner = this.groupOwner;
        GroupFile state = this.snapshot;
        if (!successful) {
            Logger.log("%s: Failed to set new state for file %s, filegroup %s", "FileGroupManager", groupOwner.getId(), state.getName());
            ComposeSlots.markFailed(state, groupOwner, 15);
            return FutureUtils.immediateFuture(Boolean.FALSE);
        }
        ProtoBuilderBase builderDelegate = GroupProto.newBuilder();
        int lastUpdateTime = this.lastUpdateTime;
        // Each setter below is preceded by builderDelegate.clear() on the same builder. build runs
        // only after every field is set and the flag is cleared.
        builderDelegate.clear();
        GroupProto.setLastUpdateTime((GroupProto) builderDelegate.instance, lastUpdateTime);
        String name = state.getName();
        builderDelegate.clear();
        GroupProto.setName((GroupProto) builderDelegate.instance, name);
        int count = state.getCount();
        builderDelegate.clear();
        GroupProto.setFileCount((GroupProto) builderDelegate.instance, count);
        long lastModified = state.getLastModified();
        builderDelegate.clear();
        GroupProto.setLastModified((GroupProto) builderDelegate.instance, lastModified);
        String groupName = state.getGroupName();
        builderDelegate.clear();
        GroupProto.setGroupName((GroupProto) builderDelegate.instance, groupName);
        String id = groupOwner.getId();
        builderDelegate.clear();
        GroupProto.setOwnerId((GroupProto) builderDelegate.instance, id);
        builderDelegate.clear();
        GroupProto.clearFlag((GroupProto) builderDelegate.instance);
        long status = this.status;
        builderDelegate.clear();
        GroupProto.setStatus((GroupProto) builderDelegate.instance, status);
        GroupProto groupProto = (GroupProto) builderDelegate.build();
        return FutureUtils.immediateFuture(Boolean.TRUE);
    }
}
