// Stand-in for the old support library's RecyclerView (android.support.v7, not served by a
// registry). slidinguppanel 3.4.0's ScrollableViewHelper tests its scrollable view with
// "instanceof android.support.v7.widget.RecyclerView"; this type lets that test run (and answer
// false for the app's androidx RecyclerView) instead of failing on a missing class. It declares
// only the members that helper calls; the app never creates one.
package android.support.v7.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class RecyclerView extends ViewGroup {

    public RecyclerView(Context context) {
        super(context);
    }

    public abstract Adapter getAdapter();

    public abstract LayoutManager getLayoutManager();

    public abstract int getChildLayoutPosition(View child);

    public abstract static class Adapter {
        public abstract int getItemCount();
    }

    public abstract static class LayoutManager {
        public abstract int getDecoratedTop(View child);

        public abstract int getDecoratedBottom(View child);

        public abstract int getDecoratedMeasuredHeight(View child);
    }
}
