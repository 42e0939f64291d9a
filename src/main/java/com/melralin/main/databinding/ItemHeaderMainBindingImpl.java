/*
 * Concrete binding for item_header_main that turns the view tree into typed fields, keeps header
 * visibility and text in step with the current ItemType, and forwards header clicks to an
 * ItemTypeListener. The constructor collects the views into a 16-slot array, casts the slots to
 * fields, binds the nested search toolbar, creates six click callbacks numbered 1 to 6, and marks
 * everything dirty. Setters OR bits into mDirtyFlags and request a rebind. executeBindings takes a
 * snapshot of the flags, attaches the click listeners on the first pass, and passes itemType to
 * the MainBinding helpers whenever itemType changes. Clicks come back through
 * _internalCallbackOnClick, which uses the source id to call the listener read at the moment of
 * the click.
 */
package com.melralin.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.main.BR;
import com.melralin.main.R;

public class ItemHeaderMainBindingImpl extends ItemHeaderMainBinding implements com.melralin.main.generated.callback.OnClickListener.Listener {

    /**
     * Null because the tree declares no included layouts that receive their own data binding here;
     * the nested toolbar is bound by hand in the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives fixed slots 11 to 15 in the bindings array to views found by id; the private
     * constructor casts those same slots to vgHome, viewNewGift, headerPlus, plusSwitch and
     * tvBookShelfTitle.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vgHome, 11);
        sViewsWithIds.put(R.id.viewNewGift, 12);
        sViewsWithIds.put(R.id.headerPlus, 13);
        sViewsWithIds.put(R.id.plusSwitch, 14);
        sViewsWithIds.put(R.id.tvBookShelfTitle, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Null when slot 10 of the bindings array is empty; otherwise bound from that slot's view.
     */
    @Nullable
    private final com.melralin.main.databinding.ToolbarTabSearchForSearchBinding homeSearchTabBinding;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // 0x1: itemType, 0x2: listener, 0x4: initial bind
    private long mDirtyFlags = -1L;

