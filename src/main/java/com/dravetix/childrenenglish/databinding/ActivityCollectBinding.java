/*
 * Binds the activity_collect layout, exposing its image view, RecyclerView and text view as fields
 * over a RelativeLayout root. The inflate overloads create the view tree and pass it to bind. bind
 * requires the linear layout with ID layout plus the three exposed views before it builds the
 * binding, and a missing one aborts with an exception naming its ID.
 */
package com.dravetix.childrenenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravetix.childrenenglish.R;

public final class ActivityCollectBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textView;

    /**
     * Only reachable through bind, so every argument here has already passed its null check.
     */
    private ActivityCollectBinding(@NonNull RelativeLayout root,
            @NonNull LinearLayout layout,
            @NonNull ImageView imageView,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView textView) {
        this.root = root;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout parameters during inflation, while attachment is done separately
        // below; a true attachToParent with a null parent fails at addView.
        View view = inflater.inflate(R.layout.activity_collect, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityCollectBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its ID.
        int id;
        // Lookups run in a fixed order: layout, image_view, recycler_view, text_view; if several
        // are absent, only the first in this order is reported.
        missingId: {
            id = R.id.layout;
            LinearLayout layout = rootView.findViewById(R.id.layout);
            if (layout == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = rootView.findViewById(R.id.image_view);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.text_view;
            TextView textView = rootView.findViewById(R.id.text_view);
            if (textView == null) {
                break missingId;
            }

            // Casting rootView means bind accepts only a RelativeLayout root; a view with a
            // different root class throws ClassCastException.
            return new ActivityCollectBinding((RelativeLayout) rootView, layout, imageView,
                    recyclerView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
