/*
 * Checks DetailsActivity's entry animation: on a fresh start the image must first cover the cell
 * bounds from the intent extras and then settle at its own place and size, and on a recreated
 * start it must appear in place. Each test opens the activity through Host.open, lets start()
 * record the image's screen place, scale and pivot at its first pre-draw, and compares these with
 * the extras.
 */
package com.cyderel.wallpaper.vintage.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import imagehost.ImageHostDownloader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DetailsActivityTest {

    private static final String URL =
            "https://i-h1.pinimg.com/564x/57/ee/6b/57ee6b24babedf87c61eb15873d42504.jpg";

    private Intent intent;

    @Before
    public void intentAsAGridBuildsIt() {
        Host.useImageHost(RuntimeEnvironment.getApplication());
        // The cell is 160 x 80 px, with its top-left corner at (160, 200) on screen.
        intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class)
                .putExtra("left", 160).putExtra("top", 200)
                .putExtra("width", 160).putExtra("height", 80)
                .putExtra("title", "Image 05").putExtra("image", URL);
    }

    @Test
    public void showsTheItemGrowingFromItsCell() throws InterruptedException {
        float[] start = new float[6];
        DetailsActivity activity = Host.open(DetailsActivity.class, intent, null,
                R.id.activity_details_iv_image, view -> start(view, start));
        shadowOf(Looper.getMainLooper()).idle();
        ImageView image = (ImageView) activity.findViewById(R.id.activity_details_iv_image);
        // Screen location includes the view's translation, so the corner must match the extras.
        // The 0.5 px tolerance absorbs rounding, and width times scale must give the cell's width,
        // e.g. 320 x 0.5 = 160.
        assertEquals(160f, start[0], 0.5f);
        assertEquals(200f, start[1], 0.5f);
        assertEquals(160f, image.getWidth() * start[2], 0.5f);
        assertEquals(80f, image.getHeight() * start[3], 0.5f);
        // A zero pivot keeps the top-left corner still while the view scales, and the place checks
        // above rely on that.
        assertEquals(0f, start[4], 0f);
        assertEquals(0f, start[5], 0f);

        Host.awaitPictures(image);
        // One second of looper time outlasts the 600 ms animation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, image.getTranslationX(), 0f);
        assertEquals(0f, image.getTranslationY(), 0f);
        assertEquals(1f, image.getScaleX(), 0f);
        assertEquals(1f, image.getScaleY(), 0f);
        assertEquals("Image 05", ((TextView) activity.findViewById(R.id.activity_details_tv_title)).getText().toString());
        BitmapDrawable picture = (BitmapDrawable) image.getDrawable();
        assertNotNull(picture);
        // The pixel colour must be colorOf the intent's URL, which shows that Picasso loaded the
        // "image" extra.
        assertEquals(ImageHostDownloader.colorOf(URL), picture.getBitmap().getPixel(0, 0));
    }

    @Test
    public void aRecreatedScreenShowsTheImageInPlace() {
        float[] start = new float[6];
        // Recreated with the state it saved, as after a rotation.
        DetailsActivity activity = Host.open(DetailsActivity.class, intent, new Bundle(),
                R.id.activity_details_iv_image, view -> start(view, start));
        View image = activity.findViewById(R.id.activity_details_iv_image);
        int[] onScreen = new int[2];
        image.getLocationOnScreen(onScreen);
        // With a saved state no listener runs enterAnimation, so the first pre-draw already sees
        // the final place and scale 1.
        assertEquals(onScreen[0], start[0], 0f);
        assertEquals(onScreen[1], start[1], 0f);
        assertEquals(1f, start[2], 0f);
        assertEquals(1f, start[3], 0f);
    }

    /** Screen place of the view's top-left corner, its scale and its pivot. */
    private static void start(View view, float[] into) {
        int[] onScreen = new int[2];
        view.getLocationOnScreen(onScreen);
        into[0] = onScreen[0];
        into[1] = onScreen[1];
        into[2] = view.getScaleX();
        into[3] = view.getScaleY();
        into[4] = view.getPivotX();
        into[5] = view.getPivotY();
    }
}
