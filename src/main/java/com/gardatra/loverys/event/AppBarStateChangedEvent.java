/*
 * Event carrying an AppBarStateChangeListener.State value, set once in the constructor and only
 * read afterwards.
 */
package com.gardatra.loverys.event;

import com.gardatra.loverys.utils.AppBarStateChangeListener;

public class AppBarStateChangedEvent {

    private AppBarStateChangeListener.State state;

    public AppBarStateChangedEvent(AppBarStateChangeListener.State state) {
        this.state = state;
    }

    public AppBarStateChangeListener.State getState() {
        return state;
    }
}
