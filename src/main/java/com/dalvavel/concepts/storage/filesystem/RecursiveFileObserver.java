/*
 * Watches a directory tree by creating one FileObserver per directory found when watching starts,
 * and sends every child observer's events into a single handler that only writes them to the debug
 * log. Each event's path has its directory put in front. startWatching walks the tree from the
 * root with a stack, creates child observers until a directory budget runs out, then starts them
 * all. stopWatching stops and discards them, so a later start scans the tree again. The outer
 * observer's own base watch is never started, because the overridden startWatching does not call
 * the base implementation.
 */
package com.dalvavel.concepts.storage.filesystem;

import android.os.FileObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import timber.log.Timber;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.TextHelpers;

/**
 * A {@link FileObserver} that watches a directory and its subdirectories. As with the default
 * implementation, the events reported are inotify events.
 */
public final class RecursiveFileObserver extends FileObserver {

  /**
   * Event mask used when defaults flag 4 is set in the marker constructor, which the two-argument
   * constructor always does.
   */
  public static final int CHANGES_ONLY = 3018;

  public static final Companion Companion = new Companion(null);

  private final String path;
  private final int depth;
  private final int mask;
  private final List<SingleFileObserver> observers;

  public RecursiveFileObserver(String path, int depth, int mask, int defaults, DefaultConstructorMarker marker) {
    // Bit 4 of defaults means no mask was supplied, so the given mask is ignored and CHANGES_ONLY
    // is used; for example, defaults 4 with mask 0 yields CHANGES_ONLY.
    this(path, depth, (defaults & 4) != 0 ? CHANGES_ONLY : mask);
  }

  public RecursiveFileObserver(String path, int depth) {
    this(path, depth, 0, 4, (DefaultConstructorMarker) null);
  }

  public RecursiveFileObserver(String path, int depth, int mask) {
    // The mask is also kept in a field because every child observer is built with it.
    super(path, mask);
    this.path = path;
    this.depth = depth;
    this.mask = mask;
    this.observers = new ArrayList<>();
  }

  @Override public void onEvent(int event, String eventPath) {
    // Each case matches the whole event value exactly, so an event that carries an extra flag bit
    // beside one of these values falls to the default branch and is logged with its raw number.
    switch (event) {
      case FileObserver.MODIFY:
        Timber.d(TextHelpers.concatTwo("MODIFY: ", eventPath));
        return;
      case FileObserver.CLOSE_WRITE:
        Timber.d(TextHelpers.concatTwo("CLOSE_WRITE: ", eventPath));
        return;
      case FileObserver.OPEN:
        Timber.d(TextHelpers.concatTwo("OPEN: ", eventPath));
        return;
      case FileObserver.MOVED_FROM:
        Timber.d(TextHelpers.concatTwo("MOVED_FROM: ", eventPath));
        return;
      case FileObserver.MOVED_TO:
        Timber.d(TextHelpers.concatTwo("MOVED_TO: ", eventPath));
        return;
      case FileObserver.CREATE:
        Timber.d(TextHelpers.concatTwo("CREATE: ", eventPath));
        return;
      case FileObserver.DELETE:
        Timber.d(TextHelpers.concatTwo("DELETE: ", eventPath));
        return;
      case FileObserver.DELETE_SELF:
        Timber.d(TextHelpers.concatTwo("DELETE_SELF: ", eventPath));
        return;
      case FileObserver.MOVE_SELF:
        Timber.d(TextHelpers.concatTwo("MOVE_SELF: ", eventPath));
        return;
      default:
        Timber.d("DEFAULT(" + event + "): " + eventPath);
        return;
    }
  }

  /**
   * Start recursive observing.
   * Collects the directory and its subdirectories, at most {@link #depth} directories in total,
   * and creates an internal lower-level
   * {@link SingleFileObserver} for each, then starts them. If this is called multiple times, it is
   * effectively a no-op.
   */
  @Override public void startWatching() {
    // Only an empty list starts a scan, so a second call while watching does nothing; after
    // stopWatching clears the list, a new scan also picks up directories created in the meantime.
    if (observers.isEmpty()) {
      Stack stack = new Stack();
      stack.push(this.path);
      int currentLevel = 0;

      // currentLevel counts directories taken, not tree depth; with depth 3 and a root holding a
      // and b, the root is taken, then b (pushed last, popped first), then whatever b pushed last,
      // or a if b has no subdirectories; a depth of 0 or less watches nothing.
      while (!stack.isEmpty() && currentLevel++ < this.depth) {
        Object popped = stack.pop();
        String currentPath = (String) popped;
        Timber.d("- adding ".concat(currentPath));
        this.observers.add(new SingleFileObserver(currentPath, this.mask));
        // listFiles returns null when the path is not a directory or cannot be listed; that entry
        // keeps its observer but contributes no children.
        File[] files = new File(currentPath).listFiles();
        if (files != null) {
          int count = files.length;

          for (int index = 0; index < count; ++index) {
            File subfile = files[index];
            if (subfile.isDirectory() && !subfile.getName().equals(".") && !subfile.getName()
                .equals("..")) {
              // This is logged for every subdirectory pushed, including ones never popped once the
              // budget runs out, so the log can name more directories than are watched.
              Timber.d(TextHelpers.concatTwo("- adding ", subfile.getPath()));
              stack.push(subfile.getPath());
            }
          }
        }
      }

      // Observers are started only after the whole scan has finished, so none delivers events
      // while the tree is still being listed.
      Iterator iterator = this.observers.iterator();

      while (iterator.hasNext()) {
        SingleFileObserver observer = (SingleFileObserver) iterator.next();
        observer.startWatching();
      }

    }
  }

  @Override public void stopWatching() {
    // Clearing the list afterwards makes a repeated stop a no-op and lets the next startWatching
    // rebuild the observers.
    if (!this.observers.isEmpty()) {
      Iterator iterator = this.observers.iterator();

      while (iterator.hasNext()) {
        SingleFileObserver observer = (SingleFileObserver) iterator.next();
        observer.stopWatching();
      }

      this.observers.clear();
    }
  }

  public final class SingleFileObserver extends FileObserver {

    private final String path;

    public SingleFileObserver(String path, int mask, int defaults, DefaultConstructorMarker marker) {
      // Bit 2 of defaults replaces the given mask with 4095.
      this(path, (defaults & 2) != 0 ? 4095 : mask);
    }

    /**
     * Constructor for a single {@link FileObserver}. This is internally used by {@link
     * RecursiveFileObserver}.
     *
     * @param path The path for this to watch
     */
    public SingleFileObserver(String path, int mask) {
      super(path, mask);
      this.path = path;
    }

    public final String getPath() {
      return path;
    }

    @Override public void onEvent(int event, String eventPath) {
      // FileObserver reports eventPath relative to the watched directory, so it is joined with
      // this observer's stored path and a slash to name the file within the whole tree.
      String newPath = this.path + "/" + eventPath;
      // Events from every watched directory go to the one outer onEvent, which only logs them.
      RecursiveFileObserver.this.onEvent(event, newPath);
    }

  }

  public static final class Companion {

    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

}
