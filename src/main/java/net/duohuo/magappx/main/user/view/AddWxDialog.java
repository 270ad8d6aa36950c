/*
 * Shows a dialog with an HTML description and a button that unlocks another user's WeChat contact.
 * The constructor renders the given text twice, in a WebView and in a TextView through HtmlCompat,
 * then wires the close and add buttons. Pressing add posts user_id to the unlock endpoint. On
 * success it shows a toast and opens GetWxIdDialog with the wechat, qq and yuni fields of the
 * response, and in either outcome it closes itself. initWebView configures the WebView and sends
 * every link the page opens to OriginWebViewAcitivity.
 */
package net.duohuo.magappx.main.user.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.main.OriginWebViewAcitivity;

public class AddWxDialog extends Dialog {

    WebView webView;

    public AddWxDialog(Context context, String userId, String text) {
        super(context, R.style.welcome_dialog);
        setContentView(R.layout.dialog_add_wx_pay);
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        // The field must be assigned before initWebView, which dereferences it throughout.
        webView = findViewById(R.id.webview);
        initWebView();

        // The text is inserted unescaped into a div whose pixel font size comes from IUtil.sp2px
        // for 14sp, so any markup in text is rendered.
        String html = "<div style=\"font-size: " +IUtil.sp2px(getContext(),14)+ "px;color: #666666;\">"+text+"</div>";
        // A null base URL and a null history URL; the string is loaded as UTF-8 HTML.
        webView .loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        TextView desc = findViewById(R.id.desc);
        desc.setText(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY));

        findViewById(R.id.add_wx).setOnClickListener((v -> {
            Net request = Net.url(API.User.unlockUserWechat);
            request.param("user_id", userId);
            request.post(new Task<Result>(){
                @Override
                public void onResult(Result result) {
                    // A failed result shows nothing; the dismiss below still runs.
                    if (result.success()) {
                        Ioc.get(IDialog.class).showToastShort(context, "解锁成功");
                        // All three contact fields are read from the response's data object and
                        // passed unchanged to the next dialog.
                        GetWxIdDialog getWxIdDialog = new GetWxIdDialog(context, result.getData().getString("wechat")
                                , result.getData().getString("qq")
                                , result.getData().getString("yuni"));
                        getWxIdDialog.show();
                    }
                    // Runs whether or not the unlock succeeded, so this dialog always closes after
                    // the server replies.
                    AddWxDialog.this.dismiss();
                }
            });
        }));

    }

    public void initWebView() {
        webView.setWebViewClient(new WebViewClient());
        // Images load automatically only on KitKat and newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webView.getSettings().setLoadsImagesAutomatically(false);
        }
        WebSettings webSetting = webView.getSettings();
        // Any exception here is printed and ignored, so the settings that follow are still
        // applied.
        try {
            webSetting.setPluginState(WebSettings.PluginState.ON);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of web contents is enabled only when the app is built debuggable.
            WebView.setWebContentsDebuggingEnabled((getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setUseWideViewPort(true);
        //缓存
        webSetting.setDomStorageEnabled(true);
        webSetting.setDatabaseEnabled(true);
        // Database and geolocation storage share the app's external "webview" files directory.
        String dir = FileUtil.getExternalFilesDir("webview").getPath();
        webSetting.setDatabasePath(dir);
        webSetting.setAllowFileAccess(true);
        webSetting.setSupportMultipleWindows(true);
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setGeolocationEnabled(true);
        webSetting.setGeolocationDatabasePath(dir);
        webView.requestFocus();
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (title.startsWith("http")) {
                    return;
                }
                if (view.getUrl().equals("http://" + title) || view.getUrl().equals("https://" + title)) {
                } else {
                    setTitle(title);
                }
            }
        };
        webView.setWebChromeClient(webChromeClient);
        // Replaces the plain WebViewClient set at the top of this method.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is handed to OriginWebViewAcitivity through the "url" extra.
                // Returning true stops the dialog's own WebView from loading the link.
                Intent intent = new Intent(getContext(), OriginWebViewAcitivity.class);
                intent.putExtra("url",url);
                getContext().startActivity(intent);
                return true;
            }
        });
    }
}
