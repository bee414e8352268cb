/*
 * Binds the fragment_home layout: a ConstraintLayout root with a ViewPager2, an
 * OverflowPagerIndicator, a group of action buttons, title and page number labels and a separator.
 * inflate produces the tree. bind resolves ten child IDs in a fixed sequence and builds the
 * binding only when all of them are present; otherwise it throws a NullPointerException naming the
 * first absent ID. The root is reachable both through getRoot and through homeRoot, which are the
 * same object.
 */
package com.core.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.core.application.R;
import com.jalnovel.utils.overflowpageindicator.OverflowPagerIndicator;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionsGroup;

  @NonNull
  public final ImageButton chapets;

  @NonNull
  public final ImageButton fontDecrease;

  @NonNull
  public final ViewPager2 homePager;

  /**
   * Filled from the root by a cast rather than an ID search, so it is identical to what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout homeRoot;

  @NonNull
  public final TextView mainPageNumber;

  @NonNull
  public final ImageButton modeIcon;

  @NonNull
  public final ImageButton pageBookmark;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final OverflowPagerIndicator pagerIndicator;

  @NonNull
  public final View separatorView;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionsGroup, @NonNull ImageButton chapets,
      @NonNull ImageButton fontDecrease, @NonNull ViewPager2 homePager,
      @NonNull ConstraintLayout homeRoot, @NonNull TextView mainPageNumber,
      @NonNull ImageButton modeIcon, @NonNull ImageButton pageBookmark, @NonNull TextView pageTitle,
      @NonNull OverflowPagerIndicator pagerIndicator, @NonNull View separatorView) {
    this.rootView = rootView;
    this.actionsGroup = actionsGroup;
    this.chapets = chapets;
    this.fontDecrease = fontDecrease;
    this.homePager = homePager;
    this.homeRoot = homeRoot;
    this.mainPageNumber = mainPageNumber;
    this.modeIcon = modeIcon;
    this.pageBookmark = pageBookmark;
    this.pageTitle = pageTitle;
    this.pagerIndicator = pagerIndicator;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows layout parameters from parent; attaching happens in the explicit
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // If, say, home_pager is missing, the three earlier lookups have passed, id was just set to
    // R.id.home_pager, and that name goes into the exception even if later IDs are missing too.
    missingId: {
      id = R.id.actions_group;
      LinearLayout actionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (actionsGroup == null) {
        break missingId;
      }

      id = R.id.chapets;
      ImageButton chapets = ViewBindings.findChildViewById(rootView, id);
      if (chapets == null) {
        break missingId;
      }

      id = R.id.font_decrease;
      ImageButton fontDecrease = ViewBindings.findChildViewById(rootView, id);
      if (fontDecrease == null) {
        break missingId;
      }

      id = R.id.home_pager;
      ViewPager2 homePager = ViewBindings.findChildViewById(rootView, id);
      if (homePager == null) {
        break missingId;
      }

      // The root carries this ID itself, so it is cast rather than searched for; id is not updated
      // because nothing here can yield null.
      ConstraintLayout homeRoot = (ConstraintLayout) rootView;

      id = R.id.main_page_number;
      TextView mainPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (mainPageNumber == null) {
        break missingId;
      }

      id = R.id.mode_icon;
      ImageButton modeIcon = ViewBindings.findChildViewById(rootView, id);
      if (modeIcon == null) {
        break missingId;
      }

      id = R.id.page_bookmark;
      ImageButton pageBookmark = ViewBindings.findChildViewById(rootView, id);
      if (pageBookmark == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.pager_indicator;
      // The target class is inferred from the variable, so a view with this ID that is not an
      // OverflowPagerIndicator raises ClassCastException here.
      OverflowPagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // Four ImageButton and two TextView arguments share types, so swapping any of them still
      // compiles but binds the wrong view to a field; the order must match the constructor's
      // parameters.
      return new FragmentHomeBinding((ConstraintLayout) rootView, actionsGroup, chapets,
          fontDecrease, homePager, homeRoot, mainPageNumber, modeIcon, pageBookmark, pageTitle,
          pagerIndicator, separatorView);
    }
    // The message uses the full resource name of the failing ID so the missing view can be located
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
