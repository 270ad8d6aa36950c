/*
 * Loads one page of data for a custom section, chosen by the "id" and "source" arguments, into a
 * MagListView. The page adapter is created in onActivityCreated and exposed through getAdapter.
 * refresh either triggers a pull-refresh, when the list already sits at its very top, or scrolls
 * back to the top.
 */
package net.duohuo.magappx.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * 自定义栏目特定内容的数据列表
 */
@FragmentSchemeName("diyList")
public class DiyListFragment extends TabFragment {
    @BindView(R.id.listview)
    MagListView listV;

    /**
     * Stays null until onActivityCreated runs, so getAdapter returns null before then.
     */
    DataPageAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.diy_list_fragment, null);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pull-to-refresh stays enabled unless the caller passes "refreshable" as false.
        listV.isRefreshAble(getArguments().getBoolean("refreshable", true));
        adapter = new DataPageAdapter(getActivity(), "https://app.example/mag/config/v1/cnmpDiy/listData");
        String id = getArguments().getString("id");
        String source = getArguments().getString("source");
        adapter.param("source", source);
        adapter.param("id", id);
        adapter.refresh();
        adapter.singlePage();
        listV.setAdapter(adapter);
    }

    @Override
    public DataPageAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void refresh() {
        super.refresh();
        boolean isStart = false;
        if (listV.getFirstVisiblePosition() == 0) {
            View view = listV.getChildAt(0);
            if (view != null && view.getTop() == 0) {
                isStart = true;
            }
        }
        if (isStart) {
            listV.autoRefresh();
        } else {
            // Smooth scrolling over a long list may stop short. The delayed setSelection(0) after
            // 900 ms snaps the list to the top regardless.
            listV.smoothScrollToPosition(0);
            listV.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listV.setSelection(0);
                }
            }, 900);
        }
    }

}
