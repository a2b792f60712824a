/*
 * Supplies NoMLSegmentation objects to injection code: get() and newInstance() each build a fresh
 * object, while create() hands back one shared factory that InstanceHolder creates on first use.
 */
package com.dalvavel.concepts.features.noop;

import javax.inject.Provider;

public final class NoMLSegmentation_Factory implements Provider<NoMLSegmentation> {
  @Override
  public NoMLSegmentation get() {
    return newInstance();
  }

  public static NoMLSegmentation_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoMLSegmentation newInstance() {
    return new NoMLSegmentation();
  }

  public static final class InstanceHolder {
    static final NoMLSegmentation_Factory INSTANCE = new NoMLSegmentation_Factory();

    private InstanceHolder() {
    }
  }
}
