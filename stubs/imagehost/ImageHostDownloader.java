/*
 * Stand-in for the wallpapers' image host, which cannot be reached from here. Only the start and the
 * tests hand it to Picasso as its downloader; the app calls Picasso as on a phone. For each URL it
 * answers a small one-colour PNG whose colour comes from the URL, so each wallpaper shows which URL
 * reached it.
 */
package imagehost;

import android.graphics.Bitmap;
import android.net.Uri;

import com.squareup.picasso.Downloader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;

public class ImageHostDownloader implements Downloader {

    private static final int SIZE = 16;

    /**
     * The colour of a URL's picture: its first three path folders of two hex digits each, as red,
     * green and blue (".../564x/70/8a/cb/..." gives #708acb); any other URL takes a colour from its
     * hash.
     */
    public static int colorOf(String url) {
        StringBuilder rgb = new StringBuilder();
        List<String> segments = Uri.parse(url).getPathSegments();
        for (int i = 0; i < segments.size() && rgb.length() < 6; i++) {
            if (segments.get(i).matches("[0-9a-fA-F]{2}")) {
                rgb.append(segments.get(i));
            }
        }
        int color = rgb.length() == 6 ? Integer.parseInt(rgb.toString(), 16) : url.hashCode();
        return 0xFF000000 | color;
    }

    @Override
    public Response load(Uri uri, int networkPolicy) {
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colorOf(uri.toString()));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        bitmap.recycle();
        return new Response(new ByteArrayInputStream(png.toByteArray()), false, png.size());
    }

    @Override
    public void shutdown() {
    }
}
