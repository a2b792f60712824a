/*
 * Dagger factory for the tool icons: get resolves a context and the brush pack list and passes
 * both to BrushesModule.INSTANCE.provideToolIcons, which builds the icons for those packs with a
 * bitmap decoder that reads from assets.
 */
package com.dalvavel.concepts.di;

import android.content.Context;
import com.dalvavel.concepts.common.model.BrushPack;
import java.util.List;
import com.dalvavel.concepts.common.model.ToolIcons;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the tool icons of every brush in the packs.
 */
public final class BrushesModule_ProvideToolIconsFactory implements Factory<ToolIcons> {
  private final Provider<Context> contextProvider;

  private final Provider<List<BrushPack>> brushPacksProvider;

  public BrushesModule_ProvideToolIconsFactory(Provider<Context> contextProvider, Provider<List<BrushPack>> brushPacksProvider) {
    this.contextProvider = contextProvider;
    this.brushPacksProvider = brushPacksProvider;
  }

  @Override
  public ToolIcons get() {
    // The brush packs come from their own provider on each get, so the icons are built for
    // whatever list that provider returns at that call.
    return provideToolIcons(contextProvider.get(), brushPacksProvider.get());
  }

  public static BrushesModule_ProvideToolIconsFactory create(Provider<Context> contextProvider, Provider<List<BrushPack>> brushPacksProvider) {
    return new BrushesModule_ProvideToolIconsFactory(contextProvider, brushPacksProvider);
  }

  public static ToolIcons provideToolIcons(Context context, List<BrushPack> brushPacks) {
    // A null result becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(BrushesModule.INSTANCE.provideToolIcons(context, brushPacks), "Cannot return null from a non-@Nullable @Provides method");
  }
}
