/*
 * Shows the link state of an account entity on a fixed list of five account rows, and hides rows
 * according to a nullable flag. Each row has an icon, a label, a link marker and a containing
 * layout. The constructor finds all 23 views through mapBindings, clears their tags and calls
 * invalidateAll. setLinkAccountData and setHidenIfNotLinked each store a value, set a dirty bit
 * and schedule a rebind. executeBindings then takes and clears mDirtyFlags under the object lock,
 * reads the five isX flags once and pushes them to the views through the
 * ProfileLinkAccountFragment and ProfileDrawerFragment binding helpers.
 */
package com.melralin.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.profile.BR;
import com.melralin.profile.R;

public class LayoutListSnsAccountBindingImpl extends LayoutListSnsAccountBinding {

    /**
     * The layout includes no other layouts, so mapBindings is given null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the two sign-in buttons are found by view id, at slots 21 and 22 of the bindings array;
     * the constructor reads exactly those slots as the SignInButton and LoginButton.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnProfileLoginGoogle, 21);
        sViewsWithIds.put(R.id.btnProfileLoginFacebook, 22);
    }
    /**
     * Root of the layout, slot 0; only its tag is touched.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Label views at slots 11, 15, 19, 3 and 7; executeBindings marks them selected with isLine,
     * isTwitter, isApple, isGoogle and isFacebook respectively.
     */
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView mboundView11;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView mboundView15;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView mboundView19;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView mboundView3;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView mboundView7;

