/*
 * Drives the app in Robolectric from a comma-separated list of taps, keeping a stack of live
 * activities with the current one on top. Each tap either advances the main looper, cancels a
 * showing dialog, presses Back or clicks a button found by its label. follow then builds any
 * activity the tap started, and show prints the top screen's visible buttons and texts along with
 * any open dialog and any new toast. GeminiTest reuses follow to open screens with their fetches
 * already applied.
 */
package com.allinone.gemini;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app with Robolectric as its host, as a user would, and prints each screen:
 * mvn -q test -Dtest=AppLauncher -Dtaps=Daily,Back,About -Dhoroscope.site=http://127.0.0.1:8000
 * A tap is a button's label, Back, or Wait (three seconds pass). The host follows each activity the
 * app starts, waits for a horoscope screen's fetch to post its text, and prints after each step.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    /**
     * Activities still open, with the one on screen at the head. tap removes finished ones and
     * pushes newly started ones.
     */
    private final Deque<Activity> screens = new ArrayDeque<>();
    /**
     * How many toasts have been printed so far, so show only prints a toast when the shown count
     * has grown since the last step.
     */
    private int toasts;

    @Test
    public void run() throws Exception {
        screens.push(Robolectric.buildActivity(MainActivity.class).setup().get());
        show("start");
        // An unset or empty property splits to a single blank entry, which is skipped. Once no
        // screens remain, every later tap is ignored.
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (!tap.isBlank() && !screens.isEmpty()) {
                tap(tap.trim());
                show(tap.trim());
            }
        }
    }

    private void tap(String tap) throws Exception {
        Activity top = screens.peek();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (tap.equals("Wait")) {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        } else if (tap.equals("Back") && dialog != null && dialog.isShowing()) {
            dialog.cancel();
        } else if (tap.equals("Back")) {
            top.onBackPressed();
        } else {
            View button = find(top.getWindow().getDecorView(), tap);
            if (button == null) {
                System.out.println("no button " + tap);
                return;
            }
            button.performClick();
        }
        // Runs what the tap posted to the main looper before checking for a started activity or a
        // finishing one.
        shadowOf(getMainLooper()).idle();
        Activity next = follow(top);
        if (top.isFinishing()) {
            screens.remove(top);
            System.out.println(top.getClass().getSimpleName() + " finished" + (screens.isEmpty() ? ": the app has left" : ""));
        }
        if (next != null) {
            screens.push(next);
        }
    }

    /**
     * Creates and resumes the activity that {@code from} started in this app, and waits for the threads
     * that it started (a horoscope screen's fetch) to end and for the main looper to run what they posted.
     * An intent that leaves the app is printed.
     */
    static Activity follow(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        if (intent.getComponent() == null) {
            System.out.println("leaves the app: " + describe(intent));
            return null;
        }
        // Snapshot of live threads taken before the new activity is created, so the loop below
        // only joins threads started during its setup.
        Set<Thread> running = Thread.getAllStackTraces().keySet();
        // setup() drives create, start and resume, so a horoscope screen's onCreate starts its
        // fetch thread here.
        Activity next = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Only default-named threads, which new Thread(runnable) produces, are joined, each
            // for at most 15 seconds, so other runtime threads are left alone.
            if (!running.contains(thread) && thread.getName().startsWith("Thread-")) {
                thread.join(15000);
            }
        }
        // Lets the UI updates that the fetch threads posted run before the screen is returned.
        shadowOf(getMainLooper()).idle();
        return next;
    }

    private void show(String step) {
        System.out.println("\n== after " + step + ": " + (screens.isEmpty() ? "no screen" : screens.peek().getClass().getSimpleName()));
        if (!screens.isEmpty()) {
            print(screens.peek().getWindow().getDecorView());
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog:");
            print(dialog.getWindow().getDecorView());
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static void print(View view) {
        // A hidden or gone view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        } else if (view instanceof Button) {
            System.out.println("  [" + ((Button) view).getText() + "]");
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            // Blank text views are skipped. Text is stripped and its continuation lines are
            // indented to match the first.
            System.out.println("  " + ((TextView) view).getText().toString().strip().replace("\n", "\n  "));
        }
    }

    private static View find(View view, String label) {
        // Depth-first search that returns the first button whose text exactly equals the label, or
        // null.
        if (view instanceof Button && ((Button) view).getText().toString().equals(label)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String describe(Intent intent) {
        StringBuilder text = new StringBuilder(String.valueOf(intent.getAction()));
        Bundle extras = intent.getExtras();
        // An intent with no extras yields just its action, or "null" when it has no action.
        for (String key : extras == null ? new String[0] : extras.keySet().toArray(new String[0])) {
            Object value = extras.get(key);
            // A nested intent, such as the one a chooser carries, is described recursively and
            // indented one more level.
            text.append("\n  ").append(key).append(" = ").append(value instanceof Intent ? describe((Intent) value).replace("\n", "\n  ")
                    : value instanceof Object[] ? Arrays.toString((Object[]) value) : value);
        }
        return text.toString();
    }
}
