/*
 * Contract for attaching and detaching a SensorEventListener to an accelerometer source.
 */
package com.dalvavel.concepts.sensors;

import android.hardware.SensorEventListener;

public interface Accelerometer {
    void register(SensorEventListener sensorEventListener);

    void unregister(SensorEventListener sensorEventListener);
}
