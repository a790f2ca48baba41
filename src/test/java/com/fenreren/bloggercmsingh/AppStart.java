/*
 * Waits for the first Latest card and its picture before printing or drawing, so the output shows
 * the loaded feed rather than an empty list. It serves from a fixed folder and uses no Feeds rule,
 * so Glide is not torn down afterwards.
 */
package com.fenreren.bloggercmsingh;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenreren.bloggercmsingh.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Paths;

import newsportal.NewsPortalStub;

/**
 * Starts the app in its host here, Robolectric, on the stand-in portal in stubs/site: prints the
 * tabs and the Latest tab's cards and writes target/screenshot.png. Not part of the test run:
 * mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Closing the portal at the end clears the proxy settings it put on the JVM and stops its
        // server.
        try (NewsPortalStub portal = new NewsPortalStub(Paths.get("stubs/site").toAbsolutePath())) {
            MainActivity activity = Feeds.start();
            RecyclerView list = Feeds.list(activity, 0, 1);
            Feeds.awaitFetchedImage(list.getChildAt(0).findViewById(R.id.picture_pic));

            TabLayout tabs = activity.findViewById(R.id.tbl_pages);
            for (int i = 0; i < tabs.getTabCount(); i++) {
                System.out.println("Tab " + i + ": " + tabs.getTabAt(i).getText());
            }
            for (String title : Feeds.titles(list)) {
                System.out.println("Latest Post card: " + title);
            }
            View screen = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            // Drawing yields real pixels only because GraphicsMode NATIVE is set on the class.
            screen.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and FileOutputStream fails if target
            // does not exist there.
            try (OutputStream out = new FileOutputStream("target/screenshot.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/screenshot.png");
        }
    }
}
