package net.duohuo.magappx.main;

import android.app.Activity;
import android.app.Fragment;
import android.net.Uri;
import android.os.Bundle;

import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.magappx.info.AllSubjectListFragment;
import net.duohuo.magappx.info.DiyListFragment;

public class FragmentDisplayActivity extends Activity {
    /**
     * Each class must carry FragmentSchemeName, or getAnnotation returns null and onCreate throws.
     */
    static final Class<?>[] FRAGMENTS = {AllSubjectListFragment.class, DiyListFragment.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        for (Class<?> type : FRAGMENTS) {
            // On recreation the fragment manager restores the fragment, so it is added here just
            // on a fresh start.
            if (savedInstanceState == null && type.getAnnotation(FragmentSchemeName.class).value().equals(uri.getHost())) {
                Bundle args = new Bundle();
                for (String key : uri.getQueryParameterNames()) args.putString(key, uri.getQueryParameter(key));
                getFragmentManager().beginTransaction().add(android.R.id.content, Fragment.instantiate(this, type.getName(), args)).commit();
            }
        }
    }
}
