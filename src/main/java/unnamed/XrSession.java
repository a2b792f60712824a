/*
 * Ties one session to an Activity, tracked in the static sessionsByContext map. Construction
 * registers the session, initializes every state extender and then every scene with the shared
 * sessionContext, and builds a coroutine scope plus a dispatcher over an executor tied to the
 * activity. destroy runs its teardown at most once: it unregisters the session, passes the
 * connector to SuspendRunner.d, hands its observers to b on the matching lifecycles, and finally
 * gives a DestroyAction to runWhenReady. runWhenReady runs it inline when stateLock.e() succeeds
 * and otherwise launches it on the dispatcher. The static lists name runtime classes grouped by
 * role.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.xr.runtime.StateExtender;
import androidx.xr.scenecore.Scene;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class XrSession {
    public static final ConcurrentHashMap sessionsByContext;
    public static final List perceptionRuntimeClassNames;
    public static final List sceneRuntimeClassNames;
    public static final List renderingRuntimeClassNames;
    public static final List stateExtenderClassNames;
    public static final List sessionConnectorClassNames;
    public static final List sessionResultProviderClassNames;
    public final Activity activity;
    public final ArrayList stateExtenders;
    public final ArrayList scenes;
    public final ArrayList sessionContext;
    public final u11 sessionConnector;
    public final go3 lifecycleOwner;
    public final af5 sessionScope;
    public final v31 executorDispatcher;
    public final bc4 stateLock;
    public final Object lockObject;
    public volatile boolean isDestroyed;
    public p06 activityObserver;
    public volatile ic6 callbackDispatcher;
    public final p06 destroyObserver;

    static {
        ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap<>();
        sessionsByContext = concurrentHashMap;
        perceptionRuntimeClassNames = ListFactory.i(new String[]{"androidx.xr.arcore.openxr.OpenXrRuntimeFactory", "androidx.xr.arcore.playservices.ArCoreRuntimeFactory", "androidx.xr.arcore.testing.FakePerceptionRuntimeFactory", "androidx.xr.runtime.StubPerceptionRuntimeFactory"});
        sceneRuntimeClassNames = ListFactory.i(new String[]{"androidx.xr.scenecore.projected.ProjectedSceneRuntimeFactory", "androidx.xr.scenecore.spatial.core.SpatialSceneRuntimeFactory", "androidx.xr.scenecore.testing.FakeSceneRuntimeFactory"});
        renderingRuntimeClassNames = ListFactory.i(new String[]{"androidx.xr.scenecore.spatial.rendering.SpatialRenderingRuntimeFactory", "androidx.xr.scenecore.testing.FakeRenderingRuntimeFactory"});
        stateExtenderClassNames = ListFactory.i(new String[]{"androidx.xr.arcore.PerceptionStateExtender", "androidx.xr.arcore.playservices.CameraStateExtender", "androidx.xr.arcore.testing.internal.FakeStateExtender", "androidx.xr.runtime.StubStateExtender"});
        sessionConnectorClassNames = ListFactory.i(new String[]{"androidx.xr.scenecore.Scene", "androidx.xr.runtime.testing.FakeSessionConnector", "androidx.xr.runtime.StubSessionConnector"});
        sessionResultProviderClassNames = ListFactory.h("androidx.xr.runtime.testing.internal.FakeSessionResultProviderFactory");
    }

    public XrSession(Activity activity, ArrayList stateExtenders, ArrayList scenes, ArrayList sessionContext, u11 sessionConnector, go3 lifecycleOwner) {
        this.activity = activity;
        this.stateExtenders = stateExtenders;
        this.scenes = scenes;
        this.sessionContext = sessionContext;
        this.sessionConnector = sessionConnector;
        this.lifecycleOwner = lifecycleOwner;
        // A second session for the same activity is rejected before anything is registered or
        // initialized.
        if (sessionsByContext.containsKey(activity)) {
            ExceptionFactory.p(activity, "Session already exists for context: ");
            throw null;
        }
        sessionsByContext.put(activity, this);

        // Extenders are initialized in list order, all before any scene.
        int size = stateExtenders.size();
        int i = 0;
        while (i < size) {
            Object obj = stateExtenders.get(i);
            i++;
            ((StateExtender) obj).initialize(this.sessionContext);
        }
        ArrayList c1 = this.scenes;
        int size1 = c1.size();
        int i1 = 0;
        while (i1 < size1) {
            Object obj = c1.get(i1);
            i1++;
            ((Scene) obj).initialize(this.sessionContext);
        }
        // The m74.a() reading seeds the at6 placed in the scope's s21 context.
        long epochMillis = m74.a();
        final at6 at6Var = new at6(epochMillis);
        this.sessionScope = CoroutineScopes.b(ResultStates.wrapNullable(new s21(at6Var)));
        Activity activity2 = this.activity;
        Executor executor;
        // From API 28 the executor comes from o6.f; earlier releases post through a Handler on the
        // activity's main looper.
        if (Build.VERSION.SDK_INT >= 28) {
            executor = o6.f(activity2);
        } else {
            Looper mainLooper2 = activity2.getMainLooper();
            Handler mainThreadHandler2 = new Handler(mainLooper2);
            executor = new ci(mainThreadHandler2, 2);
        }
        // getClass fails fast on a null executor.
        executor.getClass();
        this.executorDispatcher = c29.c(executor);
        this.stateLock = new bc4();
        this.lockObject = new Object();
        // destroy passes this same instance to the lifecycle of lifecycleOwner.
        this.destroyObserver = new p06(this, 0);
    }

    public final void destroy() {
        // The flag check and set share one lock, so concurrent destroy calls run the teardown only
        // once and later calls return at once.
        synchronized (lockObject) {
            if (isDestroyed) {
                return;
            }
            isDestroyed = true;
            Unit unit = Unit.INSTANCE;
        }
        // Unregistering first lets a new session be created for the same activity.
        sessionsByContext.remove(activity);
        SuspendRunner.d(sessionConnector, null);
        lifecycleOwner.getLifecycle().b(destroyObserver);
        p06 activityObserver2 = this.activityObserver;
        // activityObserver is handled only when set, and only if the activity is a go3 with a
        // non-null lifecycle; it is cleared either way.
        if (activityObserver2 != null) {
            Activity activity2 = this.activity;
            go3 owner = null;
            if (activity2 instanceof go3) {
                owner = (go3) activity2;
            }
            if (owner != null) {
                un3 lifecycle = owner.getLifecycle();
                if (lifecycle != null) {
                    lifecycle.b(activityObserver2);
                }
            }
        }
        this.activityObserver = null;
        // The final DestroyAction goes through runWhenReady, so it may run later on the
        // dispatcher.
        runWhenReady(new DestroyAction(this, 1));
    }

    public final void runWhenReady(Function0 function) {
        bc4 stateLock = this.stateLock;
        // When e() returns true the function runs inline, and L(null) runs afterwards even if the
        // function throws.
        if (stateLock.e()) {
            try {
                function.invoke();
                return;
            } finally {
                stateLock.L(null);
            }
        }
        // Otherwise a coroutine is launched on executorDispatcher with a yh block given this
        // session and the function.
        CoroutineBuilders.e(SuspendRunner.a(this.executorDispatcher), null, null, new yh(this, function, null, 13), 3);
    }
}
