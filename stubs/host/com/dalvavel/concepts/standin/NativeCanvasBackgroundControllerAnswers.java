/*
 * Stands in for the native "Core" library (the app's engine and renderer, not rebuilt here).
 * Answers of NativeCanvasBackgroundController: a background type's name is the type's own name
 * ("Blueprint"); the type and custom colour the app sets are kept and read back as CoreShadow keeps
 * any setting, and the listeners are told when either changes. A drawing's type is White until the
 * app sets another. color() is the plain colour the type's name says (white paper white, Blueprint
 * blue, BrownPaper brown, DarkPrint dark grey, Transparent clear white, CustomColor the custom colour).
 */
package com.dalvavel.concepts.standin;

import com.dalvavel.concepts.core.BackgroundType;
import com.dalvavel.concepts.core.CanvasBackgroundListener;
import java.util.ArrayList;

public abstract class NativeCanvasBackgroundControllerAnswers extends CoreShadow {
  @Override
  protected Object answer(String method, Class<?> returnType, Object... args) {
    if (method.equals("nameImpl")) {
      calls.add(method);
      return ((BackgroundType) args[0]).name();
    }
    if (method.equals("colorImpl")) {
      calls.add(method);
      BackgroundType type = (BackgroundType) super.answer("typeImpl", BackgroundType.class);
      switch (type) {
        case CustomColor: return super.answer("customColorImpl", int.class);
        case Transparent: return 0x00FFFFFF;
        case Blueprint: return 0xFF1E4E9C;
        case BrownPaper: return 0xFF9C7A54;
        case DarkPrint: return 0xFF2B2B2B;
        default: return 0xFFFFFFFF;
      }
    }
    Object result = super.answer(method, returnType, args);
    if (method.equals("setTypeImpl") || method.equals("setCustomColorImpl")) {
      for (Object l : new ArrayList<>(listeners)) ((CanvasBackgroundListener) l).onBackgroundChanged();
    }
    return result;
  }
}
