/*
 * Describes a cancellable unit of work that can be started and joined: callers register completion
 * handlers that return disposable handles, query the active and cancelled state, cancel with a
 * cause and attach child nodes.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.DisposableHandle;

public interface CoroutineJob extends ContextElement {

  public boolean start();

  public DisposableHandle invokeOnCompletion(Function1 handler);

  public boolean isActive();

  public boolean isCancelled();

  public void cancel(CancellationException cause);

  public CancellationException getCancellationException();

  public ChildLink attachChild(ChildNode child);

  DisposableHandle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, Function1 handler);

  Object join(ResumeHandle handle);
}
