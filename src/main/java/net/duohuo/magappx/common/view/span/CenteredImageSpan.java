/*
 * Image span built with ALIGN_CENTER, which centres the bitmap vertically on its line.
 */
package net.duohuo.magappx.common.view.span;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Context context, Bitmap bitmap) {
        super(context, bitmap, ALIGN_CENTER);
    }
}
