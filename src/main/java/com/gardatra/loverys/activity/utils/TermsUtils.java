/*
 * Supplies the ordered list of pages for the terms screen, each pairing a title string resource id
 * with the address of the page to load.
 */
package com.gardatra.loverys.activity.utils;

import android.util.Pair;

import com.gardatra.loverys.R;

import java.util.ArrayList;
import java.util.List;

public class TermsUtils {

    /**
     * A new list is built on each call, always in this order: privacy policy, imprint, then the
     * licenses page bundled in the app's assets.
     */
    public static List<Pair<Integer, String>> getTermsViews() {
        List<Pair<Integer, String>> list = new ArrayList<>();
        list.add(getPrivacyPolicyView());
        list.add(getImprintView());
        list.add(new Pair<>(R.string.licenses, "file:///android_asset/open_source_licenses.html"));
        return list;
    }

    private static Pair<Integer, String> getPrivacyPolicyView() {
        return new Pair<>(R.string.privacy_policy, "https://app.example/datenschutzerklaerung/");
    }

    private static Pair<Integer, String> getImprintView() {
        return new Pair<>(R.string.imprint, "https://app.example/impressum/");
    }

}
