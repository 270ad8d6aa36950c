/*
 * Loads a paged list by posting to one URL and feeds it to an AdapterView. refresh() fetches page
 * 1, and getView() asks for the next page once the last row is drawn. Net delivers each reply on
 * the main thread, where it replaces or extends data and notifies observers. Rows come from a
 * DataView subclass built by reflection, or else from a plain text row showing each JSONObject's
 * title.
 */
package net.duohuo.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.net.Net;
import net.duohuo.core.util.SafeJsonUtil;

import java.util.ArrayList;
import java.util.List;

public class DataPageAdapter extends BaseAdapter {
    private final Context context;
    private final Net net;
    private final Class<?> dataClass;
    private final Class<? extends DataView> dataViewClass;
    protected final List<Object> data = new ArrayList<>();
    protected int page;
    /**
     * loading keeps getView from sending a second request while one is out. hasMore turns false
     * after an empty page or in single-page mode.
     */
    private boolean loading, hasMore, single;

    public DataPageAdapter(Context context, String url) {
        this(context, url, JSONObject.class, null);
    }

    public DataPageAdapter(Context context, String url, Class<?> dataClass, Class<? extends DataView> dataViewClass) {
        this.context = context;
        this.net = Net.url(url);
        this.dataClass = dataClass;
        this.dataViewClass = dataViewClass;
    }

    public void param(String key, Object value) {
        net.param(key, value);
    }

    public void singlePage() {
        single = true;
    }

    public void refresh() {
        load(1);
    }

    private void load(int page) {
        loading = true;
        // page and step overwrite their earlier values in the shared Net. With groupId set first,
        // page 2 posts groupId=1&page=2&step=20&.
        net.param("page", page).param("step", 20).post(result -> {
            loading = false;
            // A failure leaves the rows and hasMore as they were, so drawing the last row again
            // retries the request.
            if (!result.success()) return;
            JSONArray list = result.getData().getJSONArray("list");
            if (page == 1) data.clear();
            data.addAll(list.toJavaList(dataClass));
            this.page = page;
            hasMore = !single && !list.isEmpty();
            notifyDataSetChanged();
        });
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // With 20 rows loaded, drawing position 19 requests page 2.
        if (position == data.size() - 1 && hasMore && !loading) load(page + 1);
        // The empty branch serves counts above data.size() and gives a blank row. Filled rows need
        // dataClass to be JSONObject for the cast.
        if (dataViewClass == null || data.isEmpty()) {
            TextView row = (TextView) LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
            if (!data.isEmpty()) row.setText(SafeJsonUtil.getString((JSONObject) data.get(position), "title"));
            return row;
        }
        try {
            // The DataView subclass needs a public constructor taking only a Context, and a new
            // one is made on every call.
            DataView dataView = dataViewClass.getConstructor(Context.class).newInstance(context);
            dataView.setData(data.get(position));
            return dataView.getRootView();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
