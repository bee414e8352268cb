/*
 * Gives typed access to the fragment_book_mark layout, a RelativeLayout holding a custom
 * ToggleButton, a RecyclerView and a TextView. Instances come from inflate or bind. bind finds the
 * three children in declaration order and throws a NullPointerException naming the first missing
 * ID, so a returned binding always holds all three.
 */
package com.core.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.core.application.R;
import com.jalnovel.utils.ToggleButton;

public final class FragmentBookMarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ToggleButton bookmarkToggle;

  @NonNull
  public final RecyclerView chapterRecycle;

  @NonNull
  public final TextView emptyText;

  private FragmentBookMarkBinding(@NonNull RelativeLayout rootView,
      @NonNull ToggleButton bookmarkToggle, @NonNull RecyclerView chapterRecycle,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.bookmarkToggle = bookmarkToggle;
    this.chapterRecycle = chapterRecycle;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent's layout parameters while leaving
    // attachment to the addView call, which runs only when requested.
    View root = inflater.inflate(R.layout.fragment_book_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookMarkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bookmark_toggle;
      // The lookup's result type is inferred from the variable, so a view with this ID but of
      // another class fails here with ClassCastException, not as a missing ID.
      ToggleButton bookmarkToggle = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkToggle == null) {
        break missingId;
      }

      id = R.id.chapter_recycle;
      RecyclerView chapterRecycle = ViewBindings.findChildViewById(rootView, id);
      if (chapterRecycle == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new FragmentBookMarkBinding((RelativeLayout) rootView, bookmarkToggle, chapterRecycle,
          emptyText);
    }
    // Reports only the first absent ID; later ones are never checked once the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
