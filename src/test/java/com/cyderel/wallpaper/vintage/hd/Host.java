package com.cyderel.wallpaper.vintage.hd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.GridView;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import imagehost.ImageHostDownloader;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.Consumer;

/**
 * The phone's part around the app under Robolectric: Picasso reaches the image-host stand-in,
 * pictures get time to arrive, and a finger taps the screen.
 */
final class Host {

    /**
     * Static, so it holds for the whole class loader. Picasso.setSingletonInstance throws if a
     * singleton already exists.
     */
    private static boolean imageHostSet;

    private Host() {
    }

    /** Makes every Picasso.with() of this class loader fetch from the image-host stand-in. */
    static void useImageHost(Context context) {
        if (!imageHostSet) {
            Picasso.setSingletonInstance(new Picasso.Builder(context)
                    .downloader(new ImageHostDownloader()).build());
            imageHostSet = true;
        }
    }

    /** Lets the main looper's clock run until each view has its picture, or five seconds pass. */
    static void awaitPictures(ImageView... views) throws InterruptedException {
        // 25 rounds of 200 ms of looper time make five seconds. The short real sleep gives
        // Picasso's background threads time to decode.
        for (int i = 0; i < 25 && !allHavePictures(views); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
    }

    /** The ImageView of each cell that the grid shows now, top-left first. */
    static ImageView[] visibleCells(GridView grid) {
        // Only laid-out cells have children, so on a long grid this is fewer than getCount().
        ImageView[] cells = new ImageView[grid.getChildCount()];
        for (int i = 0; i < cells.length; i++) {
            cells[i] = (ImageView) grid.getChildAt(i).findViewById(R.id.activity_details_iv_image);
        }
        return cells;
    }

    private static boolean allHavePictures(ImageView... views) {
        for (ImageView view : views) {
            if (view.getDrawable() == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Starts the activity with the intent as the phone would, from the saved state when it is not
     * null. atFirstPreDraw sees the view with the given id once, at its first pre-draw, after the
     * activity's own pre-draw listeners.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent, Bundle savedState, int viewId,
                                       Consumer<View> atFirstPreDraw) {
        // Only created here. The test's listener must be added before the first frame and after
        // onCreate has added the activity's own, so it runs second.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).create(savedState);
        View view = controller.get().findViewById(viewId);
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed first so it runs only once, as the activity's listener does.
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                atFirstPreDraw.accept(view);
                return true;
            }
        });
        controller.start();
        // Follows the platform's order on recreation: onStart, then onRestoreInstanceState, then
        // onPostCreate.
        if (savedState != null) {
            controller.restoreInstanceState(savedState);
        }
        return controller.postCreate(savedState).resume().visible().topActivityResumed(true).get();
    }

    /** Presses and lifts a finger at the middle of the view, through the activity's window. */
    static void tap(Activity activity, View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // Uses window coordinates because the event goes to the decor view, which spans the
        // window.
        float x = location[0] + view.getWidth() / 2f;
        float y = location[1] + view.getHeight() / 2f;
        View window = activity.getWindow().getDecorView();
        long downTime = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, x, y, 0));
        // Looper time passes between down and up. The 500 ms after up lets the click that the grid
        // posts run before the caller looks for a started activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        window.dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
