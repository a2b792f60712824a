/*
 * Camera device state callback that forwards each event to the app's callback on the given handler
 * and also reports it to the shared ARCore camera.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;
import android.os.Handler;

import com.google.ar.core.SharedCamera;

public final class SharedCameraStateCallback extends CameraDevice.StateCallback {
    public static final int INITIAL_STATE = 0;
    public final Handler handler;
    public final CameraDevice.StateCallback callback;
    public final SharedCamera sharedCamera;

    public SharedCameraStateCallback(SharedCamera sharedCamera, Handler handler, CameraDevice.StateCallback stateCallback) {
        this.handler = handler;
        this.callback = stateCallback;
        this.sharedCamera = sharedCamera;
    }

    @Override // android.hardware.camera2.CameraDevice.StateCallback
    public final void onClosed(CameraDevice cameraDevice) {
        // The app callback runs later on the handler's thread, while the shared camera call after
        // it runs on the current thread, so the two can run in either order.
        this.handler.post(new CallbackDispatch(2, 3, this.callback, cameraDevice));
        this.sharedCamera.e(cameraDevice);
    }

    @Override // android.hardware.camera2.CameraDevice.StateCallback
    public final void onDisconnected(CameraDevice cameraDevice) {
        this.handler.post(new CallbackDispatch(0, 3, this.callback, cameraDevice));
        this.sharedCamera.f(cameraDevice);
    }

    @Override // android.hardware.camera2.CameraDevice.StateCallback
    public final void onError(CameraDevice cameraDevice, int n) {
        this.handler.post(new CallbackDispatch(n, 4, this.callback, cameraDevice));
        this.sharedCamera.b();
    }

    @Override // android.hardware.camera2.CameraDevice.StateCallback
    public final void onOpened(CameraDevice cameraDevice) {
        // The device is stored on the shared camera's state object before anything is posted; two
        // more of its fields are filled from l() and m() after the d call.
        this.sharedCamera.n().a = cameraDevice;
        this.handler.post(new CallbackDispatch(1, 3, this.callback, cameraDevice));
        this.sharedCamera.d(cameraDevice);
        this.sharedCamera.n().c = this.sharedCamera.l();
        this.sharedCamera.n().d = this.sharedCamera.m();
    }
}
