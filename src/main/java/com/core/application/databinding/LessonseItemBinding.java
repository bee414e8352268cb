/*
 * Binds the lessonse_item layout, a FrameLayout root containing a NestedScrollView and a WebView.
 * inflate builds the tree and defers to bind. bind finds the scroll view first and the WebView
 * second, and throws a NullPointerException naming the first of the two that is missing.
 */
package com.core.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.core.application.R;

public final class LessonseItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView itemScroll;

  @NonNull
  public final WebView webView;

  private LessonseItemBinding(@NonNull FrameLayout rootView, @NonNull NestedScrollView itemScroll,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.itemScroll = itemScroll;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; a non-null parent only provides layout parameters,
    // and addView attaches the view when requested.
    View root = inflater.inflate(R.layout.lessonse_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonseItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_scroll;
      NestedScrollView itemScroll = ViewBindings.findChildViewById(rootView, id);
      if (itemScroll == null) {
        break missingId;
      }

      id = R.id.webView;
      // The search covers the whole tree below the root, so the WebView is found whether it sits
      // inside the scroll view or beside it.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a FrameLayout.
      return new LessonseItemBinding((FrameLayout) rootView, itemScroll, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