    /**
     * mapBindings walks root once and fills a 23-slot array (indexes 0 to 22), which the private
     * constructor then unpacks by fixed index.
     */
    public LayoutListSnsAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * The slots are fixed per view: slot 2 is imgProfileGoogle and slot 1 is layoutLinkGoogle. The
     * zero passed to super means the binding tracks no observable fields.
     */
    private LayoutListSnsAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.login.widget.LoginButton) bindings[22]
            , (com.google.android.gms.common.SignInButton) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[13]
            );
        // Clears each view's tag once mapBindings has used it to find the view.
        this.imgProfileApple.setTag(null);
        this.imgProfileFacebook.setTag(null);
        this.imgProfileGoogle.setTag(null);
        this.imgProfileLine.setTag(null);
        this.imgProfileLinkApple.setTag(null);
        this.imgProfileLinkFaceBook.setTag(null);
        this.imgProfileLinkGoogle.setTag(null);
        this.imgProfileLinkLine.setTag(null);
        this.imgProfileLinkTwitter.setTag(null);
        this.imgProfileTwitter.setTag(null);
        this.layoutLinkApple.setTag(null);
        this.layoutLinkFacebook.setTag(null);
        this.layoutLinkGoogle.setTag(null);
        this.layoutLinkLine.setTag(null);
        this.layoutLinkTwitter.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView15 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView19 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView3 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root view so that the binding can later be looked up from
        // that view.
        setRootTag(root);
        // Sets the invalidate-all bit, so the first executeBindings pass writes every view even
        // before any variable is set; with null data each isX reads false.
        invalidateAll();
    }

    /**
     * Overwrites the dirty bits with 0x4 rather than ORing it in. Dropping 0x1 and 0x2 loses
     * nothing, because every check in executeBindings (0x5 and 0x7) includes 0x4, so all views get
     * rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, including the all-ones value mDirtyFlags starts with before
     * the constructor's invalidateAll replaces it with 0x4.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a generic BR id to the typed setter and returns false for any other id, so the caller
     * can tell the value was ignored. A value of the wrong type fails the cast with a
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.linkAccountData == variableId) {
            setLinkAccountData((com.melralin.domain.entities.user.LinkAccountEntity) variable);
        }
        else if (BR.hidenIfNotLinked == variableId) {
            setHidenIfNotLinked((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Writes the entity before setting bit 0x1 under the lock, so a pass that takes the bit under
     * the same lock also sees the new entity. notifyPropertyChanged informs observers of this
     * binding, and requestRebind schedules executeBindings.
     */
    @Override
    public void setLinkAccountData(@Nullable com.melralin.domain.entities.user.LinkAccountEntity LinkAccountData) {
        this.mLinkAccountData = LinkAccountData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.linkAccountData);
        super.requestRebind();
    }
    /**
     * Follows the same pattern with bit 0x2; null is accepted and is later unboxed to false.
     */
    @Override
    public void setHidenIfNotLinked(@Nullable java.lang.Boolean HidenIfNotLinked) {
        this.mHidenIfNotLinked = HidenIfNotLinked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hidenIfNotLinked);
        super.requestRebind();
    }

    /**
     * No fields are observed, so there is never a field change to handle and false is returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Applies all pending changes in one pass. Example: after only setHidenIfNotLinked(true),
     * dirtyFlags is 0x2, so the 0x5 blocks are skipped and only the five hidden-row helper calls
     * run, still using freshly read isX values.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits in one locked step, so a setter that runs during this pass
        // sets a new bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melralin.domain.entities.user.LinkAccountEntity linkAccountData = mLinkAccountData;
        java.lang.Boolean hidenIfNotLinked = mHidenIfNotLinked;
        boolean linkAccountDataIsApple = false;
        boolean javaLangObjectNull = false;
        boolean linkAccountDataIsLine = false;
        int linkAccountDataIsLineViewGONEViewVISIBLE = 0;
        boolean linkAccountDataIsFacebook = false;
        int linkAccountDataIsAppleViewGONEViewVISIBLE = 0;
        boolean linkAccountDataIsGoogle = false;
        int linkAccountDataIsGoogleViewGONEViewVISIBLE = 0;
        boolean linkAccountDataIsTwitter = false;
        boolean hidenIfNotLinkedBoolean = false;
        int linkAccountDataIsTwitterViewGONEViewVISIBLE = 0;
        int linkAccountDataIsFacebookViewGONEViewVISIBLE = 0;

        // Checks for any dirty bit. The five isX reads sit under this check rather than the
        // narrower 0x5 one, because the hidden-row helpers need the link state even when only the
        // hidden flag changed.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null entity each isX stays false, so all five rows read as not linked.
                if (linkAccountData != null) {
                    // read linkAccountData.isApple
                    linkAccountDataIsApple = linkAccountData.isApple();
                    // read linkAccountData.isLine
                    linkAccountDataIsLine = linkAccountData.isLine();
                    // read linkAccountData.isFacebook
                    linkAccountDataIsFacebook = linkAccountData.isFacebook();
                    // read linkAccountData.isTwitter
                    linkAccountDataIsTwitter = linkAccountData.isTwitter();
                    // read linkAccountData.isGoogle
                    linkAccountDataIsGoogle = linkAccountData.isGoogle();
                }
            // 0x5 means the entity changed (0x1) or everything was invalidated (0x4).
            if((dirtyFlags & 0x5L) != 0) {
                if(linkAccountDataIsApple) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(linkAccountDataIsLine) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(linkAccountDataIsFacebook) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(linkAccountDataIsTwitter) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(linkAccountDataIsGoogle) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read ! linkAccountDataIsGoogle
                javaLangObjectNull = !linkAccountDataIsGoogle;


            // read safeUnbox(hidenIfNotLinked)
            hidenIfNotLinkedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(hidenIfNotLinked);
        // A link marker shows only while its row is not linked: isApple true gives GONE, false
        // gives VISIBLE. The Google value goes through the negated javaLangObjectNull, so isGoogle
        // true gives false and then GONE, the same result as the other four.
        if((dirtyFlags & 0x5L) != 0) {
            // read ! linkAccountDataIsGoogle ? View.VISIBLE : View.GONE
            linkAccountDataIsGoogleViewGONEViewVISIBLE = ((javaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read linkAccountData.isApple ? View.GONE : View.VISIBLE
            linkAccountDataIsAppleViewGONEViewVISIBLE = ((linkAccountDataIsApple) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read linkAccountData.isLine ? View.GONE : View.VISIBLE
            linkAccountDataIsLineViewGONEViewVISIBLE = ((linkAccountDataIsLine) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read linkAccountData.isFacebook ? View.GONE : View.VISIBLE
            linkAccountDataIsFacebookViewGONEViewVISIBLE = ((linkAccountDataIsFacebook) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read linkAccountData.isTwitter ? View.GONE : View.VISIBLE
            linkAccountDataIsTwitterViewGONEViewVISIBLE = ((linkAccountDataIsTwitter) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        }
        // Runs only when the entity changed or everything was invalidated. Each icon and label is
        // selected exactly when its row's isX is true, and each link marker gets the visibility
        // computed above.
        if ((dirtyFlags & 0x5L) != 0) {

            com.melralin.profile.views.ProfileLinkAccountFragment.Binding.setSelected(this.imgProfileApple, linkAccountDataIsApple);
            com.melralin.profile.views.ProfileLinkAccountFragment.Binding.setSelected(this.imgProfileFacebook, linkAccountDataIsFacebook);
            com.melralin.profile.views.ProfileLinkAccountFragment.Binding.setSelected(this.imgProfileGoogle, linkAccountDataIsGoogle);
            com.melralin.profile.views.ProfileLinkAccountFragment.Binding.setSelected(this.imgProfileLine, linkAccountDataIsLine);
            this.imgProfileLinkApple.setVisibility(linkAccountDataIsAppleViewGONEViewVISIBLE);
            this.imgProfileLinkFaceBook.setVisibility(linkAccountDataIsFacebookViewGONEViewVISIBLE);
            this.imgProfileLinkGoogle.setVisibility(linkAccountDataIsGoogleViewGONEViewVISIBLE);
            this.imgProfileLinkLine.setVisibility(linkAccountDataIsLineViewGONEViewVISIBLE);
            this.imgProfileLinkTwitter.setVisibility(linkAccountDataIsTwitterViewGONEViewVISIBLE);
            com.melralin.profile.views.ProfileLinkAccountFragment.Binding.setSelected(this.imgProfileTwitter, linkAccountDataIsTwitter);
            com.melralin.profile.views.ProfileLinkAccountFragment.Binding.setSelected(this.mboundView11, linkAccountDataIsLine);
            com.melralin.profile.views.ProfileLinkAccountFragment.Binding.setSelected(this.mboundView15, linkAccountDataIsTwitter);
            com.melralin.profile.views.ProfileLinkAccountFragment.Binding.setSelected(this.mboundView19, linkAccountDataIsApple);
            com.melralin.profile.views.ProfileLinkAccountFragment.Binding.setSelected(this.mboundView3, linkAccountDataIsGoogle);
            com.melralin.profile.views.ProfileLinkAccountFragment.Binding.setSelected(this.mboundView7, linkAccountDataIsFacebook);
        }
        // Runs on any change. hidenIfNotLinkedBoolean is false when the Boolean is null, because
        // safeUnbox maps null to false. Each row passes its own isX, and the last argument is true
        // only for layoutLinkGoogle.
        if ((dirtyFlags & 0x7L) != 0) {

            com.melralin.profile.views.ProfileDrawerFragment.Binding.setHidenIfNotLinked(this.layoutLinkApple, hidenIfNotLinkedBoolean, linkAccountDataIsApple, false);
            com.melralin.profile.views.ProfileDrawerFragment.Binding.setHidenIfNotLinked(this.layoutLinkFacebook, hidenIfNotLinkedBoolean, linkAccountDataIsFacebook, false);
            com.melralin.profile.views.ProfileDrawerFragment.Binding.setHidenIfNotLinked(this.layoutLinkGoogle, hidenIfNotLinkedBoolean, linkAccountDataIsGoogle, true);
            com.melralin.profile.views.ProfileDrawerFragment.Binding.setHidenIfNotLinked(this.layoutLinkLine, hidenIfNotLinkedBoolean, linkAccountDataIsLine, false);
            com.melralin.profile.views.ProfileDrawerFragment.Binding.setHidenIfNotLinked(this.layoutLinkTwitter, hidenIfNotLinkedBoolean, linkAccountDataIsTwitter, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): linkAccountData
        flag 1 (0x2L): hidenIfNotLinked
        flag 2 (0x4L): null
    flag mapping end*/
}
