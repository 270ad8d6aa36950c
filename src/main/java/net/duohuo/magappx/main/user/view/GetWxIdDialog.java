/*
 * Shows three account values, one each for wechat, qq and yuni, each with its own copy button. An
 * empty or null value shows a fixed placeholder label and hides its copy button. Each copy button
 * puts its value on the clipboard as plain text and shows a toast. The close button dismisses the
 * dialog.
 */
package net.duohuo.magappx.main.user.view;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;

public class GetWxIdDialog extends Dialog {
    public GetWxIdDialog(Context context, String wechat, String qq,String yuni) {
        super(context, R.style.UpdateDialog);
        setContentView(R.layout.dialog_get_wx_id);

        TextView wxAccount = findViewById(R.id.wx_account);
        TextView qqAccount = findViewById(R.id.qq_account);
        TextView ynAccount = findViewById(R.id.yn_account);
        TextView wxCopy = findViewById(R.id.wx_copy);
        TextView qqCopy = findViewById(R.id.qq_copy);
        TextView ynCopy = findViewById(R.id.yn_copy);
        // TextUtils.isEmpty treats both null and "" as empty, so either one shows the placeholder.
        wxAccount.setText(TextUtils.isEmpty(wechat)?"微信账号":wechat);
        qqAccount.setText(TextUtils.isEmpty(qq)?"QQ账号":qq);
        ynAccount.setText(TextUtils.isEmpty(yuni)?"与你账号":yuni);
        // Hiding the copy button for an empty value means a placeholder is never copied.
        wxCopy.setVisibility(TextUtils.isEmpty(wechat) ? View.GONE : View.VISIBLE);
        qqCopy.setVisibility(TextUtils.isEmpty(qq) ? View.GONE : View.VISIBLE);
        ynCopy.setVisibility(TextUtils.isEmpty(yuni) ? View.GONE : View.VISIBLE);
        wxCopy.setOnClickListener((v -> {
            ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip label is null; only the raw value is copied.
            ClipData clipData = ClipData.newPlainText(null, wechat);
            clipboardManager.setPrimaryClip(clipData);
            Ioc.get(IDialog.class).showToastShort(getContext(),"已复制到成功");
        }));
        qqCopy.setOnClickListener(v->{
            ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText(null, qq);
            clipboardManager.setPrimaryClip(clipData);
            Ioc.get(IDialog.class).showToastShort(getContext(),"已复制到成功");
        });
        ynCopy.setOnClickListener(v->{
            ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText(null, yuni);
            clipboardManager.setPrimaryClip(clipData);
            Ioc.get(IDialog.class).showToastShort(getContext(),"已复制到成功");
        });

        findViewById(R.id.close).setOnClickListener((v -> {
            dismiss();
        }));

    }
}
