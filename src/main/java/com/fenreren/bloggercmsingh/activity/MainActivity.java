/*
 * Hosts the app's main screen: a tabbed ViewPager of twelve news-category fragments, plus a
 * navigation drawer whose items either jump to one of those pages or open WebViewPage with a fixed
 * page address. onCreate must run first, because it sets the viewPager field that the drawer
 * handler later reads. The drawer's page numbers and SectionsPagerAdapter's positions are two
 * separate hard-coded lists that must stay in the same order. Before building the UI, onCreate
 * checks connectivity and, on Android versions below O, registers NotificationEventReceiver.
 */
package com.fenreren.bloggercmsingh.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.fenreren.bloggercmsingh.Push.NotificationEventReceiver;
import com.fenreren.bloggercmsingh.R;
import com.fenreren.bloggercmsingh.Webview.WebViewPage;
import com.fenreren.bloggercmsingh.news.ChandigarhNewsFragment;
import com.fenreren.bloggercmsingh.news.CultureNewsFragment;
import com.fenreren.bloggercmsingh.news.EditorialNewsFragment;
import com.fenreren.bloggercmsingh.news.IndiaNewsFragment;
import com.fenreren.bloggercmsingh.news.InterviewNewsFragment;
import com.fenreren.bloggercmsingh.news.LatestNewsFragment;
import com.fenreren.bloggercmsingh.news.PakistanNewsFragment;
import com.fenreren.bloggercmsingh.news.PhotoNewsFragment;
import com.fenreren.bloggercmsingh.news.PunjabNewsFragment;
import com.fenreren.bloggercmsingh.news.VideoNewsFragment;
import com.fenreren.bloggercmsingh.news.WorldNewsFragment;
import com.fenreren.bloggercmsingh.news.YouthNewsFragment;

