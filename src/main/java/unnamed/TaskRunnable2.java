/*
 * Packs up to five argument objects and a type code into one Runnable, so that one class carries
 * several unrelated deferred jobs; run casts the slots back according to the type. Type 0 measures
 * text inside a nested mutable snapshot, and type 1 applies inset styling to a window and view.
 * Type 2 turns an XR reform event into a move result that may snap the entity to a plane, anchor
 * it, update a preview panel and notify listeners. Type 3 runs a block under optional tracing and
 * reports success or failure, and any other type forwards to a user-manager routine. Slot contents
 * must match the type, or the casts in run throw ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.os.IBinder;
import android.os.Trace;
import android.view.View;
import android.view.Window;

import androidx.xr.arcore.runtime.Anchor;
import androidx.xr.runtime.math.FloatSize2d;
import androidx.xr.runtime.math.Pose;
import androidx.xr.runtime.math.Quaternion;
import androidx.xr.runtime.math.Vector3;

import com.android.extensions.xr.XrExtensions;
import com.android.extensions.xr.node.Node;
import com.android.extensions.xr.node.NodeTransaction;
import com.android.extensions.xr.node.ReformEvent;
import com.android.extensions.xr.node.Vec3;
import com.helpshift.network.HSRequestData;
import com.helpshift.network.RetryNetworkWithNewToken;
import com.helpshift.user.UserManager;
import com.helpshift.user.UserWithIdentity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Runnable whose work is selected by the type passed to the constructor.
public final class TaskRunnable2 implements Runnable {
    /**
     * The slots hold untyped arguments whose meaning depends on type; run casts each back, so
     * callers must supply objects of the matching classes in the matching order.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * Values 0 to 3 select the explicit branches of run; every other value falls through to the
     * default branch.
     */
    public final int type;

    public TaskRunnable2(Object first, Object second, Object third, Object fourth, Object fifth, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Fixes type 3 and stores the block in second and sectionName in third, the reverse of the
     * parameter order; case 3 reads them back from those same slots.
     */
    public TaskRunnable2(PlaneTrackingMode tracer, String sectionName, Function0 block, LiveDataObserver observer, CompletionCallback callback) {
        this.type = 3;
        this.first = tracer;
        this.third = sectionName;
        this.second = block;
        this.fourth = observer;
        this.fifth = callback;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                {
                    TextStyle textStyle = (TextStyle) this.first;
                    FontResolver fontResolver = (FontResolver) this.second;
                    String text = (String) this.third;
                    TextMeasurer textMeasurer = (TextMeasurer) this.fourth;
                    MeasureCallback measureCallback = (MeasureCallback) this.fifth;
                    // The section is opened before any snapshot work and closed in the outer
                    // finally, so it ends even when snapshot creation or measuring throws.
                    Trace.beginSection("BackgroundTextMeasurement");
                    try {
                        Snapshot currentSnapshot = SnapshotManager.currentSnapshot();
                        MutableSnapshot mutableSnapshotImpl;
                        if (currentSnapshot instanceof MutableSnapshot) {
                            mutableSnapshotImpl = (MutableSnapshot) currentSnapshot;
                        } else {
                            mutableSnapshotImpl = null;
                        }
                        MutableSnapshot snapshot;
                        // A nested mutable snapshot can only come from a current MutableSnapshot.
                        // A read-only current snapshot, or a null result from
                        // takeNestedMutableSnapshot, throws IllegalStateException before any
                        // measuring.
                        if (mutableSnapshotImpl == null || (snapshot = mutableSnapshotImpl.takeNestedMutableSnapshot(null, null)) == null) {
                            throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
                        }
                        try {
                            // makeCurrent returns the previously current snapshot, and the finally
                            // block restores it so the thread is left as it was even if measuring
                            // throws.
                            Snapshot snapshot2 = snapshot.makeCurrent();
                            try {
                                // The style is resolved against the font resolver first. The task
                                // then gets two NullSentinel placeholders and must be prepared
                                // before it is executed.
                                TextStyle textStyle2 = ObjectUtils.resolveDefaults(textStyle, fontResolver);
                                NullSentinel nullSentinel = NullSentinel.INSTANCE;
                                TextMeasureTask textMeasureTaskImpl = new TextMeasureTask(text, textStyle2, nullSentinel, nullSentinel, measureCallback, textMeasurer);
                                textMeasureTaskImpl.prepare();
                                textMeasureTaskImpl.execute();
                                Unit unit = Unit.INSTANCE;
                            } finally {
                                Snapshot.restoreCurrent(snapshot2);
                            }
                        } catch (Throwable throwable) {
                            snapshot.dispose();
                            throw throwable;
                        }
                        try {
                            // Changes are applied only after measuring succeeded; check() runs on
                            // the apply result, and the snapshot is disposed whether or not that
                            // step throws.
                            snapshot.apply().check();
                        } finally {
                            snapshot.dispose();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    return;
                }
            case 1:
                {
                    // Each config's resourcesPredicate is evaluated against the view's Resources.
                    // The two Boolean results, the window and the view are then handed to
                    // applyStyle.
                    ViewInsetsHelper viewInsetsHelper = (ViewInsetsHelper) this.first;
                    ComponentConfig componentConfig = (ComponentConfig) this.second;
                    ComponentConfig componentConfig2 = (ComponentConfig) this.third;
                    Window window = ((ActivityProvider) this.fourth).getWindow();
                    // getClass() on a null window throws NullPointerException here, before
                    // applyStyle runs.
                    window.getClass();
                    viewInsetsHelper.applyStyle(componentConfig, componentConfig2, window, (View) this.fifth, ((Boolean) componentConfig.resourcesPredicate.invoke(((View) this.fifth).getResources())).booleanValue(), ((Boolean) componentConfig2.resourcesPredicate.invoke(((View) this.fifth).getResources())).booleanValue());
                    return;
                }
            case 2:
                {
                    EntityMoveHandler entityMoveHandler = (EntityMoveHandler) this.first;
                    MoveState moveState = (MoveState) this.second;
                    ReformEvent event = (ReformEvent) this.third;
                    Pose pose = (Pose) this.fourth;
                    Vector3 vector3 = (Vector3) this.fifth;
                    // The event's initial and current rays are converted from Vec3 into Vector3
                    // pairs. They are bundled with moveState's pose, scale and entity handle as
                    // the previous values, and the passed pose and vector as the current ones.
                    int state = event.getState();
                    Vec3 initialRayOrigin = event.getInitialRayOrigin();
                    Vector3 initialOrigin = VectorConverter.toVector3(initialRayOrigin);
                    Vec3 initialRayDirection = event.getInitialRayDirection();
                    Vector3 initialDirection = VectorConverter.toVector3(initialRayDirection);
                    RayPair initialRay = new RayPair(initialOrigin, initialDirection);
                    Vec3 currentRayOrigin = event.getCurrentRayOrigin();
                    Vector3 currentOrigin = VectorConverter.toVector3(currentRayOrigin);
                    Vec3 currentRayDirection = event.getCurrentRayDirection();
                    Vector3 currentDirection = VectorConverter.toVector3(currentRayDirection);
                    RayPair currentRay = new RayPair(currentOrigin, currentDirection);
                    MoveEventData moveEventData = new MoveEventData(state, initialRay, currentRay, moveState.pose, pose, moveState.scale, vector3, moveState.entityHandle);
                    EntityRegistry entityRegistry = entityMoveHandler.registry;
                    MoveConfig moveConfig = entityMoveHandler.config;
                    EntityHandle entityHandle = (EntityHandle) moveEventData.entityHandle;
                    // The registry holds entities through weak references. A missing entry or a
                    // collected entity leaves moveResult null, and the branch then ends without
                    // snapping or notifying any listener.
                    Reference weakReference = (WeakReference) entityRegistry.entities.get(entityHandle);
                    SpatialEntity entity;
                    if (weakReference != null) {
                        entity = (SpatialEntity) weakReference.get();
                    } else {
                        entity = null;
                    }
                    MoveResult moveResult;
                    if (entity == null) {
                        moveResult = null;
                    } else {
                        int moveType;
                        int stateCode = moveEventData.state;
                        // States 1, 2 and 3 map to move types of the same value; any other state
                        // is reported through AssertionFailure.fail and run returns.
                        switch (stateCode) {
                            case 1:
                                moveType = 1;
                                break;
                            case 2:
                                moveType = 2;
                                break;
                            case 3:
                                moveType = 3;
                                break;
                            default:
                                AssertionFailure.fail(stateCode, "Unknown Move State: ");
                                return;
                        }
                        RayPair initialPair = (RayPair) moveEventData.initialRay;
                        Vector3 vector34 = initialPair.origin;
                        Vector3 vector35 = initialPair.direction;
                        RayPair rayPairImpl2 = new RayPair(vector34, vector35);
                        RayPair currentPair = (RayPair) moveEventData.currentRay;
                        Vector3 vector36 = currentPair.origin;
                        Vector3 vector37 = currentPair.direction;
                        RayPair rayPairImpl = new RayPair(vector36, vector37);
                        Pose pose2 = (Pose) moveEventData.previousPose;
                        Pose pose3 = (Pose) moveEventData.currentPose;
                        // Only the X component of each scale vector goes into the result, so a
                        // non-uniform scale is reduced to its X value.
                        float x = ((Vector3) moveEventData.previousScale).getX();
                        float x2 = ((Vector3) moveEventData.currentScale).getX();
                        moveResult = new MoveResult(moveType, rayPairImpl2, rayPairImpl, pose2, pose3, x, x2, entity, null);
                    }
                    // The holder is created for every result and keeps a null value when
                    // snapToPlanes is off; listeners receive it either way.
                    if (moveResult != null) {
                        CollectorHolder collectorHolder = new CollectorHolder();
                        if (moveConfig.snapToPlanes) {
                            SpatialEntity movedEntity = moveResult.entity;
                            Pose targetPose = moveResult.pose;
                            // The requested pose is re-expressed from the moved entity's runtime
                            // space into the perception space, the frame the plane centre poses
                            // are compared in below.
                            SpaceHandle spaceHandle = SessionLookup.getScene(moveConfig.session).getPerceptionSpace();
                            NativeHandle entityNative = (NativeHandle) movedEntity.runtimeEntity;
                            NativeHandle perceptionNative = (NativeHandle) spaceHandle.runtimeEntity;
                            Pose pose5 = ((PoseTransformer) entityNative).transformPoseTo(targetPose, perceptionNative);
                            // The result's scale is the default; when the config holds an entity,
                            // that entity's parent-space scale replaces it.
                            float scale = moveResult.scale;
                            SpatialEntity spatialEntity = moveConfig.entity;
                            if (spatialEntity != null) {
                                scale = spatialEntity.getScale(ValueCode.SPACE_PARENT);
                            }
                            PlaneFlow planesFlow = moveConfig.planesFlow;
                            // planesFlow must be set before a move arrives with snapToPlanes on;
                            // otherwise throwUninitialized fails the run.
                            if (planesFlow == null) {
                                ObjectUtils.throwUninitialized("planesFlow");
                                throw null;
                            }
                            Collection planes = (Collection) planesFlow.state.getValue();
                            Set set = moveConfig.planeFilters;
                            ValueCode vertical = ValueCode.ORIENTATION_VERTICAL;
                            ValueCode downward = ValueCode.ORIENTATION_DOWNWARD;
                            Iterable iterable = (Iterable) planes;
                            ArrayList arrayList = new ArrayList<>();
                            for (PlaneInfo planeInfo : (Iterable<PlaneInfo>) iterable) {
                                PlaneData planeData = (PlaneData) planeInfo.dataFlow.state.getValue();
                                ValueCode upward = ValueCode.ORIENTATION_UPWARD;
                                PlaneType planeType = planeInfo.runtimePlane.getType();
                                ValueCode orientation;
                                // Upward-facing planes and any unrecognised plane type map to the
                                // upward orientation; downward-facing and vertical types map to
                                // their own codes.
                                if (!ObjectUtils.areEqual(planeType, PlaneType.HORIZONTAL_UPWARD_FACING)) {
                                    if (ObjectUtils.areEqual(planeType, PlaneType.HORIZONTAL_DOWNWARD_FACING)) {
                                        orientation = downward;
                                    } else if (ObjectUtils.areEqual(planeType, PlaneType.VERTICAL)) {
                                        orientation = vertical;
                                    } else {
                                        orientation = upward;
                                    }
                                } else {
                                    orientation = upward;
                                }
                                if (orientation != upward) {
                                    if (orientation != downward) {
                                        if (orientation != vertical) {
                                            EnumErrors.fail(orientation, "Unknown plane orientation: ");
                                            return;
                                        }
                                        OrientationFilter orientationFilter = OrientationFilter.DEFAULT;
                                    } else {
                                        OrientationFilter orientationFilter = OrientationFilter.DEFAULT;
                                    }
                                } else {
                                    OrientationFilter orientationFilter = OrientationFilter.DEFAULT;
                                }
                                // Floor, table, wall, ceiling and unknown labels pass; any other
                                // label is reported through EnumErrors.fail and ends run.
                                ValueCode label = planeData.label;
                                if (label != ValueCode.LABEL_FLOOR) {
                                    if (label != ValueCode.LABEL_TABLE) {
                                        if (label != ValueCode.LABEL_WALL) {
                                            if (label != ValueCode.LABEL_CEILING) {
                                                if (label != ValueCode.LABEL_UNKNOWN) {
                                                    EnumErrors.fail(label, "Unknown semantic type: ");
                                                    return;
                                                }
                                                LabelFilter labelFilter = LabelFilter.DEFAULT;
                                            } else {
                                                LabelFilter labelFilter = LabelFilter.DEFAULT;
                                            }
                                        } else {
                                            LabelFilter labelFilter = LabelFilter.DEFAULT;
                                        }
                                    } else {
                                        LabelFilter labelFilter = LabelFilter.DEFAULT;
                                    }
                                } else {
                                    LabelFilter labelFilter = LabelFilter.DEFAULT;
                                }
                                // The loop only continues while planeFilters is empty; with any
                                // element, the throwable built from its iterator is thrown.
                                Iterator iterator = set.iterator();
                                if (iterator.hasNext()) {
                                    throw Unreachable.fromIterator(iterator);
                                }
                            }
                            // Scans candidates in order and takes the first one whose local pose
                            // falls inside its bounds. If none does, pose9 and hitPlane stay null,
                            // which the later steps treat as no plane hit.
                            int size = arrayList.size();
                            int index = 0;
                            Pose pose9;
                            PlaneInfo hitPlane;
                            while (true) {
                                if (index >= size) {
                                    pose9 = null;
                                    hitPlane = null;
                                    break;
                                }
                                Object itemObj = arrayList.get(index);
                                index++;
                                hitPlane = (PlaneInfo) itemObj;
                                PlaneData planeData = (PlaneData) hitPlane.dataFlow.state.getValue();
                                // pose6 is pose5 expressed in the candidate plane's frame: X and Z
                                // are checked against half the width and height, and Y against the
                                // height above the plane.
                                Pose pose6 = planeData.centerPose.getInverse().compose(pose5);
                                // Only poses inside the plane's extents and at most 0.2 above it snap to it.
                                if (!(pose6.getTranslation().getX() > -planeData.extents.getWidth() / 2.0F)
                                        || !(pose6.getTranslation().getX() < planeData.extents.getWidth() / 2.0F)
                                        || !(pose6.getTranslation().getZ() > -planeData.extents.getHeight() / 2.0F)
                                        || !(pose6.getTranslation().getZ() < planeData.extents.getHeight() / 2.0F)
                                        || !(pose6.getTranslation().getY() < 0.2F)) {
                                    continue;
                                }
                                // For a plane 2 wide and 1 high, a local point (0.5, 0.1, -0.3)
                                // passes the test; a Y of -0.4 also passes and is raised to 0
                                // below, so the snapped pose never sits beneath the plane surface.
                                float x = pose6.getTranslation().getX();
                                float max = Math.max(0.0F, pose6.getTranslation().getY());
                                float z = pose6.getTranslation().getZ();
                                Vector3 clamped = new Vector3(x, max, z);
                                Quaternion rotation = pose6.getRotation();
                                Pose clampedLocal = new Pose(clamped, rotation);
                                // pose9 records the hit plane's centre pose. The clamped local
                                // pose is composed back into perception space and then converted
                                // into the moved entity's space, replacing targetPose.
                                pose9 = planeData.centerPose;
                                Pose pose7 = pose9.compose(clampedLocal);
                                SpaceHandle spaceHandle2 = SessionLookup.getScene(moveConfig.session).getPerceptionSpace();
                                NativeHandle fromNative = (NativeHandle) spaceHandle2.runtimeEntity;
                                NativeHandle toNative = (NativeHandle) movedEntity.runtimeEntity;
                                targetPose = ((PoseTransformer) fromNative).transformPoseTo(pose7, toNative);
                                break;
                            }
                            Entity parent;
                            // Anchoring happens only when a plane was hit and the move state is 3;
                            // other states on a hit plane leave parent null but keep the snapped
                            // targetPose.
                            if (pose9 != null && hitPlane != null) {
                                if (moveResult.state == 3) {
                                    // An anchor needs the config's entity; without one the run
                                    // ends with an illegal-argument error before any anchor is
                                    // created.
                                    if (moveConfig.entity == null) {
                                        CoroutineErrors.illegalArgument("Movable component can be applied to either a PanelEntity, GltfModelEntity, or MeshEntity");
                                        return;
                                    }
                                    // Builds an upright pose at pose5's position, expresses it in
                                    // the plane frame and drops its Y to 0, so anchoredPose lies
                                    // on the plane surface relative to the plane centre.
                                    Quaternion forwardVectorToUpRotation = pose5.getForwardVectorToUpRotation(pose9);
                                    Vector3 translation = pose5.getTranslation();
                                    Pose upright = new Pose(translation, forwardVectorToUpRotation);
                                    Pose compose = pose9.getInverse().compose(upright);
                                    float x = compose.getTranslation().getX();
                                    float z = compose.getTranslation().getZ();
                                    Vector3 onPlane = new Vector3(x, 0.0F, z);
                                    Quaternion rotation = compose.getRotation();
                                    Pose anchoredPose = new Pose(onPlane, rotation);
                                    // The anchor itself is created at the identity pose on the
                                    // plane; the entity's offset is carried by anchoredPose
                                    // instead.
                                    Pose pose10 = Pose.Identity;
                                    CoroutineContext2 perception = hitPlane.perception;
                                    PerceptionRuntime perceptionRuntime = perception.perceptionRuntime;
                                    if (perceptionRuntime == null) {
                                        ObjectUtils.throwUninitialized("perceptionRuntime");
                                        throw null;
                                    }
                                    PlaneTrackingMode trackingMode = perceptionRuntime.getConfig().getPlaneTracking();
                                    // With plane tracking DISABLED the run ends with an
                                    // illegal-state error before any anchor is attempted.
                                    if (trackingMode.equals(PlaneTrackingMode.DISABLED)) {
                                        CoroutineErrors.illegalState("Config.PlaneTrackingMode is set to DISABLED.");
                                        return;
                                    }
                                    CreateAnchorResult anchorResult;
                                    // An AnchorException becomes AnchorFailure, which leaves
                                    // parent null. On success the tracker is added to the
                                    // perception's anchors list before being wrapped in
                                    // AnchorSuccess.
                                    createAnchor: {
                                        Anchor createdAnchor;
                                        try {
                                            // createAnchor may throw AnchorException without declaring it.
                                            if (false) {
                                                throw (AnchorException) null;
                                            }
                                            createdAnchor = hitPlane.runtimePlane.createAnchor(pose10);
                                        } catch (AnchorException e) {
                                            anchorResult = new AnchorFailure();
                                            break createAnchor;
                                        }
                                        AnchorTracker anchorTracker = new AnchorTracker(createdAnchor, perception);
                                        perception.anchors.add(anchorTracker);
                                        anchorResult = new AnchorSuccess(anchorTracker);
                                    }
                                    if (anchorResult instanceof AnchorSuccess) {
                                        XrSession session = moveConfig.session;
                                        AnchorTracker anchorTracker = ((AnchorSuccess) anchorResult).anchor;
                                        SessionComponents components = (SessionComponents) SessionLookup.getRuntime(session);
                                        // A new node and a NodeHost are built from the session's
                                        // activity, activity space, extensions, entity manager and
                                        // executor. Together they back the ReformedEntity that
                                        // becomes the moved entity's parent.
                                        Node createNode = components.extensions.createNode();
                                        Activity activity = components.activity;
                                        // The session must have an activity; without one the run
                                        // ends with an illegal-state error before the NodeHost is
                                        // built.
                                        if (activity == null) {
                                            CoroutineErrors.illegalState("Required value was null.");
                                            return;
                                        }
                                        ScreenInfo activitySpace = components.activitySpace;
                                        XrExtensions extensions = components.extensions;
                                        EntityManager entityManager = components.entityManager;
                                        ScheduledExecutorService scheduledExecutor = components.executor;
                                        NodeHost nodeHost = new NodeHost(activity, createNode, activitySpace, extensions, entityManager, scheduledExecutor);
                                        EntityRegistry registry = SessionLookup.getScene(session).getEntityRegistry$scenecore();
                                        ReformedEntity reformedEntity = new ReformedEntity(nodeHost, registry);
                                        // The ListenerHolder pairs a callback adapter with a weak
                                        // reference to the new entity, so the holder alone does
                                        // not keep it reachable.
                                        CallbackAdapter callbackAdapter = new CallbackAdapter(0);
                                        HolderPair holderPair = new HolderPair();
                                        holderPair.first = callbackAdapter;
                                        holderPair.second = new WeakReference<>(reformedEntity);
                                        ListenerHolder listenerHolder = nodeHost.listenerHolder = new ListenerHolder(holderPair);
                                        // A NodeTask of type 2, holding the listener holder and
                                        // the host, is handed to the host's executor.
                                        nodeHost.executor.execute(new NodeTask(2, listenerHolder, nodeHost));
                                        // State 3 blocks the attach, and so does a null anchor
                                        // token. Otherwise one transaction, under the host lock,
                                        // parents the node to the parent-space node and sets the
                                        // anchor id before applying. The host then moves to state
                                        // 1.
                                        synchronized (nodeHost) {
                                            if (nodeHost.state != 3) {
                                                IBinder token = anchorTracker.token;
                                                if (token != null) {
                                                    NodeTransaction transaction = nodeHost.extensions.createNodeTransaction();
                                                    try {
                                                        transaction.setParent(nodeHost.node, nodeHost.parentSpace.node).setAnchorId(nodeHost.node, token)
                                                                .apply();
                                                        Unit unit = Unit.INSTANCE;
                                                    } catch (Throwable throwable) {
                                                        // If apply throws, closeFinally closes the
                                                        // transaction with the throwable attached before it
                                                        // is rethrown; the normal path closes it below.
                                                        Closeables.closeFinally(transaction, throwable);
                                                        throw throwable;
                                                    }
                                                    transaction.close();
                                                    nodeHost.setState(1);
                                                }
                                            }
                                        }
                                        // The entity is stored as the config's anchor entity, so a
                                        // later move off every plane can reparent away from it and
                                        // dispose it. targetPose becomes the plane-relative
                                        // anchoredPose.
                                        moveConfig.anchorEntity = reformedEntity;
                                        targetPose = anchoredPose;
                                        parent = reformedEntity;
                                    } else {
                                        parent = null;
                                    }
                                } else {
                                    parent = null;
                                }
                            } else {
                                // With no plane hit, state 3 moves an entity currently parented to
                                // the stored anchor entity back to the activity space. The move
                                // result's pose is then converted from the moved entity's space
                                // into activity-space terms.
                                SpatialEntity spatialEntity2 = moveConfig.entity;
                                if (spatialEntity2 != null && ObjectUtils.areEqual(spatialEntity2.getParent(), moveConfig.anchorEntity) && moveResult.state == 3) {
                                    parent = SessionLookup.getScene(moveConfig.session).getActivitySpace();
                                    Pose pose11 = moveResult.pose;
                                    SpaceHandle activitySpaceHandle = SessionLookup.getScene(moveConfig.session).getActivitySpace();
                                    NativeHandle fromNative = (NativeHandle) movedEntity.runtimeEntity;
                                    NativeHandle toNative = (NativeHandle) activitySpaceHandle.runtimeEntity;
                                    targetPose = ((PoseTransformer) fromNative).transformPoseTo(pose11, toNative);
                                } else {
                                    parent = null;
                                }
                            }
                            // The preview panel follows the snap. It is hidden when no plane was
                            // hit; otherwise it is shown only for a PanelSpatial target with both
                            // enabled and previewEnabled set.
                            MoveState moveState3 = (MoveState) moveConfig.moveState.getValue();
                            PanelHolder panel = moveState3.panel;
                            if (pose9 == null) {
                                // visible is cleared even when there is no panel handle to hide,
                                // so a later hit can show the panel again.
                                if (panel != null && panel.visible) {
                                    PanelTarget panelHandle2 = (PanelHandle) panel.panelHandle;
                                    if (panelHandle2 != null) {
                                        panelHandle2.setHidden(true);
                                    }
                                    panel.visible = false;
                                }
                            } else if (moveState3.target instanceof PanelSpatial && (moveState3.enabled && moveState3.previewEnabled)) {
                                FloatSize2d floatSize2dImpl = new FloatSize2d(0.0F, 0.0F);
                                PanelTarget panelTarget = moveState3.target;
                                if (panelTarget instanceof PanelSpatial) {
                                    PanelSpatial panelSpatial2 = (PanelSpatial) panelTarget;
                                    // The preview size is the panel size times its own scale,
                                    // divided by the screen's X scale: width 1.0 with panel X
                                    // scale 2 on a screen X scale of 4 gives 0.5.
                                    Vector3 panelScale = panelSpatial2.getScale();
                                    float width = panelSpatial2.getSize().width;
                                    float scaledWidth = panelScale.getX() * width;
                                    ScreenInfo screen = moveState3.screen;
                                    float x3 = scaledWidth / screen.getScale().getX();
                                    float height = panelSpatial2.getSize().height;
                                    float z = panelScale.getZ() * height / screen.getScale().getX();
                                    floatSize2dImpl = new FloatSize2d(x3, z);
                                }
                                if (panel != null) {
                                    // The preview pose keeps pose5's X and Z in the plane frame
                                    // with Y set to 0. Its rotation combines the plane's inverse
                                    // rotation with the upright rotation. The pose is then moved
                                    // back out of the plane frame and into the panel's own space.
                                    Pose inverse = pose9.getInverse();
                                    Pose compose2 = inverse.compose(pose5);
                                    float x4 = compose2.getTranslation().getX();
                                    float z2 = compose2.getTranslation().getZ();
                                    Vector3 onPlane = new Vector3(x4, 0.0F, z2);
                                    Quaternion quaternion = inverse.getRotation();
                                    Quaternion forwardVectorToUpRotation2 = pose5.getForwardVectorToUpRotation(pose9);
                                    float rx = quaternion.getX();
                                    float ry = quaternion.getY();
                                    float rz = quaternion.getZ();
                                    float rw = quaternion.getW();
                                    float ux = forwardVectorToUpRotation2.getX();
                                    float uy = forwardVectorToUpRotation2.getY();
                                    float uz = forwardVectorToUpRotation2.getZ();
                                    float uw = forwardVectorToUpRotation2.getW();
                                    // Product of the plane's inverse rotation and the upright rotation.
                                    Quaternion quaternion3 = new Quaternion(ry * uz + (rx * uw + rw * ux) - rz * uy,
                                            rz * ux + (ry * uw + (rw * uy - rx * uz)),
                                            rz * uw + (rx * uy + rw * uz - ry * ux),
                                            rw * uw - ux * rx - ry * uy - rz * uz);
                                    Pose compose3 = pose9.compose(new Pose(onPlane, quaternion3));
                                    Pose renderablePose = ((PanelRenderer) panel.renderer).transformPoseTo(compose3, (ScreenInfo) panel.space);
                                    PanelHandle panelHandle = (PanelHandle) panel.panelHandle;
                                    if (panelHandle != null) {
                                        float width = floatSize2dImpl.getWidth();
                                        // Each side gets the padding added and a 20% margin: width
                                        // 0.5 with padding 0.1 becomes 0.72, and a pixel density
                                        // of 1000 turns that into 720 pixels after truncation to
                                        // int.
                                        float paddedWidth = (panel.getPadding() + width) * 1.2F;
                                        float height = floatSize2dImpl.getHeight();
                                        float paddedHeight = (panel.getPadding() + height) * 1.2F;
                                        int widthPx = (int) (panelHandle.getPixelDensity() * paddedWidth);
                                        int heightPx = (int) (panelHandle.getPixelDensity() * paddedHeight);
                                        panelHandle.setSize(new IntSize(widthPx, heightPx));
                                        panelHandle.setPose(renderablePose, 0);
                                        panelHandle.setHidden(false);
                                        panel.visible = true;
                                    }
                                }
                            }
                            // When the entity gets a parent other than itself, scale becomes its
                            // world scale times the config entity's parent-space scale over the
                            // new parent's world scale, e.g. 2 × 1 / 4 = 0.5.
                            if (parent != null && !parent.equals(movedEntity)) {
                                SpatialEntity spatialEntity3 = moveConfig.entity;
                                if (spatialEntity3 != null) {
                                    float parentScale = spatialEntity3.getScale(ValueCode.SPACE_PARENT);
                                    ValueCode worldSpace = ValueCode.SPACE_WORLD;
                                    scale = movedEntity.getScale(worldSpace) * parentScale / parent.getScale(worldSpace);
                                }
                            }
                            SpatialEntity spatialEntity4 = moveConfig.entity;
                            if (spatialEntity4 != null) {
                                // Reparenting happens only when the parent differs. If the old
                                // parent was the stored anchor entity, it is detached, and once it
                                // has no children left it is disposed and cleared from the config.
                                if (parent != null && !ObjectUtils.areEqual(spatialEntity4.getParent(), parent)) {
                                    SpatialEntity home = spatialEntity4.getParent();
                                    spatialEntity4.setParent(parent);
                                    if (home != null && home.equals(moveConfig.anchorEntity)) {
                                        home.detach();
                                        List children;
                                        // The children are copied to a list while holding the
                                        // collection's lock, so the emptiness check reads a
                                        // consistent copy.
                                        synchronized (home.children) {
                                            children = Collections2.toList(home.children);
                                        }
                                        if (children.isEmpty()) {
                                            home.dispose();
                                            moveConfig.anchorEntity = null;
                                        }
                                    }
                                }
                                // Pose and scale are set in parent space after any reparenting, so
                                // they are taken relative to the new parent.
                                ValueCode valueCode3 = ValueCode.SPACE_PARENT;
                                spatialEntity4.setPose(targetPose, valueCode3);
                                spatialEntity4.setScale(scale, valueCode3);
                            }
                            // The outcome carries the final target pose, the chosen parent
                            // (possibly null) and the scale to the listeners below.
                            collectorHolder.value = new MoveOutcome(targetPose, parent, scale);
                        }
                        // Each listener under a null key gets its own TaskRunner of type 22 on its
                        // executor, sharing the same result, config and holder. A non-null key
                        // calls Unsupported.fail and stops notifying the remaining listeners.
                        for (Map.Entry entry : (Set<Map.Entry>) moveConfig.listeners.entrySet()) {
                            if (entry.getKey() == null) {
                                Executor executor = (Executor) entry.getValue();
                                TaskRunner taskRunner = new TaskRunner(moveResult, moveConfig, collectorHolder, 22);
                                executor.execute(taskRunner);
                                continue;
                            }
                            Unsupported.fail();
                            return;
                        }
                    }
                    return;
                }
            case 3:
                {
                    PlaneTrackingMode planeTrackingMode = (PlaneTrackingMode) this.first;
                    String sectionName = (String) this.third;
                    Function0 block = (Function0) this.second;
                    ResultSink resultSink = (LiveDataObserver) this.fourth;
                    CompletionCallback completionCallback = (CompletionCallback) this.fifth;
                    // getClass() makes a null planeTrackingMode fail before the block runs.
                    planeTrackingMode.getClass();
                    // The flag is read once, so the section is ended only if it was begun.
                    boolean tracing = ComposableLambdaFactory.isTraceEnabled();
                    try {
                        if (tracing) {
                            Trace.beginSection(ComposableLambdaFactory.traceSectionName(sectionName));
                        }
                        try {
                            // Exceptions are caught, not rethrown: the sink gets a FailureResult
                            // and the callback onFailure. On success both receive the shared
                            // ArrayPool.SUCCESS, but a throw from set or onSuccess also lands in
                            // the catch and reports failure after success was set.
                            block.invoke();
                            SuccessResult successResult = ArrayPool.SUCCESS;
                            resultSink.set(successResult);
                            completionCallback.onSuccess(successResult);
                        } catch (Throwable throwable) {
                            FailureResult failureResult = new FailureResult(throwable);
                            resultSink.set(failureResult);
                            completionCallback.onFailure(throwable);
                        }
                        Unit unit2 = Unit.INSTANCE;
                    } finally {
                        if (tracing) {
                            Trace.endSection();
                        }
                    }
                    return;
                }
            default:
                // Any type outside 0 to 3 forwards the five slots, cast in order, to
                // UserManager.d.
                UserManager.d((UserManager) this.first, (RetryNetworkWithNewToken) this.second, (HSRequestData) this.third, (UserWithIdentity) this.fourth, (Map) this.fifth);
                return;
        }
    }
}
