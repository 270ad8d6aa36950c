/*
 * Shows the placeholder at once, then downloads and decodes the image on a new thread and posts
 * setImageBitmap back to the UI thread. A failed download or undecodable data leaves the
 * placeholder in place.
 */
package net.duohuo.core.fresco;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class FrescoImageView extends ImageView {
    public FrescoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadView(String url, int placeholderRes) {
        setImageResource(placeholderRes);
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) post(() -> setImageBitmap(bitmap));
            } catch (Exception e) {
                // the placeholder stays
            }
        }).start();
    }
}
