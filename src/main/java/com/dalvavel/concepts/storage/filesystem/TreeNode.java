/*
 * A generic tree in which each node holds a value and an ordered list of child nodes, with queries
 * that visit a node and all of its descendants breadth-first. Each query creates a holder
 * (Ref.ObjectRef, Ref.IntRef, Ref.LongRef or a list), passes it to forEachLevelOrder inside a visitor
 * object, and reads the holder afterwards. The private static methods hold the per-node bodies and
 * are reached through the public visit entry points. Removal and replacement first find the target
 * and a parent in two separate walks, then edit that parent's child list. TreeNode keeps default
 * object identity, so list removal needs the exact node instance.
 */
package com.dalvavel.concepts.storage.filesystem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class TreeNode<T> {

  private final T value;
  /**
   * This is the live, mutable child list; childNodes hands it out directly, so a caller that
   * changes the returned list changes the tree.
   */
  private final List<TreeNode<T>> children;

  public final void add(TreeNode<T> newNode) {
    this.children.add(newNode);
  }

  public final boolean remove(TreeNode<T> node) {
    // List.remove compares with equals, which TreeNode does not override, so only the identical
    // node instance is removed.
    return children.remove(node);
  }

  public final TreeNode<T> search(final T value) {
    Ref.ObjectRef result = new Ref.ObjectRef();
    this.forEachLevelOrder(n -> visitSearchByValue(value, result, n));
    return (TreeNode) result.element;
  }

  public final TreeNode<T> searchParentOf(final T value) {
    Ref.ObjectRef parent = new Ref.ObjectRef();
    this.forEachLevelOrder(n -> visitSearchParentOfValue(value, parent, n));
    return (TreeNode) parent.element;
  }

  public TreeNode(T value) {
    this.value = value;
    this.children = new ArrayList<>();
  }

  // Entry points called by the visitor classes for each visited node.
  public static Unit visitSearchByPredicate(Function1 predicate, Ref.ObjectRef result, TreeNode node) {
    return search$lambda$1(predicate, result, node);
  }

  public static Unit visitElementAtIndex(Function1 predicate, Ref.IntRef count, int index, Ref.ObjectRef found, TreeNode node) {
    return elementAtIndex$lambda$0(predicate, count, index, found, node);
  }

  public static Unit visitSearchParentOfValue(Object value, Ref.ObjectRef parent, TreeNode node) {
    return searchParentOf$lambda$0(value, parent, node);
  }

  private static final Unit countAll$lambda$0(Function1 predicate, Ref.IntRef count, TreeNode node) {
    // The predicate's result is unboxed, so it must return a non-null Boolean or this throws.
    if ((Boolean) predicate.invoke(node.value)) {
      count.element++;
    }
    return Unit.INSTANCE;
  }

  public static Unit visitSumAll(Function1 match, Ref.LongRef sum, Function1 valueOf, TreeNode node) {
    return sumAll$lambda$0(match, sum, valueOf, node);
  }

  public static Unit visitSearchAll(Function1 predicate, ArrayList destination, TreeNode node) {
    return searchAll$lambda$0(predicate, destination, node);
  }

  private static final Unit elementAtIndex$lambda$0(Function1 predicate, Ref.IntRef count, int index, Ref.ObjectRef found, TreeNode node) {
    // The counter advances only for matching nodes, because && skips the post-increment when the
    // predicate fails. The match at zero-based position index is kept. For example, with index 1
    // and matches A, B, C in visiting order, A compares 0 with 1, B compares 1 with 1 and is
    // stored, and C compares 2 with 1. With fewer matches, found is left untouched.
    if ((Boolean) predicate.invoke(node.value) && count.element++ == index) {
      found.element = node.value;
    }
    return Unit.INSTANCE;
  }

  public static Unit visitSearchParentOfPredicate(Function1 predicate, Ref.ObjectRef parent, TreeNode node) {
    return searchParentOf$lambda$1(predicate, parent, node);
  }

  public static Unit visitSearchByValue(Object value, Ref.ObjectRef result, TreeNode node) {
    return search$lambda$0(value, result, node);
  }

  public static Unit visitCountAll(Function1 predicate, Ref.IntRef count, TreeNode node) {
    return countAll$lambda$0(predicate, count, node);
  }

  private static final Unit search$lambda$0(Object value, Ref.ObjectRef result, TreeNode node) {
    if (Intrinsics.areEqual(node.value, value)) {
      // A later match overwrites an earlier one, so over a full level-order walk the last matching
      // node is kept, not the first.
      result.element = node;
    }
    return Unit.INSTANCE;
  }

  private static final Unit search$lambda$1(Function1 predicate, Ref.ObjectRef result, TreeNode node) {
    if ((Boolean) predicate.invoke(node.value)) {
      result.element = node;
    }
    return Unit.INSTANCE;
  }

  private static final Unit searchAll$lambda$0(Function1 predicate, List destination, TreeNode node) {
    if ((Boolean) predicate.invoke(node.value)) {
      // Nodes are appended in the order they are visited.
      destination.add(node);
    }
    return Unit.INSTANCE;
  }

  private static final Unit searchParentOf$lambda$0(Object value, Ref.ObjectRef parent, TreeNode node) {
    // children() copies only the direct children's values and contains compares them with equals,
    // so this tests one level below node; a later matching parent overwrites an earlier one.
    if (node.children().contains(value)) {
      parent.element = node;
    }
    return Unit.INSTANCE;
  }

  private static final Unit searchParentOf$lambda$1(Function1 predicate, Ref.ObjectRef parent, TreeNode node) {
    List childValues = node.children();
    if (!childValues.isEmpty()) {
      Iterator iterator = childValues.iterator();
      while (iterator.hasNext()) {
        if ((Boolean) predicate.invoke(iterator.next())) {
          parent.element = node;
          // Stopping at the first matching child is enough, because only the parent itself is
          // recorded.
          break;
        }
      }
    }
    return Unit.INSTANCE;
  }

  private static final Unit sumAll$lambda$0(Function1 match, Ref.LongRef sum, Function1 valueOf, TreeNode node) {
    if ((Boolean) match.invoke(node.value)) {
      long current = sum.element;
      // valueOf's result is read through Number.longValue and added to the running total; a
      // matched node whose valueOf returns null throws.
      sum.element = ((Number) valueOf.invoke(node.value)).longValue() + current;
    }
    return Unit.INSTANCE;
  }

  public final TreeNode<T> add(T value) {
    // The new child is returned so the caller can keep building beneath it.
    TreeNode childNode = new TreeNode(value);
    this.add(childNode);
    return childNode;
  }

  public final boolean addAll(List<TreeNode<T>> list) {
    // The given node instances themselves are appended, so they are shared with whoever supplied
    // the list.
    return this.children.addAll(list);
  }

  public final List<TreeNode<T>> childNodes() {
    return this.children;
  }

  public final List<T> children() {
    Iterable<TreeNode<T>> nodes = this.children;
    // A fresh list of values is built on every call, so changing it does not affect the tree.
    ArrayList<T> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nodes, 10));
    for (TreeNode<T> node : nodes) {
      list.add(node.value);
    }
    return list;
  }

  public final void clear() {
    this.children.clear();
  }

  public final boolean contains(T value) {
    // Only the direct children's values are checked, not deeper descendants; with no children the
    // result is false.
    List<TreeNode<T>> nodes = this.children;
    if (nodes.isEmpty()) {
      return false;
    }
    Iterator<TreeNode<T>> iterator = nodes.iterator();
    while (iterator.hasNext()) {
      if (Intrinsics.areEqual(iterator.next().value, value)) {
        return true;
      }
    }
    return false;
  }

  public final int countAll(Function1<? super T, Boolean> predicate) {
    Ref.IntRef count = new Ref.IntRef();
    this.forEachLevelOrder(n -> visitCountAll(predicate, count, n));
    return count.element;
  }

  public final T elementAtIndex(int index, Function1<? super T, Boolean> predicate) {
    Ref.IntRef count = new Ref.IntRef();
    Ref.ObjectRef found = new Ref.ObjectRef();
    this.forEachLevelOrder(
        n -> visitElementAtIndex(predicate, count, index, found, n));
    return (T) found.element;
  }

  public final T getValue() {
    return this.value;
  }

  public final boolean isEmpty() {
    return this.children.isEmpty();
  }

  public final void remove(Function1<? super T, Boolean> predicate) {
    // Two independent walks find a matching node and a parent of a matching node; when only this
    // root matches there is no parent, so nothing is removed.
    TreeNode<T> node = this.search(predicate);
    TreeNode<T> parent = this.searchParentOf(predicate);
    if (parent != null && node != null) {
      parent.remove(node);
    }
  }

  public final boolean replace(TreeNode<T> newNode, Function1<? super T, Boolean> predicate) {
    TreeNode<T> childNode = this.search(predicate);
    TreeNode<T> parentNode = this.searchParentOf(predicate);
    if (parentNode != null && childNode != null) {
      parentNode.remove(childNode);
      // The replacement is appended at the end of the parent's children, so it does not take the
      // removed node's position.
      parentNode.add(newNode);
      return true;
    } else {
      // Also reached when only this root matches, since the root has no parent to edit.
      return false;
    }
  }

  public final TreeNode<T> search(Function1<? super T, Boolean> predicate) {
    Ref.ObjectRef result = new Ref.ObjectRef();
    this.forEachLevelOrder(
        n -> visitSearchByPredicate(predicate, result, n));
    return (TreeNode) result.element;
  }

  public final List<TreeNode<T>> searchAll(Function1<? super T, Boolean> predicate) {
    List destination = new ArrayList();
    this.forEachLevelOrder(n -> visitSearchAll(predicate, (ArrayList) destination, n));
    return CollectionsKt.toList(destination);
  }

  public final TreeNode<T> searchParentOf(Function1<? super T, Boolean> predicate) {
    Ref.ObjectRef parent = new Ref.ObjectRef();
    this.forEachLevelOrder(
        n -> visitSearchParentOfPredicate(predicate, parent, n));
    return (TreeNode) parent.element;
  }

  public final long sumAll(Function1<? super T, Boolean> match, Function1<? super T, Long> valueOf) {
    Ref.LongRef sum = new Ref.LongRef();
    this.forEachLevelOrder(n -> visitSumAll(match, sum, valueOf, n));
    return sum.element;
  }

  public final TreeNode<T> withValue(T value) {
    // The copy gets a new child list that holds the same child node instances, so edits below the
    // first level show up in both trees.
    TreeNode node = new TreeNode(value);
    node.addAll(this.children);
    return node;
  }

  // Visits this node, then all of its descendants breadth-first.
  private final void forEachLevelOrder(Function1<? super TreeNode<T>, Unit> visit) {
    // This node is visited before the queue is filled, so every query also tests the starting
    // node's own value.
    visit.invoke(this);
    ArrayListQueue queue = new ArrayListQueue();
    Iterator<TreeNode<T>> childIterator = this.children.iterator();
    while (childIterator.hasNext()) {
      queue.enqueue(childIterator.next());
    }

    // The loop ends when dequeue yields null. Nothing records which nodes have been visited, so
    // the nodes must form a tree without cycles, or the queue never empties.
    for (TreeNode node = (TreeNode) queue.dequeue();
        node != null; node = (TreeNode) queue.dequeue()) {
      ((Function1) visit).invoke(node);
      Iterator iterator = node.children.iterator();

      while (iterator.hasNext()) {
        TreeNode childNode = (TreeNode) iterator.next();
        queue.enqueue(childNode);
      }
    }

  }

}
