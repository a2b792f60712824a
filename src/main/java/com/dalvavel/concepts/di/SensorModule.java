/*
 * Maps the Accelerometer type to a DeviceAccelerometer through an abstract method that takes the
 * implementation.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.sensors.Accelerometer;
import com.dalvavel.concepts.sensors.DeviceAccelerometer;

public abstract class SensorModule {
    public abstract Accelerometer bindsAccelerometer(DeviceAccelerometer accelerometer);
}
