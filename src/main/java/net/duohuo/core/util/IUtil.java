/*
 * Converts dp or sp to pixels, adding 0.5 before truncation. For example, 3dp at density 1.5 gives
 * 4.5 + 0.5, so 5 pixels.
 */
package net.duohuo.core.util;

import android.content.Context;

public class IUtil {
    public static int dip2px(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
