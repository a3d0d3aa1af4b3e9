/*
 * Binds the welcome screen. bind finds a content layout, a guideline, a logo image and two text
 * views under the root, in that order, and wraps them with the ConstraintLayout root. Both inflate
 * overloads build R.layout.activity_welcome and end in bind, so a layout that lacks any of those
 * IDs fails at inflation time with a NullPointerException naming it.
 */
package com.dravetix.childrenenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dravetix.childrenenglish.R;

public final class ActivityWelcomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * Only bind calls this, after every argument has been found.
     */
    private ActivityWelcomeBinding(@NonNull ConstraintLayout rootLayout, @NonNull RelativeLayout contentLayout,
                                   @NonNull Guideline guideline, @NonNull ImageView logoImage, @NonNull TextView titleText,
                                   @NonNull TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static ActivityWelcomeBinding bind(@NonNull View rootView) {
        // No ad layout is looked up here; the chain starts at welcome_content_layout. id moves
        // forward before each lookup, so a missing welcome_logo_image leaves id at
        // R.id.welcome_logo_image, and the message names it.
        int id = R.id.welcome_content_layout;
        RelativeLayout contentLayout = rootView.findViewById(R.id.welcome_content_layout);
        if (contentLayout != null) {
            id = R.id.welcome_guideline;
            // A Guideline is a constraint helper view, but it must still exist in the tree for
            // bind to succeed.
            Guideline guideline = rootView.findViewById(R.id.welcome_guideline);
            if (guideline != null) {
                id = R.id.welcome_logo_image;
                ImageView logoImage = rootView.findViewById(R.id.welcome_logo_image);
                if (logoImage != null) {
                    id = R.id.welcome_title_text;
                    TextView titleText = rootView.findViewById(R.id.welcome_title_text);
                    if (titleText != null) {
                        id = R.id.welcome_subtitle_text;
                        TextView subtitleText = rootView.findViewById(R.id.welcome_subtitle_text);
                        if (subtitleText != null) {
                            // rootView must be a ConstraintLayout here, or the cast throws
                            // ClassCastException.
                            return new ActivityWelcomeBinding((ConstraintLayout) rootView, contentLayout, guideline,
                                    logoImage, titleText, subtitleText);
                        }
                    }
                }
            }
        }
        // getResourceName maps the ID of the failed lookup to its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflation never attaches, so bind always receives the inflated root, and parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.activity_welcome, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
