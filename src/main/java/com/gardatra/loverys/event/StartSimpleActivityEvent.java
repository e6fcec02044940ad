/*
 * Describes a plain activity launch: the target class, a Bundle and whether the start is animated,
 * all fixed at construction.
 */
package com.gardatra.loverys.event;

import android.os.Bundle;

public class StartSimpleActivityEvent {

    private Class<?> activityClass;
    private Bundle bundle;
    private boolean animated;

    /**
     * The two-argument form sets animated to true, so only callers that want no animation pass the
     * flag.
     */
    public StartSimpleActivityEvent(Class<?> activityClass, Bundle bundle) {
        this(activityClass, bundle, true);
    }

    public StartSimpleActivityEvent(Class<?> activityClass, Bundle bundle, boolean animated) {
        this.activityClass = activityClass;
        this.bundle = bundle;
        this.animated = animated;
    }

    public Class<?> getActivityClass() {
        return activityClass;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public boolean isAnimated() {
        return animated;
    }
}
