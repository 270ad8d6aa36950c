/*
 * ListView whose autoRefresh reloads page 1 through its adapter unless refreshing was turned off.
 * The adapter must be a DataPageAdapter, or the cast throws.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import net.duohuo.core.adapter.DataPageAdapter;

public class MagListView extends ListView {
    private boolean refreshAble = true;

    public MagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void isRefreshAble(boolean refreshAble) {
        this.refreshAble = refreshAble;
    }

    public void autoRefresh() {
        if (refreshAble) ((DataPageAdapter) getAdapter()).refresh();
    }
}
