/*
 * Reports one row once a page has loaded with no items, so the list shows a blank row for an empty
 * result. Before the first successful load it reports none.
 */
package net.duohuo.magappx.common.adapter;

import android.content.Context;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.dataview.DataView;

public class IncludeEmptyAdapter extends DataPageAdapter {
    public IncludeEmptyAdapter(Context context, String url, Class<?> dataClass, Class<? extends DataView> dataViewClass) {
        super(context, url, dataClass, dataViewClass);
    }

    @Override
    public int getCount() {
        return page > 0 && data.isEmpty() ? 1 : data.size();
    }
}
