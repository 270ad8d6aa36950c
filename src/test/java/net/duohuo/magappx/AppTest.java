package net.duohuo.magappx;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.main.FragmentDisplayActivity;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.user.view.AddWxDialog;
import net.duohuo.magappx.main.user.view.GetWxIdDialog;
import net.duohuo.magappx.main.user.view.NoContactInforDialog;
import net.duohuo.stub.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Made before the activity, so api.host points at the server before any Net is created.
     */
    private final ApiServer server = new ApiServer();
    private Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private ListView list;

    public AppTest() throws Exception {
    }

    private static void waitFor(BooleanSupplier done) throws Exception {
        // Runs up to 300 rounds. A real 10 ms sleep lets background threads progress, and idling
        // 20 ms of looper time runs what they posted.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Fails if the condition is still false after the last round.
        assertTrue(done.getAsBoolean());
    }

    private void open(String link) throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        activity = Robolectric.buildActivity(FragmentDisplayActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.listview);
        // Child views appear once the first page has loaded and been laid out.
        waitFor(() -> list.getChildCount() > 0);
    }

    /**
     * position indexes visible children, not adapter positions.
     */
    private String row(int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void subjectListShowsGroupAndOpensSubjects() throws Exception {
        open("app://allSubjectList?groupId=1");
        assertEquals("专题列表", activity.getTitle());
        assertEquals("专题 夏令营", row(1, R.id.title));
        waitFor(() -> ((ImageView) list.getChildAt(0).findViewById(R.id.pic)).getDrawable() instanceof BitmapDrawable);
        // The form keeps param order, with groupId before page and step, and ends in '&'. Page 2
        // is requested once the last row is drawn.
        waitFor(() -> server.asked.contains("/mag/info/v1/info/subjectList?groupId=1&page=2&step=20&"));
        list.getChildAt(0).performClick();
        // The server rewrites the host in its replies to its own address, so the opened link
        // starts with server.address.
        assertEquals(server.address + "/web/spring", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        shadowOf(Looper.getMainLooper()).idle(); // ends the click debounce
        list.getChildAt(1).performClick();
        assertEquals("app://diyList?source=topic&id=7", shadowOf(activity).getNextStartedActivity().getDataString());
        open("app://allSubjectList?groupId=2");
        // An empty group is expected to still show a single row.
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void columnShowsOnePageAndRefreshes() throws Exception {
        open("app://diyList?source=topic&id=7");
        assertEquals("费用", row(2, android.R.id.text1));
        // A fixed wait shows that a single-page list requests no second page.
        Thread.sleep(300);
        assertEquals(1, server.asked.size());
        TabFragment fragment = (TabFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
        fragment.refresh();
        waitFor(() -> server.asked.size() == 2);
        // Shrinking the list lets setSelection scroll it. The last refresh is then expected to
        // scroll back to the top without another request.
        list.getLayoutParams().height = 60;
        list.requestLayout();
        list.setSelection(2);
        waitFor(() -> list.getFirstVisiblePosition() > 0);
        fragment.refresh();
        waitFor(() -> list.getFirstVisiblePosition() == 0);
        assertEquals(2, server.asked.size());
    }

    private Dialog unlock(String userId) throws Exception {
        AddWxDialog dialog = new AddWxDialog(activity, userId, "<b>加我微信</b>");
        dialog.show();
        // The description is expected as plain text with its markup removed.
        assertEquals("加我微信", ((TextView) dialog.findViewById(R.id.desc)).getText().toString());
        dialog.findViewById(R.id.add_wx).performClick();
        waitFor(() -> !dialog.isShowing());
        return dialog;
    }

    @Test
    public void addWxUnlocksKnownUsersOnly() throws Exception {
        Dialog dialog = unlock("999");
        // For an unknown user, the same dialog stays the latest one, and links in its WebView open
        // an activity with the url extra.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        WebView webView = dialog.findViewById(R.id.webview);
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://a.example/");
        assertEquals("https://a.example/", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        unlock("100");
        // A known user gets a success toast and a new dialog showing the account.
        assertEquals("解锁成功", ShadowToast.getTextOfLatestToast());
        assertEquals("wx_zhang", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.wx_account)).getText());
    }

    @Test
    public void contactDialogsCopyAndClose() {
        // The middle value is empty, so its copy button is expected to be hidden while its label
        // remains.
        GetWxIdDialog dialog = new GetWxIdDialog(activity, "wx_zhang", "", "yn_zhang");
        dialog.show();
        dialog.findViewById(R.id.yn_copy).performClick();
        assertEquals("yn_zhang", activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
        assertEquals("已复制到成功", ShadowToast.getTextOfLatestToast());
        assertEquals("QQ账号", ((TextView) dialog.findViewById(R.id.qq_account)).getText());
        assertFalse(dialog.findViewById(R.id.qq_copy).isShown());
        // Both dialogs must close from their close button.
        for (Dialog shown : new Dialog[]{dialog, new NoContactInforDialog(activity)}) {
            shown.show();
            shown.findViewById(R.id.close).performClick();
            assertFalse(shown.isShowing());
        }
    }
}
