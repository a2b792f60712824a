/*
 * Supplies the IdGenerator from PathIdGeneratorModule.INSTANCE.provideRandomGenerator, which
 * returns a random UUID string for every name it is given. The factory needs no inputs, so
 * create() returns one shared factory held in InstanceHolder.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.storage.filesystem.IdGenerator;

import dagger.hilt.internal.Preconditions;
import javax.inject.Provider;

public final class PathIdGeneratorModule_ProvideRandomGeneratorFactory implements Provider {
  @Override
  public IdGenerator get() {
    // Each get() asks the module for a new generator object.
    return provideRandomGenerator();
  }

  public static PathIdGeneratorModule_ProvideRandomGeneratorFactory create() {
    // InstanceHolder is loaded on first use, so the shared factory is created lazily and only
    // once.
    return InstanceHolder.INSTANCE;
  }

  public static IdGenerator provideRandomGenerator() {
    IdGenerator generator = PathIdGeneratorModule.INSTANCE.provideRandomGenerator();
    Preconditions.checkNotNull(generator);
    return generator;
  }

  public static final class InstanceHolder {
    static final PathIdGeneratorModule_ProvideRandomGeneratorFactory INSTANCE = new PathIdGeneratorModule_ProvideRandomGeneratorFactory();

    private InstanceHolder() {
    }
  }
}
