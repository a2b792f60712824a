/*
 * Stands in for ML Kit's native library "digitalinksegmentation" (not rebuilt here), under the Robolectric
 * shadows ShadowSegmentationManagerJni, ShadowStrokeJni, ShadowSegmentationJni, ShadowGroupJni and
 * ShadowRecognitionResultJni. It keeps the native strokes (handle -> points) and the managers (their
 * strokes in the order added), and answers a segmentation computed from the strokes by a plain rule:
 * h is the median stroke height; strokes whose boxes lie within h of each other vertically form one
 * text line. The tree is root -> text lines (top to bottom) -> strokes (left to right). A group keeps its
 * pointer while its strokes stay the same; each response names the groups new since the last one and
 * the snapshots of those gone, in the layout the Java side reads (FlatBuffers, little-endian). A
 * segmentation serializes to its lines as stroke indices in the manager's stroke order, and deserializes
 * onto the handles given in that order. There is no recogniser: no group has a recognition result.
 */
package com.dalvavel.concepts.standin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public final class InkSegmentationStandIn {
  private InkSegmentationStandIn() {}

  /** A native stroke: its points. */
  static final class InkStroke {
    final float[] x;
    final float[] y;

    InkStroke(float[] x, float[] y) {
      this.x = x.clone();
      this.y = y.clone();
    }

    float minX() { float m = Float.MAX_VALUE; for (float v : x) m = Math.min(m, v); return m; }
    float minY() { float m = Float.MAX_VALUE; for (float v : y) m = Math.min(m, v); return m; }
    float maxY() { float m = -Float.MAX_VALUE; for (float v : y) m = Math.max(m, v); return m; }
  }

  /** A group of the current tree. */
  static final class Group {
    final long ptr;
    final String classification;
    final long parent;
    final long[] children;
    final long[] strokes;

    Group(long ptr, String classification, long parent, long[] children, long[] strokes) {
      this.ptr = ptr;
      this.classification = classification;
      this.parent = parent;
      this.children = children;
      this.strokes = strokes;
    }
  }

  /** A native manager: its strokes, its segmentation's pointer and the groups of its last answer. */
  static final class Manager {
    final LinkedHashSet<Long> strokes = new LinkedHashSet<>();
    final long segmentation = nextPtr();
    /** The lines of the last tree, as stroke handle lists; null when the strokes changed since. */
    List<List<Long>> lines;
    Map<Long, Group> groups = new LinkedHashMap<>();
    Map<Long, Group> answered = new LinkedHashMap<>();
  }

  private static long next = 0x5e6000L;
  public static final Map<Long, InkStroke> strokes = new HashMap<>();
  public static final Map<Long, Manager> managers = new HashMap<>();
  /** Every live group, by pointer, of every manager. */
  static final Map<Long, Group> groups = new HashMap<>();

  static synchronized long nextPtr() {
    return next += 0x10;
  }

  static synchronized long newStroke(float[] x, float[] y) {
    long handle = nextPtr();
    strokes.put(handle, new InkStroke(x, y));
    return handle;
  }

  static synchronized void deleteStroke(long handle) {
    strokes.remove(handle);
  }

  static synchronized long newManager() {
    Manager m = new Manager();
    long handle = nextPtr();
    managers.put(handle, m);
    return handle;
  }

  static synchronized void deleteManager(long handle) {
    Manager m = managers.remove(handle);
    if (m != null) {
      for (Long ptr : m.groups.keySet()) groups.remove(ptr);
    }
  }

  static synchronized Manager manager(long handle) {
    Manager m = managers.get(handle);
    if (m == null) throw new IllegalStateException("Unknown segmentation manager " + handle);
    return m;
  }

  static synchronized Manager bySegmentation(long segmentation) {
    for (Manager m : managers.values()) {
      if (m.segmentation == segmentation) return m;
    }
    throw new IllegalStateException("Unknown segmentation " + segmentation);
  }

  static synchronized void addStrokes(long handle, long[] added) {
    Manager m = manager(handle);
    for (long s : added) {
      if (!strokes.containsKey(s)) throw new IllegalArgumentException("Unknown stroke " + s);
      if (!m.strokes.add(s)) throw new IllegalArgumentException("Stroke already added " + s);
    }
    m.lines = null;
  }

  static synchronized void removeStrokes(long handle, long[] removed) {
    Manager m = manager(handle);
    for (long s : removed) {
      if (!m.strokes.remove(s)) throw new IllegalArgumentException("Stroke not in the manager " + s);
    }
    m.lines = null;
  }

  /** The lines of the manager's strokes: within the median height of each other vertically. */
  private static List<List<Long>> lines(Manager m) {
    List<Long> order = new ArrayList<>(m.strokes);
    order.sort(Comparator.comparingDouble(s -> strokes.get(s).minY()));
    float[] heights = new float[order.size()];
    for (int i = 0; i < heights.length; i++) {
      InkStroke s = strokes.get(order.get(i));
      heights[i] = s.maxY() - s.minY();
    }
    Arrays.sort(heights);
    float h = heights.length == 0 ? 0f : Math.max(1f, heights[heights.length / 2]);
    List<List<Long>> lines = new ArrayList<>();
    float lineBottom = -Float.MAX_VALUE;
    for (Long s : order) {
      InkStroke stroke = strokes.get(s);
      if (lines.isEmpty() || stroke.minY() - lineBottom > h) {
        lines.add(new ArrayList<>());
        lineBottom = stroke.maxY();
      }
      lines.get(lines.size() - 1).add(s);
      lineBottom = Math.max(lineBottom, stroke.maxY());
    }
    for (List<Long> line : lines) line.sort(Comparator.comparingDouble(s -> strokes.get(s).minX()));
    return lines;
  }

  /** The tree of the lines; a group whose strokes are unchanged keeps its pointer. */
  private static void tree(Manager m) {
    if (m.lines == null) m.lines = lines(m);
    Map<String, Group> old = new HashMap<>();
    for (Group g : m.groups.values()) old.put(g.classification + Arrays.toString(g.strokes), g);
    Map<Long, Group> now = new LinkedHashMap<>();
    long[] all = m.lines.stream().flatMap(List::stream).mapToLong(Long::longValue).toArray();
    Group oldRoot = old.get("root" + Arrays.toString(all));
    long root = oldRoot != null ? oldRoot.ptr : nextPtr();
    long[] lineIds = new long[m.lines.size()];
    for (int i = 0; i < lineIds.length; i++) {
      long[] members = m.lines.get(i).stream().mapToLong(Long::longValue).toArray();
      Group was = old.get("textline" + Arrays.toString(members));
      lineIds[i] = was != null && was.parent == root ? was.ptr : nextPtr();
      now.put(lineIds[i], new Group(lineIds[i], "textline", root, new long[0], members));
    }
    Map<Long, Group> withRoot = new LinkedHashMap<>();
    withRoot.put(root, new Group(root, "root", 0L, lineIds, all));
    withRoot.putAll(now);
    for (Long ptr : m.groups.keySet()) groups.remove(ptr);
    m.groups = withRoot;
    groups.putAll(withRoot);
  }

  /** The response to getCurrentSegmentation: root {4: new group ptrs, 6: gone group snapshots, 8: segmentation ptr}. */
  static synchronized byte[] currentSegmentation(long handle) {
    Manager m = manager(handle);
    tree(m);
    List<Long> added = new ArrayList<>();
    for (Long ptr : m.groups.keySet()) if (!m.answered.containsKey(ptr)) added.add(ptr);
    List<Object[]> gone = new ArrayList<>();
    for (Group g : m.answered.values()) {
      if (!m.groups.containsKey(g.ptr)) {
        gone.add(new Object[] {g.ptr, g.parent, g.children, g.strokes, g.classification});
      }
    }
    m.answered = new LinkedHashMap<>(m.groups);
    return Flat.root(new Object[] {added.stream().mapToLong(Long::longValue).toArray(), gone, m.segmentation});
  }

  static synchronized Group group(long ptr) {
    Group g = groups.get(ptr);
    if (g == null) throw new IllegalStateException("Unknown group " + ptr);
    return g;
  }

  static synchronized long root(long segmentation) {
    Manager m = bySegmentation(segmentation);
    if (m.groups.isEmpty()) tree(m);
    return m.groups.keySet().iterator().next();
  }

  static synchronized long[] segmentationStrokes(long segmentation) {
    return bySegmentation(segmentation).strokes.stream().mapToLong(Long::longValue).toArray();
  }

  /** The lines, as indices into the manager's strokes in their order. */
  static synchronized byte[] serialize(long segmentation) {
    Manager m = bySegmentation(segmentation);
    if (m.lines == null) tree(m);
    List<Long> order = new ArrayList<>(m.strokes);
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (DataOutputStream out = new DataOutputStream(bytes)) {
      out.writeInt(order.size());
      out.writeInt(m.lines.size());
      for (List<Long> line : m.lines) {
        out.writeInt(line.size());
        for (Long s : line) out.writeInt(order.indexOf(s));
      }
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
    return bytes.toByteArray();
  }

  /** Restores serialized lines onto the handles, given in the saved stroke order. */
  static synchronized void deserialize(long handle, byte[] serialized, long[] handles) {
    Manager m = manager(handle);
    try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(serialized))) {
      int count = in.readInt();
      if (count != handles.length) {
        throw new IllegalArgumentException("Serialized segmentation has " + count + " strokes, given " + handles.length);
      }
      List<List<Long>> lines = new ArrayList<>();
      for (int i = in.readInt(); i > 0; i--) {
        List<Long> line = new ArrayList<>();
        for (int j = in.readInt(); j > 0; j--) line.add(handles[in.readInt()]);
        lines.add(line);
      }
      m.strokes.clear();
      for (long s : handles) m.strokes.add(s);
      m.lines = lines;
    } catch (IOException e) {
      throw new IllegalArgumentException("Cannot read serialized segmentation", e);
    }
  }

  /** Writes FlatBuffers tables (little-endian, every offset pointing forward). */
  static final class Flat {
    private ByteBuffer buf = ByteBuffer.allocate(256).order(ByteOrder.LITTLE_ENDIAN);

    static byte[] root(Object[] fields) {
      Flat f = new Flat();
      f.buf.putInt(0);
      int table = f.table(fields);
      f.buf.putInt(0, table);
      return Arrays.copyOf(f.buf.array(), f.buf.position());
    }

    private void room(int n) {
      if (buf.remaining() < n) {
        ByteBuffer bigger = ByteBuffer.allocate(Math.max(buf.capacity() * 2, buf.position() + n)).order(ByteOrder.LITTLE_ENDIAN);
        buf.flip();
        bigger.put(buf);
        buf = bigger;
      }
    }

    /** A table of fields for slots 4, 6, 8 ...: Long, Float, long[], String, List of Object[] (tables) or null. */
    @SuppressWarnings("unchecked")
    private int table(Object[] fields) {
      int n = fields.length;
      room(8 + 2 * n + 12 * n);
      int vtable = buf.position();
      buf.putShort((short) (4 + 2 * n));
      buf.putShort((short) 0);
      for (int i = 0; i < n; i++) buf.putShort((short) 0);
      int table = buf.position();
      buf.putInt(table - vtable);
      int[] at = new int[n];
      for (int i = 0; i < n; i++) {
        Object v = fields[i];
        if (v == null) continue;
        at[i] = buf.position();
        buf.putShort(vtable + 4 + 2 * i, (short) (at[i] - table));
        if (v instanceof Long) buf.putLong((Long) v);
        else if (v instanceof Float) buf.putFloat((Float) v);
        else buf.putInt(0);
      }
      buf.putShort(vtable + 2, (short) (buf.position() - table));
      for (int i = 0; i < n; i++) {
        Object v = fields[i];
        if (v == null || v instanceof Long || v instanceof Float) continue;
        int target;
        if (v instanceof long[]) {
          long[] a = (long[]) v;
          room(4 + 8 * a.length);
          target = buf.position();
          buf.putInt(a.length);
          for (long x : a) buf.putLong(x);
        } else if (v instanceof String) {
          byte[] s = ((String) v).getBytes(StandardCharsets.UTF_8);
          room(5 + s.length);
          target = buf.position();
          buf.putInt(s.length);
          buf.put(s);
          buf.put((byte) 0);
        } else {
          List<Object[]> tables = (List<Object[]>) v;
          room(4 + 4 * tables.size());
          target = buf.position();
          buf.putInt(tables.size());
          int slots = buf.position();
          for (int j = 0; j < tables.size(); j++) buf.putInt(0);
          for (int j = 0; j < tables.size(); j++) {
            int t = table(tables.get(j));
            buf.putInt(slots + 4 * j, t - (slots + 4 * j));
          }
        }
        buf.putInt(at[i], target - at[i]);
      }
      return table;
    }
  }
}
