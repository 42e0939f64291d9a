/*
 * Abstract binding for the download item layout. It exposes the check icon, the delete-until text,
 * the container, the thumbnail and the title as final fields, and holds one bindable
 * ViewBinderModel. The concrete subclass supplies the setter that stores the model and triggers a
 * rebind. The static factories inflate the item layout or bind a view already inflated from it.
 */
package com.melralin.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melralin.bookshelf.R;
import com.melralin.bookshelf.views.tabs.download.BookshelfDownloadViewBinder;
import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.common.ui.common.view.SilapakonTextViewBold;

public abstract class ItemBookshelfDownloadBinding extends ViewDataBinding {

    public final AppCompatImageView checkIcon;
    public final SilapakonTextView deleteUntilTimeText;
    public final LinearLayout lnDownload;
    public final AppCompatImageView thumbnailImageView;
    public final SilapakonTextViewBold titleTextView;
    /**
     * Set through the subclass's setViewBinderModel and read during binding. It is null until a
     * model is given.
     */
    @Bindable
    protected BookshelfDownloadViewBinder.ViewBinderModel mViewBinderModel;

    /**
     * Receives the views found in the item layout, in this parameter order, from the concrete
     * subclass.
     */
    protected ItemBookshelfDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView checkIcon, SilapakonTextView deleteUntilTimeText, LinearLayout lnDownload,
            AppCompatImageView thumbnailImageView, SilapakonTextViewBold titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkIcon = checkIcon;
        this.deleteUntilTimeText = deleteUntilTimeText;
        this.lnDownload = lnDownload;
        this.thumbnailImageView = thumbnailImageView;
        this.titleTextView = titleTextView;
    }

    /**
     * Abstract so that the concrete binding can mark itself dirty and schedule a rebind when the
     * model changes.
     */
    public abstract void setViewBinderModel(@Nullable BookshelfDownloadViewBinder.ViewBinderModel viewBinderModel);

    @Nullable
    public BookshelfDownloadViewBinder.ViewBinderModel getViewBinderModel() {
        // Returns the last model that was set, or null.
        return mViewBinderModel;
    }

    public static ItemBookshelfDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component and inflates with no parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemBookshelfDownloadBinding inflate(@NonNull LayoutInflater inflater,  @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot chooses between adding the item to root and only taking root's layout
        // parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBookshelfDownloadBinding inflate(@NonNull LayoutInflater inflater,  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here with the download item's layout resource.
        return ViewDataBinding.<ItemBookshelfDownloadBinding>inflateInternal(inflater, R.layout.item_bookshelf_download, root, attachToRoot, component);
    }

    @Deprecated
    public static ItemBookshelfDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent view, so the returned item is not attached to any container yet.
        return ViewDataBinding.<ItemBookshelfDownloadBinding>inflateInternal(inflater, R.layout.item_bookshelf_download, null, false, component);
    }

    public static ItemBookshelfDownloadBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBookshelfDownloadBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing item view in a binding instead of inflating a new one.
        return (ItemBookshelfDownloadBinding)bind(component, view, R.layout.item_bookshelf_download);
    }

}
