/*
 * Wraps the inflated ad_prefix_selfmubantuipingdialog layout, rooted in a LinearLayout, in a
 * ViewBinding. The inflate overloads end in bind, which requires six child views: the buttons
 * bt_look and bt_quit, the plain View line, lyt_bottom, rl_content and the TextView tvMsg. bind
 * throws naming the first one missing, and getRoot returns the LinearLayout root.
 */
package com.elnorex.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnorex.ad.R;

public final class AdPrefixSelfmubantuipingdialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AdPrefixSelfmubantuipingdialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btLook, @NonNull Button btQuit, @NonNull View line,
      @NonNull LinearLayout lytBottom, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdPrefixSelfmubantuipingdialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdPrefixSelfmubantuipingdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from it
    // without attaching. attachToParent true then requires a non-null parent for addView, or a
    // NullPointerException follows.
    View root = inflater.inflate(R.layout.ad_prefix_selfmubantuipingdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdPrefixSelfmubantuipingdialogBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks to the shared error path. For example, if bt_look and bt_quit
    // resolve but line does not, id equals R.id.line when the block is left, and that name goes
    // into the exception.
    missingId: {
      id = R.id.bt_look;
      Button btLook = rootView.findViewById(id);
      if (btLook == null) {
        break missingId;
      }

      id = R.id.bt_quit;
      Button btQuit = rootView.findViewById(id);
      if (btQuit == null) {
        break missingId;
      }

      id = R.id.line;
      // line is typed as a plain View, so any widget with this id passes the check.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lyt_bottom;
      LinearLayout lytBottom = rootView.findViewById(id);
      if (lytBottom == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups succeed. Any other root type
      // throws ClassCastException here.
      return new AdPrefixSelfmubantuipingdialogBinding((LinearLayout) rootView, btLook, btQuit, line,
          lytBottom, rlContent, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
