/*
 * Lets callers check and toggle an activity's progress indicator.
 */
package com.gardatra.loverys.activity;

public interface IBaseActivity {

    boolean isShowingProgress();

    void showProgress(boolean show);

}
