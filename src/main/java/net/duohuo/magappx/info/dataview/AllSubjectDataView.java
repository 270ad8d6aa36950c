/*
 * Binds one subject row: a title preceded by a tag image and a cover picture. Tapping the row
 * layout opens the row's "link" through UrlScheme. Clicks and views are wired by the generated
 * AllSubjectDataView_ViewBinding.
 */
package net.duohuo.magappx.info.dataview;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.ImageUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.view.span.CenteredImageSpan;

/**
 * allSubjectList内容dataview
 */
public class AllSubjectDataView extends DataView<JSONObject> {

    @BindView(R.id.title)
    TextView nameV;

    @BindView(R.id.pic)
    FrescoImageView picV;

    public AllSubjectDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.view_allsubject_list_item, null));
    }

    @Override
    public void bindView(JSONObject data) {
        // The tag bitmap is decoded and scaled again on every bind, to 32 by 20 dp. For example,
        // at a density of 2 it becomes 64 by 40 px.
        Bitmap bitmap = ImageUtil.drawableToBitmap(ContextCompat.getDrawable(Ioc.getApplicationContext(), R.drawable.special_tag));
        Bitmap resizeBitmap = ImageUtil.zoomBitmap(bitmap, IUtil.dip2px(Ioc.getApplicationContext(), 32), IUtil.dip2px(Ioc.getApplicationContext(), 20));
        CenteredImageSpan span = new CenteredImageSpan(Ioc.getApplicationContext(), resizeBitmap);
        // The first two characters are placeholder text, and the span at offsets 0 to 2 draws the
        // tag image over them. The space keeps the image apart from the name.
        SpannableString spannableString = new SpannableString("专题 " + SafeJsonUtil.getString(data, "name"));
        spannableString.setSpan(span, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        nameV.setText(spannableString);
        // Passes the image_def colour resource along with "pic_url" to loadView.
        picV.loadView(SafeJsonUtil.getString(data, "pic_url"), R.color.image_def);
    }


    @OnClick(R.id.layout)
    public void onClick() {
        // Reads "link" from the data last given to bindView, so the click follows the current row.
        UrlScheme.toUrl(getContext(), SafeJsonUtil.getString(getData(), "link"));
    }

}
