/*
 * Wires AllSubjectDataView's picture and title fields and its row click in the constructor. unbind
 * reverses all of it, and a second unbind throws IllegalStateException.
 */
package net.duohuo.magappx.info.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class AllSubjectDataView_ViewBinding implements Unbinder {
    private AllSubjectDataView target;

    /**
     * Keeps the clicked view so that unbind can detach its listener.
     */
    private View view7f090707;

    public AllSubjectDataView_ViewBinding(final AllSubjectDataView target, View source) {
        this.target = target;

        View view;
        // The descriptor string names the field in the error raised when a required view is
        // missing from source.
        target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
        target.nameV = Utils.findRequiredViewAsType(source, R.id.title, "field 'nameV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout, "method 'onClick'");
        view7f090707 = view;
        // The debouncing listener forwards clicks to target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        AllSubjectDataView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail fast.
        this.target = null;

        target.picV = null;
        target.nameV = null;

        // Removing the listener drops the anonymous class's reference to target.
        view7f090707.setOnClickListener(null);
        view7f090707 = null;
    }
}
