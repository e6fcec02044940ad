/*
 * Carries a LanguageItem together with a hasToApply flag, both fixed at construction. The flag is
 * read through hasToApply() rather than a get-prefixed getter.
 */
package com.gardatra.loverys.event;

import com.gardatra.data.model.LanguageItem;

public class SelectedLanguageItemEvent {

    private LanguageItem languageItem;
    private boolean hasToApply;

    public SelectedLanguageItemEvent(LanguageItem languageItem, boolean hasToApply) {
        this.languageItem = languageItem;
        this.hasToApply = hasToApply;
    }

    public LanguageItem getLanguageItem() {
        return languageItem;
    }

    public boolean hasToApply() {
        return hasToApply;
    }
}
