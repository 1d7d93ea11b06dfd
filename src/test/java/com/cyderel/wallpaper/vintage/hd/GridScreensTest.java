/*
 * Checks the two grid screens, Halaman1 and Halaman2, through the same steps, and the adapter that
 * fills their grids. Each test starts a screen with Robolectric's setup(), reads the grid it
 * shows, and checks its items, its loaded pictures or the intent a tap starts. useImageHost runs
 * first, so Picasso's loads go through ImageHostDownloader.
 */
package com.cyderel.wallpaper.vintage.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyderel.wallpaper.vintage.hd.adapter.GridViewAdapter;
import com.cyderel.wallpaper.vintage.hd.model.Item;

import imagehost.ImageHostDownloader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GridScreensTest {

    private static final String FIRST_URL =
            "https://i-h1.pinimg.com/564x/70/8a/cb/708acb3ad3c5a743841c401b7944fdf4.jpg";
    private static final String FOURTH_URL =
            "https://i-h1.pinimg.com/564x/30/08/b8/3008b879802a63b92b22d2a6e0ff9010.jpg";

    @Before
    public void useImageHost() {
        Host.useImageHost(RuntimeEnvironment.getApplication());
    }

    @Test
    public void halaman1OpensItsGridAndATapStartsDetails() {
        opensItsGridAndATapStartsDetails(Robolectric.buildActivity(Halaman1.class).setup().get());
    }

    @Test
    public void halaman2OpensItsGridAndATapStartsDetails() {
        opensItsGridAndATapStartsDetails(Robolectric.buildActivity(Halaman2.class).setup().get());
    }

    private static void opensItsGridAndATapStartsDetails(Activity activity) {
        assertFalse(activity.getActionBar().isShowing());
        // The banner text is the one AdView.loadAd sets.
        assertEquals("Advertisement", ((TextView) activity.findViewById(R.id.adView)).getText().toString());
        GridView grid = (GridView) activity.findViewById(R.id.activity_main_gv_gridView);
        // Both screens must list 102 items in two columns, titled from "Image 01" at position 0 to
        // "Image 102" at position 101.
        assertEquals(102, grid.getCount());
        assertEquals(2, grid.getNumColumns());
        assertEquals("Image 01", ((Item) grid.getItemAtPosition(0)).getTitle());
        assertEquals("Image 102", ((Item) grid.getItemAtPosition(101)).getTitle());

        // On a fresh grid the first visible position is 0, so child 3 is position 3. That is the
        // fourth item, "Image 04", in the second row's right column.
        ImageView cell = (ImageView) grid.getChildAt(3).findViewById(R.id.activity_details_iv_image);
        int[] cellOnScreen = new int[2];
        // The cell's place is read before the tap, because the started intent must carry its
        // screen corner and size as the details screen's starting bounds.
        cell.getLocationOnScreen(cellOnScreen);
        Host.tap(activity, cell);

        // Robolectric records started intents instead of launching them, so the tap's intent is
        // read back here.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Image 04", started.getStringExtra("title"));
        assertEquals(FOURTH_URL, started.getStringExtra("image"));
        assertEquals(cellOnScreen[0], started.getIntExtra("left", -1));
        assertEquals(cellOnScreen[1], started.getIntExtra("top", -1));
        assertEquals(cell.getWidth(), started.getIntExtra("width", -1));
        assertEquals(cell.getHeight(), started.getIntExtra("height", -1));
    }

    @Test
    public void eachCellGetsItsOwnItemsPicture() throws InterruptedException {
        GridView grid = (GridView) Robolectric.buildActivity(Halaman1.class).setup().get()
                .findViewById(R.id.activity_main_gv_gridView);
        // Visible positions start at 0 here, so cell i belongs to position i. A matching colour
        // shows that each cell got its own item's URL and not a recycled cell's earlier one.
        ImageView[] cells = Host.visibleCells(grid);
        Host.awaitPictures(cells);
        for (int i = 0; i < cells.length; i++) {
            String url = ((Item) grid.getItemAtPosition(i)).getImage();
            BitmapDrawable picture = (BitmapDrawable) cells[i].getDrawable();
            assertNotNull("cell " + i + " has no picture", picture);
            assertEquals("cell " + i, ImageHostDownloader.colorOf(url), picture.getBitmap().getPixel(0, 0));
        }
    }

    @Test
    public void setGridDataRefreshesTheGrid() {
        GridView grid = (GridView) Robolectric.buildActivity(Halaman2.class).setup().get()
                .findViewById(R.id.activity_main_gv_gridView);
        ArrayList<Item> items = new ArrayList<>();
        items.add(new Item(FIRST_URL, "Only"));
        ((GridViewAdapter) grid.getAdapter()).setGridData(items);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, grid.getCount());
        // One child view proves the grid rebuilt its cells, not just its count.
        assertEquals(1, grid.getChildCount());
        assertEquals("Only", ((Item) grid.getItemAtPosition(0)).getTitle());
    }
}
