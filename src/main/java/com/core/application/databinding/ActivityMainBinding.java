/*
 * Holds typed references to the views of the activity_main layout: a CardView root, a
 * FragmentContainerView and an embedded splash layout wrapped in its own SplashScreenBinding.
 * Callers get an instance from inflate, which builds the layout and then delegates to bind, or
 * from bind directly on an existing view tree. The private constructor is reached only after every
 * required child has been found, so a returned instance has no null fields.
 */
package com.core.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.core.application.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FragmentContainerView mainContainer;

  @NonNull
  public final SplashScreenBinding splashScreen;

  private ActivityMainBinding(@NonNull CardView rootView,
      @NonNull FragmentContainerView mainContainer, @NonNull SplashScreenBinding splashScreen) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.splashScreen = splashScreen;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching; a non-null parent still supplies layout
    // parameters, and attaching is left to the explicit addView below, which throws
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID looked up, so breaking out of this labeled block lets the code
    // after it name exactly which required view was absent; only the first missing one is
    // reported.
    missingId: {
      id = R.id.main_container;
      FragmentContainerView mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.splash_screen;
      View splashScreen = ViewBindings.findChildViewById(rootView, id);
      if (splashScreen == null) {
        break missingId;
      }
      // The found view is passed to SplashScreenBinding.bind, which casts it to RelativeLayout and
      // throws ClassCastException if it is not one.
      SplashScreenBinding binding_splashScreen = SplashScreenBinding.bind(splashScreen);

      // This cast throws ClassCastException if the inflated root is not a CardView.
      return new ActivityMainBinding((CardView) rootView, mainContainer, binding_splashScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
