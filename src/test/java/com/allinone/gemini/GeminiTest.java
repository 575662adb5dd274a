/*
 * Robolectric tests of the app's screens, each run on freshly built activities. They cover menu
 * navigation, the double-Back exit, the horoscope screens read from a local HttpServer or from an
 * unreachable port, the traits text, and the feedback button with and without a mail app.
 * Horoscope screens are opened through AppLauncher.follow, so their fetch threads have finished
 * and posted text before the assertions run.
 */
package com.allinone.gemini;

import static android.os.Looper.getMainLooper;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GeminiTest {
    private MainActivity menu() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps a menu button and returns the screen it opens, as the app starts it. */
    private Object open(int button) throws Exception {
        MainActivity main = menu();
        main.findViewById(button).performClick();
        // follow builds the started activity, joins its fetch thread and idles the main looper, so
        // the returned screen already holds its fetched text.
        return AppLauncher.follow(main);
    }

    @After
    public void clearSite() {
        // The site address is read at each fetch, so clearing the property keeps one test's server
        // address from reaching the next test.
        System.clearProperty("horoscope.site");
    }

    @Test
    public void menuButtonsOpenTheirScreens() {
        MainActivity main = menu();
        int[] buttons = {R.id.daily, R.id.tomorrow, R.id.yesterday, R.id.weekly, R.id.monthly, R.id.characteristic, R.id.about};
        Class<?>[] screens = {Daily.class, Tomorrow.class, Yesterday.class, Weekly.class, Monthly.class, Characteristic.class, About.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each iteration sees only
            // the activity its own click started.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void backLeavesOnlyWhenPressedTwiceWithinTheDelay() {
        MainActivity main = menu();
        main.onBackPressed();
        assertEquals("Press Back again to exit", ShadowToast.getTextOfLatestToast());
        // Three seconds is past the 2000 ms delay, so the posted runnable has run. The next press
        // acts as a first press again, and only the press after it finishes.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void horoscopeScreensShowTheFirstTwoParagraphsOfTheirPage() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress for the
        // site property.
        HttpServer site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        site.createContext("/horoscope/gemini/", exchange -> {
            // For a request to /horoscope/gemini/daily/, splitting the path gives "", "horoscope",
            // "gemini", "daily", so index 3 names the period.
            String period = exchange.getRequestURI().getPath().split("/")[3];
            // The page has three date markers and three paragraphs. The assertions expect only the
            // first two paragraphs, and a date taken from the marker matching the period.
            byte[] page = ("<title>" + period + "</title><b class=DailyDate>day</b><b class=WeeklyDate>week</b>"
                    + "<b class=monthlyDate>month</b><p>one</p><p>two</p><p>three</p>").getBytes(UTF_8);
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        site.start();
        System.setProperty("horoscope.site", "http://127.0.0.1:" + site.getAddress().getPort());
        try {
            assertScreen(R.id.daily, "daily", "day", "\n\nHave A Nice Day !");
            // Tomorrow and yesterday show the daily date and get no closing line, unlike daily,
            // weekly and monthly.
            assertScreen(R.id.tomorrow, "tomorrow", "day", "");
            assertScreen(R.id.yesterday, "yesterday", "day", "");
            assertScreen(R.id.weekly, "weekly", "week", "\n\nHave A Nice Week !");
            assertScreen(R.id.monthly, "monthly", "month", "\n\nHave A Nice Month !");
        } finally {
            site.stop(0);
        }
    }

    private void assertScreen(int button, String period, String date, String closing) throws Exception {
        HoroscopeActivity screen = (HoroscopeActivity) open(button);
        // Each expected text starts with a newline, as the fetch task sets it.
        assertEquals("\n" + period, screen.headingText.getText().toString());
        assertEquals("\n" + date, screen.dateText.getText().toString());
        assertEquals("\none\n\ntwo" + closing, screen.bodyText.getText().toString());
        assertFalse(screen.progress.isShowing());
    }

    @Test
    public void unreachableSiteShowsAMessageAndClosesTheDialog() throws Exception {
        // Nothing is expected to listen on port 1, so every fetch fails to connect.
        System.setProperty("horoscope.site", "http://127.0.0.1:1");
        for (int button : new int[] {R.id.daily, R.id.tomorrow, R.id.yesterday, R.id.weekly, R.id.monthly}) {
            HoroscopeActivity screen = (HoroscopeActivity) open(button);
            // The three texts are joined, so the check holds whichever view carries the message,
            // as long as the others stay empty.
            assertEquals("\nCould not load the horoscope.", screen.headingText.getText().toString() + screen.dateText.getText() + screen.bodyText.getText());
            assertFalse(screen.progress.isShowing());
        }
    }

    @Test
    public void characteristicShowsTheSignsTraits() throws Exception {
        Characteristic screen = (Characteristic) open(R.id.characteristic);
        // The content frame's first child is the layout root, a ViewGroup whose first child is the
        // text view.
        ViewGroup scroll = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(screen.getString(R.string.characteristic), ((TextView) scroll.getChildAt(0)).getText().toString());
    }

    @Test
    public void feedbackOpensTheMailChooserAndClosesAbout() throws Exception {
        About about = (About) open(R.id.about);
        about.findViewById(R.id.feedback).performClick();
        // The started intent is a chooser that wraps the mail intent under EXTRA_INTENT.
        Intent mail = shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[] {"developer@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Hello, Developer...", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(about.isFinishing());
    }

    @Test
    public void feedbackWithNoMailAppShowsAToastAndKeepsAbout() throws Exception {
        About about = (About) open(R.id.about);
        // Makes the shadow application reject intents that no installed activity resolves, as on a
        // device without a mail app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        about.findViewById(R.id.feedback).performClick();
        assertEquals("There is no email client installed.", ShadowToast.getTextOfLatestToast());
        assertFalse(about.isFinishing());
    }
}
