/*
 * Wraps the activity_search layout, whose root is a single FrameLayout, so callers can reach that
 * root both through getRoot() and as frameContainer. The inflate overloads inflate the layout
 * unattached, add it to the parent themselves when asked, then hand the view to bind, which casts
 * it and builds the instance.
 */
package com.melralin.search.databinding;

import androidx.viewbinding.ViewBinding;

import com.melralin.search.R;

public final class ActivitySearchBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;

    /**
     * The same object as rootView: the root FrameLayout of the layout is exposed under this name
     * as well.
     */
    public final android.widget.FrameLayout frameContainer;

    private ActivitySearchBinding(android.widget.FrameLayout rootView,
            android.widget.FrameLayout frameContainer) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
    }

    @Override
    public @androidx.annotation.NonNull android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ActivitySearchBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivitySearchBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached, so the returned view is the layout root rather
        // than the parent. If attachToParent is true and parent is null, the addView call below
        // throws NullPointerException.
        android.view.View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivitySearchBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        if (rootView == null) {
            throw new java.lang.NullPointerException("rootView");
        }

        // The root is itself the container, so both fields hold one view; a root that is not a
        // FrameLayout throws ClassCastException here.
        android.widget.FrameLayout frameContainer = (android.widget.FrameLayout) rootView;

        return new ActivitySearchBinding((android.widget.FrameLayout) rootView,
                frameContainer);
    }
}
