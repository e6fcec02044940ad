package com.gardatra.loverys.fragment.terms;

import android.os.Bundle;
import android.view.View;

import com.gardatra.loverys.fragment.BaseWebViewFragment;

public class TermsFragment extends BaseWebViewFragment {

    private int title;
    private String url;

    public TermsFragment(int title, String url) {
        this.title = title;
        this.url = url;
    }

    @Override
    public void initViews(View rootView, Bundle savedInstanceState) {
        setWebViewUrl(url);
    }

    @Override
    public CharSequence getTitle() {
        return getString(title);
    }
}
