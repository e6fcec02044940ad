/*
 * Base for pages whose layout root is a NestedWebView: it keeps that view in webView and lets
 * subclasses load a URL into it.
 */
package com.gardatra.loverys.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardatra.loverys.R;
import com.gardatra.loverys.view.custom.NestedWebView;

public abstract class BaseWebViewFragment extends BaseFragment {

    protected NestedWebView webView;

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        // the web view is the root of the page layout
        webView = (NestedWebView) view;
        // A plain WebViewClient keeps link navigation inside this view. webView is set before
        // super.onViewCreated runs initViews, so subclasses can use it there.
        webView.setWebViewClient(new WebViewClient());
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Valid only after onViewCreated has set webView.
     */
    protected void setWebViewUrl(final String url) {
        webView.loadUrl(url);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_web_view;
    }
}
