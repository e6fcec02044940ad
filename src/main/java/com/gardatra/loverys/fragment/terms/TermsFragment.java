/*
 * Displays a web page whose address and title are given when the fragment is created. Both values
 * are kept in the fragment arguments so they survive re-creation.
 */
package com.gardatra.loverys.fragment.terms;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.gardatra.loverys.fragment.BaseWebViewFragment;

public class TermsFragment extends BaseWebViewFragment {

    private static final String ARG_TITLE = "arg_title";
    private static final String ARG_URL = "arg_url";

    private int title;
    private String url;

    public TermsFragment() {
    }

    /**
     * The values go into the fields and also into the arguments. onCreate then reads them back
     * from the arguments.
     */
    public TermsFragment(int title, String url) {
        this.title = title;
        this.url = url;
        final Bundle args = new Bundle();
        args.putInt(ARG_TITLE, title);
        args.putString(ARG_URL, url);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the system re-creates the page with the empty constructor: the page is read from its arguments
        title = getArguments().getInt(ARG_TITLE);
        url = getArguments().getString(ARG_URL);
    }

    @Override
    public void initViews(View rootView, Bundle savedInstanceState) {
        // By this point onCreate has already filled url from the arguments, so the page can load.
        setWebViewUrl(url);
    }

    @Override
    public CharSequence getTitle() {
        // title holds a string resource id and is resolved each time the title is requested.
        return getString(title);
    }
}
