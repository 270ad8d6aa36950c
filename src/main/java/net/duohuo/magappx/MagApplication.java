/*
 * At startup, registers the application Context and a short-Toast IDialog in Ioc, before any
 * activity reads them.
 */
package net.duohuo.magappx;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;

public class MagApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Ioc.bind(Context.class, this);
        Ioc.bind(IDialog.class, (context, text) -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
    }
}
