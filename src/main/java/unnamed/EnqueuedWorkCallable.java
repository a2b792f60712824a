/*
 * Performs one of two checks for a WorkRunner, chosen by mode. Mode 0 returns true when the spec
 * must not run now, and false to let execution go ahead. Any other mode moves an ENQUEUED work id
 * to RUNNING in the state store, then reports whether that move happened.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class EnqueuedWorkCallable implements Callable {
	public final int mode;
	public final WorkRunner runner;

	public EnqueuedWorkCallable(WorkRunner runner, int i) {
		this.mode = i;
		this.runner = runner;
	}

	@Override
	public final Object call() {
		int i = this.mode;
		WorkState enqueued = WorkState.ENQUEUED;
		WorkRunner runner = this.runner;
		boolean z = false;
		switch (i) {
			case 0:
				ni7 spec = runner.spec;
				if (spec.b != enqueued) {
					String str = WorkRunnerLog.TAG;
					ValueCode.getInstance().debug(str, spec.c + " is not in ENQUEUED state. Nothing more to do");
					return true;
				} else {
					// The schedule test applies only when spec.b() holds or k is positive.
					// Otherwise an ENQUEUED spec proceeds at once.
					if (spec.b() || (spec.b == enqueued && spec.k > 0)) {
						if (System.currentTimeMillis() < spec.a()) {
							String str2 = WorkRunnerLog.TAG;
							ValueCode.getInstance().debug(str2, "Delaying execution for " + spec.c + " because it is being executed before schedule.");
							return true;
						}
					}
					return false;
				}
			default:
				WorkStateStore states = runner.states;
				String str = runner.workId;
				// Work in any state other than ENQUEUED is left untouched and yields false.
				if (states.getState(str) == enqueued) {
					states.setState(WorkState.RUNNING, str);
					((Number) QueryRunner.run(states.database, false, true, new KeyedAction(str, 16))).intValue();
					states.setReason(-256, str);
					return true;
				}
				return z;
		}
	}
}
