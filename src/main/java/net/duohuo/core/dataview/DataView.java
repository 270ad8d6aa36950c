/*
 * Base for row views. setView stores the root view and binds annotated fields with ButterKnife.
 * setData stores the item before calling bindView, so getData inside bindView already returns it.
 */
package net.duohuo.core.dataview;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

public abstract class DataView<T> {
    private final Context context;
    private View rootView;
    private T data;

    public DataView(Context context) {
        this.context = context;
    }

    public void setView(View view) {
        rootView = view;
        ButterKnife.bind(this, view);
    }

    public View getRootView() {
        return rootView;
    }

    public Context getContext() {
        return context;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        bindView(data);
    }

    public abstract void bindView(T data);
}
