/*
 * The host's part of the start, not part of the program: runs the app under Robolectric (the Android
 * host here) as Android starts it, then a list of actions from the command line, printing what each
 * one did. Android would start App and the launcher activity from the manifest; so does this.
 * Actions are separated by ';' (README: mvn -B -q test-compile exec:exec@start -Dactions="views;...").
 *
 *   tap:NAME        click the view whose id name, or else whose text, is NAME (a view that nothing clicks, e.g. a
 *                   tool preset: a finger down and up at the middle of NAME)
 *   type:NAME=TEXT  set TEXT into the text field whose id name is NAME (a Compose field: its text, label or placeholder)
 *   longpress:NAME  long-press the view whose id name, or else whose text, is NAME
 *   done:NAME       press the keyboard's Done key in the text field NAME (a Compose field: its keyboard action)
 *   drag:NAME=DX,DY put a finger on the middle of NAME, move it by DX,DY pixels in steps, lift it
 *                   (NAME@X,Y=DX,DY: the finger goes down X,Y pixels from the middle of NAME)
 *   touch:NAME=X,Y  put a finger down and lift it X,Y pixels from the middle of NAME (a tap at a point)
 *   state:PATH      print what the shown fragment holds at PATH (getters, dot-separated)
 *   drag:NAME=OTHER put a finger on NAME, hold it, move it onto the view OTHER, lift it
 *   back            press back
 *   background      the user leaves the app (home): the activity is paused and stopped; prints WorkManager's work
 *   foreground      the user comes back: the activity is restarted and resumed; prints WorkManager's work
 *   wait:MS         let MS milliseconds of the app's time pass
 *   views           print the visible views with their ids and texts
 *   screenshot:FILE save the screen as a PNG (Robolectric's native graphics)
 *
 * Compose content (ComposeView) is printed by views as its merged semantics, one line a node that shows text or
 * takes a click: compose "TEXT" [click]. tap:NAME clicks the Compose node whose text is NAME (after the Android
 * views found no NAME); a clickable node with no text is printed and tapped as "LAST TEXT BEFORE IT+N".
 * Pop-up windows (a PopupWindow, a Compose DropdownMenu or Popup) are looked in first, then dialogs, then the activity;
 * views prints them as "popup CLASS". A touch goes to the window that shows the view touched. The device declares a
 * phone's touch screen features (multitouch, distinct, jazzhand).
 * A shown SurfaceView's surface listener is told its surface exists (Robolectric has no Surface to hand over).
 * A WebView asked to load a URL tells its client that the page started, is visible and finished (Robolectric's
 * loads nothing); the page stays blank.
 */
package com.dalvavel.concepts.host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

public final class Launcher {
  /** The actions reach HostSession as a system property: Robolectric loads its own copy of this class. */
  static final String ACTIONS = "concepts.actions";

  public static void main(String[] args) throws java.io.IOException {
    System.setProperty("concepts.pexels.url", com.dalvavel.concepts.servers.PexelsServer.start("Red fox in the snow", "Mountain lake at dawn", "City street at night",
        "Robin, a small bird on a branch", "Bird of prey in flight", "Blue tit bird at a feeder").url());
    System.setProperty("concepts.help.url", com.dalvavel.concepts.servers.HelpFeedServer.start("Drawing news: infinite canvas tips").url());
    com.dalvavel.concepts.servers.CloudServer cloud = com.dalvavel.concepts.servers.CloudServer.start();
    cloud.addPack("Garden birds", null, "Robin", "Sparrow", "Blackbird");
    cloud.addPack("Tropical birds", "pack.tropicalbirds", "Parrot", "Toucan");
    cloud.share("pack123", "Forest animals", true, "Fox", "Owl", "Deer"); // shared by another user: open:concepts://share/pack123
    System.setProperty("concepts.cloud.url", cloud.url());
    System.setProperty(ACTIONS, String.join(";", args));
    String drive = new com.dalvavel.concepts.servers.DriveServer().start();
    System.setProperty("concepts.drive.url", drive);
    System.setProperty("concepts.revoke.url", drive + "revoke");
    Result result = new JUnitCore().run(HostSession.class);
    for (Failure failure : result.getFailures()) {
      System.out.println("failed: " + failure.getMessage());
      System.out.println(failure.getTrace());
    }
    // What the cloud server replacement was told that the app shows nowhere: the packs reported.
    for (String report : cloud.reports) System.out.println("cloud server: pack reported, " + report);
    System.exit(result.wasSuccessful() ? 0 : 1);
  }
}
