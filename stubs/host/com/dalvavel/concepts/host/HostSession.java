/*
 * The host's part of the start (see Launcher): one Robolectric session that starts the app from its
 * manifest, follows the activities it starts, and runs the actions.
 */
package com.dalvavel.concepts.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.test.core.app.ApplicationProvider;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HostSession {
  private Activity current;
  /** The activities started so far, by class, to end one that a CLEAR_TOP start replaces (as Android does). */
  private final java.util.Map<Class<?>, org.robolectric.android.controller.ActivityController<? extends Activity>> started = new java.util.HashMap<>();
  /** The last request for a result that went to another app, and the activity that asked: what pick: answers. */
  private Intent asked;
  private Activity asker;
  /** The app's time that settling after the last action let pass (Robolectric plays its animations out, a frame at a time). */
  private long settled;
  /** The window (its root view) that touches go to: the one that shows the view touched. */
  private View window;
  /** The window the last Compose node found by its text shows in. */
  private View composeWindow;

  @Test
  public void run() throws Exception {
    android.content.Context app = ApplicationProvider.getApplicationContext();
    System.out.println("started " + app.getClass().getName());
    // What fails on a thread of the app is printed whole where the actions' lines go.
    Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
      System.out.println("uncaught in " + thread.getName() + ":");
      e.printStackTrace(System.out);
    });
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    if (launch == null) {
      System.out.println("no launcher activity of " + app.getPackageName() + " can be started");
      return;
    }
    // The device has free storage, as a phone has: Robolectric's StatFs reports none unless told (1 GB).
    org.robolectric.shadows.ShadowStatFs.registerStats(app.getDataDir(), 262144, 262144, 262144);
    org.robolectric.shadows.ShadowStatFs.registerStats(app.getFilesDir(), 262144, 262144, 262144);
    // Robolectric's native graphics looks up java.nio's buffer classes once, on the first thread that hands it a buffer;
    // on an image loader's thread (whose work a cancelled load interrupts) that lookup can fail and abort: do it here.
    Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4));
    String[] actions = System.getProperty(Launcher.ACTIONS, "").split(";");
    // open:/send: as the first action starts the app as another app's "open with" or link does.
    boolean openedFirst = actions[0].matches("(open|send):.*");
    start(openedFirst ? opened(actions[0]) : launch);
    // The device's network is up, as on a phone: Robolectric registers the app's callbacks but never calls them.
    android.net.ConnectivityManager network = app.getSystemService(android.net.ConnectivityManager.class);
    for (android.net.ConnectivityManager.NetworkCallback callback : shadowOf(network).getNetworkCallbacks()) {
      callback.onAvailable(network.getActiveNetwork());
    }
    follow();
    for (int i = openedFirst ? 1 : 0; i < actions.length; i++) {
      act(actions[i]);
      long acted = android.os.SystemClock.uptimeMillis();
      follow();
      settled = android.os.SystemClock.uptimeMillis() - acted;
    }
  }

  private void start(Intent intent) throws ClassNotFoundException {
    @SuppressWarnings("unchecked")
    Class<? extends Activity> type =
        (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    // CLEAR_TOP to an activity that runs: Android ends it and starts it anew with the intent (standard launch mode).
    if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && started.containsKey(type) && !started.get(type).get().isDestroyed()) {
      started.get(type).pause().stop().destroy();
    }
    org.robolectric.android.controller.ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
    started.put(type, controller);
    current = controller.setup().get();
    System.out.println("activity " + type.getName());
    follow();
  }

  /** Starts the app's own activity that the current one asked for, as Android would. */
  private void follow() throws ClassNotFoundException {
    idle();
    handSurfaces(current.getWindow().getDecorView());
    loadPages(current.getWindow().getDecorView());
    Intent next = shadowOf(current).getNextStartedActivity();
    for (org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(current).getNextStartedActivityForResult();
         request != null; request = shadowOf(current).getNextStartedActivityForResult()) {
      if (request.requestCode >= 0 && (request.intent.getComponent() == null
          || !request.intent.getComponent().getPackageName().equals(current.getPackageName()))) {
        asked = request.intent;
        asker = current;
      }
    }
    if (next != null && Intent.ACTION_CHOOSER.equals(next.getAction())) {
      System.out.println("asked another app: " + next + ", sharing " + shared(next.getParcelableExtra(Intent.EXTRA_INTENT)));
    } else if (next != null && next.getComponent() != null
        && next.getComponent().getPackageName().equals(current.getPackageName())) {
      start(next);
    } else if (next != null) {
      System.out.println("asked another app: " + next);
    }
  }

  /**
   * Runs what is due on the main thread, as Robolectric's idle() does, but for at most a second of the app's time:
   * each frame moves Robolectric's clock on by a frame, so an endless animation (a progress ring) would never end it.
   */
  private static void idle() {
    org.robolectric.shadows.ShadowLooper main = shadowOf(Looper.getMainLooper());
    for (long end = android.os.SystemClock.uptimeMillis() + 1000; !main.isIdle() && android.os.SystemClock.uptimeMillis() < end; ) {
      main.runOneTask();
    }
  }

  /** Lets MS of the app's time pass, running what falls due on the main thread (Robolectric's idleFor, bounded as idle()). */
  private static void idleFor(long ms) {
    org.robolectric.shadows.ShadowLooper main = shadowOf(Looper.getMainLooper());
    long end = android.os.SystemClock.uptimeMillis() + ms;
    for (long now = android.os.SystemClock.uptimeMillis(); now <= end; now = android.os.SystemClock.uptimeMillis()) {
      long next = main.getNextScheduledTaskTime().toMillis();
      if (!main.isIdle()) main.runOneTask();
      else if (next <= now || next > end) break;
      else org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofMillis(next - now));
    }
    long now = android.os.SystemClock.uptimeMillis();
    if (now < end) org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofMillis(end - now));
    idle();
  }

  /** What a share hands on: each URI (its stream or clip data) with its size in bytes, else its text (a link). */
  private String shared(Intent share) {
    java.util.List<android.net.Uri> uris = new java.util.ArrayList<>();
    if (share != null && share.getClipData() != null) {
      for (int i = 0; i < share.getClipData().getItemCount(); i++) {
        if (share.getClipData().getItemAt(i).getUri() != null) uris.add(share.getClipData().getItemAt(i).getUri());
      }
    } else if (share != null && share.getParcelableExtra(Intent.EXTRA_STREAM) != null) {
      uris.add(share.getParcelableExtra(Intent.EXTRA_STREAM));
    } else if (share != null && share.getParcelableArrayListExtra(Intent.EXTRA_STREAM) != null) {
      uris.addAll(share.<android.net.Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM));
    }
    CharSequence sent = share == null ? null : share.getCharSequenceExtra(Intent.EXTRA_TEXT);
    StringBuilder text = new StringBuilder(!uris.isEmpty() ? "" : sent != null ? "text \"" + sent + "\"" : "no URI");
    for (android.net.Uri uri : uris) {
      long size = 0;
      try (java.io.InputStream in = current.getContentResolver().openInputStream(uri)) {
        for (int n; (n = in.read(new byte[8192])) > 0; ) size += n;
        text.append(text.length() > 0 ? ", " : "").append(uri).append(" (").append(size).append(" bytes)");
      } catch (java.io.IOException | RuntimeException e) {
        text.append(text.length() > 0 ? ", " : "").append(uri).append(" (unreadable: ").append(e).append(")");
      }
    }
    return text.toString();
  }

  /** The intent another app's "open with" (open:FILE_OR_URI), share (send:FILE) or link sends to the app. */
  private Intent opened(String action) {
    String arg = action.substring(action.indexOf(':') + 1);
    android.net.Uri uri = arg.matches("[a-zA-Z][a-zA-Z0-9+.-]*:.*") ? android.net.Uri.parse(arg) : android.net.Uri.fromFile(new java.io.File(arg).getAbsoluteFile());
    String type = "file".equals(uri.getScheme()) ? mimeType(arg) : null;
    Intent intent = new Intent(action.startsWith("send:") ? Intent.ACTION_SEND : Intent.ACTION_VIEW);
    if (action.startsWith("send:")) {
      intent.setType(type).putExtra(Intent.EXTRA_STREAM, uri);
      intent.setClipData(android.content.ClipData.newRawUri("", uri)); // as Android moves a share's stream into its clip data
    } else {
      intent.setDataAndType(uri, type);
    }
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
    return intent.setClassName(ApplicationProvider.getApplicationContext().getPackageName(), "com.dalvavel.concepts.ExternalFileHandlerActivity");
  }

  private static String mimeType(String file) {
    String extension = file.substring(file.lastIndexOf('.') + 1).toLowerCase(java.util.Locale.ROOT);
    if (extension.equals("concepts")) return "application/concepts";
    String type = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    if (type == null) type = java.net.URLConnection.guessContentTypeFromName(file);
    return type != null ? type : "application/octet-stream";
  }

  /**
   * Another app's answer to the last request for a result: RESULT_OK with a URI for FILE (the picked file; for
   * create-document a new file at that path; for the camera FILE is written to the place the app gave), or
   * RESULT_CANCELED when FILE is empty.
   */
  private void pick(String file) throws java.io.IOException {
    if (asked == null) {
      System.out.println("pick: nothing asked another app for a result");
      return;
    }
    Intent request = asked;
    asked = null;
    if (file.isEmpty()) {
      shadowOf(asker).receiveResult(request, Activity.RESULT_CANCELED, null);
      System.out.println("pick: cancelled " + request.getAction());
      return;
    }
    java.io.File path = new java.io.File(file).getAbsoluteFile();
    android.net.Uri uri = android.net.Uri.fromFile(path);
    Intent result = new Intent();
    if (Intent.ACTION_CREATE_DOCUMENT.equals(request.getAction())) {
      path.delete();
      path.createNewFile();
      result.setData(uri);
    } else if (request.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT) != null) {
      android.net.Uri output = request.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
      try (java.io.OutputStream out = asker.getContentResolver().openOutputStream(output)) {
        java.nio.file.Files.copy(path.toPath(), out);
      }
      uri = output;
    } else {
      result.setData(uri);
      result.setClipData(android.content.ClipData.newRawUri("", uri));
    }
    result.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    shadowOf(asker).receiveResult(request, Activity.RESULT_OK, result);
    System.out.println("pick: answered " + request.getAction() + " with " + uri);
  }

  /** Keys pressed on a hardware keyboard, e.g. CTRL+Z: modifiers down, the key down and up, modifiers up. */
  private void keys(String keys) {
    String[] names = keys.toUpperCase(java.util.Locale.ROOT).split("\\+");
    int[] codes = new int[names.length];
    int meta = 0;
    for (int i = 0; i < names.length; i++) {
      String name = names[i];
      if (name.equals("CTRL") || name.equals("SHIFT") || name.equals("ALT") || name.equals("META")) name += "_LEFT";
      if (name.equals("ESC")) name = "ESCAPE";
      if (name.equals("DELETE")) name = "FORWARD_DEL";
      codes[i] = android.view.KeyEvent.keyCodeFromString("KEYCODE_" + name);
      if (codes[i] == android.view.KeyEvent.KEYCODE_UNKNOWN) {
        System.out.println("key " + names[i] + ": no such key");
        return;
      }
    }
    long time = android.os.SystemClock.uptimeMillis();
    boolean handled = false;
    for (int i = 0; i < codes.length; i++) {
      meta |= modifier(codes[i]);
      handled |= key(time, android.view.KeyEvent.ACTION_DOWN, codes[i], meta);
    }
    for (int i = codes.length - 1; i >= 0; i--) {
      meta &= ~modifier(codes[i]);
      handled |= key(time, android.view.KeyEvent.ACTION_UP, codes[i], meta);
    }
    System.out.println("key " + keys + ": " + (handled ? "handled" : "not handled"));
  }

  private boolean key(long down, int action, int code, int meta) {
    android.view.KeyEvent event = new android.view.KeyEvent(down, android.os.SystemClock.uptimeMillis(), action, code, 0, meta,
        android.view.KeyCharacterMap.VIRTUAL_KEYBOARD + 1, 0, android.view.KeyEvent.FLAG_FROM_SYSTEM, android.view.InputDevice.SOURCE_KEYBOARD);
    boolean handled = current.dispatchKeyEvent(event);
    idle();
    return handled;
  }

  private static int modifier(int code) {
    switch (code) {
      case android.view.KeyEvent.KEYCODE_CTRL_LEFT: return android.view.KeyEvent.META_CTRL_ON | android.view.KeyEvent.META_CTRL_LEFT_ON;
      case android.view.KeyEvent.KEYCODE_SHIFT_LEFT: return android.view.KeyEvent.META_SHIFT_ON | android.view.KeyEvent.META_SHIFT_LEFT_ON;
      case android.view.KeyEvent.KEYCODE_ALT_LEFT: return android.view.KeyEvent.META_ALT_ON | android.view.KeyEvent.META_ALT_LEFT_ON;
      case android.view.KeyEvent.KEYCODE_META_LEFT: return android.view.KeyEvent.META_META_ON | android.view.KeyEvent.META_META_LEFT_ON;
      default: return 0;
    }
  }

  /** A tap of FINGERS fingers, 30 pixels apart, DX,DY from the middle of a view: each goes down, then each lifts. */
  private void multiTap(View view, int fingers, float dx, float dy) {
    window = view.getRootView();
    float[] at = middle(view);
    at[0] += dx;
    at[1] += dy;
    long down = android.os.SystemClock.uptimeMillis();
    for (int n = 1; n <= fingers; n++) {
      int action = n == 1 ? android.view.MotionEvent.ACTION_DOWN
          : android.view.MotionEvent.ACTION_POINTER_DOWN | ((n - 1) << android.view.MotionEvent.ACTION_POINTER_INDEX_SHIFT);
      touch(down, android.os.SystemClock.uptimeMillis(), action, at, n);
    }
    idleFor(50);
    for (int n = fingers; n >= 1; n--) {
      int action = n == 1 ? android.view.MotionEvent.ACTION_UP
          : android.view.MotionEvent.ACTION_POINTER_UP | ((n - 1) << android.view.MotionEvent.ACTION_POINTER_INDEX_SHIFT);
      touch(down, android.os.SystemClock.uptimeMillis(), action, at, n);
    }
    System.out.println("tapped " + describe(view) + " with " + fingers + " fingers at " + (int) at[0] + "," + (int) at[1]);
  }

  /** A finger put down and lifted DX,DY pixels from the middle of a view; answers where ("X,Y"). */
  private String fingerAt(View view, float dx, float dy) {
    window = view.getRootView();
    float[] at = middle(view);
    float x = at[0] + dx, y = at[1] + dy;
    long down = android.os.SystemClock.uptimeMillis();
    touch(down, down, android.view.MotionEvent.ACTION_DOWN, x, y);
    idleFor(50);
    touch(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x, y);
    return (int) x + "," + (int) y;
  }

  /**
   * Whether only a finger, not a click, reaches a view: it has no click listener, and it listens to touches itself or is
   * clickable with no click of its own (a parent takes its touches). View keeps its touch listener out of reach.
   */
  private static boolean touchOnly(View view) {
    if (view.hasOnClickListeners()) return false;
    try {
      if (view.isClickable() && view.getClass().getMethod("performClick").getDeclaringClass() == View.class) return true;
      java.lang.reflect.Field info = View.class.getDeclaredField("mListenerInfo");
      info.setAccessible(true);
      Object listeners = info.get(view);
      if (listeners == null) return false;
      java.lang.reflect.Field touch = listeners.getClass().getDeclaredField("mOnTouchListener");
      touch.setAccessible(true);
      return touch.get(listeners) != null;
    } catch (ReflectiveOperationException e) {
      return false;
    }
  }

  /**
   * The pop-up windows that show (a PopupWindow, a Compose DropdownMenu or Popup), the last shown first: the windows
   * the app added beside its activity's and dialogs' as sub-windows of theirs.
   */
  private static java.util.List<View> popups() {
    java.util.List<View> popups = new java.util.ArrayList<>();
    for (View view : android.view.WindowManagerGlobal.getInstance().getWindowViews()) {
      if (view.getLayoutParams() instanceof android.view.WindowManager.LayoutParams && view.isAttachedToWindow() && view.getVisibility() == View.VISIBLE) {
        int type = ((android.view.WindowManager.LayoutParams) view.getLayoutParams()).type;
        if (type >= android.view.WindowManager.LayoutParams.FIRST_SUB_WINDOW && type <= android.view.WindowManager.LayoutParams.LAST_SUB_WINDOW) popups.add(0, view);
      }
    }
    return popups;
  }

  /** SurfaceViews already given their surface. */
  private final java.util.Set<View> surfaced = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());

  /**
   * A phone's screen hands each shown SurfaceView its surface; Robolectric's SurfaceView has no Surface to hand
   * over (its holder's getSurface() is null). So, as the tests do, the view's own surface listener (the object
   * it holds with a surfaceCreated() method, e.g. the canvas fragment) is told once that the surface exists.
   */
  private void handSurfaces(View view) {
    if (view.getVisibility() != View.VISIBLE) return;
    if (view instanceof android.view.SurfaceView && view.isAttachedToWindow() && surfaced.add(view)) {
      for (Class<?> type = view.getClass(); type != android.view.SurfaceView.class; type = type.getSuperclass()) {
        for (java.lang.reflect.Field field : type.getDeclaredFields()) {
          try {
            field.setAccessible(true);
            Object listener = field.get(view);
            if (listener == null || java.lang.reflect.Modifier.isStatic(field.getModifiers())) continue;
            java.lang.reflect.Method created = listener.getClass().getMethod("surfaceCreated");
            created.invoke(listener);
            System.out.println("surface handed to " + describe(view));
            idle();
          } catch (NoSuchMethodException | IllegalAccessException | RuntimeException e) {
            // not a surface listener
          } catch (java.lang.reflect.InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
          }
        }
      }
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) handSurfaces(group.getChildAt(i));
    }
  }

  /** The load each WebView was last told of: its URL and the reloads asked for until then. */
  private final java.util.Map<View, String> loaded = new java.util.WeakHashMap<>();

  /**
   * A device's WebView loads the page it is asked for (loadUrl, reload) and tells its client that the page started,
   * is visible and finished; Robolectric's loads nothing and tells its client nothing. So each WebView in the view
   * tree (a hidden one too) asked to load a URL since it was last told is told that, for that URL, and nothing more:
   * the page itself stays blank.
   */
  private void loadPages(View view) {
    if (view instanceof android.webkit.WebView) {
      android.webkit.WebView web = (android.webkit.WebView) view;
      org.robolectric.shadows.ShadowWebView shadow = shadowOf(web);
      String url = shadow.getLastLoadedUrl(), asked = url + " " + shadow.getReloadInvocations();
      android.webkit.WebViewClient client = shadow.getWebViewClient();
      if (url != null && client != null && !asked.equals(loaded.put(view, asked))) {
        client.onPageStarted(web, url, null);
        client.onPageCommitVisible(web, url);
        client.onPageFinished(web, url);
        System.out.println("page loaded in " + describe(view) + ": " + url);
        idle();
      }
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) loadPages(group.getChildAt(i));
    }
  }

  private void act(String action) throws Exception {
    String verb = action.contains(":") ? action.substring(0, action.indexOf(':')) : action;
    String arg = action.contains(":") ? action.substring(action.indexOf(':') + 1) : "";
    View root = current.getWindow().getDecorView();
    switch (verb) {
      case "tap": {
        View view = find(root, arg), named = view;
        // A finger on a label lands on the clickable view that holds it (a tab, a row), or on one that takes touches.
        while (view != null && !view.isClickable() && !touchOnly(view) && view.getParent() instanceof View) view = (View) view.getParent();
        SemanticsNode node = view == null ? findCompose(arg) : null;
        // A finger on a Compose text lands on the clickable node that holds it (a button).
        while (node != null && !node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) node = node.getParent();
        if (node != null) {
          boolean handled = node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
          System.out.println("tap compose \"" + (composeText(node) != null ? composeText(node) : arg) + "\": " + (handled ? "handled" : "not handled"));
        } else if (view == null) {
          System.out.println("tap " + arg + ": no such view");
        } else if (touchOnly(view)) {
          // Nothing clicks it: a finger goes down and up at the middle of NAME, as touch: does, for what takes the touch
          // there (a tool preset, a layer row's eye, a pop-up menu's item).
          System.out.println("tap " + describe(view) + ": touched at " + fingerAt(named, 0, 0));
        } else {
          System.out.println("tap " + describe(view) + ": " + (view.performClick() ? "handled" : "not handled"));
        }
        break;
      }
      case "pick":
        pick(arg);
        break;
      case "open":
      case "send": {
        Intent intent = opened(action);
        System.out.println(verb + ": " + intent);
        start(intent);
        break;
      }
      case "key":
        keys(arg);
        break;
      case "tap2":
      case "tap3": {
        // NAME@X,Y: the fingers go down X,Y pixels from the middle of NAME.
        String[] by = (arg.contains("@") ? arg.substring(arg.indexOf('@') + 1) : "0,0").split(",");
        View view = find(root, arg.contains("@") ? arg.substring(0, arg.indexOf('@')) : arg);
        if (view == null) System.out.println(verb + " " + arg + ": no such view");
        else multiTap(view, verb.equals("tap2") ? 2 : 3, Float.parseFloat(by[0]), Float.parseFloat(by[1]));
        break;
      }
      case "longpress": {
        View view = find(root, arg);
        System.out.println(view == null ? "longpress " + arg + ": no such view"
            : "longpress " + describe(view) + ": " + (view.performLongClick() ? "handled" : "not handled"));
        break;
      }
      case "drag": {
        String name = arg.substring(0, arg.indexOf('='));
        // NAME@X,Y: the finger goes down X,Y pixels from the middle of NAME.
        String offset = name.contains("@") ? name.substring(name.indexOf('@') + 1) : "0,0";
        String fromName = name.contains("@") ? name.substring(0, name.indexOf('@')) : name;
        View view = find(root, fromName);
        // Else a Compose node whose text is NAME (an object's cell: its content description).
        SemanticsNode node = view == null ? findCompose(fromName) : null;
        String to = arg.substring(arg.indexOf('=') + 1);
        if (view == null && node == null) {
          System.out.println("drag " + arg + ": no such view");
          break;
        }
        window = view != null ? view.getRootView() : composeWindow;
        float[] from = view != null ? middle(view) : middle(node);
        from[0] += Float.parseFloat(offset.split(",")[0]);
        from[1] += Float.parseFloat(offset.split(",")[1]);
        float[] end;
        // DX,DY+DX2,DY2...: the finger moves by each in turn (sideways out of a list, then up).
        boolean hold = !to.matches("-?[0-9.]+,-?[0-9.]+(\\+-?[0-9.]+,-?[0-9.]+)*");
        java.util.List<float[]> legs = new java.util.ArrayList<>();
        if (hold) {
          View target = find(root, to);
          if (target == null) {
            System.out.println("drag onto " + to + ": no such view");
            break;
          }
          legs.add(end = middle(target));
        } else {
          end = from;
          for (String leg : to.split("\\+")) {
            legs.add(end = new float[] {end[0] + Float.parseFloat(leg.split(",")[0]), end[1] + Float.parseFloat(leg.split(",")[1])});
          }
        }
        long down = android.os.SystemClock.uptimeMillis();
        touch(down, down, android.view.MotionEvent.ACTION_DOWN, from[0], from[1]);
        // Held as long as a long press takes, so that a drag starts where the view asks for one.
        if (hold) idleFor(android.view.ViewConfiguration.getLongPressTimeout() + 100);
        float[] at = from;
        for (float[] leg : legs) {
          for (int step = 1; step <= 10; step++) {
            idleFor(16);
            touch(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_MOVE,
                at[0] + (leg[0] - at[0]) * step / 10, at[1] + (leg[1] - at[1]) * step / 10);
          }
          at = leg;
        }
        touch(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, end[0], end[1]);
        System.out.println("dragged " + (view != null ? describe(view) : "compose \"" + fromName + "\"") + " from " + (int) from[0] + "," + (int) from[1] + " to " + (int) end[0] + "," + (int) end[1]);
        break;
      }
      case "touch": {
        // A finger put down and lifted at a point of NAME: X,Y from its middle.
        View view = find(root, arg.substring(0, arg.indexOf('=')));
        if (view == null) {
          System.out.println("touch " + arg + ": no such view");
          break;
        }
        String[] by = arg.substring(arg.indexOf('=') + 1).split(",");
        System.out.println("touched " + describe(view) + " at " + fingerAt(view, Float.parseFloat(by[0]), Float.parseFloat(by[1])));
        break;
      }
      case "log": {
        // The app's log lines (android.util.Log) under the tag TAG, in order.
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogsForTag(arg)) {
          System.out.println("log " + arg + ": " + item.msg);
        }
        break;
      }
      case "state": {
        // What the shown fragment holds at PATH (getters, dot-separated): the app shows no text for it.
        androidx.fragment.app.Fragment host = ((androidx.fragment.app.FragmentActivity) current).getSupportFragmentManager().getPrimaryNavigationFragment();
        Object o = host.getChildFragmentManager().getPrimaryNavigationFragment();
        for (String seg : arg.split("\\.")) {
          if (o == null) break;
          java.lang.reflect.Method m = null;
          for (java.lang.reflect.Method c : o.getClass().getMethods()) {
            String cap = "get" + Character.toUpperCase(seg.charAt(0)) + seg.substring(1);
            if (c.getParameterCount() == 0 && (c.getName().equals(seg) || c.getName().equals(cap))) m = c;
          }
          // What the engine stand-in keeps for a Native* object (e.g. engine.openedUri): the engine shows it nowhere.
          Object shadow = m == null ? org.robolectric.shadow.api.Shadow.extract(o) : null;
          if (shadow instanceof com.dalvavel.concepts.standin.CoreShadow) {
            com.dalvavel.concepts.standin.CoreShadow kept = (com.dalvavel.concepts.standin.CoreShadow) shadow;
            o = seg.equals("calls") ? kept.calls : kept.get(seg);
            continue;
          }
          if (m == null) { System.out.println("state: no " + seg + " on " + o.getClass()); o = null; break; }
          m.setAccessible(true);
          o = m.invoke(o);
        }
        System.out.println("state " + arg + " = " + o);
        break;
      }
      case "done": {
        View view = find(root, arg);
        // Else a Compose text field (its text, label or placeholder): its keyboard action (Done, Search).
        SemanticsNode node = view instanceof TextView ? null : findCompose(arg);
        while (node != null && !node.getConfig().contains(SemanticsActions.INSTANCE.getOnImeAction())) node = node.getParent();
        if (view instanceof TextView) {
          ((TextView) view).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
          System.out.println("done in " + describe(view));
        } else if (node != null) {
          boolean handled = node.getConfig().get(SemanticsActions.INSTANCE.getOnImeAction()).getAction().invoke();
          System.out.println("done in compose \"" + composeText(node) + "\": " + (handled ? "handled" : "not handled"));
        } else {
          System.out.println("done " + arg + ": no such text field");
        }
        break;
      }
      case "type": {
        String name = arg.substring(0, arg.indexOf('='));
        View view = find(root, name);
        // Else a Compose text field found by its text, label or placeholder: focused and given the text, as typing does.
        SemanticsNode node = view instanceof EditText ? null : findCompose(name);
        while (node != null && !node.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) node = node.getParent();
        if (view instanceof EditText) {
          ((EditText) view).setText(arg.substring(arg.indexOf('=') + 1));
          System.out.println("typed into " + describe(view));
        } else if (node != null) {
          String field = composeText(node);
          if (node.getConfig().contains(SemanticsActions.INSTANCE.getRequestFocus())) {
            node.getConfig().get(SemanticsActions.INSTANCE.getRequestFocus()).getAction().invoke();
          }
          boolean handled = node.getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction()
              .invoke(new AnnotatedString(arg.substring(arg.indexOf('=') + 1), java.util.List.of(), java.util.List.of()));
          System.out.println("typed into compose \"" + field + "\": " + (handled ? "handled" : "not handled"));
        } else {
          System.out.println("type " + name + ": no such text field");
        }
        break;
      }
      case "background":
        // The user leaves the app (home): the shown activity is paused and stopped, as on a device.
        started.get(current.getClass()).pause().stop();
        System.out.println("background: " + current.getClass().getSimpleName() + " stopped");
        printWork();
        break;
      case "foreground":
        // The user comes back to it: restarted (which starts it) and resumed.
        started.get(current.getClass()).restart().resume();
        System.out.println("foreground: " + current.getClass().getSimpleName() + " resumed");
        printWork();
        break;
      case "back":
        android.app.Dialog top = null;
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
          if (dialog.isShowing()) top = dialog;
        }
        if (top != null) {
          top.onBackPressed();
          System.out.println("back: " + (top.isShowing() ? "dialog still shown" : "dialog closed"));
          break;
        }
        current.onBackPressed();
        System.out.println("back: " + (current.isFinishing() ? current.getClass().getSimpleName() + " finished" : "handled"));
        break;
      case "wait":
        // Counted from the last action's end: on a device its animations play while the user waits, here settling
        // after it played them out first (a tap 250 ms after a wheel tap comes 250 ms after it, not 460). The app's
        // threads still get the real time of the whole wait.
        Thread.sleep(Math.min(Long.parseLong(arg), settled) / 2);
        arg = String.valueOf(Math.max(0, Long.parseLong(arg) - settled));
        // In steps, each with a little real time for the app's background threads to answer.
        for (long left = Long.parseLong(arg); left > 0; left -= 50) {
          idleFor(Math.min(50, left));
          Thread.sleep(25);
          handSurfaces(current.getWindow().getDecorView());
          loadPages(current.getWindow().getDecorView());
        }
        System.out.println("waited " + arg + " ms");
        break;
      case "views":
        for (View popup : popups()) {
          System.out.println("popup " + popup.getClass().getName());
          print(popup, "  ");
        }
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
          if (dialog.isShowing()) {
            System.out.println("dialog " + dialog.getClass().getName());
            print(dialog.getWindow().getDecorView(), "  ");
          }
        }
        print(current.getWindow().getDecorView(), "");
        break;
      case "screenshot": {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(arg)) {
          bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + arg + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
        break;
      }
      default:
        System.out.println("unknown action " + action);
    }
  }

  /** The app's work that WorkManager holds (a device's scheduled jobs): each work's tags (its worker) and state. */
  private static void printWork() throws Exception {
    idle();
    androidx.work.WorkManager work = androidx.work.WorkManager.getInstance(ApplicationProvider.getApplicationContext());
    for (androidx.work.WorkInfo info : work.getWorkInfos(androidx.work.WorkQuery.fromStates(androidx.work.WorkInfo.State.values())).get()) {
      System.out.println("  work " + info.getTags() + ": " + info.getState());
    }
  }

  /** The middle of a Compose node in the window's coordinates. */
  private static float[] middle(SemanticsNode node) {
    androidx.compose.ui.geometry.Rect bounds = node.getBoundsInWindow();
    return new float[] {(bounds.getLeft() + bounds.getRight()) / 2f, (bounds.getTop() + bounds.getBottom()) / 2f};
  }

  /** The middle of a view in the window's coordinates. */
  private static float[] middle(View view) {
    int[] at = new int[2];
    view.getLocationInWindow(at);
    return new float[] {at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f};
  }

  /** One touch event of FINGERS fingers (30 pixels apart to the right of AT) given to the window. */
  private void touch(long down, long time, int action, float[] at, int fingers) {
    android.view.MotionEvent.PointerProperties[] props = new android.view.MotionEvent.PointerProperties[fingers];
    android.view.MotionEvent.PointerCoords[] coords = new android.view.MotionEvent.PointerCoords[fingers];
    for (int i = 0; i < fingers; i++) {
      props[i] = new android.view.MotionEvent.PointerProperties();
      props[i].id = i;
      props[i].toolType = android.view.MotionEvent.TOOL_TYPE_FINGER;
      coords[i] = new android.view.MotionEvent.PointerCoords();
      coords[i].x = at[0] + 30 * i;
      coords[i].y = at[1];
      coords[i].pressure = 1f;
      coords[i].size = 1f;
    }
    android.view.MotionEvent event = android.view.MotionEvent.obtain(down, time, action, fingers, props, coords,
        0, 0, 1f, 1f, 0, 0, android.view.InputDevice.SOURCE_TOUCHSCREEN, 0);
    window.dispatchTouchEvent(event);
    event.recycle();
  }

  /** One touch event given to the window, as the screen hands it on. */
  private void touch(long down, long time, int action, float x, float y) {
    // A touchscreen reports a finger (MotionEvent.obtain(.., x, y, ..) alone leaves the tool type unknown).
    android.view.MotionEvent.PointerProperties finger = new android.view.MotionEvent.PointerProperties();
    finger.id = 0;
    finger.toolType = android.view.MotionEvent.TOOL_TYPE_FINGER;
    android.view.MotionEvent.PointerCoords at = new android.view.MotionEvent.PointerCoords();
    at.x = x;
    at.y = y;
    at.pressure = 1f;
    at.size = 1f;
    android.view.MotionEvent event = android.view.MotionEvent.obtain(down, time, action, 1,
        new android.view.MotionEvent.PointerProperties[] {finger}, new android.view.MotionEvent.PointerCoords[] {at},
        0, 0, 1f, 1f, 0, 0, android.view.InputDevice.SOURCE_TOUCHSCREEN, 0);
    window.dispatchTouchEvent(event);
    event.recycle();
  }

  /** A NAME is looked for first in the pop-up windows and the dialogs that show (the store, alerts), then in the activity. */
  private View find(View view, String name) {
    for (View popup : popups()) {
      View found = findById(popup, name) != null ? findById(popup, name) : findByText(popup, name);
      if (found != null) return found;
    }
    for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
      if (!dialog.isShowing()) continue;
      View root = dialog.getWindow().getDecorView();
      View found = findById(root, name) != null ? findById(root, name) : findByText(root, name);
      if (found != null) return found;
    }
    View byId = findById(view, name);
    return byId != null ? byId : findByText(view, name);
  }

  /** A Compose node whose text is NAME: in the pop-up windows and the dialogs that show first, then in the activity. */
  private SemanticsNode findCompose(String name) {
    java.util.List<View> roots = popups();
    for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
      if (dialog.isShowing()) roots.add(dialog.getWindow().getDecorView());
    }
    roots.add(current.getWindow().getDecorView());
    for (View root : roots) {
      SemanticsNode found = findCompose(root, name);
      composeWindow = root;
      if (found != null) return found;
    }
    return null;
  }

  private SemanticsNode findCompose(View view, String name) {
    if (view.getVisibility() != View.VISIBLE) return null;
    if (view instanceof ViewRootForTest && view.isAttachedToWindow()) {
      return findCompose(((ViewRootForTest) view).getSemanticsOwner().getRootSemanticsNode(), name);
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        SemanticsNode found = findCompose(group.getChildAt(i), name);
        if (found != null) return found;
      }
    }
    return null;
  }

  private static SemanticsNode findCompose(SemanticsNode root, String name) {
    for (Object[] entry : composeNodes(root)) {
      SemanticsNode node = (SemanticsNode) entry[0];
      if (name.equals(entry[2])) return node;
      SemanticsConfiguration config = node.getConfig();
      if (config.contains(SemanticsProperties.INSTANCE.getText())) {
        for (AnnotatedString text : config.get(SemanticsProperties.INSTANCE.getText())) {
          if (name.equals(text.getText())) return node;
        }
      }
    }
    return null;
  }

  /** Compose content (merged semantics): each node that shows text or takes a click, as "compose TEXT [click]". */
  private static void printCompose(SemanticsNode root, String indent) {
    for (Object[] entry : composeNodes(root)) {
      SemanticsNode node = (SemanticsNode) entry[0];
      boolean named = composeText(node) != null;
      boolean click = node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick());
      System.out.println(indent + "  ".repeat((Integer) entry[1]) + "compose \"" + entry[2] + "\"" + (click ? " [click]" : "")
          + (named ? "" : " (no text)"));
    }
  }

  /**
   * The Compose nodes that show text or take a click, in order, each as {node, depth, name}. The name is the
   * node's text; a clickable node without text (an icon button) is named after the last text before it and
   * its count since: "Objects my packs+1" is the first such node after "Objects my packs".
   */
  private static java.util.List<Object[]> composeNodes(SemanticsNode root) {
    java.util.List<Object[]> nodes = new java.util.ArrayList<>();
    collectCompose(root, 0, new String[] {""}, new int[1], nodes);
    return nodes;
  }

  private static void collectCompose(SemanticsNode node, int depth, String[] before, int[] count, java.util.List<Object[]> nodes) {
    String text = composeText(node);
    boolean click = node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick());
    if (text != null) {
      nodes.add(new Object[] {node, depth, text});
      before[0] = text;
      count[0] = 0;
      depth++;
    } else if (click) {
      nodes.add(new Object[] {node, depth, before[0] + "+" + (++count[0])});
      depth++;
    }
    for (SemanticsNode child : node.getChildren()) collectCompose(child, depth, before, count, nodes);
  }

  /** A Compose node's texts (joined by " | "), else its content description; null when it has neither. */
  private static String composeText(SemanticsNode node) {
    SemanticsConfiguration config = node.getConfig();
    java.util.List<String> parts = new java.util.ArrayList<>();
    if (config.contains(SemanticsProperties.INSTANCE.getEditableText())) {
      parts.add(config.get(SemanticsProperties.INSTANCE.getEditableText()).getText());
    }
    if (config.contains(SemanticsProperties.INSTANCE.getText())) {
      for (AnnotatedString text : config.get(SemanticsProperties.INSTANCE.getText())) parts.add(text.getText());
    }
    if (parts.isEmpty() && config.contains(SemanticsProperties.INSTANCE.getContentDescription())) {
      parts.addAll(config.get(SemanticsProperties.INSTANCE.getContentDescription()));
    }
    return parts.isEmpty() ? null : String.join(" | ", parts);
  }

  private View findById(View view, String name) {
    if (view.getVisibility() != View.VISIBLE) return null;
    if (name.equals(idName(view))) {
      return view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = findById(group.getChildAt(i), name);
        if (found != null) return found;
      }
    }
    return null;
  }

  private View findByText(View view, String text) {
    if (view.getVisibility() != View.VISIBLE) return null;
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      return view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = findByText(group.getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  private void print(View view, String indent) {
    if (view.getVisibility() != View.VISIBLE) return;
    System.out.println(indent + describe(view));
    if (view instanceof ViewRootForTest && view.isAttachedToWindow()) {
      printCompose(((ViewRootForTest) view).getSemanticsOwner().getRootSemanticsNode(), indent + "  ");
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        print(group.getChildAt(i), indent + "  ");
      }
    }
  }

  private String describe(View view) {
    String id = idName(view);
    String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
    String checked = view instanceof android.widget.CompoundButton ? (((android.widget.CompoundButton) view).isChecked() ? " [on]" : " [off]") : "";
    return view.getClass().getSimpleName() + (id != null ? " #" + id : "") + text + checked;
  }

  private String idName(View view) {
    if (view.getId() == View.NO_ID) return null;
    try {
      return view.getResources().getResourceEntryName(view.getId());
    } catch (Resources.NotFoundException e) {
      return null;
    }
  }
}
