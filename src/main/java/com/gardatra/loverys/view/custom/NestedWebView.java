/*
 * Adds no behaviour to WebView: its three constructors pass their arguments straight to WebView's,
 * so it differs only in type and can be named in layout XML.
 */
package com.gardatra.loverys.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView placed inside scrolling containers
 */
public class NestedWebView extends WebView {

    public NestedWebView(final Context context) {
        super(context);
    }

    public NestedWebView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedWebView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
