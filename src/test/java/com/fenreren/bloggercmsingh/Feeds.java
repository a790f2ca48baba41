/*
 * Works as a JUnit rule. Before each test it starts a NewsPortalStub on a fresh temporary folder,
 * so files written with serve answer the app's requests to HOST; after the test it tears down
 * Glide, the server and the folder. The static helpers take the place of fixed sleeps: idleUntil
 * polls a condition while advancing the main looper and letting real time pass, and list,
 * assertClosed and awaitFetchedImage are built on it.
 */
package com.fenreren.bloggercmsingh;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenreren.bloggercmsingh.activity.MainActivity;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import newsportal.NewsPortalStub;

/**
 * The test's own feeds, served on loopback by the stub portal, and helpers that drive MainActivity
 * through its main looper.
 */
final class Feeds extends ExternalResource {
    static final String HOST = "http://www.newsportal.example";
    /** Feed names by pager position. */
    static final String[] NAMES = {"latest", "india", "world", "pakistan", "nri", "interview", "media",
            "opinion", "culture", "editorial", "photo", "video"};

    private final TemporaryFolder folder = new TemporaryFolder();
    private NewsPortalStub portal;

    @Override
    protected void before() throws Throwable {
        folder.create();
        portal = new NewsPortalStub(folder.getRoot().toPath());
    }

    /** Glide is a static singleton with a memory cache: each test starts without it. */
    @Override
    protected void after() {
        Glide.tearDown();
        portal.close();
        folder.delete();
    }

    /** The key that the tab at this position reads its titles from. */
    static String titleKey(int position) {
        // Positions 0 to 9 share the key articlehead; position 10 gives photohead and 11 gives
        // videohead.
        return position < 10 ? "articlehead" : NAMES[position] + "head";
    }

    /**
     * The link comes from the feed name and element index; for example, link("latest", 1) is HOST
     * + "/news/latest-1.aspx", so a test can predict a card's link from its position.
     */
    static String link(String name, int index) {
        return HOST + "/news/" + name + "-" + index + ".aspx";
    }

    /** Serves the feed of the tab at this position: one element per title, its category the name. */
    void serve(int position, String... titles) throws IOException {
        String name = NAMES[position];
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < titles.length; i++) {
            // Titles go in unescaped, so they must not contain quotes or backslashes. Every
            // element of a feed names the same image, images/<name>.png, which is only answered if
            // a test serves it.
            json.append(i == 0 ? "" : ",").append(String.format(
                    "{\"%s\":\"%s\",\"link\":\"%s\",\"image\":\"%s/images/%s.png\",\"cgrycode\":\"%s\"}",
                    titleKey(position), titles[i], link(name, i), HOST, name, name));
        }
        // serve(0, "A") writes rssfeed/app-latest.json, which the stub answers for the request
        // path /rssfeed/app-latest.json.
        serve("rssfeed/app-" + name + ".json", json.append("]").toString().getBytes(StandardCharsets.UTF_8));
    }

    void serve(String path, byte[] body) throws IOException {
        Path file = folder.getRoot().toPath().resolve(path);
        Files.createDirectories(file.getParent());
        // An existing file is overwritten, which is how the refresh tests swap a feed's content.
        Files.write(file, body);
    }

    static MainActivity start() {
        // setup runs the activity through create, start and resume, so requests made in those
        // steps are already under way when this returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs the main looper in short steps while the network threads work, for a few seconds at most. */
    static void idleUntil(BooleanSupplier done) {
        // This runs at most 400 rounds of 10 ms of looper time plus a 10 ms real sleep. The sleep
        // is what gives the network threads time, since idleFor only moves the simulated clock.
        // The final check makes the test fail if the condition never became true.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    /** Runs the drawer's close animation, as frames would, and asserts that it ends closed. */
    static void assertClosed(DrawerLayout drawer) {
        idleUntil(() -> {
            drawer.computeScroll();
            return !drawer.isDrawerOpen(Gravity.START);
        });
    }

    /** Waits until Glide has put the fetched image, not the 60 x 50 placeholder, at the requested 600 x 500. */
    static void awaitFetchedImage(ImageView image) {
        idleUntil(() -> image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 600);
    }

    static Fragment page(MainActivity activity, int position) {
        // FragmentPagerAdapter tags its fragments android:switcher:<pager id>:<position>; this
        // returns null until the pager has created that page.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_pages + ":" + position);
    }

    /** The list of the tab at this position, once it shows at least this many cards. */
    static RecyclerView list(MainActivity activity, int position, int cards) {
        idleUntil(() -> page(activity, position) != null && page(activity, position).getView() != null);
        // The page is its SwipeRefreshLayout, whose first child is the spinner and last the list.
        ViewGroup swipe = (ViewGroup) page(activity, position).getView();
        RecyclerView list = (RecyclerView) swipe.getChildAt(swipe.getChildCount() - 1);
        // With cards 0 this returns as soon as the page's view exists, before any feed arrives.
        idleUntil(() -> list.getChildCount() >= cards);
        return list;
    }

    /** The titles that the list's cards show, top to bottom. */
    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i);
            TextView title = card.findViewById(R.id.title_texts);
            // Cards of a layout without title_texts take their text from description_text; a card
            // with neither throws NullPointerException.
            titles.add(String.valueOf((title != null ? title : (TextView) card.findViewById(R.id.description_text)).getText()));
        }
        return titles;
    }

    static View content(Activity activity) {
        // The first child of the content frame is the view given to setContentView, such as the
        // WebView that WebViewPage builds.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }
}
