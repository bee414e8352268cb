/*
 * Wraps the fragment_blank layout: a WebView plus a footer with font size buttons, a bookmark
 * button and a page number label, all inside a ConstraintLayout root. inflate creates the views
 * and hands the root to bind. bind resolves six children by ID and builds the binding only when
 * all of them exist. The root is exposed twice, through getRoot and through the someId field, and
 * both refer to the same object.
 */
package com.core.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.core.application.R;

public final class FragmentBlankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton fontDecrease;

  @NonNull
  public final RelativeLayout mainFooterLayout;

  @NonNull
  public final ImageButton mainPageBookmark;

  @NonNull
  public final ImageButton mainPageFontIncrease;

  @NonNull
  public final TextView mainPageNumber;

  /**
   * Same object as rootView; it is filled by casting the root, not by an ID search, so it can
   * never be reported missing.
   */
  @NonNull
  public final ConstraintLayout someId;

  @NonNull
  public final WebView webView;

  private FragmentBlankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton fontDecrease, @NonNull RelativeLayout mainFooterLayout,
      @NonNull ImageButton mainPageBookmark, @NonNull ImageButton mainPageFontIncrease,
      @NonNull TextView mainPageNumber, @NonNull ConstraintLayout someId,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.fontDecrease = fontDecrease;
    this.mainFooterLayout = mainFooterLayout;
    this.mainPageBookmark = mainPageBookmark;
    this.mainPageFontIncrease = mainPageFontIncrease;
    this.mainPageNumber = mainPageNumber;
    this.someId = someId;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; a non-null parent only lends layout
    // parameters, and addView runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlankBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order font_decrease, main_footer_layout, main_page_bookmark,
    // main_page_font_increase, main_page_number, webView; the first null breaks out with id naming
    // that view.
    missingId: {
      id = R.id.font_decrease;
      ImageButton fontDecrease = ViewBindings.findChildViewById(rootView, id);
      if (fontDecrease == null) {
        break missingId;
      }

      id = R.id.main_footer_layout;
      RelativeLayout mainFooterLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainFooterLayout == null) {
        break missingId;
      }

      id = R.id.main_page_bookmark;
      ImageButton mainPageBookmark = ViewBindings.findChildViewById(rootView, id);
      if (mainPageBookmark == null) {
        break missingId;
      }

      id = R.id.main_page_font_increase;
      ImageButton mainPageFontIncrease = ViewBindings.findChildViewById(rootView, id);
      if (mainPageFontIncrease == null) {
        break missingId;
      }

      id = R.id.main_page_number;
      TextView mainPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (mainPageNumber == null) {
        break missingId;
      }

      // The root itself carries this ID, so it is taken by cast instead of a search among
      // descendants; id is left unchanged because this step can fail only with ClassCastException.
      ConstraintLayout someId = (ConstraintLayout) rootView;

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Several arguments share a type, so reordering them would still compile but wire the wrong
      // view into a field.
      return new FragmentBlankBinding((ConstraintLayout) rootView, fontDecrease, mainFooterLayout,
          mainPageBookmark, mainPageFontIncrease, mainPageNumber, someId, webView);
    }
    // The exception message carries the full resource name of the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
