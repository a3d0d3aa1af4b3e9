/*
 * Wraps the inflated ad_prefix_selfcpdialog layout, rooted in a RelativeLayout, in a ViewBinding.
 * The inflate overloads delegate to bind, which requires ad_close, ad_log and my_image_view,
 * checked in that order. bind throws on the first one missing, and getRoot returns the root.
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

public final class AdPrefixSelfcpdialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private AdPrefixSelfcpdialogBinding(@NonNull RelativeLayout rootView,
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
  public static AdPrefixSelfcpdialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdPrefixSelfcpdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still uses parent to build layout params. addView then
    // attaches the root only when asked, and that needs a non-null parent or it throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.ad_prefix_selfcpdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdPrefixSelfcpdialogBinding bind(@NonNull View rootView) {
    int id;
    // If ad_close is found but ad_log is not, id is still R.id.ad_log when the block is left, so
    // the exception below names ad_log.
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

      RelativeLayout rl_root = (RelativeLayout) rootView;

      return new AdPrefixSelfcpdialogBinding((RelativeLayout) rootView, adClose, adLog, myImageView,
          rl_root);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
