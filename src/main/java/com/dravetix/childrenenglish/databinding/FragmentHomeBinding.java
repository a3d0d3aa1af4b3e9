package com.dravetix.childrenenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dravetix.childrenenglish.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCollect;

  @NonNull
  public final ImageView imgComplaint;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tv13;

  @NonNull
  public final TextView tv14;

  @NonNull
  public final TextView tv15;

  @NonNull
  public final TextView tv16;

  @NonNull
  public final TextView tv17;

  @NonNull
  public final TextView tv18;

  @NonNull
  public final TextView tv19;

  @NonNull
  public final TextView tv20;

  @NonNull
  public final TextView tv21;

  @NonNull
  public final TextView tv22;

  @NonNull
  public final TextView tv23;

  @NonNull
  public final TextView tv24;

  @NonNull
  public final TextView tv25;

  @NonNull
  public final TextView tv26;

  @NonNull
  public final TextView tv27;

  @NonNull
  public final TextView tv28;

  @NonNull
  public final TextView tv29;

  @NonNull
  public final TextView tv30;

  @NonNull
  public final TextView tv31;

  @NonNull
  public final TextView tv32;

  @NonNull
  public final TextView tv33;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCollect, @NonNull ImageView imgComplaint, @NonNull ImageView imgLogo, @NonNull ImageView imgSearch, @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6, @NonNull TextView tv7, @NonNull TextView tv8, @NonNull TextView tv9, @NonNull TextView tv10, @NonNull TextView tv11, @NonNull TextView tv12, @NonNull TextView tv13, @NonNull TextView tv14, @NonNull TextView tv15, @NonNull TextView tv16, @NonNull TextView tv17, @NonNull TextView tv18, @NonNull TextView tv19, @NonNull TextView tv20, @NonNull TextView tv21, @NonNull TextView tv22, @NonNull TextView tv23, @NonNull TextView tv24, @NonNull TextView tv25, @NonNull TextView tv26, @NonNull TextView tv27, @NonNull TextView tv28, @NonNull TextView tv29, @NonNull TextView tv30, @NonNull TextView tv31, @NonNull TextView tv32, @NonNull TextView tv33) {
    this.rootView = rootView;
    this.imgCollect = imgCollect;
    this.imgComplaint = imgComplaint;
    this.imgLogo = imgLogo;
    this.imgSearch = imgSearch;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.tv10 = tv10;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tv13 = tv13;
    this.tv14 = tv14;
    this.tv15 = tv15;
    this.tv16 = tv16;
    this.tv17 = tv17;
    this.tv18 = tv18;
    this.tv19 = tv19;
    this.tv20 = tv20;
    this.tv21 = tv21;
    this.tv22 = tv22;
    this.tv23 = tv23;
    this.tv24 = tv24;
    this.tv25 = tv25;
    this.tv26 = tv26;
    this.tv27 = tv27;
    this.tv28 = tv28;
    this.tv29 = tv29;
    this.tv30 = tv30;
    this.tv31 = tv31;
    this.tv32 = tv32;
    this.tv33 = tv33;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgCollect;
      ImageView imgCollect = rootView.findViewById(id);
      if (imgCollect == null) {
        break missingId;
      }

      id = R.id.imgComplaint;
      ImageView imgComplaint = rootView.findViewById(id);
      if (imgComplaint == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageView imgSearch = rootView.findViewById(id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = rootView.findViewById(id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = rootView.findViewById(id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      TextView tv7 = rootView.findViewById(id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv8;
      TextView tv8 = rootView.findViewById(id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv9;
      TextView tv9 = rootView.findViewById(id);
      if (tv9 == null) {
        break missingId;
      }

      id = R.id.tv10;
      TextView tv10 = rootView.findViewById(id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv11;
      TextView tv11 = rootView.findViewById(id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv12;
      TextView tv12 = rootView.findViewById(id);
      if (tv12 == null) {
        break missingId;
      }

      id = R.id.tv13;
      TextView tv13 = rootView.findViewById(id);
      if (tv13 == null) {
        break missingId;
      }

      id = R.id.tv14;
      TextView tv14 = rootView.findViewById(id);
      if (tv14 == null) {
        break missingId;
      }

      id = R.id.tv15;
      TextView tv15 = rootView.findViewById(id);
      if (tv15 == null) {
        break missingId;
      }

      id = R.id.tv16;
      TextView tv16 = rootView.findViewById(id);
      if (tv16 == null) {
        break missingId;
      }

      id = R.id.tv17;
      TextView tv17 = rootView.findViewById(id);
      if (tv17 == null) {
        break missingId;
      }

      id = R.id.tv18;
      TextView tv18 = rootView.findViewById(id);
      if (tv18 == null) {
        break missingId;
      }

      id = R.id.tv19;
      TextView tv19 = rootView.findViewById(id);
      if (tv19 == null) {
        break missingId;
      }

      id = R.id.tv20;
      TextView tv20 = rootView.findViewById(id);
      if (tv20 == null) {
        break missingId;
      }

      id = R.id.tv21;
      TextView tv21 = rootView.findViewById(id);
      if (tv21 == null) {
        break missingId;
      }

      id = R.id.tv22;
      TextView tv22 = rootView.findViewById(id);
      if (tv22 == null) {
        break missingId;
      }

      id = R.id.tv23;
      TextView tv23 = rootView.findViewById(id);
      if (tv23 == null) {
        break missingId;
      }

      id = R.id.tv24;
      TextView tv24 = rootView.findViewById(id);
      if (tv24 == null) {
        break missingId;
      }

      id = R.id.tv25;
      TextView tv25 = rootView.findViewById(id);
      if (tv25 == null) {
        break missingId;
      }

      id = R.id.tv26;
      TextView tv26 = rootView.findViewById(id);
      if (tv26 == null) {
        break missingId;
      }

      id = R.id.tv27;
      TextView tv27 = rootView.findViewById(id);
      if (tv27 == null) {
        break missingId;
      }

      id = R.id.tv28;
      TextView tv28 = rootView.findViewById(id);
      if (tv28 == null) {
        break missingId;
      }

      id = R.id.tv29;
      TextView tv29 = rootView.findViewById(id);
      if (tv29 == null) {
        break missingId;
      }

      id = R.id.tv30;
      TextView tv30 = rootView.findViewById(id);
      if (tv30 == null) {
        break missingId;
      }

      id = R.id.tv31;
      TextView tv31 = rootView.findViewById(id);
      if (tv31 == null) {
        break missingId;
      }

      id = R.id.tv32;
      TextView tv32 = rootView.findViewById(id);
      if (tv32 == null) {
        break missingId;
      }

      id = R.id.tv33;
      TextView tv33 = rootView.findViewById(id);
      if (tv33 == null) {
        break missingId;
      }

      return new FragmentHomeBinding((LinearLayout) rootView, imgCollect, imgComplaint, imgLogo, imgSearch, tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tv10, tv11, tv12, tv13, tv14, tv15, tv16, tv17, tv18, tv19, tv20, tv21, tv22, tv23, tv24, tv25, tv26, tv27, tv28, tv29, tv30, tv31, tv32, tv33);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
