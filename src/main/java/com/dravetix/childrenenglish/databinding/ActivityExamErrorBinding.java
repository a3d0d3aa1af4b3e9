/*
 * Binds the activity_exam_error layout: an image view, a RecyclerView, a text view and an included
 * title bar under a RelativeLayout root. The included title is not exposed as a plain view but as
 * a TitleNotOvalBinding built from the view found at title_binding, so its children are reached
 * through that nested binding. inflate creates the tree and forwards it to bind, which checks
 * every ID in order and throws with the first missing one.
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

import com.ly.tool.databinding.TitleNotOvalBinding;
import com.dravetix.childrenenglish.R;

public final class ActivityExamErrorBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Nested binding for the included title layout, created inside bind from the include's root
     * view.
     */
    @NonNull
    public final TitleNotOvalBinding titleBinding;

    @NonNull
    public final TextView textView;

    private ActivityExamErrorBinding(@NonNull RelativeLayout root,
            @NonNull LinearLayout layout,
            @NonNull ImageView imageView,
            @NonNull RecyclerView recyclerView,
            @NonNull TitleNotOvalBinding titleBinding,
            @NonNull TextView textView) {
        this.root = root;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleBinding = titleBinding;
        this.textView = textView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityExamErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExamErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation uses parent only for layout parameters; attaching happens in the next step and
        // then requires parent to be non-null.
        View view = inflater.inflate(R.layout.activity_exam_error, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityExamErrorBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its ID.
        int id;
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

            id = R.id.title_binding;
            // An included layout is found by the ID on its include tag, as a plain View, and its
            // concrete class is left to the other layout's binding.
            View titleBinding = rootView.findViewById(R.id.title_binding);
            if (titleBinding == null) {
                break missingId;
            }
            // The included view is wrapped before text_view is checked, so a missing text_view is
            // reported only after the title has been bound.
            TitleNotOvalBinding binding_titleBinding = TitleNotOvalBinding.bind(titleBinding);

            id = R.id.text_view;
            TextView textView = rootView.findViewById(R.id.text_view);
            if (textView == null) {
                break missingId;
            }

            // Requires rootView to be a RelativeLayout; another root class throws
            // ClassCastException.
            return new ActivityExamErrorBinding((RelativeLayout) rootView, layout, imageView,
                    recyclerView, binding_titleBinding, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