    /**
     * 16 is the size of the bindings array, covering slots 0 to 15 used by the private
     * constructor.
     */
    public ItemHeaderMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Slot map: 0 root, 1 vgHeaderHome, 2 vgHeaderComicNovel, 3 titleHeaderW, 4 titleHeaderE, 5
     * titleHeaderSALE, 6 vgHeaderSearch, 7 vgHeaderBookShelf, 8 vgSearch, 9 vgWallet, 10 the
     * search toolbar, 11 to 15 from sViewsWithIds. The local field count of 0 means no observables
     * are tracked, which matches onFieldChange always returning false.
     */
    private ItemHeaderMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[13]
            , (com.melralin.main.views.HomeSwitch) bindings[14]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[4]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[5]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[3]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[15]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.view.View) bindings[12]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag each mapped view carried, so the tags are left free once the mapping is
        // done.
        this.rootLayout.setTag(null);
        java.lang.Object homeSearchTabBinding_contentView = (java.lang.Object) bindings[10];
        // ToolbarTabSearchForSearchBinding.bind throws NullPointerException if home_search_title
        // is absent from that subtree.
        this.homeSearchTabBinding = (homeSearchTabBinding_contentView != null) ? com.melralin.main.databinding.ToolbarTabSearchForSearchBinding.bind((android.view.View) homeSearchTabBinding_contentView) : null;
        this.titleHeaderE.setTag(null);
        this.titleHeaderSALE.setTag(null);
        this.titleHeaderW.setTag(null);
        this.vgHeaderBookShelf.setTag(null);
        this.vgHeaderComicNovel.setTag(null);
        this.vgHeaderHome.setTag(null);
        this.vgHeaderSearch.setTag(null);
        this.vgSearch.setTag(null);
        this.vgWallet.setTag(null);
        // Stores this binding on the root view so a later lookup of the binding for that view
        // finds this instance.
        setRootTag(root);
        // listeners
        mCallback5 = new com.melralin.main.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.melralin.main.generated.callback.OnClickListener(this, 6);
        mCallback3 = new com.melralin.main.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.melralin.main.generated.callback.OnClickListener(this, 4);
        mCallback1 = new com.melralin.main.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.melralin.main.generated.callback.OnClickListener(this, 2);
        // Without this first invalidation, click listeners would never be attached and itemType
        // would never reach the views unless a setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because bit 0x4 alone satisfies both masks in
                // executeBindings, so any pending 0x1 or 0x2 bits add nothing. The field's initial
                // value of -1 already reports pending bindings before this call.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare, so callers can tell it was
        // not applied; a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.itemType == variableId) {
            setItemType((com.melralin.navigation.main.ItemType) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.melralin.main.views.ItemTypeListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, notifies BR.itemType observers and schedules a rebind; several setter calls
     * before the rebind runs are handled together in one executeBindings pass.
     */
    public void setItemType(@Nullable com.melralin.navigation.main.ItemType ItemType) {
        this.mItemType = ItemType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemType);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, but executeBindings has no branch for 0x2 alone, so the rebind changes no
     * views; the new listener takes effect because the click handler reads mListener at click
     * time.
     */
    public void setListener(@Nullable com.melralin.main.views.ItemTypeListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever requires a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock, so a setter called during this pass sets new
        // bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melralin.navigation.main.ItemType itemType = mItemType;
        com.melralin.main.views.ItemTypeListener listener = mListener;

        // Bit 0x4 is set only by invalidateAll, so the fixed callbacks are attached once per full
        // invalidation and not on every itemType change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.titleHeaderE.setOnClickListener(mCallback2);
            this.titleHeaderSALE.setOnClickListener(mCallback3);
            this.titleHeaderW.setOnClickListener(mCallback1);
            this.vgHeaderSearch.setOnClickListener(mCallback4);
            this.vgSearch.setOnClickListener(mCallback5);
            this.vgWallet.setOnClickListener(mCallback6);
        }
        // Mask 0x5 is itemType (0x1) plus initial (0x4). Example: after only setItemType the flags
        // are 0x1, so 0x1 & 0x4 is 0 and listeners are skipped, while 0x1 & 0x5 is 1 and the
        // helpers run; after only setListener the flags are 0x2 and both tests are 0.
        if ((dirtyFlags & 0x5L) != 0) {
            // itemType may be null here if setItemType was never called or was given null; each
            // helper receives it as it is.
            com.melralin.main.views.MainBinding.visibleTitleIsComicOrNovel(this.titleHeaderE, itemType);
            com.melralin.main.views.MainBinding.textTitleEComicNovel(this.titleHeaderE, itemType);
            com.melralin.main.views.MainBinding.textColorComicSale(this.titleHeaderSALE, itemType);
            com.melralin.main.views.MainBinding.visibleComic(this.titleHeaderSALE, itemType);
            com.melralin.main.views.MainBinding.visibleTitleIsComicOrNovel(this.titleHeaderW, itemType);
            com.melralin.main.views.MainBinding.textTitleWebComicNovel(this.titleHeaderW, itemType);
            com.melralin.main.views.MainBinding.visibleIsBookShelf(this.vgHeaderBookShelf, itemType);
            com.melralin.main.views.MainBinding.visibleIsComicOrNovel(this.vgHeaderComicNovel, itemType);
            com.melralin.main.views.MainBinding.visibleHome(this.vgHeaderHome, itemType);
            com.melralin.main.views.MainBinding.visibleIsSearch(this.vgHeaderSearch, itemType);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids map to views as set in executeBindings: 1 titleHeaderW, 2 titleHeaderE, 3
        // titleHeaderSALE, 4 vgHeaderSearch, 5 vgSearch, 6 vgWallet. With no listener set, a click
        // does nothing.
        switch(sourceId) {
            case 5: {
                // localize variables for thread safety
                // listener
                com.melralin.main.views.ItemTypeListener listener = mListener;


                // The listener is read once into a local, so a setListener call between the null
                // check and the call cannot cause a NullPointerException.
                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onHomeSearchClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // listener
                com.melralin.main.views.ItemTypeListener listener = mListener;


                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onWalletClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // listener
                com.melralin.main.views.ItemTypeListener listener = mListener;


                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onSaleClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // listener
                com.melralin.main.views.ItemTypeListener listener = mListener;


                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onSearchClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // itemType
                com.melralin.navigation.main.ItemType itemType = mItemType;
                // listener
                com.melralin.main.views.ItemTypeListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;


                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    // Passes the itemType current at click time, which may be null.
                    listener.onWebComicClick(itemType);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                com.melralin.main.views.ItemTypeListener listener = mListener;
                // itemType
                com.melralin.navigation.main.ItemType itemType = mItemType;
                // listener != null
                boolean listenerJavaLangObjectNull = false;


                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    // Like case 1, except the call goes to onEComicClick and the local variables
                    // are read in the opposite order.
                    listener.onEComicClick(itemType);
                }
                break;
            }
        }
    }
}
