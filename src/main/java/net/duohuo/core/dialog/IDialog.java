/*
 * Short-toast service; MagApplication binds a Toast-based implementation in Ioc.
 */
package net.duohuo.core.dialog;

import android.content.Context;

public interface IDialog {
    void showToastShort(Context context, String text);
}
