/*
 * Runs a wrapped task and routes any exception it throws into the ResultFuture held in the
 * wrapper. The mode fixed at construction decides two things: whether the failure is also
 * rethrown, and whether a successful run completes the future.
 */
package unnamed;

public final class CallbackRunnable implements Runnable {
	public final int mode;
	public final Runnable task;
	public final MultiTypeWrapper wrapper;

	public CallbackRunnable(Runnable runnable, MultiTypeWrapper wrapper, int i) {
		this.mode = i;
		this.task = runnable;
		this.wrapper = wrapper;
	}

	@Override
	public final void run() {
		int i = this.mode;
		MultiTypeWrapper wrapper = this.wrapper;
		Runnable runnable = this.task;
		// 0: report the failure and rethrow, 1: report only, otherwise also complete the result
		switch (i) {
			case 0: {
				try {
					runnable.run();
					return;
				} catch (Exception exception) {
					((ResultFuture) wrapper.value).setException(exception);
					// Rethrowing after recording means the thread that runs this object sees the
					// failure as well as the future.
					throw exception;
				}
			}
			case 1: {
				try {
					runnable.run();
					return;
				} catch (Exception exception2) {
					((ResultFuture) wrapper.value).setException(exception2);
					return;
				}
			}
			default: {
				ResultBase future = (ResultFuture) wrapper.value;
				try {
					runnable.run();
					// Only the default mode sets a value on success, here null. Modes 0 and 1
					// never complete the future when the task succeeds.
					future.set(null);
				} catch (Exception exception3) {
					future.setException(exception3);
				}
			}
		}
	}
}