/**
 * FragmentMarker is declared empty in LatestNewsFragment, so implementing it adds no methods here.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,
        LatestNewsFragment.FragmentMarker, WorldNewsFragment.WorldNewsMarker,
        PakistanNewsFragment.PakistanMarker, PhotoNewsFragment.PhotoMarker, ChandigarhNewsFragment.ChandigarhMarker,
        EditorialNewsFragment.EditorialNewsMarker, InterviewNewsFragment.InterviewNewsMarker, IndiaNewsFragment.IndiaNewsMarker, PunjabNewsFragment.PunjabMarker, YouthNewsFragment.YouthMarker,VideoNewsFragment.VideoNewsMarker, CultureNewsFragment.CultureNewsMarker {
    ProgressDialog progressDialog;
    /**
     * Assigned in onCreate and read by onNavigationItemSelected to switch pages.
     */
    ViewPager viewPager;
    DrawerLayout drawerLayout;

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {

        int id = menuItem.getItemId();

        if (id == R.id.latest) {
            viewPager.setCurrentItem(0);
        } else if (id == R.id.india) {
            viewPager.setCurrentItem(1);
        } else if (id == R.id.world) {
            viewPager.setCurrentItem(2);
        } else if (id == R.id.pakistan) {
            viewPager.setCurrentItem(3);
        } else if (id == R.id.nri) {
            viewPager.setCurrentItem(4);
        }
        else if (id == R.id.interview) {
            viewPager.setCurrentItem(5);
        }  else if (id == R.id.media) {
            viewPager.setCurrentItem(6);
        }
        else if (id == R.id.opinion) {
            viewPager.setCurrentItem(7);
        }
        else if (id == R.id.culture) {
            viewPager.setCurrentItem(8);
        }
        else if (id == R.id.editorial) {
            viewPager.setCurrentItem(9);
        }
        else if (id == R.id.photo) {
            viewPager.setCurrentItem(10);
        }
        else if (id == R.id.video) {
            viewPager.setCurrentItem(11);
        }
        else if (id == R.id.privacy) {

            // The privacy, terms, about-us and contact items each open WebViewPage, passing the
            // page address in the "url" extra.
            Intent policy = new Intent(this, WebViewPage.class);
            policy.putExtra("url", "http://www.newsportal.example/app-data/privacy-policy.aspx");
            startActivity(policy);

        }
        else if (id == R.id.terms) {

            Intent policy = new Intent(this, WebViewPage.class);
            policy.putExtra("url", "http://www.newsportal.example/app-data/terms-conditions.aspx");
            startActivity(policy);

        }
        else if (id == R.id.aboutus) {

            Intent policy = new Intent(this, WebViewPage.class);
            policy.putExtra("url", "http://www.newsportal.example/app-data/about-us.aspx");
            startActivity(policy);

        }
        else if (id == R.id.contact) {

            Intent policy = new Intent(this, WebViewPage.class);
            policy.putExtra("url", "http://www.newsportal.example/app-data/contact-us.aspx");
            startActivity(policy);

        }

        // Runs for every item, including the ones that start another activity. Returning true
        // marks the item as handled.
        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    /**
     * Returns false when the ConnectivityManager is null or there is no active network. A network
     * that is still connecting counts as available.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager)
                getSystemService(CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = null;
        if (cm != null) {
            activeNetwork = cm.getActiveNetworkInfo();
        }
        return activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
    }

    @Override
    public void onBackPressed() {
        // While the drawer is open, back only closes it. The activity is left only when the drawer
        // is already closed.
        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.START))
            drawer.closeDrawer(Gravity.START);
        else
            super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // With no connection, a red toast is shown and finish() is requested. finish() does not
        // return from onCreate, so the drawer, pager and tabs below are still set up before the
        // activity closes.
        if (!isNetworkAvailable()) {
            final SpannableString spannableString = new SpannableString("No Internet Connection");
            // The colour span covers the whole message, from 0 to its length.
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(android.R.color.holo_red_dark)), 0, spannableString.length(), 0);
            Toast.makeText(this, spannableString, Toast.LENGTH_SHORT).show();
            finish();
        }
        // The receiver is registered only on versions below Android O.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            NotificationEventReceiver.register(getApplicationContext());
        drawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.setDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.colorblack));
        // Syncs the toolbar arrow/hamburger icon with the drawer's current open or closed state.
        actionBarDrawerToggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list keeps the menu icons in their own colours instead of tinting them.
        navigationView.setItemIconTintList(null);
        viewPager = findViewById(R.id.vp_pages);
        // The pager gets its fragments through the support FragmentManager. setupWithViewPager
        // then creates one tab per page, using getPageTitle for the labels.
        viewPager.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager()));
        ((TabLayout) findViewById(R.id.tbl_pages)).setupWithViewPager(viewPager);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    protected void onDestroy() {
        super.onDestroy();
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The settings item is consumed without doing anything. Any other item goes to the default
        // handling.
        if (menuItem.getItemId() == R.id.action_settings)
            return true;
        else
            return super.onOptionsItemSelected(menuItem);
    }

    protected void onPause() {
        super.onPause();
        // The null check means nothing happens when no dialog has been assigned.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.cancel();
    }

    /**
     * Supplies the pager's twelve category pages. FragmentPagerAdapter asks getItem for a position
     * only when no fragment for that position is already held by the manager.
     */
    class SectionsPagerAdapter extends FragmentPagerAdapter {
        @Override
        public int getCount() {
            // This count must equal the cases 0–11 in both switches. Any position beyond them
            // falls to default and returns null.
            return 12;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The tab labels follow pager positions, not the fragment class names. For example,
            // position 6 is titled "Media" but getItem builds ChandigarhNewsFragment.
            switch (position) {
                case 1:
                    return "India";
                case 0:
                    return "Latest Post";
                case 2:
                    return "World";
                case 3:
                    return "Pakistan";
                case 4:
                    return "NRI";
                case 5:
                    return "Interview";
                case 6:
                    return "Media";
                case 7:
                    return "Opinion";
                case 8:
                    return "Culture";
                case 9:
                    return "Editorial";
                case 10:
                    return "Photo Log";
                case 11:
                    return "Video Log";


                default:
                    return null;
            }
        }
        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new LatestNewsFragment();
                case 1:
                    return new IndiaNewsFragment();
                case 2:
                    return new WorldNewsFragment();
                case 3:
                    return new PakistanNewsFragment();
                case 4:
                    return new PunjabNewsFragment();
                case 5:
                    return new InterviewNewsFragment();
                case 6:
                    return new ChandigarhNewsFragment();
                case 7:
                    return new YouthNewsFragment();
                case 8:
                    return new CultureNewsFragment();
                case 9:
                    return new EditorialNewsFragment();
                case 10:
                    return new PhotoNewsFragment();
                case 11:
                    return new VideoNewsFragment();
                default:
                   return null;
            }
        }

        public SectionsPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }
    }
}
