// Stand-in for androidx.viewbinding.ViewBinding (the view-binding runtime, not served by a registry
// here): the interface the generated *Binding classes implement, giving the root view of the layout.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
