/*
 * Stands in for the native "Core" library (the app's engine and renderer, not rebuilt here).
 * Base of the stand-in shadows: each shadowed Native* object keeps, for real, the state its
 * callers set and read back. A native setter setXImpl(a.., v) stores v under "x" (keyed by the
 * leading arguments), a getter getXImpl(a..) / isXImpl(a..) / xImpl(a..) reads it back, and an
 * object the engine hands out (a controller, element, state value) is made once and kept, so the
 * same handle comes back each time. Listeners are kept in the order they were added.
 */
package com.dalvavel.concepts.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class CoreShadow {
  /** The state the callers set and read back, by name. */
  public final Map<String, Object> state = CoreStandIn.newState();
  /** Listeners the callers added, in order. */
  public final List<Object> listeners = new ArrayList<>();
  /** Names of the native calls made on this object, in order (the stand-in draws nothing). */
  public final List<String> calls = new ArrayList<>();

  protected static String base(String method) {
    return method.endsWith("Impl") ? method.substring(0, method.length() - 4) : method;
  }

  protected static String decap(String s) {
    return s.isEmpty() ? s : Character.toLowerCase(s.charAt(0)) + s.substring(1);
  }

  protected static String key(String name, Object[] args, int count) {
    StringBuilder b = new StringBuilder(name);
    for (int i = 0; i < count; i++) {
      b.append('#').append(args[i]);
    }
    return b.toString();
  }

  /** The property a native getter or setter names: setToolSizeImpl -> toolSize, isEnabledImpl -> enabled. */
  protected static String property(String method) {
    String b = base(method);
    for (String prefix : new String[] {"set", "get", "is", "has"}) {
      if (b.length() > prefix.length() && b.startsWith(prefix) && Character.isUpperCase(b.charAt(prefix.length()))) {
        return decap(b.substring(prefix.length()));
      }
    }
    return b;
  }

  /** The shadowed object (the generated shadows give their @RealObject). */
  protected Object self() {
    return null;
  }

  public Object get(String key) {
    return state.get(key);
  }

  public void put(String key, Object value) {
    state.put(key, value);
  }

  /** A result callback (CloudResult, EmailResult ...): it has onError(error). */
  protected static java.lang.reflect.Method errorMethod(Object arg) {
    if (arg == null || arg instanceof String || arg instanceof Number || arg instanceof Boolean) return null;
    for (java.lang.reflect.Method m : arg.getClass().getMethods()) {
      if (m.getName().equals("onError") && m.getParameterCount() == 1) return m;
    }
    return null;
  }

  /**
   * A request that goes to the cloud (it carries a result callback) is refused: the engine's cloud is
   * offline under the stand-in, so the callback gets onError(NetworkStateOffline) and nothing changes.
   */
  protected boolean refuse(Object[] args) {
    boolean refused = false;
    for (Object a : args) {
      java.lang.reflect.Method m = errorMethod(a);
      if (m != null) {
        refused = true;
        try {
          m.setAccessible(true);
          m.invoke(a, CoreStandIn.defaultValue(m.getParameterTypes()[0]));
        } catch (ReflectiveOperationException e) {
          throw new IllegalStateException(e);
        }
      }
    }
    return refused;
  }

  /** The generic answer of a native method that has no answer of its own. */
  protected Object answer(String method, Class<?> returnType, Object... args) {
    calls.add(method);
    String b = base(method);
    if (refuse(args)) {
      return CoreStandIn.defaultValue(returnType);
    }
    if (returnType == void.class) {
      if (b.startsWith("set") && args.length >= 1) {
        state.put(key(property(method), args, args.length - 1), args[args.length - 1]);
      } else if (b.startsWith("add") && b.endsWith("Listener") && args.length >= 1) {
        listeners.add(args[args.length - 1]);
      } else if (b.startsWith("remove") && b.endsWith("Listener") && args.length >= 1) {
        listeners.remove(args[args.length - 1]);
      } else if (b.startsWith("toggle") && args.length == 0) {
        String k = decap(b.substring("toggle".length()));
        Object v = state.get(k);
        state.put(k, !(v instanceof Boolean && (Boolean) v));
      }
      return null;
    }
    String k = key(property(method), args, args.length);
    if (state.containsKey(k)) {
      Object v = state.get(k);
      if (v == null || box(returnType).isInstance(v)) return v;
    }
    Object v = CoreStandIn.defaultValue(returnType);
    if (v != null && !isPlain(returnType)) {
      state.put(k, v); // the same handle or value object each time
    }
    return v;
  }

  private static boolean isPlain(Class<?> t) {
    return t.isPrimitive() || t == String.class || Number.class.isAssignableFrom(t) || t == Boolean.class;
  }

  static Class<?> box(Class<?> t) {
    if (!t.isPrimitive()) return t;
    if (t == int.class) return Integer.class;
    if (t == long.class) return Long.class;
    if (t == float.class) return Float.class;
    if (t == double.class) return Double.class;
    if (t == boolean.class) return Boolean.class;
    if (t == short.class) return Short.class;
    if (t == byte.class) return Byte.class;
    if (t == char.class) return Character.class;
    return Void.class;
  }

  /** A value as the engine writes it: its number rounded to one decimal, without trailing zeros ("12.5", "25"). */
  protected static String oneDecimal(float value) {
    return new java.math.BigDecimal(value).setScale(1, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
  }

  protected static int i(Object v) { return v instanceof Number ? ((Number) v).intValue() : 0; }
  protected static long l(Object v) { return v instanceof Number ? ((Number) v).longValue() : 0L; }
  protected static float f(Object v) { return v instanceof Number ? ((Number) v).floatValue() : 0f; }
  protected static double d(Object v) { return v instanceof Number ? ((Number) v).doubleValue() : 0d; }
  protected static boolean z(Object v) { return v instanceof Boolean && (Boolean) v; }
  protected static short s(Object v) { return v instanceof Number ? ((Number) v).shortValue() : 0; }
  protected static byte b(Object v) { return v instanceof Number ? ((Number) v).byteValue() : 0; }
  protected static char c(Object v) { return v instanceof Character ? (Character) v : 0; }
}
