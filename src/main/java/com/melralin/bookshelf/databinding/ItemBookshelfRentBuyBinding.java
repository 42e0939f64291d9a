/*
 * Gives typed access to the rent/buy bookshelf list row: thirteen view references from the
 * inflated row plus one bindable model slot. Callers get an instance through inflate or bind,
 * which resolve to the item_bookshelf_rent_buy layout through ViewDataBinding. They then pass a
 * BookshelfRentBuyViewBinder.ViewBinderModel to setViewBinderModel, and the concrete subclass
 * writes its values into the views. The overloads without a component pass DataBindingUtil's
 * default component to the ones that take one, so both paths end in the same inflateInternal or
 * bind call.
 */
package com.melralin.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.bookshelf.R;
import com.melralin.bookshelf.views.tabs.rent_buy.list.BookshelfRentBuyViewBinder;
import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.common.ui.common.view.SilapakonTextViewBold;

@SuppressWarnings("unused")
public abstract class ItemBookshelfRentBuyBinding extends ViewDataBinding {

    /**
     * Every value shown in the row is read from this field. It is protected so the implementing
     * subclass can read it when it rebinds, and it may be null.
     */
    @Bindable
    protected BookshelfRentBuyViewBinder.ViewBinderModel mViewBinderModel;


    /**
     * Horizontal thumbnail. The subclass shows it only when the model is not an e-comic novel and
     * loads the large title image into it.
     */
    public final AppCompatImageView appCompatImageView;

    public final SilapakonTextView authorTextView;

    public final FrameLayout frameThumbnail;

    public final AppCompatImageView freeFlag;

    public final AppCompatImageView imgStatus;

    public final RelativeLayout layoutThumbnail;

    public final LinearLayout llGoodCount;

    /**
     * Out-of-contract label. Its state depends on the item status and the e-comic novel flag
     * together.
     */
    public final SilapakonTextView mainPageCellLayoutOutOfContract;

    public final SilapakonTextView subtitleTextView;

    public final ConstraintLayout thumbnailImageView;

    /**
     * Shows the model's formatted like count.
     */
    public final SilapakonTextViewBold titleGoodCount;

    public final SilapakonTextViewBold titleTextView;

    public final LinearLayout wrapperTitleTextView;


    /**
     * Receives views the subclass has already located. localFieldCount is the number of observable
     * fields to track, and it goes unchanged to the ViewDataBinding base.
     */
    protected ItemBookshelfRentBuyBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatImageView appCompatImageView, SilapakonTextView authorTextView
        , FrameLayout frameThumbnail, AppCompatImageView freeFlag
        , AppCompatImageView imgStatus, RelativeLayout layoutThumbnail
        , LinearLayout llGoodCount, SilapakonTextView mainPageCellLayoutOutOfContract
        , SilapakonTextView subtitleTextView, ConstraintLayout thumbnailImageView
        , SilapakonTextViewBold titleGoodCount, SilapakonTextViewBold titleTextView
        , LinearLayout wrapperTitleTextView) {
        super(bindingComponent, root, localFieldCount);
        this.appCompatImageView = appCompatImageView;
        this.authorTextView = authorTextView;
        this.frameThumbnail = frameThumbnail;
        this.freeFlag = freeFlag;
        this.imgStatus = imgStatus;
        this.layoutThumbnail = layoutThumbnail;
        this.llGoodCount = llGoodCount;
        this.mainPageCellLayoutOutOfContract = mainPageCellLayoutOutOfContract;
        this.subtitleTextView = subtitleTextView;
        this.thumbnailImageView = thumbnailImageView;
        this.titleGoodCount = titleGoodCount;
        this.titleTextView = titleTextView;
        this.wrapperTitleTextView = wrapperTitleTextView;
    }

    /**
     * Abstract so the subclass can mark the model dirty and schedule a rebind. Passing null clears
     * every bound value on the next pass.
     */
    public abstract void setViewBinderModel(@Nullable com.melralin.bookshelf.views.tabs.rent_buy.list.BookshelfRentBuyViewBinder.ViewBinderModel viewBinderModel);
    /**
     * Returns the last model set, or null before any is set.
     */
    @Nullable
    public com.melralin.bookshelf.views.tabs.rent_buy.list.BookshelfRentBuyViewBinder.ViewBinderModel getViewBinderModel() {
        return mViewBinderModel;
    }

    /**
     * With attachToRoot true the inflated row is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static ItemBookshelfRentBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBookshelfRentBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemBookshelfRentBuyBinding>inflateInternal(inflater, R.layout.item_bookshelf_rent_buy, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the row has no layout parameters until a container adds it.
     */
    @NonNull
    public static ItemBookshelfRentBuyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBookshelfRentBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemBookshelfRentBuyBinding>inflateInternal(inflater, R.layout.item_bookshelf_rent_buy, null, false, component);
    }
    /**
     * Wraps a view that is already inflated. The view must come from item_bookshelf_rent_buy, the
     * layout id the base bind lookup receives.
     */
    @NonNull
    public static ItemBookshelfRentBuyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBookshelfRentBuyBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemBookshelfRentBuyBinding)bind(component, view, R.layout.item_bookshelf_rent_buy);
    }
}
