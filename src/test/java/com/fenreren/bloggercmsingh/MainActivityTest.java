/*
 * Starts MainActivity under Robolectric and checks its tab strip, the first feed, the offline
 * exit, the navigation drawer, the toolbar menu and the back key. Each test may write feed files
 * through the feeds rule, then builds a fresh activity with Feeds.start and reads views, the pager
 * and Robolectric shadows. Waits go through Feeds helpers instead of fixed sleeps.
 */
package com.fenreren.bloggercmsingh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenreren.bloggercmsingh.Webview.WebViewPage;
import com.fenreren.bloggercmsingh.activity.MainActivity;
import com.fenreren.bloggercmsingh.news.PunjabNewsFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final Feeds feeds = new Feeds();

    @Test
    public void startsWithTwelveTabsAndTheLatestFeed() throws Exception {
        // Only the latest feed is served; the other tabs' requests get 404 from the stub.
        feeds.serve(0, "Rain due on Friday", "Bridge reopens");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 120 x 100 PNG made with ImageIO and served at images/latest.png, the image that
        // every element of the latest feed names.
        ImageIO.write(new BufferedImage(120, 100, BufferedImage.TYPE_INT_RGB), "png", png);
        feeds.serve("images/latest.png", png.toByteArray());

        MainActivity activity = Feeds.start();

        TabLayout tabs = activity.findViewById(R.id.tbl_pages);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        // Tab titles follow the order of Feeds.NAMES, which the feed paths also use.
        assertEquals(Arrays.asList("Latest Post", "India", "World", "Pakistan", "NRI", "Interview", "Media",
                "Opinion", "Culture", "Editorial", "Photo Log", "Video Log"), titles);
        RecyclerView list = Feeds.list(activity, 0, 2);
        assertEquals(Arrays.asList("Rain due on Friday", "Bridge reopens"), Feeds.titles(list));
        // The category text is the element's cgrycode, which Feeds.serve sets to the feed name.
        assertEquals("latest", ((TextView) list.getChildAt(0).findViewById(R.id.titlecategorie)).getText().toString());
        Feeds.awaitFetchedImage(list.getChildAt(0).findViewById(R.id.picture_pic));
    }

    @Test
    public void withoutNetworkShowsToastAndFinishes() {
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is the offline case; the activity shows its toast and finishes
        // during setup.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        MainActivity activity = Feeds.start();

        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast().toString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drawerSectionsSelectTheirTabAndClose() {
        MainActivity activity = Feeds.start();
        ViewPager pager = activity.findViewById(R.id.vp_pages);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        int[] sections = {R.id.latest, R.id.india, R.id.world, R.id.pakistan, R.id.nri, R.id.interview,
                R.id.media, R.id.opinion, R.id.culture, R.id.editorial, R.id.photo, R.id.video};

        // Walks from the last section to the first so that every selection moves the pager off its
        // current item. Starting with Latest would match the initial position 0 and prove nothing.
        for (int position = sections.length - 1; position >= 0; position--) {
            // Opening without animation makes the drawer open at once, so only the close needs
            // stepping.
            drawer.openDrawer(Gravity.START, false);
            navigation.getMenu().performIdentifierAction(sections[position], 0);
            assertEquals(position, pager.getCurrentItem());
            Feeds.assertClosed(drawer);
        }
        drawer.openDrawer(Gravity.START, false);
        navigation.getMenu().performIdentifierAction(R.id.nri, 0);
        // NRI sits at position 4, and its page is a PunjabNewsFragment.
        assertEquals("NRI", pager.getAdapter().getPageTitle(4));
        assertTrue(Feeds.page(activity, 4) instanceof PunjabNewsFragment);
        Feeds.assertClosed(drawer);

        // An id that the handler doesn't know only closes the drawer.
        drawer.openDrawer(Gravity.START, false);
        // action_settings is a toolbar item id, not one of the drawer's.
        assertTrue(activity.onNavigationItemSelected(new RoboMenuItem(R.id.action_settings)));
        Feeds.assertClosed(drawer);
        // The pager stays where the NRI selection left it, and no activity was started.
        assertEquals(4, pager.getCurrentItem());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void drawerPagesOpenInWebViewPage() {
        MainActivity activity = Feeds.start();
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        int[] items = {R.id.privacy, R.id.terms, R.id.aboutus, R.id.contact};
        // Paired with items by index.
        String[] pages = {"privacy-policy", "terms-conditions", "about-us", "contact-us"};

        for (int i = 0; i < items.length; i++) {
            // The drawer is not opened first; selecting works on the closed drawer.
            navigation.getMenu().performIdentifierAction(items[i], 0);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebViewPage.class.getName(), intent.getComponent().getClassName());
            String url = Feeds.HOST + "/app-data/" + pages[i] + ".aspx";
            assertEquals(url, intent.getStringExtra("url"));
            // Building the page from the captured intent hands it the same url extra.
            WebViewPage page = Robolectric.buildActivity(WebViewPage.class, intent).setup().get();
            // The shadow WebView records the loaded address without fetching it.
            assertEquals(url, shadowOf((WebView) Feeds.content(page)).getLastLoadedUrl());
        }
    }

    @Test
    public void settingsMenuItemIsConsumed() {
        MainActivity activity = Feeds.start();
        MenuItem settings = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_settings);
        assertEquals("Settings", settings.getTitle().toString());
        // Only checks that the item is consumed, not any effect it has.
        assertTrue(activity.onOptionsItemSelected(settings));
    }

    @Test
    public void backClosesTheOpenDrawerThenFinishes() {
        MainActivity activity = Feeds.start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.START, false);

        // The first back only closes the drawer, with animation, so assertClosed has to step it;
        // the second back finishes the activity.
        activity.onBackPressed();
        Feeds.assertClosed(drawer);
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
