/*
 * Holds typed references to the views of the activity_about layout, so callers reach them through
 * fields instead of repeated lookups. Either inflate overload creates the layout and hands the new
 * view to bind, which checks that every required child exists and then builds the instance. bind
 * can also be called directly on a view inflated elsewhere. The root must be a RelativeLayout, and
 * the image view, two linear layouts and four text views are exposed as final fields set once in
 * the private constructor.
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
import androidx.viewbinding.ViewBinding;

import com.dravetix.childrenenglish.R;

public final class ActivityAboutBinding implements ViewBinding {

    /**
     * Root view returned by getRoot; it is the exact view passed to bind, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final TextView thirdTextView;

    @NonNull
    public final TextView fourthTextView;

    /**
     * Private so that instances come only from bind, after each looked-up view has been checked
     * non-null.
     */
    private ActivityAboutBinding(@NonNull RelativeLayout root,
            @NonNull LinearLayout layout,
            @NonNull ImageView imageView,
            @NonNull LinearLayout firstLayout,
            @NonNull LinearLayout secondLayout,
            @NonNull TextView firstTextView,
            @NonNull TextView secondTextView,
            @NonNull TextView thirdTextView,
            @NonNull TextView fourthTextView) {
        this.root = root;
        this.imageView = imageView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent, so the view is created detached and the root's layout
        // parameters from XML are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attach false lets the inflater build layout parameters
        // from the parent, leaving attachment to the next step; when attachToParent is true,
        // parent must be non-null or addView throws a NullPointerException.
        View view = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its ID.
        int id;
        // Each failed lookup breaks out of this labeled block with id already set to that view's
        // ID, so the code after the block runs only on failure; success returns from inside the
        // block.
        missingId: {
            id = R.id.layout;
            LinearLayout layout = rootView.findViewById(R.id.layout);
            if (layout == null) {
                break missingId;
            }

            id = R.id.about_image_view;
            ImageView imageView = rootView.findViewById(R.id.about_image_view);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.first_layout;
            LinearLayout firstLayout = rootView.findViewById(R.id.first_layout);
            if (firstLayout == null) {
                break missingId;
            }

            id = R.id.second_layout;
            LinearLayout secondLayout = rootView.findViewById(R.id.second_layout);
            if (secondLayout == null) {
                break missingId;
            }

            id = R.id.first_text_view;
            TextView firstTextView = rootView.findViewById(R.id.first_text_view);
            if (firstTextView == null) {
                break missingId;
            }

            id = R.id.second_text_view;
            TextView secondTextView = rootView.findViewById(R.id.second_text_view);
            if (secondTextView == null) {
                break missingId;
            }

            id = R.id.third_text_view;
            TextView thirdTextView = rootView.findViewById(R.id.third_text_view);
            if (thirdTextView == null) {
                break missingId;
            }

            id = R.id.fourth_text_view;
            TextView fourthTextView = rootView.findViewById(R.id.fourth_text_view);
            if (fourthTextView == null) {
                break missingId;
            }

            // The cast requires the bound view itself to be a RelativeLayout; any other root type
            // throws ClassCastException here.
            return new ActivityAboutBinding((RelativeLayout) rootView, layout, imageView,
                    firstLayout, secondLayout, firstTextView, secondTextView, thirdTextView,
                    fourthTextView);
        }
        // getResourceName turns the numeric ID into its full resource name, in the
        // package:id/entry form, so the message names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
