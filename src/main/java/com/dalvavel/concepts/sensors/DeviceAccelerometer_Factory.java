/*
 * Provider that builds a DeviceAccelerometer from a context supplied by another
 * DependencyProvider. Instances come only from create, because the constructor is private.
 */
package com.dalvavel.concepts.sensors;

import android.content.Context;

import dagger.internal.Provider;

public final class DeviceAccelerometer_Factory implements Provider {
    private final Provider contextProvider;

    private DeviceAccelerometer_Factory(Provider dependencyProvider) {
        this.contextProvider = dependencyProvider;
    }

    @Override
    public DeviceAccelerometer get() {
        // The context is fetched on every get, and each call returns a new DeviceAccelerometer
        // rather than a cached one.
        return newInstance((Context) this.contextProvider.get());
    }

    public static DeviceAccelerometer_Factory create(Provider dependencyProvider) {
        return new DeviceAccelerometer_Factory(dependencyProvider);
    }

    public static DeviceAccelerometer newInstance(Context context) {
        return new DeviceAccelerometer(context);
    }
}
