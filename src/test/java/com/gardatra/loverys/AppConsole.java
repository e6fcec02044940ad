/*
 * Command-line entry that runs the Session class through JUnitCore so Robolectric hosts the app,
 * then reads commands from standard input and maps each to an AppDriver call. After each command
 * that completes it prints a changed toast, intents sent outside the app and the screen
 * description; a failing command prints only its exception message. The process exits 0 only when
 * the JUnit run succeeded.
 */
package com.gardatra.loverys;

import com.gardatra.stub.server.StubServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start on this machine: starts the server stand-in, launches the app from its manifest in
 * Robolectric, and lets a person drive it with typed commands, printing the screen reached after each.
 */
public class AppConsole {

  static final String HELP = "commands: screen | tap <id|text>[#n] | hold <id|text> | type <id|text> <text> | back"
      + " | swipe <id|text> up|down"
      + " | menu <item id> | wait <ms> | screenshot <file.png> | help | quit";

  public static void main(String[] args) throws IOException {
    StartServerListener.prepareHost();
    // Running Session through JUnitCore lets RobolectricTestRunner and its Config and GraphicsMode
    // apply, which calling drive from main directly would skip.
    Result result = new JUnitCore().run(Session.class);
    result.getFailures().forEach(f -> System.out.println(f.getTrace()));
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  /** One run of the app, driven from standard input. */
  @RunWith(RobolectricTestRunner.class)
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  @Config(qualifiers = "w360dp-h640dp-xhdpi")
  public static class Session {

    @Test public void drive() throws Exception {
      System.out.println("server stand-in at " + System.getProperty(StubServer.PROP_SERVER_URL));
      System.out.println(HELP);
      AppDriver app = AppDriver.launch();
      System.out.print(app.describe());
      BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
      String line;
      // prompt always returns true; it sits in the condition only to print "> " before each read,
      // and the loop ends at end of input.
      while (prompt() && (line = in.readLine()) != null) {
        // At most three words, so type keeps spaces in its text: "type name Ann Lee" gives key
        // "name" and text "Ann Lee".
        String[] words = line.trim().split("\\s+", 3);
        // Taken before the command so only a toast whose text changed is printed afterwards.
        String toast = app.latestToast();
        try {
          switch (words[0]) {
            // An empty line or "screen" does nothing here and falls to the screen reprint below.
            case "": case "screen": break;
            case "tap": app.tap(rest(words, 1)); break;
            case "hold": app.longPress(rest(words, 1)); break;
            case "type": app.type(words[1], words.length > 2 ? words[2] : ""); break;
            case "back": app.back(); break;
            case "swipe":
              String arg = rest(words, 1);
              // The direction is the last word and the key everything before it: "swipe My list
              // up" gives key "My list" and "up"; with no space cut is -1, the key is empty and
              // the whole argument is the direction.
              int cut = arg.lastIndexOf(' ');
              app.swipe(arg.substring(0, Math.max(0, cut)), arg.substring(cut + 1));
              break;
            case "menu": app.menu(words[1]); break;
            case "wait": app.waitMillis(Long.parseLong(words[1])); break;
            case "screenshot":
              System.out.println("saved " + app.screenshot(words[1]).getAbsolutePath());
              // continue skips the screen reprint, so the saved path is the only output.
              continue;
            case "quit": case "exit": return;
            default: System.out.println(HELP); continue;
          }
        } catch (RuntimeException e) {
          System.out.println("! " + e.getMessage());
          continue;
        }
        // When every activity has finished, current is null and the session ends.
        if (app.current() == null) {
          System.out.println("== the app closed");
          return;
        }
        String shownToast = app.latestToast();
        if (shownToast != null && !shownToast.equals(toast)) {
          System.out.println("toast: " + shownToast);
        }
        app.outsideIntents().forEach(i -> System.out.println("opened outside the app: " + i.getAction() + " " + i.getData()));
        // Cleared after printing so each outside intent is reported once.
        app.outsideIntents().clear();
        System.out.print(app.describe());
      }
    }

    private static String rest(String[] words, int from) {
      // Joins the words from the given index back with single spaces.
      return String.join(" ", java.util.Arrays.copyOfRange(words, from, words.length));
    }

    private static boolean prompt() {
      System.out.print("> ");
      System.out.flush();
      return true;
    }
  }
}
