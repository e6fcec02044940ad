/*
 * Holds the transition-name strings for the story cover, favourite and title views, and wraps
 * title and cover views with their names in Pairs. It also has a helper that fades a hidden view
 * in or hides a visible one.
 */
package com.gardatra.loverys.manager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.util.Pair;

public class TransitionManager {

    /**
     * The getters and pair builders below hand out these constants, so every caller gets the same
     * string for the same role.
     */
    private static final String STORY_COVER_TRANSITION = "story_cover_transition";
    private static final String STORY_FAVOURITE_TRANSITION = "story_favourite_transition";
    private static final String STORY_TITLE_TRANSITION = "story_title_transition";

    public TransitionManager() { }

    public static String getStoryCoverTransition() {
        return STORY_COVER_TRANSITION;
    }

    public static String getStoryFavouriteTransition() {
        return STORY_FAVOURITE_TRANSITION;
    }

    public static String getStoryTitleTransition() {
        return STORY_TITLE_TRANSITION;
    }

    public static Pair<View, String> getStoryTitleTransitionPair(TextView title) {
        return new Pair<>(title, STORY_TITLE_TRANSITION);
    }

    public static Pair<View, String> getStoryCoverTransitionPair(ImageView cover) {
        return new Pair<>(cover, STORY_COVER_TRANSITION);
    }

    /**
     * Calls that ask for the state the view is already in do nothing.
     */
    public static void animate(View view, boolean show) {

        if (show && view.getVisibility() != View.VISIBLE) {
            // Alpha is reset before the fade so the view starts transparent rather than at its old
            // opacity.
            view.setAlpha(0f);
            view.animate()
                    .alpha(1f)
                    .setInterpolator(new AccelerateInterpolator())
                    .setDuration(600L)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            // The view becomes visible only when the fade starts, so it never
                            // shows at full opacity first.
                            view.setVisibility(View.VISIBLE);
                        }
                    })
                    .start();
        } else if (!show && view.getVisibility() == View.VISIBLE) {
            // Hiding is instant, and GONE also frees the view's layout space.
            view.setVisibility(View.GONE);
        }
    }
}
