/*
 * Stands in for the native "Core" library (the app's engine and renderer, not rebuilt here).
 * Answers of NativeCompletion: the stand-in's work is done at once, so a completion is ready as
 * soon as it is made; setFn calls the function with Poll.Ready(output) (the output its maker set
 * with CoreStandIn's complete()), unless it was cancelled.
 */
package com.dalvavel.concepts.standin;

import com.dalvavel.concepts.core.Poll;
import kotlin.jvm.functions.Function1;

public abstract class NativeCompletionAnswers extends CoreShadow {
  public Object output;
  public boolean cancelled;

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  protected Object answer(String method, Class<?> returnType, Object... args) {
    calls.add(method);
    switch (method) {
      case "cancelImpl":
        cancelled = true;
        return null;
      case "setFnImpl":
        if (!cancelled && args[0] != null) {
          ((Function1) args[0]).invoke(new Poll.Ready(output));
        }
        return null;
      default:
        return super.answer(method, returnType, args);
    }
  }
}
