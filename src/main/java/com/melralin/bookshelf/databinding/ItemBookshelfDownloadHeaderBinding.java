/*
 * Abstract binding for the download-list header layout: it holds the single title text view and
 * the bindable header model, and leaves setViewBinderModel and the binding logic to a subclass.
 * The static inflate and bind factories all resolve to the item_bookshelf_download_header layout,
 * and the overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.melralin.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.bookshelf.R;

public abstract class ItemBookshelfDownloadHeaderBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the view found in the layout, and never reassigned.
     */
    @NonNull
    public final com.melralin.common.ui.common.view.SilapakonTextViewBold sessionTitleTextView;

    @Bindable
    protected com.melralin.bookshelf.views.tabs.download.BookshelfDownloadHeaderViewBinder.ViewBinderModel mViewBinderModel;

    protected ItemBookshelfDownloadHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.melralin.common.ui.common.view.SilapakonTextViewBold sessionTitleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sessionTitleTextView = sessionTitleTextView;
    }

    public abstract void setViewBinderModel(@Nullable com.melralin.bookshelf.views.tabs.download.BookshelfDownloadHeaderViewBinder.ViewBinderModel ViewBinderModel);

    @Nullable
    public com.melralin.bookshelf.views.tabs.download.BookshelfDownloadHeaderViewBinder.ViewBinderModel getViewBinderModel() {
        return mViewBinderModel;
    }

    @NonNull
    public static ItemBookshelfDownloadHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the parent only supplies layout parameters, and the new root
        // view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBookshelfDownloadHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemBookshelfDownloadHeaderBinding>inflateInternal(inflater, R.layout.item_bookshelf_download_header, root, attachToRoot, component);
    }
    @NonNull
    public static ItemBookshelfDownloadHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBookshelfDownloadHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the root view gets no parent layout
        // parameters.
        return ViewDataBinding.<ItemBookshelfDownloadHeaderBinding>inflateInternal(inflater, R.layout.item_bookshelf_download_header, null, false, component);
    }
    @NonNull
    public static ItemBookshelfDownloadHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBookshelfDownloadHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated item_bookshelf_download_header layout for the
        // cast to this type to hold.
        return (ItemBookshelfDownloadHeaderBinding)bind(component, view, R.layout.item_bookshelf_download_header);
    }
}
