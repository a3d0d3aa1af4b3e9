/*
 * Stand-in for androidx.viewbinding.ViewBinding (Android's view binding library), which Maven
 * Central does not serve: the interface every hand-written binding implements.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
