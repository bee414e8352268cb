/*
 * Wraps the splash_screen layout, whose only referenced view is its RelativeLayout root, exposed
 * both through getRoot and as activitySplash. bind does no child lookups, so it only checks for
 * null and casts.
 */
package com.core.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.core.application.R;

public final class SplashScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activitySplash;

  private SplashScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activitySplash) {
    this.rootView = rootView;
    this.activitySplash = activitySplash;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent supplies only layout parameters; addView attaches the root
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashScreenBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is the only guard, and its
    // message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException here; otherwise activitySplash
    // and rootView end up as the same object.
    RelativeLayout activitySplash = (RelativeLayout) rootView;

    return new SplashScreenBinding((RelativeLayout) rootView, activitySplash);
  }
}
