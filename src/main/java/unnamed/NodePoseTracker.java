/*
 * Tracks the pose of an XR node. The constructor subscribes to the node's transform updates on the
 * given scheduler, and getPose reads through the pz3 held in poseRef. While poseRef is empty,
 * getPose returns null. The callback reaches this object only through a WeakReference. The
 * subscription Closeable is kept in a field and is also passed to k inside an il6.
 */
package unnamed;

import android.content.Context;

import androidx.xr.runtime.math.Pose;
import androidx.xr.runtime.math.Vector3;

import com.android.extensions.xr.XrExtensions;
import com.android.extensions.xr.node.Node;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

public abstract class NodePoseTracker extends nl {
    public final AtomicReference poseRef;
    public final Closeable transformSubscription;
    public Vector3 scale;
    public Runnable pendingUpdate;
    public Executor executor;

    @Override
    public Vector3 j() {
        return this.scale;
    }

    public final Pose getPose() {
        pz3 tracked = (pz3) this.poseRef.get();
        if (tracked != null) {
            return (Pose) tracked.d().e.getValue();
        }
        return null;
    }

    public NodePoseTracker(Context context, Node node, XrExtensions xrExtensions, vba runtime, ScheduledExecutorService scheduledExecutorService) {
        super(context, node, xrExtensions, runtime, scheduledExecutorService);
        AtomicReference atomicReference = new AtomicReference(null);
        this.poseRef = atomicReference;
        // Starts as the unit scale (1, 1, 1), which j returns.
        this.scale = new Vector3(1.0f, 1.0f, 1.0f);
        this.executor = m;
        il6 subscriptionHolder = new il6();
        WeakReference weakReference = new WeakReference(this);
        Closeable subscribeToTransform = node.subscribeToTransform(scheduledExecutorService, new ml(weakReference, 1));
        // Fails with NullPointerException at construction if subscribeToTransform returns null.
        subscribeToTransform.getClass();
        this.transformSubscription = subscribeToTransform;
        subscriptionHolder.v = this.transformSubscription;
        k(scheduledExecutorService, subscriptionHolder);
    }
}
