/*
 * Binds the activity_feedback form, which uses the same IDs as the complaint form: two edit texts,
 * form_first_text_view and form_second_text_view, plus a linear layout named layout, all under a
 * RelativeLayout root. The inflate overloads build the tree and return bind's result. bind checks
 * each ID in a fixed order, and the private constructor stores the four exposed views once all of
 * them are known to be non-null.
 */
package com.dravetix.childrenenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravetix.childrenenglish.R;

public final class ActivityFeedbackBinding implements ViewBinding {

    /**
     * Top of the inflated tree, returned unchanged by getRoot.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final EditText firstEditText;

    @NonNull
    public final EditText secondEditText;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    /**
     * Private; bind is its only caller, so no argument reaches it as null.
     */
    private ActivityFeedbackBinding(@NonNull RelativeLayout root,
            @NonNull LinearLayout layout,
            @NonNull EditText firstEditText,
            @NonNull EditText secondEditText,
            @NonNull TextView firstTextView,
            @NonNull TextView secondTextView) {
        this.root = root;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false, which produces a tree that is not in any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent argument serves only to create layout parameters; with attachToParent true it
        // must be non-null because addView is called on it.
        View view = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its ID.
        int id;
        // A missing view breaks to the throw with id pointing at the one just looked up; for
        // example, if only second_edit_text is absent, layout and first_edit_text pass and the
        // error names second_edit_text.
        missingId: {
            id = R.id.layout;
            LinearLayout layout = rootView.findViewById(R.id.layout);
            if (layout == null) {
                break missingId;
            }

            id = R.id.first_edit_text;
            EditText firstEditText = rootView.findViewById(R.id.first_edit_text);
            if (firstEditText == null) {
                break missingId;
            }

            id = R.id.second_edit_text;
            EditText secondEditText = rootView.findViewById(R.id.second_edit_text);
            if (secondEditText == null) {
                break missingId;
            }

            id = R.id.form_first_text_view;
            TextView firstTextView = rootView.findViewById(R.id.form_first_text_view);
            if (firstTextView == null) {
                break missingId;
            }

            id = R.id.form_second_text_view;
            TextView secondTextView = rootView.findViewById(R.id.form_second_text_view);
            if (secondTextView == null) {
                break missingId;
            }

            return new ActivityFeedbackBinding((RelativeLayout) rootView, layout, firstEditText,
                    secondEditText, firstTextView, secondTextView);
        }
        // Built only on the failure path; the resource name makes the message readable instead of
        // a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
