/*
 * Loads an image into an ImageView with Glide, from a URL string or from a File. Animation is
 * turned off, and each loader shows the same drawable while loading and on failure.
 */
package app.device;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rallabex.epd.R;

import java.io.File;

public class ImageLoader {

    public static void loadImage(Context context, String imageUrl, ImageView imageView) {
        // These are the same options as in the other two loaders, except this one uses
        // lit_img_placeholder_a where they use lit_img_placeholder_b.
        RequestOptions requestOptions = new RequestOptions()
                .dontAnimate()
                .placeholder(R.drawable.lit_img_placeholder_a)
                .error(R.drawable.lit_img_placeholder_a);
        // Glide.with(context) ties the request to that context's lifecycle, so the load is dropped
        // when the context is destroyed.
        Glide.with(context)
                .load(imageUrl)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * Takes a File instead of a string; the placeholder and error drawables are the same as in
     * loadPlaceholderImage.
     */
    public static void loadImageFile(Context context, File file, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .dontAnimate()
                .placeholder(R.drawable.lit_img_placeholder_b)
                .error(R.drawable.lit_img_placeholder_b);
        Glide.with(context)
                .load(file)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * Like loadImage, this takes a URL string; only the drawable shown while loading and on error
     * differs.
     */
    public static void loadPlaceholderImage(Context context, String url, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .dontAnimate()
                .placeholder(R.drawable.lit_img_placeholder_b)
                .error(R.drawable.lit_img_placeholder_b);
        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }
}
