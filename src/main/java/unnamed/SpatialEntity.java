/*
 * Node in a spatial scene graph backed by a native handle. On creation it registers itself by weak
 * reference in the HandleRegistry and adds a cleanup entry holding its bridge. It keeps a parent
 * reference and a children list in step with the native parent link. dispose tears down
 * depth-first: detach from the parent, dispose the children, drop listeners, unregister, then
 * release the native handle. Once handle is null, every accessor that goes through
 * checkNotDisposed throws EntityDisposedException.
 */
package unnamed;

import androidx.xr.runtime.math.Pose;
import androidx.xr.runtime.math.Vector3;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

public abstract class SpatialEntity extends BaseEntity {
  public final HandleRegistry registry;
  public final AtomicReference parentRef;
  public final ArrayList children;
  public NativeHandle handle;
  public final SpatialBridge bridge;
  public final ArrayList listeners;

  public SpatialEntity(NativeHandle handle, final HandleRegistry registry) {

    super(handle);
    this.registry = registry;
    this.parentRef = new AtomicReference(null);
    this.children = new ArrayList();
    this.handle = handle;
    // The registry holds only a weak reference, so it does not keep the entity alive.
    registry.entries.put(handle, new WeakReference(this));
    this.bridge = new SpatialBridge(new AtomicReference(handle), registry);
    CleanupRegistry registry2 = (CleanupRegistry) CleanupRegistry.lazy.getValue();
    ImmediateExecutor executor = ImmediateExecutor.INSTANCE;

    registry2.cleanups.add(new CleanupReference(this, registry2.executor, executor, this.bridge));
    this.listeners = new ArrayList();
  }

  public final void checkNotDisposed() {
    if (this.handle == null) {
      throw new EntityDisposedException("Entity " + this + " is already disposed.");
    }
  }

  /**
   * Safe to call repeatedly, since once handle is null the call returns at once.
   */
  public void dispose() {
    Iterable iterable;
    if (this.handle == null) {
      return;
    }
    // Root entities skip detaching from a parent.
    if (!(this instanceof RootSpatialEntity)) {
      setParent(null);
    }
    Object obj = this.children;
    // The children are copied and the list cleared under the lock, then disposed outside it. By
    // then each child's own setParent(null) finds nothing left to remove from this list.
    synchronized (obj) {
      iterable = CollectionUtils.copyOf(this.children);
      this.children.clear();
    }
    for (Object rawEntity : (Iterable) iterable) {
      ((SpatialEntity) rawEntity).dispose();
    }
    NativeHandle nativeHandle = this.handle;
    if (nativeHandle != null) {
      this.bridge.handle.set(null);
      // Still passes here, because handle is cleared only at the end of this block.
      checkNotDisposed();
      Object obj2 = this.listeners;
      synchronized (obj2) {
        ArrayList arrayList = this.listeners;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
          ListenerEntry listenerEntry = (ListenerEntry) arrayList.get(i);
          LazyImpl lazyImpl = listenerEntry.lazyState;
          ((ListenerState) lazyImpl.getValue()).handlers.remove(listenerEntry.key);
          // requireHandle still succeeds inside the loop for the same reason.
          NativeHandle nativeHandle2 = requireHandle();
          ListenerState listenerState = (ListenerState) lazyImpl.getValue();
          NativeHandleImpl nativeHandleImpl = (NativeHandleImpl) nativeHandle2;
          synchronized (nativeHandleImpl.observers) {
            // The state is detached only if it was actually registered as an observer, so a
            // missing entry is skipped quietly.
            if (!nativeHandleImpl.observers.remove(listenerState)) {
              listenerState = null;
            }
            if (listenerState != null) {
              listenerState.detachFrom(nativeHandleImpl);
              Unit unit = Unit.INSTANCE;
            }
          }
          listenerEntry.attachment = null;
        }
        this.listeners.clear();
        Unit unit2 = Unit.INSTANCE;
      }
      HandleRegistry handleRegistry = this.registry;
      handleRegistry.entries.remove(nativeHandle);
      nativeHandle.dispose();
      // Clearing handle last marks the entity disposed for checkNotDisposed and for later dispose
      // calls.
      this.handle = null;
    }
  }

  public SpatialEntity getParent() {
    checkNotDisposed();
    return (SpatialEntity) this.parentRef.get();
  }

  public final NativeHandle requireHandle() {
    checkNotDisposed();
    NativeHandle nativeHandle = this.handle;
    // getClass serves as a null check that throws NullPointerException.
    nativeHandle.getClass();
    return nativeHandle;
  }

  public float getPositionX(ValueCode valueCode) {
    return requireHandle()
        .getPosition(NodeUtils.toNative(valueCode))
        .getX();
  }

  /**
   * The lock on parentRef serializes parent changes. Passing null detaches, and passing the
   * current parent changes nothing.
   */
  public void setParent(SpatialEntity spatialEntity) {
    synchronized (this.parentRef) {
      checkNotDisposed();
      SpatialEntity spatialEntity2 = (SpatialEntity) this.parentRef.getAndSet(spatialEntity);
      if (!ObjectUtils.equal(spatialEntity2, spatialEntity)) {
        if (spatialEntity2 != null) {
          ArrayList arrayList = spatialEntity2.children;
          synchronized (arrayList) {
            spatialEntity2.children.remove(this);
          }
        }
        if (spatialEntity != null) {
          ArrayList arrayList2 = spatialEntity.children;
          synchronized (arrayList2) {
            // The contains check keeps the child from appearing twice in the new parent's list.
            if (!spatialEntity.children.contains(this)) {
              spatialEntity.children.add(this);
            }
            Unit unit = Unit.INSTANCE;
          }
        }
        NativeHandle handle = requireHandle();
        // The native link follows the Java-side change; a null parent clears it.
        handle.setParent(spatialEntity != null ? spatialEntity.requireHandle() : null);
        Unit unit2 = Unit.INSTANCE;
      }
    }
  }

  public void setPose(Pose pose, ValueCode valueCode) {
    // A null pose fails here with NullPointerException before reaching the native handle.
    pose.getClass();
    requireHandle().setPose(pose, NodeUtils.toNative(valueCode));
  }

  public void setUniformScale(float f, ValueCode valueCode) {
    setScale(new Vector3(f, f, f), valueCode);
  }

  public void setScale(Vector3 vector3, ValueCode valueCode) {
    requireHandle().setScale(vector3, NodeUtils.toNative(valueCode));
  }
}
