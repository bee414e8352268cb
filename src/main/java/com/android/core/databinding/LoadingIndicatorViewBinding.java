/*
 * Looks up the loading indicator layout's frame and progress bar by ID and keeps them as typed
 * fields. inflate attaches the layout to a required parent and then binds against that parent,
 * while bind works on any root and throws a NullPointerException naming the first required view it
 * cannot find.
 */
package com.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.core.R;

import java.util.Objects;

public final class LoadingIndicatorViewBinding implements ViewBinding {
    private final View rootView;
    public final FrameLayout frame;
    public final ProgressBar indicatorView;

    private LoadingIndicatorViewBinding(View rootView, FrameLayout frame, ProgressBar indicatorView) {
        this.rootView = rootView;
        this.frame = frame;
        this.indicatorView = indicatorView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static LoadingIndicatorViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // A non-null parent makes inflate attach the layout to it, so the parent becomes the
        // binding's root.
        inflater.inflate(R.layout.loading_indicator_view, parent);
        return bind(parent);
    }

    public static LoadingIndicatorViewBinding bind(View rootView) {
        int id;
        // id always holds the ID being looked up, so after a failed lookup it names the missing
        // view; a missing frame skips the progress bar lookup.
        missingId: {
            id = R.id.frame;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = R.id.indicatorView;
            ProgressBar indicatorView = ViewBindings.findChildViewById(rootView, id);
            if (indicatorView != null) {
                return new LoadingIndicatorViewBinding(rootView, frame, indicatorView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
