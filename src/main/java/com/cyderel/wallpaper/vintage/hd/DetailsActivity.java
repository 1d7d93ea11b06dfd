package com.cyderel.wallpaper.vintage.hd;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

/**
 * Shows one wallpaper with its title. On a fresh start the picture grows from the bounds of the
 * grid cell that was tapped (the "left", "top", "width" and "height" extras, in screen pixels) to
 * its own place and size.
 */
public class DetailsActivity extends AppCompatActivity {

    /**
     * Milliseconds. The tests idle the main looper for a full second after the picture arrives, so
     * this must stay under 1000 to finish in them.
     */
    private static final int ANIM_DURATION = 600;

    private ImageView imageView;
    private int thumbnailLeft;
    private int thumbnailTop;
    private int thumbnailWidth;
    private int thumbnailHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        // getExtras() is null for an intent without extras, so this screen must always be started
        // with them. A missing int key reads as 0.
        Bundle bundle = getIntent().getExtras();
        thumbnailLeft = bundle.getInt("left");
        thumbnailTop = bundle.getInt("top");
        thumbnailWidth = bundle.getInt("width");
        thumbnailHeight = bundle.getInt("height");

        TextView titleTextView = (TextView) findViewById(R.id.activity_details_tv_title);
        titleTextView.setText(bundle.getString("title"));

        imageView = (ImageView) findViewById(R.id.activity_details_iv_image);
        Picasso.with(this).load(bundle.getString("image")).into(imageView);

        // A recreated activity (rotation and the like) shows the image in place, with no animation.
        if (savedInstanceState == null) {
            // Before layout the view has no size and no screen place. The first pre-draw is the
            // earliest point where getWidth() and getLocationOnScreen() hold real values.
            imageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removed first so the animation starts only once. Returning true lets this
                    // frame draw, already placed over the cell.
                    imageView.getViewTreeObserver().removeOnPreDrawListener(this);
                    enterAnimation();
                    return true;
                }
            });
        }
    }

    /**
     * Places the image over the tapped cell, compared in screen coordinates as the grid measured
     * it, then animates it to its own place and full size.
     */
    private void enterAnimation() {
        int[] screenLocation = new int[2];
        imageView.getLocationOnScreen(screenLocation);

        // A pivot at the top-left corner keeps that corner where the translation puts it while the
        // view scales.
        imageView.setPivotX(0);
        imageView.setPivotY(0);
        // For example, a 160 x 80 cell over a 640 x 320 image starts at scale 0.25 x 0.25.
        imageView.setScaleX((float) thumbnailWidth / imageView.getWidth());
        imageView.setScaleY((float) thumbnailHeight / imageView.getHeight());
        // For example, a cell at (160, 200) and an image at (0, 300) on screen give a translation
        // of (160, -100).
        imageView.setTranslationX(thumbnailLeft - screenLocation[0]);
        imageView.setTranslationY(thumbnailTop - screenLocation[1]);

        imageView.animate().setDuration(ANIM_DURATION)
                .scaleX(1).scaleY(1)
                .translationX(0).translationY(0)
                .setInterpolator(new DecelerateInterpolator());
    }
}
