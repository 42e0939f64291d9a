/*
 * Declares the abstract binding for a history-shelf row. It exposes the row's six views as public
 * final fields and holds the current BookshelfHistoryViewBinder.ViewBinderModel. Static factories
 * inflate or attach R.layout.item_bookshelf_history through ViewDataBinding.
 * ItemBookshelfHistoryBindingImpl supplies setViewBinderModel and stores the model in
 * mViewBinderModel, which getViewBinderModel returns.
 */
package com.melralin.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.bookshelf.R;
import com.melralin.bookshelf.views.tabs.history.list.BookshelfHistoryViewBinder;
import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.common.ui.common.view.SilapakonTextViewBold;

/**
 * Instances come from the static inflate and bind methods; the library decides which concrete
 * subclass is returned.
 */
public abstract class ItemBookshelfHistoryBinding extends ViewDataBinding {
    @NonNull
    public final SilapakonTextView chapterLastReadTv;
    @NonNull
    public final FrameLayout frThumbImageView;
    @NonNull
    public final SilapakonTextView itemHistoryBookshelfOutOfContract;
    @NonNull
    public final SilapakonTextView readTimeTv;
    @NonNull
    public final ConstraintLayout thumbImageView;
    @NonNull
    public final SilapakonTextViewBold title;
    /**
     * Written by the subclass setter, which reports changes via
     * notifyPropertyChanged(BR.viewBinderModel). It is null until a model is set.
     */
    @Bindable
    protected BookshelfHistoryViewBinder.ViewBinderModel mViewBinderModel;

    /**
     * The subclass passes the number of observed fields and the views it looked up with
     * mapBindings, in this parameter order.
     */
    protected ItemBookshelfHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          SilapakonTextView chapterLastReadTv,
                                          FrameLayout frThumbImageView,
                                          SilapakonTextView itemHistoryBookshelfOutOfContract,
                                          SilapakonTextView readTimeTv,
                                          ConstraintLayout thumbImageView,
                                          SilapakonTextViewBold title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chapterLastReadTv = chapterLastReadTv;
        this.frThumbImageView = frThumbImageView;
        this.itemHistoryBookshelfOutOfContract = itemHistoryBookshelfOutOfContract;
        this.readTimeTv = readTimeTv;
        this.thumbImageView = thumbImageView;
        this.title = title;
    }

    /**
     * Inflates with the library's default binding component. With attachToRoot true the row is
     * added to root.
     */
    public static ItemBookshelfHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the overload above, but with an explicit binding component.
     */
    @Deprecated
    public static ItemBookshelfHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemBookshelfHistoryBinding>inflateInternal(inflater, R.layout.item_bookshelf_history, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned root
     * view itself.
     */
    public static ItemBookshelfHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBookshelfHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent with attachToRoot false.
        return ViewDataBinding.<ItemBookshelfHistoryBinding>inflateInternal(inflater, R.layout.item_bookshelf_history, null, false, component);
    }

    /**
     * Binds an already inflated view, which must be the root of item_bookshelf_history for the
     * lookup to succeed.
     */
    public static ItemBookshelfHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBookshelfHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the layout id ties the result to this binding type.
        return (ItemBookshelfHistoryBinding)bind(component, view, R.layout.item_bookshelf_history);
    }

    /**
     * Implementations are expected to store the model and schedule a rebind.
     */
    public abstract void setViewBinderModel(@Nullable BookshelfHistoryViewBinder.ViewBinderModel viewBinderModel);

    @Nullable
    public BookshelfHistoryViewBinder.ViewBinderModel getViewBinderModel() {
        return mViewBinderModel;
    }
}
