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

/**
 * Binding for the welcome screen layout, whose root is a ConstraintLayout.
 */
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

    private ActivityWelcomeBinding(@NonNull ConstraintLayout rootLayout, @NonNull RelativeLayout statusBar,
                                   @NonNull Guideline rootContainer, @NonNull ImageView logo, @NonNull TextView title,
                                   @NonNull TextView subtitle) {
        this.rootLayout = rootLayout;
        this.contentLayout = statusBar;
        this.logoImage = logo;
        this.titleText = title;
        this.subtitleText = subtitle;
    }

    @NonNull
    public static ActivityWelcomeBinding bind(@NonNull View rootView) {
        // Each lookup first stores its ID in id. If the lookup fails, the exception reports that
        // exact view.
        int id = 2131230796;
        RelativeLayout statusBar = rootView.findViewById(2131230796);
        if (statusBar != null) {
            id = 2131230937;
            // The Guideline is only checked for presence and is not stored. Still, bind throws if
            // it is absent from the layout.
            Guideline rootContainer = rootView.findViewById(2131230937);
            if (rootContainer != null) {
                id = 2131230958;
                ImageView logo = rootView.findViewById(2131230958);
                if (logo != null) {
                    id = 2131231132;
                    TextView title = rootView.findViewById(2131231132);
                    if (title != null) {
                        id = 2131231266;
                        TextView subtitle = rootView.findViewById(2131231266);
                        if (subtitle != null) {
                            // rootView must be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            return new ActivityWelcomeBinding((ConstraintLayout) rootView, statusBar, rootContainer,
                                    logo, title, subtitle);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into a readable name for the message. It throws
        // Resources.NotFoundException if the ID is unknown.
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
        // Inflates without attaching so bind always gets the layout's own root. Attaching is done
        // separately with addView, which needs a non-null parent.
        View root = inflater.inflate(2131427370, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
