/*
 * Fills the screen with a WebView that loads the url extra set by UrlScheme.toUrl.
 */
package net.duohuo.magappx.main;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class OriginWebViewAcitivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
