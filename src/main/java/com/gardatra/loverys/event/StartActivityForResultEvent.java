/*
 * Describes an activity launch that expects a result: the activity class, a Bundle and the request
 * code, all fixed at construction. Unlike some start events, it does not extend
 * StartActivityEvent.
 */
package com.gardatra.loverys.event;

import android.os.Bundle;

public class StartActivityForResultEvent {

    private Class<?> activityClass;
    private Bundle bundle;
    private int requestCode;

    public StartActivityForResultEvent(Class<?> activityClass, Bundle bundle, int requestCode) {
        this.activityClass = activityClass;
        this.bundle = bundle;
        this.requestCode = requestCode;
    }

    public Class<?> getActivityClass() {
        return activityClass;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
