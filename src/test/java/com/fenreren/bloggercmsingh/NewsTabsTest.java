/*
 * Covers the twelve news tabs end to end against feeds served by the Feeds rule. Each tab shows
 * its own feed, and pull to refresh replaces a list. Overlapping pulls add no duplicates, and each
 * tab keeps one request queue that destroy stops. Malformed, empty and missing feeds are
 * tolerated, and card taps open WebViewNews with the article link. Tabs are brought up with
 * setCurrentItem without animation and their lists found through Feeds.list, so every test relies
 * on the pager's fragment tags and on the list being the SwipeRefreshLayout's last child.
 */
package com.fenreren.bloggercmsingh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.volley.CacheDispatcher;
import com.fenreren.bloggercmsingh.Webview.WebViewNews;
import com.fenreren.bloggercmsingh.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class NewsTabsTest {
    @Rule
    public final Feeds feeds = new Feeds();

    @Test
    public void everyTabShowsItsOwnFeed() throws Exception {
        // Every feed is written before the activity starts, so no tab fetches before its file
        // exists.
        for (int position = 0; position < 12; position++) {
            feeds.serve(position, Feeds.NAMES[position] + " one", Feeds.NAMES[position] + " two");
        }
        MainActivity activity = Feeds.start();
        ViewPager pager = activity.findViewById(R.id.vp_pages);

        for (int position = 0; position < 12; position++) {
            String name = Feeds.NAMES[position];
            pager.setCurrentItem(position, false);
            RecyclerView list = Feeds.list(activity, position, 2);
            // The feed name used as the message tells which tab failed.
            assertEquals(name, Arrays.asList(name + " one", name + " two"), Feeds.titles(list));
            // Tabs 0 to 9 show a category line; Photo Log and Video Log, at positions 10 and 11,
            // are checked instead for a two-column grid.
            if (position < 10) {
                TextView category = list.getChildAt(1).findViewById(R.id.titlecategorie);
                assertEquals(name, category.getText().toString());
            } else {
                assertEquals(name, 2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
            }
        }
    }

    @Test
    public void pullToRefreshShowsOnlyTheNewFeed() throws Exception {
        for (int position = 0; position < 12; position++) {
            feeds.serve(position, "old one", "old two");
        }
        MainActivity activity = Feeds.start();
        ViewPager pager = activity.findViewById(R.id.vp_pages);

        for (int position = 0; position < 12; position++) {
            pager.setCurrentItem(position, false);
            RecyclerView list = Feeds.list(activity, position, 2);
            String fresh = "fresh " + position;
            // The file is rewritten before the pull with one item where the old feed had two, so
            // any leftover card would show.
            feeds.serve(position, fresh);
            SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent();
            ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
            assertTrue(swipe.isRefreshing());
            // The cleared list shows at once: no card is left whose tap would read past its end.
            assertEquals(0, list.getChildCount());

            Feeds.idleUntil(() -> Feeds.titles(list).equals(Collections.singletonList(fresh)));
            // idleFor only moves the simulated clock 3 s forward, so the check after it costs no
            // real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertFalse(swipe.isRefreshing());
        }
    }

    @Test
    public void pullingAgainWhileLoadingShowsEachItemOnceOnOneQueuePerTab() throws Exception {
        for (int position = 0; position < 12; position++) {
            feeds.serve(position, "one", "two");
        }
        // Threads alive before the activity starts are excluded from the count below.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ViewPager pager = controller.get().findViewById(R.id.vp_pages);

        for (int position = 0; position < 12; position++) {
            pager.setCurrentItem(position, false);
            // With 0 cards the pulls start before the first load has answered, so they overlap it.
            RecyclerView list = Feeds.list(controller.get(), position, 0);
            SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(list.getParent(), "mListener");
            refresh.onRefresh();
            refresh.onRefresh();
            Feeds.idleUntil(() -> list.getChildCount() >= 2);
            // Long enough for a late answer to the first pull to arrive.
            Thread.sleep(300);
            // Runs any response posted during the sleep, so a late duplicate would be counted.
            shadowOf(Looper.getMainLooper()).idle();
            // Exactly 2 items, not 4 or 6, means overlapping loads did not append the same feed
            // twice.
            assertEquals(Feeds.NAMES[position], 2, list.getAdapter().getItemCount());
        }
        // Each queue has one cache thread; closing the app stops them all.
        List<Thread> queues = Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread instanceof CacheDispatcher && !before.contains(thread)).collect(Collectors.toList());
        // Twelve new cache threads mean one queue per tab, not one per pull.
        assertEquals(12, queues.size());
        controller.destroy();
        for (Thread queue : queues) {
            // Each thread gets up to 5 s to end after destroy.
            queue.join(5000);
            assertFalse(queue.isAlive());
        }
    }

    @Test
    public void skipsBadElementsAndSurvivesEmptyAndFailedFeeds() throws Exception {
        // The middle element lacks cgrycode and is dropped, while the element after it is still
        // shown, so a bad element skips only itself.
        feeds.serve("rssfeed/app-latest.json", ("[{\"articlehead\":\"kept\",\"link\":\"l\",\"image\":\"i\",\"cgrycode\":\"c\"},"
                + "{\"articlehead\":\"no category\",\"link\":\"l\",\"image\":\"i\"},"
                + "{\"articlehead\":\"also kept\",\"link\":\"l\",\"image\":\"i\",\"cgrycode\":\"c\"}]").getBytes(StandardCharsets.UTF_8));
        // An empty array still gives the tab an adapter, with zero items.
        feeds.serve("rssfeed/app-india.json", "[]".getBytes(StandardCharsets.UTF_8));
        // No world feed: its request fails with 404.
        MainActivity activity = Feeds.start();
        ViewPager pager = activity.findViewById(R.id.vp_pages);

        assertEquals(Arrays.asList("kept", "also kept"), Feeds.titles(Feeds.list(activity, 0, 2)));
        RecyclerView india = Feeds.list(activity, 1, 0);
        // The page can exist before the response, so the adapter is awaited.
        Feeds.idleUntil(() -> india.getAdapter() != null);
        assertEquals(0, india.getAdapter().getItemCount());

        pager.setCurrentItem(2, false);
        RecyclerView world = Feeds.list(activity, 2, 0);
        // Volley logs the failed status on its network thread, then posts the error to this looper.
        Feeds.idleUntil(() -> ShadowLog.getLogsForTag("Volley").stream().anyMatch(log -> log.msg.contains("app-world.json")));
        // Gives the error callback time to be posted; idle then runs it.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        // A failed feed leaves the list without an adapter and the activity open.
        assertNull(world.getAdapter());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void cardsOpenTheirArticleInWebViewNews() throws Exception {
        feeds.serve(0, "first", "second");
        // One list tab and one grid tab are served, so both card layouts get tapped.
        feeds.serve(10, "photo one", "photo two");
        MainActivity activity = Feeds.start();
        ViewPager pager = activity.findViewById(R.id.vp_pages);

        for (int position : new int[] {0, 10}) {
            pager.setCurrentItem(position, false);
            // The second card is tapped, so the expected link ends in -1.aspx.
            Feeds.list(activity, position, 2).getChildAt(1).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebViewNews.class.getName(), intent.getComponent().getClassName());
            String link = Feeds.link(Feeds.NAMES[position], 1);
            assertEquals(link, intent.getStringExtra("webview"));
            WebViewNews article = Robolectric.buildActivity(WebViewNews.class, intent).setup().get();
            assertEquals(link, shadowOf((WebView) Feeds.content(article)).getLastLoadedUrl());
        }
    }
}
