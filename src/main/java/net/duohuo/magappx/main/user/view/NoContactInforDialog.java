/*
 * Shows a fixed layout with no data passed in, and its close button dismisses the dialog.
 */
package net.duohuo.magappx.main.user.view;

import android.app.Dialog;
import android.content.Context;

import net.duohuo.magapp.R;

public class NoContactInforDialog extends Dialog {
    public NoContactInforDialog(Context context) {
        super(context, R.style.UpdateDialog);
        setContentView(R.layout.dialog_no_contact_infor);
        findViewById(R.id.close).setOnClickListener((v -> {
            dismiss();
        }));
    }
}
