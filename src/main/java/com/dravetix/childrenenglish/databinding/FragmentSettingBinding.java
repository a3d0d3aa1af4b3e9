package com.dravetix.childrenenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dravetix.childrenenglish.R;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView about;

  @NonNull
  public final TextView buyVip;

  @NonNull
  public final TextView childrenPrivacy;

  @NonNull
  public final TextView deleteAccount;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final TextView login;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView thirdPartyList;

  @NonNull
  public final TextView userAgreement;

  @NonNull
  public final LinearLayout userInfo;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView vipStatus;

  private FragmentSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView about, @NonNull TextView buyVip, @NonNull TextView childrenPrivacy, @NonNull TextView deleteAccount, @NonNull TextView feedback, @NonNull TextView login, @NonNull TextView logout, @NonNull TextView privacyPolicy, @NonNull TextView share, @NonNull TextView thirdPartyList, @NonNull TextView userAgreement, @NonNull LinearLayout userInfo, @NonNull TextView userName, @NonNull TextView vipStatus) {
    this.rootView = rootView;
    this.about = about;
    this.buyVip = buyVip;
    this.childrenPrivacy = childrenPrivacy;
    this.deleteAccount = deleteAccount;
    this.feedback = feedback;
    this.login = login;
    this.logout = logout;
    this.privacyPolicy = privacyPolicy;
    this.share = share;
    this.thirdPartyList = thirdPartyList;
    this.userAgreement = userAgreement;
    this.userInfo = userInfo;
    this.userName = userName;
    this.vipStatus = vipStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.about;
      TextView about = rootView.findViewById(id);
      if (about == null) {
        break missingId;
      }

      id = R.id.buyVip;
      TextView buyVip = rootView.findViewById(id);
      if (buyVip == null) {
        break missingId;
      }

      id = R.id.childrenPrivacy;
      TextView childrenPrivacy = rootView.findViewById(id);
      if (childrenPrivacy == null) {
        break missingId;
      }

      id = R.id.deleteAccount;
      TextView deleteAccount = rootView.findViewById(id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.feedback;
      TextView feedback = rootView.findViewById(id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = rootView.findViewById(id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      TextView privacyPolicy = rootView.findViewById(id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.thirdPartyList;
      TextView thirdPartyList = rootView.findViewById(id);
      if (thirdPartyList == null) {
        break missingId;
      }

      id = R.id.userAgreement;
      TextView userAgreement = rootView.findViewById(id);
      if (userAgreement == null) {
        break missingId;
      }

      id = R.id.userInfo;
      LinearLayout userInfo = rootView.findViewById(id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.vipStatus;
      TextView vipStatus = rootView.findViewById(id);
      if (vipStatus == null) {
        break missingId;
      }

      return new FragmentSettingBinding((LinearLayout) rootView, about, buyVip, childrenPrivacy, deleteAccount, feedback, login, logout, privacyPolicy, share, thirdPartyList, userAgreement, userInfo, userName, vipStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
