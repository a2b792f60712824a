/*
 * Starts work for collector on hndl in one of three ways chosen by mode: 0 passes a HostTask to
 * ScopeRunner, 1 passes a WorkerTask to Migration1.
 */
package unnamed

internal suspend fun LaunchSequenceCoroutine(
    hndl: CoroutineHost,
    mode: Int, collector: WorkerCallback,
) {
    when (mode) {
        0 -> {
            ScopeRunner.handle(HostTask(hndl, collector, null, 2))
        }

        1 -> {
            Migration1.invoke(hndl, WorkerTask(collector, null, 1))
        }

        else -> {
            // Any other mode wraps the same collector in several action and dispatching objects
            // and passes them to Migration1 as one ActionFactory.
            val action = CallbackAction(collector, 0)
            val first = ActionFactoryB(collector, 0)
            val second = ActionFactoryB(collector, 1)
            val dispatching = DispatchingFunction2(19, collector)
            val defaultValue = ActionDefaults.value
            val adapter = ActionAdapter(2, action)
            val wrapper = ActionWrapper(23, first)
            val state = DispatchingFunction2State(2)
            Migration1.invoke(
                hndl,
                ActionFactory(state, adapter, dispatching, second, wrapper, null),
            )
        }
    }
}
