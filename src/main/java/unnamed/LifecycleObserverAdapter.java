/*
 * One lifecycle observer class that plays four roles, chosen by the constructor used; each
 * constructor fixes kind, target and delegate. Every event arrives through onStateChanged, which
 * switches on kind. Kind 0 calls a listener's per-event method and then forwards to an optional
 * wrapped observer. Kind 1 acts on start by unregistering itself and notifying a listener. Kind 2
 * sets a holder active on start and stop, and releases it on destroy. Any other kind runs
 * reflection-style handler lists cached per observer class.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

public final class LifecycleObserverAdapter implements StateChangeObserver {
    public final int kind;
    public final Object target;
    public final Object delegate;

    public LifecycleObserverAdapter(DefaultLifecycleListener delegate, StateChangeObserver target) {
        this.kind = 0;
        // Calling getClass() on a null listener throws NullPointerException here, at construction,
        // rather than on the first event.
        delegate.getClass();
        this.target = delegate;
        // For kind 0 the delegate slot holds the optional follow-up observer. It may be null,
        // which onStateChanged checks.
        this.delegate = target;
    }

    public LifecycleObserverAdapter(LifecycleSource lifecycle, StartListener listener) {
        this.kind = 1;
        this.target = lifecycle;
        this.delegate = listener;
    }

    public LifecycleObserverAdapter(ActiveStateHolder holder, HolderOwner owner, LifecycleSource lifecycle) {
        this.kind = 2;
        this.target = holder;
        this.delegate = lifecycle;
    }

    public LifecycleObserverAdapter(LifecycleObserverType observer) {
        this.kind = 3;
        this.target = observer;
        CallbackInfoCache cache = CallbackInfoCache.INSTANCE;
        Class observerClass = observer.getClass();
        // Looks up callback info for the observer's exact class in the shared cache, and falls
        // back to createInfo when nothing is cached.
        CallbackInfo info = (CallbackInfo) cache.infoByClass.get(observerClass);
        this.delegate = info == null ? cache.createInfo(observerClass, null) : info;
    }

    @Override
    public final void onStateChanged(LifecycleHost owner, LifecycleEvent event) {
        int kind = this.kind;
        Object target = this.target;
        Object delegate = this.delegate;
        switch (kind) {
            case 0: {
                DefaultLifecycleListener listener = (DefaultLifecycleListener) target;
                // Each concrete event maps to one listener method, and then the code falls through
                // to the follow-up observer below.
                switch (event) {
                    case ON_CREATE:
                        listener.onCreate(owner);
                        break;
                    case ON_START:
                        listener.onStart(owner);
                        break;
                    case ON_RESUME:
                        listener.onResume(owner);
                        break;
                    case ON_PAUSE:
                        listener.onPause(owner);
                        break;
                    case ON_STOP:
                        listener.onStop(owner);
                        break;
                    case ON_DESTROY:
                        listener.onDestroy(owner);
                        break;
                    case ON_ANY:
                        // Receiving ON_ANY is treated as an error. The early return also skips the
                        // wrapped observer.
                        CoroutineErrors.fail("ON_ANY must not been send by anybody");
                        return;
                    default:
                        ExhaustiveWhenKt.noWhenBranchMatched();
                        return;
                }
                // Reached only after a per-event listener call ran. The follow-up observer sees
                // the same owner and event.
                StateChangeObserver observer = (StateChangeObserver) delegate;
                if (observer != null) {
                    observer.onStateChanged(owner, event);
                }
                break;
            }
            case 1: {
                // Acts only on ON_START: the adapter removes itself from the lifecycle first and
                // then calls handleStart. Every other event does nothing.
                if (event == LifecycleEvent.ON_START) {
                    ((LifecycleSource) target).removeObserver(this);
                    StartListener overdayDrawable = (StartListener) delegate;
                    overdayDrawable.handleStart();
                }
                break;
            }
            case 2: {
                ActiveStateHolder holder = (ActiveStateHolder) target;
                // Start and stop switch the holder's active flag, and destroy releases the holder
                // and unregisters the adapter. Resume, pause and create leave it untouched.
                switch (event) {
                    case ON_DESTROY:
                        holder.release();
                        ((LifecycleSource) delegate).removeObserver(this);
                        return;
                    case ON_START:
                        holder.setActive(true);
                        break;
                    case ON_STOP:
                        holder.setActive(false);
                        break;
                }
                break;
            }
            default: {
                CallbackInfo delegateInfo = (CallbackInfo) delegate;
                // Handlers registered for the exact event run first, then those registered under
                // ON_ANY. Both receive the real event and the target observer.
                HashMap hashMap = delegateInfo.handlersByEvent;
                // get returns null when no handler is registered for the event, and that null list
                // is passed to invokeCallbacks as it is.
                List list = (List) hashMap.get(event);
                CallbackInfo.invokeCallbacks(list, owner, event, target);
                List list2 = (List) hashMap.get(LifecycleEvent.ON_ANY);
                CallbackInfo.invokeCallbacks(list2, owner, event, target);
                break;
            }
        }
    }
}
