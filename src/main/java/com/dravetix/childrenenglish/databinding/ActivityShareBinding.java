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

/**
 * Binding for the share screen layout. It keeps the image and text views and checks that the
 * header is present.
 */
public final class ActivityShareBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final ImageView shareImage;
    @NonNull
    public final TextView shareText;

    private ActivityShareBinding(@NonNull RelativeLayout rootLayout, @NonNull LinearLayout header,
                                 @NonNull ImageView shareImage, @NonNull TextView shareText) {
        this.rootLayout = rootLayout;
        this.shareImage = shareImage;
        this.shareText = shareText;
    }

    @NonNull
    public static ActivityShareBinding bind(@NonNull View rootView) {
        // Updating id before each lookup makes the exception name the first view that is missing.
        int id = 2131230792;
        LinearLayout header = rootView.findViewById(2131230792);
        if (header != null) {
            id = 2131230963;
            ImageView shareImage = rootView.findViewById(2131230963);
            if (shareImage != null) {
                id = 2131231303;
                TextView shareText = rootView.findViewById(2131231303);
                if (shareText != null) {
                    // rootView must be a RelativeLayout, or this cast throws ClassCastException.
                    return new ActivityShareBinding((RelativeLayout) rootView, header, shareImage, shareText);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // attachToRoot stays false so bind receives the inflated root, not the parent.
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(2131427369, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
