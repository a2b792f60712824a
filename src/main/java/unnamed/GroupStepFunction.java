/*
 * An asynchronous step in a file-group chain, with its behavior chosen by type. Type 0 takes a
 * Boolean. When that is true, it reads the version of the group whose key has downloaded set to
 * false, and chains a type-1 instance of this class onto the result. Type 1 takes that group,
 * stamps its bookkeeping with the current time, checks it, and then hands it to VerifyGroupStep
 * and GroupCleanupStep. Type 0 runs its stages on the context's executor, and type 1 on the
 * manager's.
 */
package unnamed;

import java.time.Instant;
import java.util.concurrent.Executor;

public final class GroupStepFunction implements FutureStep {
  public final int type;
  public final StepContext context;
  public final GroupKey groupKey;
  public final FutureStep delegate;

  public GroupStepFunction(StepContext context, GroupKey groupKey, FutureStep delegate, int type) {
    this.type = type;
    this.context = context;
    this.groupKey = groupKey;
    this.delegate = delegate;
  }

  @Override
  public final CancellableFuture apply(Object value) {
    int type = this.type;
    GroupKey groupKey = this.groupKey;
    StepContext context = this.context;
    switch (type) {
      case 0:
        {
          CancellableFuture result;
          // A false flag completes with CompletedFuture.EMPTY and reads nothing.
          if ((Boolean) value) {
            FileGroupManager manager = (FileGroupManager) context.manager;
            GroupKeyBuilder keyBuilder = (GroupKeyBuilder) groupKey.toBuilder();
            keyBuilder.setDownloaded(false);
            GroupKey pendingKey = (GroupKey) keyBuilder.build();
            CancellableFuture groupFuture = ((GroupStore) manager.groupStore).readGroup(pendingKey);
            ChainedFuture chained = ChainedFuture.from(groupFuture);
            // Same context, key and delegate, but type 1, so it receives the DataFileGroup that
            // readGroup yields.
            GroupStepFunction verifyStep = new GroupStepFunction(context, groupKey, delegate, 1);
            Executor executor = (Executor) context.executor;
            // Two chained stages; SwitchStep also receives groupFuture itself.
            result = chained.thenAsync(verifyStep, executor).thenAsync(new SwitchStep(5, groupFuture), executor);
          } else {
            result = CompletedFuture.EMPTY;
          }
          return result;
        }
      default:
        {
          DataFileGroup group = (DataFileGroup) value;
          CancellableFuture result;
          // No group is stored under the pending key, so the step completes with PENDING instead
          // of verifying.
          if (group == null) {
            result = FutureFactory.immediate(DownloadStatus.PENDING);
          } else {
            FileGroupManager manager = (FileGroupManager) context.manager;
            IndexedAction action = new IndexedAction(7);
            DebugLog.debug("%s: Verify group: %s, remove pending version: %s", "FileGroupManager", group.getGroupName(),
                Boolean.TRUE);
            // Both keys copy groupKey and differ only in the downloaded flag, so verifyStep gets
            // both forms of the key.
            GroupKeyBuilder downloadedBuilder = (GroupKeyBuilder) groupKey.toBuilder();
            downloadedBuilder.setDownloaded(true);
            GroupKey downloadedKey = (GroupKey) downloadedBuilder.build();
            GroupKeyBuilder pendingBuilder = (GroupKeyBuilder) groupKey.toBuilder();
            pendingBuilder.setDownloaded(false);
            GroupKey pendingKey = (GroupKey) pendingBuilder.build();
            // The completion flag is read from the original bookkeeping before that bookkeeping is
            // rebuilt.
            boolean complete = group.getBookkeeping().isComplete();
            long nowMillis = Instant.now().toEpochMilli();
            MessageBuilder bookkeepingBuilder = (BookkeepingBuilder) group.getBookkeeping().toBuilder();
            bookkeepingBuilder.copyOnWrite();
            GroupBookkeeping.setTimestampMillis((GroupBookkeeping) bookkeepingBuilder.instance, nowMillis);
            GroupBookkeeping bookkeeping = (GroupBookkeeping) bookkeepingBuilder.build();
            MessageBuilder groupBuilder = (DataFileGroupBuilder) group.toBuilder();
            groupBuilder.copyOnWrite();
            DataFileGroup.setBookkeeping((DataFileGroup) groupBuilder.instance, bookkeeping);
            // updatedGroup carries the new timestamp, while checkGroup, VerifyGroupStep and
            // GroupCleanupStep are also given the original group.
            DataFileGroup updatedGroup = (DataFileGroup) groupBuilder.build();
            ChainedFuture chained =
                ChainedFuture.from(manager.checkGroup(group, false, false, 0, group.getStorageTag()));
            VerifyGroupStep verifyStep =
                new VerifyGroupStep(manager, action, group, pendingKey, delegate, downloadedKey, updatedGroup, complete);
            Executor executor = (Executor) manager.executor;
            // Cleanup gets the original group object and runs on the manager's executor after
            // verification.
            result = chained.thenAsync(verifyStep, executor).thenAsync(new GroupCleanupStep(manager, group, 3), executor);
          }
          return result;
        }
    }
  }
}
