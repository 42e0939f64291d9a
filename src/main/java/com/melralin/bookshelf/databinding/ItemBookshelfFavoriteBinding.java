/*
 * Abstract binding for the favorite-list row layout: it exposes thirteen views as public final
 * fields and holds the bindable favorite-row model, while a subclass supplies setViewBinderModel
 * and the binding logic. Callers get an instance from the static factories, which inflate or bind
 * the item_bookshelf_favorite layout and use DataBindingUtil.getDefaultComponent() when no
 * component is given. The constructor only stores the view references and passes the local field
 * count to the ViewDataBinding base.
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

public abstract class ItemBookshelfFavoriteBinding extends ViewDataBinding {
    @NonNull
    public final com.melralin.common.ui.common.view.SilapakonTextView authorTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView breakImageIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView completeImageIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView freeFlag;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView newImageIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView pushOnOffIcon;
    @NonNull
    public final android.widget.FrameLayout pushOnOffLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView selectIcon;
    /**
     * Despite its name, this field is typed as a ConstraintLayout, so image-view methods are not
     * available on it directly.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout thumbnailImageView;
    @NonNull
    public final com.melralin.common.ui.common.view.SilapakonTextViewBold titleTextView;
    @NonNull
    public final android.widget.LinearLayout titleTextViewContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView upImageIcon;
    @NonNull
    public final com.melralin.common.ui.common.view.SilapakonTextView updateDate;

    @Bindable
    protected com.melralin.bookshelf.views.tabs.favorite.list.BookshelfFavoriteViewBinder.ViewBinderModel mViewBinderModel;

    /**
     * The view parameters are in alphabetical order of field name, and the subclass must pass its
     * mapped views in exactly this order, because a mismatch would fail at the casts or bind the
     * wrong view.
     */
    protected ItemBookshelfFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.melralin.common.ui.common.view.SilapakonTextView authorTextView
        , androidx.appcompat.widget.AppCompatImageView breakImageIcon
        , androidx.appcompat.widget.AppCompatImageView completeImageIcon
        , androidx.appcompat.widget.AppCompatImageView freeFlag
        , androidx.appcompat.widget.AppCompatImageView newImageIcon
        , androidx.appcompat.widget.AppCompatImageView pushOnOffIcon
        , android.widget.FrameLayout pushOnOffLayout
        , androidx.appcompat.widget.AppCompatImageView selectIcon
        , androidx.constraintlayout.widget.ConstraintLayout thumbnailImageView
        , com.melralin.common.ui.common.view.SilapakonTextViewBold titleTextView
        , android.widget.LinearLayout titleTextViewContainer
        , androidx.appcompat.widget.AppCompatImageView upImageIcon
        , com.melralin.common.ui.common.view.SilapakonTextView updateDate
    ) {
        // _localFieldCount tells the base how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.authorTextView = authorTextView;
        this.breakImageIcon = breakImageIcon;
        this.completeImageIcon = completeImageIcon;
        this.freeFlag = freeFlag;
        this.newImageIcon = newImageIcon;
        this.pushOnOffIcon = pushOnOffIcon;
        this.pushOnOffLayout = pushOnOffLayout;
        this.selectIcon = selectIcon;
        this.thumbnailImageView = thumbnailImageView;
        this.titleTextView = titleTextView;
        this.titleTextViewContainer = titleTextViewContainer;
        this.upImageIcon = upImageIcon;
        this.updateDate = updateDate;
    }

    public abstract void setViewBinderModel(@Nullable com.melralin.bookshelf.views.tabs.favorite.list.BookshelfFavoriteViewBinder.ViewBinderModel ViewBinderModel);

    @Nullable
    public com.melralin.bookshelf.views.tabs.favorite.list.BookshelfFavoriteViewBinder.ViewBinderModel getViewBinderModel() {
        return mViewBinderModel;
    }

    @NonNull
    public static ItemBookshelfFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the parent only supplies layout parameters, and the row root is
        // not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBookshelfFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed, so every call through this overload produces a favorite-row
        // binding whatever component is passed.
        return ViewDataBinding.<ItemBookshelfFavoriteBinding>inflateInternal(inflater, R.layout.item_bookshelf_favorite, root, attachToRoot, component);
    }
    @NonNull
    public static ItemBookshelfFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBookshelfFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the row root gets no parent layout
        // parameters.
        return ViewDataBinding.<ItemBookshelfFavoriteBinding>inflateInternal(inflater, R.layout.item_bookshelf_favorite, null, false, component);
    }
    @NonNull
    public static ItemBookshelfFavoriteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBookshelfFavoriteBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated item_bookshelf_favorite layout for the cast to
        // this type to hold.
        return (ItemBookshelfFavoriteBinding)bind(component, view, R.layout.item_bookshelf_favorite);
    }
}
