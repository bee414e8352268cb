/*
 * Binds the home_content layout: a ConstraintLayout root with a ViewPager2 and an
 * OverflowPagerIndicator, an action button group, title and page number labels, a bookmark button
 * and a separator. inflate first builds the tree. bind checks nine child IDs in order and either
 * returns the finished binding or throws a NullPointerException with the name of the first one
 * missing. Each public field comes from a search beneath the root; none of them refers to the root
 * itself.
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

public final class HomeContentBinding implements ViewBinding {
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

  @NonNull
  public final ImageButton mainPageBookmark;

  @NonNull
  public final TextView mainPageNumber;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final OverflowPagerIndicator pagerIndicator;

  @NonNull
  public final View separatorView;

  private HomeContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionsGroup, @NonNull ImageButton chapets,
      @NonNull ImageButton fontDecrease, @NonNull ViewPager2 homePager,
      @NonNull ImageButton mainPageBookmark, @NonNull TextView mainPageNumber,
      @NonNull TextView pageTitle, @NonNull OverflowPagerIndicator pagerIndicator,
      @NonNull View separatorView) {
    this.rootView = rootView;
    this.actionsGroup = actionsGroup;
    this.chapets = chapets;
    this.fontDecrease = fontDecrease;
    this.homePager = homePager;
    this.mainPageBookmark = mainPageBookmark;
    this.mainPageNumber = mainPageNumber;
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
  public static HomeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so the parent only supplies layout parameters; the following
    // addView attaches it when asked and throws NullPointerException if parent is null at that
    // point.
    View root = inflater.inflate(R.layout.home_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeContentBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order actions_group, chapets, font_decrease, home_pager,
    // main_page_bookmark, main_page_number, page_title, pager_indicator, separator_view, and the
    // first null ends the block with id still naming that view.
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

      id = R.id.main_page_bookmark;
      // A view with this ID that is not an ImageButton fails here with ClassCastException, because
      // the lookup's result is cast to the variable's type.
      ImageButton mainPageBookmark = ViewBindings.findChildViewById(rootView, id);
      if (mainPageBookmark == null) {
        break missingId;
      }

      id = R.id.main_page_number;
      TextView mainPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (mainPageNumber == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.pager_indicator;
      OverflowPagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // Three ImageButton and two TextView arguments share types, so their order must follow the
      // constructor's parameters exactly; a swap would compile and silently bind the wrong views.
      return new HomeContentBinding((ConstraintLayout) rootView, actionsGroup, chapets, fontDecrease,
          homePager, mainPageBookmark, mainPageNumber, pageTitle, pagerIndicator, separatorView);
    }
    // Only the first missing ID is named; the message uses its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
