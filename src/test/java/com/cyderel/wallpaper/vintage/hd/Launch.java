/*
 * Resolves the app's launcher entries from the manifest and starts the chosen one with an explicit
 * intent. It waits for the visible cells' pictures, then prints and saves what the screen shows
 * before any tap. Host supplies each step: useImageHost must run before any Picasso load,
 * awaitPictures bounds each wait at five seconds, and tap sends the touch. Open's pre-draw hook
 * catches the details screen's first animation frame, so it can be printed beside the last.
 */
package com.cyderel.wallpaper.vintage.hd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyderel.wallpaper.vintage.hd.model.Item;

import imagehost.ImageHostDownloader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/**
 * Starts the app with Robolectric as its host: `mvn -q test -Dtest=Launch [-Dscreen=2] [-Dtap=N]`.
 * It opens the manifest's first launcher entry (the second with -Dscreen=2), prints what the screen
 * shows and saves it under target/; with -Dtap=N it taps grid position N and opens the screen that
 * the tap started, as the phone would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void run() throws Exception {
        Host.useImageHost(RuntimeEnvironment.getApplication());
        // Without -Dscreen the first entry is used. -Dscreen=2 picks index 1 of the queried list,
        // and a number past its size throws.
        int screen = Integer.parseInt(System.getProperty("screen", "1"));
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> entries = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        ResolveInfo entry = entries.get(screen - 1);
        // Naming the resolved class gives the intent the same explicit target a launcher would
        // use.
        main.setClassName(entry.activityInfo.packageName, entry.activityInfo.name);
        Activity grid = Robolectric.buildActivity(
                Class.forName(entry.activityInfo.name).asSubclass(Activity.class), main).setup().get();
        GridView gridView = (GridView) grid.findViewById(R.id.activity_main_gv_gridView);
        ImageView[] cells = Host.visibleCells(gridView);
        Host.awaitPictures(cells);

        System.out.println("Screen: " + grid.getClass().getSimpleName() + " (launcher entry " + screen
                + " of " + entries.size() + ", label \"" + entry.loadLabel(grid.getPackageManager()) + "\")");
        System.out.println("Action bar showing: " + grid.getActionBar().isShowing());
        System.out.println("Banner: \"" + ((TextView) grid.findViewById(R.id.adView)).getText() + "\"");
        System.out.println("Grid: " + gridView.getCount() + " cells, " + gridView.getNumColumns()
                + " columns; visible:");
        for (int i = 0; i < cells.length; i++) {
            int position = gridView.getFirstVisiblePosition() + i;
            Item item = (Item) gridView.getItemAtPosition(position);
            System.out.println("  " + position + ": " + item.getTitle() + "  " + item.getImage()
                    + "  picture: " + picture(cells[i], item.getImage()));
        }
        save(grid, "screen" + screen);

        // With no -Dtap the run ends after the first screen.
        String tap = System.getProperty("tap");
        if (tap == null || tap.isEmpty()) {
            return;
        }
        int position = Integer.parseInt(tap);
        // A position off screen is scrolled into view with setSelection, and the idle runs the
        // layout. The child index below then comes from the new first visible position, e.g.
        // position 40 with 40 first visible is child 0.
        if (position < gridView.getFirstVisiblePosition() || position > gridView.getLastVisiblePosition()) {
            gridView.setSelection(position);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Host.tap(grid, gridView.getChildAt(position - gridView.getFirstVisiblePosition()));
        Intent started = shadowOf(grid).getNextStartedActivity();
        // Nothing was started, for instance when the touch did not land on a cell.
        if (started == null) {
            System.out.println("Tap on position " + position + " started nothing");
            return;
        }
        System.out.println("Tap on position " + position + " started " + started.getComponent().getClassName());
        for (String key : started.getExtras().keySet()) {
            System.out.println("  extra " + key + " = " + started.getExtras().get(key));
        }

        // A one-element array lets the lambda hand its text out.
        String[] start = new String[1];
        // A null saved state makes this a fresh start, so the entry animation runs and the hook
        // records its first frame.
        Activity details = Host.open(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class),
                started, null, R.id.activity_details_iv_image, view -> start[0] = placeOf(view));
        ImageView image = (ImageView) details.findViewById(R.id.activity_details_iv_image);
        System.out.println("Screen: " + details.getClass().getSimpleName());
        // The idle lets the first pre-draw happen, which fills start[0] before it is printed.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("  animation start: " + start[0]);
        Host.awaitPictures(image);
        // One second outlasts the 600 ms animation, so the next line prints its resting place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("  animation end:   " + placeOf(image));
        System.out.println("  title: \"" + ((TextView) details.findViewById(R.id.activity_details_tv_title)).getText() + "\"");
        System.out.println("  image: " + started.getStringExtra("image")
                + "  picture: " + picture(image, started.getStringExtra("image")));
        save(details, "screen" + screen + "-tap" + position);
    }

    /** Whether the view has its picture, its colour, and whether that colour is its URL's. */
    private static String picture(ImageView view, String url) {
        // A view with no BitmapDrawable, such as one with no drawable yet, prints "none".
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return "none";
        }
        int color = ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
        // Masking with 0xFFFFFF drops alpha, so %06x prints six digits, e.g. 0xFF123456 becomes
        // #123456. Comparing with colorOf tells whether the view got its own URL's picture.
        return String.format("#%06x (%s)", color & 0xFFFFFF,
                color == ImageHostDownloader.colorOf(url) ? "its own URL's" : "another URL's");
    }

    private static String placeOf(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Width and height times scale give the size drawn on screen, e.g. 320 px at scale 0.5
        // prints 160.
        return String.format("at (%d, %d), %.0f x %.0f px, scale %.3f x %.3f", location[0], location[1],
                view.getWidth() * view.getScaleX(), view.getHeight() * view.getScaleY(),
                view.getScaleX(), view.getScaleY());
    }

    private static void save(Activity activity, String name) throws Exception {
        // Past Picasso's fade-in, so the pictures show at their full colour.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View window = activity.getWindow().getDecorView();
        // The decor view is the window's root, so drawing it into a bitmap of its size captures
        // everything the window shows.
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        // The path is relative to the working directory, and FileOutputStream does not create
        // folders, so target must already exist.
        File file = new File("target", "launch-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality 100 does not change the output.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file);
    }
}
