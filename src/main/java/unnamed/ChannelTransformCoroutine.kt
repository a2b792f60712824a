/*
 * One helper collects owner.source into a TransformCollector built from scope, owner and
 * collector; the other hands chan and value to owner.block.
 */
package unnamed

internal suspend fun <T> channelTransformCollect(
    owner: TransformFlow,
    collector: Flow2<T>, scope: CoroutineScope2,
) {
    val r = TransformCollector(CollectorHolder(), scope, owner, collector, 0)
    owner.source.collect(r)
}

internal suspend fun <T> channelTransformBlock(
    owner: TransformFlow, chan: Flow2<T>, value: Any?,
) {
    owner.block(chan, value)
}
