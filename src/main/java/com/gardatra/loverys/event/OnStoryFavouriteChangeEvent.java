/*
 * Event recording a story id being added to or removed from favourites. The private constructor
 * means instances can only come from the two factory methods, each of which fixes the State.
 */
package com.gardatra.loverys.event;

public class OnStoryFavouriteChangeEvent {

    private State state;
    private int id;

    private OnStoryFavouriteChangeEvent(State state, int id) {
        this.state = state;
        this.id = id;
    }

    public static OnStoryFavouriteChangeEvent addToFavourite(int id) {
        return new OnStoryFavouriteChangeEvent(State.ADDED, id);
    }

    public static OnStoryFavouriteChangeEvent removeFromFavourite(int id) {
        return new OnStoryFavouriteChangeEvent(State.REMOVED, id);
    }

    public State getState() {
        return state;
    }

    public int getId() {
        return id;
    }

    public enum State {
        ADDED, REMOVED
    }
}
