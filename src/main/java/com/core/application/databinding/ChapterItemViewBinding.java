/*
 * Turns the chapter_item_view layout, a ConstraintLayout holding two images, two text labels and a
 * separator, into one object with a public final field per child. inflate builds the tree and
 * passes it to bind. bind looks up each child by ID in a fixed order and either constructs the
 * binding or throws, naming the first ID it could not find. Because every field is checked before
 * construction, a returned instance never has a null child reference.
 */
package com.core.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.core.application.R;

public final class ChapterItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chapterIcon;

  @NonNull
  public final TextView chapterName;

  @NonNull
  public final ImageView current;

  @NonNull
  public final TextView pageNumber;

  @NonNull
  public final View separatorView;

  private ChapterItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chapterIcon, @NonNull TextView chapterName, @NonNull ImageView current,
      @NonNull TextView pageNumber, @NonNull View separatorView) {
    this.rootView = rootView;
    this.chapterIcon = chapterIcon;
    this.chapterName = chapterName;
    this.current = current;
    this.pageNumber = pageNumber;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; with a non-null parent the root still receives that
    // parent's layout parameters, and addView attaches it only when requested.
    View root = inflater.inflate(R.layout.chapter_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterItemViewBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup control breaks here with id still set to the failing ID; for example, if
    // chapter_icon was found but chapter_name is absent, id has just been reassigned to
    // R.id.chapter_name, and that is the name reported.
    missingId: {
      id = R.id.chapter_icon;
      ImageView chapterIcon = ViewBindings.findChildViewById(rootView, id);
      if (chapterIcon == null) {
        break missingId;
      }

      id = R.id.chapter_name;
      TextView chapterName = ViewBindings.findChildViewById(rootView, id);
      if (chapterName == null) {
        break missingId;
      }

      id = R.id.current;
      ImageView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.page_number;
      TextView pageNumber = ViewBindings.findChildViewById(rootView, id);
      if (pageNumber == null) {
        break missingId;
      }

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if the layout root is of another type.
      return new ChapterItemViewBinding((ConstraintLayout) rootView, chapterIcon, chapterName,
          current, pageNumber, separatorView);
    }
    // getResourceName turns the numeric ID into its full resource name for the message; the error
    // is raised as a NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
