/*
 * Wraps the layout_toggle layout, a LinearLayout holding a left and a right AppCompatButton.
 * inflate builds the tree. bind looks up the two buttons and reuses the root as rootLayout, so the
 * binding carries the same LinearLayout under two names. A missing button yields a
 * NullPointerException naming its ID.
 */
package com.core.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.core.application.R;

public final class LayoutToggleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton leftButton;

  @NonNull
  public final AppCompatButton rightButton;

  /**
   * Same object as the private rootView, taken from the root by cast rather than found by ID.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private LayoutToggleBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton leftButton,
      @NonNull AppCompatButton rightButton, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters without the inflater attaching the view; addView attaches
    // it only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToggleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.leftButton;
      AppCompatButton leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.rightButton;
      AppCompatButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      // The root holds this ID itself, so it is cast directly; a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new LayoutToggleBinding((LinearLayout) rootView, leftButton, rightButton, rootLayout);
    }
    // Reached only when one of the two buttons is absent; id names leftButton or rightButton,
    // whichever failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
