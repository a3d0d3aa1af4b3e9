/*
 * Turns the share screen's layout into a typed binding. inflate builds the tree and passes its
 * root to bind, which looks up three children in order and either returns an instance or throws a
 * NullPointerException naming the first one missing.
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

/**
 * Binding for the share screen layout. It keeps the image and text views and checks that the
 * ad layout is present.
 */
public final class ActivityShareBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final ImageView shareImage;
    @NonNull
    public final TextView shareText;

    private ActivityShareBinding(@NonNull RelativeLayout rootLayout, @NonNull LinearLayout adLayout,
                                 @NonNull ImageView shareImage, @NonNull TextView shareText) {
        this.rootLayout = rootLayout;
        this.shareImage = shareImage;
        this.shareText = shareText;
    }

    @NonNull
    public static ActivityShareBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress; if share_image is absent, id is R.id.share_image when
        // the nest is left, and that name goes into the message.
        int id = R.id.adLayout;
        LinearLayout adLayout = rootView.findViewById(R.id.adLayout);
        if (adLayout != null) {
            id = R.id.share_image;
            ImageView shareImage = rootView.findViewById(R.id.share_image);
            if (shareImage != null) {
                id = R.id.share_text;
                TextView shareText = rootView.findViewById(R.id.share_text);
                if (shareText != null) {
                    // rootView must be a RelativeLayout, or this cast throws ClassCastException
                    // instead of the missing-view error.
                    return new ActivityShareBinding((RelativeLayout) rootView, adLayout, shareImage, shareText);
                }
            }
        }
        // Only reached after a null lookup; the message carries the full resource name of the
        // saved ID.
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
        // The inflater never attaches, so bind gets the root itself; parent, when given, only
        // supplies layout params.
        View root = inflater.inflate(R.layout.activity_share, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
