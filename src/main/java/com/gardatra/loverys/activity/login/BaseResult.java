/*
 * Wraps an operation's outcome as either data or an error. The error is kept as literal text or as
 * an Android string resource id, and the id is only turned into text later against a Context.
 */
package com.gardatra.loverys.activity.login;

import android.content.Context;

import androidx.annotation.Nullable;

public class BaseResult<T> {
    private T data;
    private String error;
    private Integer errorRes;

    private boolean isSuccess;

    public BaseResult(@Nullable T data) {
        this.data = data;
        this.error = null;
        this.errorRes = null;
        // Success depends only on data being non-null, so null data with no error still counts as
        // failure, and data plus an error still counts as success.
        isSuccess = data != null;
    }

    public BaseResult(@Nullable T data, String error) {
        this.data = data;
        this.error = error;
        this.errorRes = null;
        isSuccess = data != null;
    }

    public BaseResult(@Nullable T data, Integer errorRes) {
        this.data = data;
        this.error = null;
        this.errorRes = errorRes;
        isSuccess = data != null;
    }

    @Nullable
    public String getError(Context context) {
        // The resource id takes precedence over the text. Each constructor sets at most one of the
        // two, so this returns null when neither was given.
        if (errorRes != null) {
            return context.getString(errorRes);
        }
        return error;
    }

    @Nullable
    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
