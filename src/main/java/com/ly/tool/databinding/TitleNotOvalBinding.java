/*
 * Binds a title bar held in a ConstraintLayout. bind looks up the return image, the right image
 * and the title text by id, and the first missing one stops the bind with its resource name. There
 * is no inflate here, so only a view that is already inflated can be bound, and ViewBindingCreator
 * cannot use this class.
 */
package com.ly.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.ly.tool.R;

public final class TitleNotOvalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final ImageView clearImageView;

  @NonNull
  public final TextView titleTextView;

  private TitleNotOvalBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backImageView, @NonNull ImageView clearImageView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.clearImageView = clearImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleNotOvalBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that failed; for
    // example, a missing ivRight is reported as ivRight and not as ivReturn.
    missingId: {
      id = R.id.ivReturn;
      ImageView backImageView = rootView.findViewById(id);
      if (backImageView == null) {
        break missingId;
      }

      // The field names differ from the ids: ivRight becomes clearImageView and tvTitle becomes
      // titleTextView.
      id = R.id.ivRight;
      ImageView clearImageView = rootView.findViewById(id);
      if (clearImageView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      return new TitleNotOvalBinding((ConstraintLayout) rootView, backImageView, clearImageView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
