/*
 * Shows a Banner's image in the single AppCompatImageView that forms the layout's root. setBanner
 * stores the value, sets dirty bit 0x1 and requests a rebind. executeBindings copies and clears
 * the bits under the lock and, when bit 0x1 or 0x2 is present, reads the banner URL. It then
 * passes that URL to CommonBinding.loadThumbnailFullResolutionWithHolder with the HORIZONTAL_SMALL
 * placeholder.
 */
package com.melralin.comic_novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melralin.comic_novel.BR;

public class ItemTopBannerBindingImpl extends ItemTopBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-mapped views, so mapBindings fills one slot: the
        // root at index 0.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView0;

    public ItemTopBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemTopBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.appcompat.widget.AppCompatImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies inside the 0x3 mask, so the first pass calls the image loader even
                // before any banner is set, passing a null URL.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.banner == variableId) {
            setBanner((com.melralin.comic_novel.comic.viewbinder.TopBannerViewBinder.Banner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBanner(@Nullable com.melralin.comic_novel.comic.viewbinder.TopBannerViewBinder.Banner Banner) {
        this.mBanner = Banner;
        synchronized(this) {
            // Bit 0x1 marks the banner as changed. Observers are notified of the banner property,
            // and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.banner);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the lock lets a concurrent setBanner set a new bit that
            // survives this pass.
            mDirtyFlags = 0;
        }
        com.melralin.comic_novel.comic.viewbinder.TopBannerViewBinder.Banner banner = mBanner;
        java.lang.String bannerUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null banner leaves bannerUrl null, and the loader still receives the call with
                // the placeholder.
                if (banner != null) {
                    // read banner.url
                    bannerUrl = banner.getUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on every pass where bit 0x1 or 0x2 was set, including a banner set to the same
            // URL again.
            com.melralin.common.binding.CommonBinding.loadThumbnailFullResolutionWithHolder(this.mboundView0, bannerUrl, (com.melralin.common.binding.CommonBinding.DefaultPlaceHolder)(com.melralin.common.binding.CommonBinding.DefaultPlaceHolder.HORIZONTAL_SMALL));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): banner
        flag 1 (0x2L): null
    flag mapping end*/
}
