/*
 * Stands in for the native "Core" library (the app's engine and renderer, not rebuilt here).
 * Shared helpers of the stand-in shadows: it makes live handles of the project's own Native*
 * classes (a nonzero native pointer, so NativeObject.isValid() holds), and plain default answers
 * (enums, value objects, empty lists) for what the engine would fill in. It draws nothing and
 * recognises nothing.
 */
package com.dalvavel.concepts.standin;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class CoreStandIn {
  private CoreStandIn() {}

  private static final AtomicLong NEXT_PTR = new AtomicLong(0x10000L);

  /** Packages where the engine's handle classes live, searched for "Native" + interface name. */
  private static final String[] HANDLE_PACKAGES = {
    "com.dalvavel.concepts.core.", "com.dalvavel.concepts.core.ui.", "com.dalvavel.concepts.core.Cloud.",
    "com.dalvavel.concepts.core.document.", "com.dalvavel.concepts.core.ml.",
  };

  /** A new live handle of a project class: constructed, then given a nonzero native pointer. */
  public static <T> T newHandle(Class<T> type) {
    T obj = instantiate(type, 0);
    if (obj != null) {
      setNativePtr(obj, NEXT_PTR.getAndAdd(16));
    }
    return obj;
  }

  /** Sets the private nativePtr field that the real library sets through JNI. */
  public static void setNativePtr(Object obj, long ptr) {
    for (Class<?> c = obj.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
      try {
        Field f = c.getDeclaredField("nativePtr");
        if (f.getType() == long.class && !Modifier.isStatic(f.getModifiers())) {
          f.setAccessible(true);
          f.setLong(obj, ptr);
        }
      } catch (NoSuchFieldException e) {
        // keep looking in the superclass
      } catch (IllegalAccessException e) {
        throw new IllegalStateException(e);
      }
    }
  }

  public static long nativePtr(Object obj) {
    for (Class<?> c = obj.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
      try {
        Field f = c.getDeclaredField("nativePtr");
        f.setAccessible(true);
        long v = f.getLong(obj);
        if (v != 0) return v;
      } catch (ReflectiveOperationException e) {
        // next
      }
    }
    return 0;
  }

  /** The Native* class that implements an engine interface, or null. */
  public static Class<?> handleClassFor(Class<?> type) {
    if (isHandleClass(type)) return type;
    String simple = type.getSimpleName();
    List<String> names = new ArrayList<>();
    names.add(type.getPackage() == null ? "" : type.getPackage().getName() + ".Native" + simple);
    for (String p : HANDLE_PACKAGES) names.add(p + "Native" + simple);
    // generic engine containers (ListGroup, List) are made by NativeListGroupObject, NativeListObject
    for (String p : HANDLE_PACKAGES) names.add(p + "Native" + simple + "Object");
    for (String n : names) {
      try {
        Class<?> c = Class.forName(n, false, type.getClassLoader());
        if (type.isAssignableFrom(c) && !c.isInterface() && !Modifier.isAbstract(c.getModifiers())) {
          return c;
        }
      } catch (ClassNotFoundException | LinkageError e) {
        // try the next package
      }
    }
    return null;
  }

  static boolean isHandleClass(Class<?> c) {
    if (c.isInterface() || Modifier.isAbstract(c.getModifiers())) return false;
    for (Class<?> k = c; k != null; k = k.getSuperclass()) {
      String n = k.getName();
      if (n.equals("com.dalvavel.concepts.core.NativeObject") || n.equals("com.dalvavel.concepts.core.NativeVeneer")) {
        return true;
      }
    }
    return false;
  }

  /** What the engine answers for a value of this type when nothing has been set. */
  public static Object defaultValue(Class<?> type) {
    return defaultValue(type, 0);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  static Object defaultValue(Class<?> type, int depth) {
    if (type == void.class || type == Void.class) return null;
    if (type == boolean.class || type == Boolean.class) return Boolean.FALSE;
    if (type == int.class || type == Integer.class) return 0;
    if (type == long.class || type == Long.class) return 0L;
    if (type == float.class || type == Float.class) return 0f;
    if (type == double.class || type == Double.class) return 0d;
    if (type == short.class || type == Short.class) return (short) 0;
    if (type == byte.class || type == Byte.class) return (byte) 0;
    if (type == char.class || type == Character.class) return (char) 0;
    if (type == String.class || type == CharSequence.class) return "";
    if (type == Object.class) return null;
    if (type == UUID.class) return new UUID(0L, NEXT_PTR.getAndIncrement());
    if (type.isArray()) return Array.newInstance(type.getComponentType(), 0);
    if (type.isEnum()) {
      Object[] values = type.getEnumConstants();
      return values.length == 0 ? null : values[0];
    }
    if (type == List.class || type == java.util.Collection.class || type == Iterable.class) return new ArrayList<>();
    if (type == Map.class) return new HashMap<>();
    if (type == Set.class) return new HashSet<>();
    if (type.getName().equals("kotlin.Unit")) return kotlin.Unit.INSTANCE;
    if (depth > 5) return null;
    Class<?> handle = handleClassFor(type);
    if (handle != null) return newHandle(handle);
    if (type.isSealed()) {
      // a sealed interface or class: its first permitted kind that can be made
      for (Class<?> kind : type.getPermittedSubclasses()) {
        Object v = kind.isInterface() ? null : defaultValue(kind, depth + 1);
        if (v != null) return v;
      }
      return null;
    }
    if (type.isInterface()) return valueProxy(type);
    if (Modifier.isAbstract(type.getModifiers())) {
      // sealed Kotlin classes: the first concrete nested class
      for (Class<?> nested : type.getDeclaredClasses()) {
        if (type.isAssignableFrom(nested) && !Modifier.isAbstract(nested.getModifiers())) {
          Object v = instantiate(nested, depth + 1);
          if (v != null) return v;
        }
      }
      return null;
    }
    return instantiate(type, depth + 1);
  }

  /** An interface value answering defaults (used where the engine hands out a plain value). */
  public static Object valueProxy(Class<?> type) {
    return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
      switch (method.getName()) {
        case "equals": return proxy == args[0];
        case "hashCode": return System.identityHashCode(proxy);
        case "toString": return "StandIn(" + type.getSimpleName() + ")";
        default:
          if (method.isDefault()) {
            return java.lang.reflect.InvocationHandler.invokeDefault(proxy, method, args);
          }
          return defaultValue(method.getReturnType(), 3);
      }
    });
  }

  /**
   * Makes an object: its Kotlin object INSTANCE, a no-argument constructor, or the Kotlin default-argument
   * constructor (mask all ones), else the constructor with the fewest parameters, given default arguments.
   */
  @SuppressWarnings("unchecked")
  static <T> T instantiate(Class<T> type, int depth) {
    try {
      Field instance = type.getDeclaredField("INSTANCE");
      if (Modifier.isStatic(instance.getModifiers()) && type.isAssignableFrom(instance.getType())) {
        instance.setAccessible(true);
        return (T) instance.get(null);
      }
    } catch (ReflectiveOperationException e) {
      // not a Kotlin object
    }
    Constructor<?>[] ctors = type.getDeclaredConstructors();
    Constructor<?> best = null;
    for (Constructor<?> c : ctors) {
      if (c.getParameterCount() == 0) {
        best = c;
        break;
      }
    }
    if (best == null) {
      for (Constructor<?> c : ctors) {
        Class<?>[] p = c.getParameterTypes();
        if (p.length >= 2 && p[p.length - 1].getName().equals("kotlin.jvm.internal.DefaultConstructorMarker")) {
          best = c;
          break;
        }
      }
    }
    if (best == null) {
      for (Constructor<?> c : ctors) {
        Class<?>[] p = c.getParameterTypes();
        if (p.length > 0 && p[p.length - 1].getName().equals("kotlin.jvm.internal.DefaultConstructorMarker")) continue;
        if (best == null || c.getParameterCount() < best.getParameterCount()) best = c;
      }
    }
    if (best == null) return null;
    Class<?>[] params = best.getParameterTypes();
    Object[] args = new Object[params.length];
    boolean kotlinDefaults = params.length >= 2
        && params[params.length - 1].getName().equals("kotlin.jvm.internal.DefaultConstructorMarker");
    for (int i = 0; i < params.length; i++) {
      if (kotlinDefaults && i == params.length - 1) {
        args[i] = null;
      } else if (kotlinDefaults && params[i] == int.class && isMaskSlot(params, i)) {
        args[i] = -1;
      } else if (params[i] == java.util.EnumSet.class) {
        args[i] = emptyEnumSet(type, i);
      } else if (params[i] == java.util.EnumMap.class) {
        args[i] = emptyEnumMap(type, i);
      } else {
        args[i] = defaultValue(params[i], depth + 1);
        if (args[i] == null && params[i].isPrimitive()) args[i] = defaultValue(params[i], 0);
      }
    }
    try {
      best.setAccessible(true);
      return (T) best.newInstance(args);
    } catch (ReflectiveOperationException | RuntimeException e) {
      return null;
    }
  }

  /** An empty set of the enum that a constructor of the owner declares for this parameter. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  static Object emptyEnumSet(Class<?> owner, int index) {
    for (Constructor<?> c : owner.getDeclaredConstructors()) {
      java.lang.reflect.Type[] generic = c.getGenericParameterTypes();
      if (index < generic.length && generic[index] instanceof java.lang.reflect.ParameterizedType) {
        java.lang.reflect.Type element = ((java.lang.reflect.ParameterizedType) generic[index]).getActualTypeArguments()[0];
        if (element instanceof Class && ((Class<?>) element).isEnum()) return java.util.EnumSet.noneOf((Class) element);
      }
    }
    return null;
  }

  /** An empty map keyed by the enum that a constructor of the owner declares for this parameter. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  static Object emptyEnumMap(Class<?> owner, int index) {
    for (Constructor<?> c : owner.getDeclaredConstructors()) {
      java.lang.reflect.Type[] generic = c.getGenericParameterTypes();
      if (index < generic.length && generic[index] instanceof java.lang.reflect.ParameterizedType) {
        java.lang.reflect.Type key = ((java.lang.reflect.ParameterizedType) generic[index]).getActualTypeArguments()[0];
        if (key instanceof Class && ((Class<?>) key).isEnum()) return new java.util.EnumMap((Class) key);
      }
    }
    return null;
  }

  /** In a Kotlin default-argument constructor the int masks come just before the marker. */
  private static boolean isMaskSlot(Class<?>[] params, int i) {
    int real = params.length - 1; // without the marker
    // masks: one int per 32 real parameters; solve n + ceil(n/32) = real
    int n = real;
    while (n > 0 && n + (n + 31) / 32 != real) n--;
    return i >= n && i < real;
  }

  public static Map<String, Object> newState() {
    return Collections.synchronizedMap(new HashMap<>());
  }
}
