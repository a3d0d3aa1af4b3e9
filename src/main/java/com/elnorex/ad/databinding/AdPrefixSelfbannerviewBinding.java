/*
 * Wraps the inflated ad_prefix_selfbannerview layout, whose root is a RelativeLayout, in a
 * ViewBinding. Both inflate overloads end in bind. bind checks ad_close, ad_log and my_image_view
 * in that order and throws on the first one that is absent. getRoot returns the root.
 */
package com.elnorex.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnorex.ad.R;

public final class AdPrefixSelfbannerviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private AdPrefixSelfbannerviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView adClose, @NonNull ImageView adLog, @NonNull SimpleDraweeView myImageView,
      @NonNull RelativeLayout rl_root) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdPrefixSelfbannerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdPrefixSelfbannerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params, and the root is
    // attached afterwards. If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.ad_prefix_selfbannerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdPrefixSelfbannerviewBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out to the single error path below. Because id holds the last id
    // tried, a missing my_image_view is reported by its own resource name, not by ad_close's.
    missingId: {
      id = R.id.ad_close;
      ImageView adClose = rootView.findViewById(id);
      if (adClose == null) {
        break missingId;
      }

      id = R.id.ad_log;
      ImageView adLog = rootView.findViewById(id);
      if (adLog == null) {
        break missingId;
      }

      id = R.id.my_image_view;
      SimpleDraweeView myImageView = rootView.findViewById(id);
      if (myImageView == null) {
        break missingId;
      }

      // rl_root is the root itself, cast rather than looked up. A root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout rl_root = (RelativeLayout) rootView;

      return new AdPrefixSelfbannerviewBinding((RelativeLayout) rootView, adClose, adLog,
          myImageView, rl_root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
