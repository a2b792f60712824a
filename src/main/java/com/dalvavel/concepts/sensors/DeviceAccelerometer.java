/*
 * Accelerometer backed by the platform SensorManager. The manager is looked up once from the
 * context's sensor service and then used for every register and unregister call.
 */
package com.dalvavel.concepts.sensors;

import android.content.Context;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public final class DeviceAccelerometer implements Accelerometer {
    public static final int $stable = 8;
    private final SensorManager sensorManager;

    public DeviceAccelerometer(Context context) {
        Object systemService = context.getSystemService("sensor");
        this.sensorManager = (SensorManager) systemService;
    }

    @Override
    public void register(SensorEventListener sensorEventListener) {
        SensorManager sensorManager = this.sensorManager;
        // Sensor type 1 is the accelerometer and rate 2 is the UI delay. On a device without that
        // sensor, getDefaultSensor returns null and no events arrive.
        sensorManager.registerListener(sensorEventListener, sensorManager.getDefaultSensor(1), 2);
    }

    @Override
    public void unregister(SensorEventListener sensorEventListener) {
        this.sensorManager.unregisterListener(sensorEventListener);
    }
}
