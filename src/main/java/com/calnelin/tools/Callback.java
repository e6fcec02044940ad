/*
 * Reports an operation's outcome: an IOException on failure, or styled text on success.
 */
package com.calnelin.tools;

import android.text.SpannableStringBuilder;

import java.io.IOException;

public interface Callback {
    void onFailure(IOException error);

    void onSuccess(SpannableStringBuilder optimizedDescription);
}
