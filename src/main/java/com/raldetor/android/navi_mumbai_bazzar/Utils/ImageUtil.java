package com.raldetor.android.navi_mumbai_bazzar.Utils;

import android.content.Context;
import android.widget.ImageView;

import com.raldetor.android.navi_mumbai_bazzar.R;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Loads images by URL (a stored prefix plus a server file name) with Picasso. A missing, empty or
 * "null" file name shows the default image.
 */
public class ImageUtil {

    /** Profile photos are re-uploaded under the same name, so they skip the caches. */
    public static void LoadprofileImg(Context ctx, String url, ImageView view) {
        RequestCreator request = request(url);
        if (hasFileName(url)) {
            request.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .networkPolicy(NetworkPolicy.NO_CACHE);
        }
        request.into(view);
    }

    public static void loadImage(Context ctx, String url, ImageView view) {
        request(url).into(view);
    }

    private static RequestCreator request(String url) {
        // A null path makes Picasso show the placeholder only.
        return Picasso.get().load(hasFileName(url) ? url.trim() : null)
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image);
    }

    private static boolean hasFileName(String url) {
        if (url == null) {
            return false;
        }
        String name = url.trim();
        name = name.substring(name.lastIndexOf('/') + 1);
        return !name.isEmpty() && !name.equals("null");
    }
}
