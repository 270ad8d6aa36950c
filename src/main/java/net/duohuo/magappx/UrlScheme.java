package net.duohuo.magappx;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import net.duohuo.magappx.main.FragmentDisplayActivity;
import net.duohuo.magappx.main.OriginWebViewAcitivity;

public class UrlScheme {
    public static void toUrl(Context context, String url) {
        // This prefix also matches https. A URL with neither prefix starts nothing, and a null url
        // throws.
        if (url.startsWith("http")) {
            context.startActivity(new Intent(context, OriginWebViewAcitivity.class).putExtra("url", url));
        } else if (url.startsWith("app://")) {
            context.startActivity(new Intent(context, FragmentDisplayActivity.class).setData(Uri.parse(url)));
        }
    }
}
