/*
 * Shows the link state of an account entity on a fixed list of five account rows inside the drawer
 * layout, and hides rows according to a nullable flag. The constructor finds 23 views by fixed
 * slot, clears their tags and marks everything dirty. The two setters store a value, set its dirty
 * bit and schedule a rebind. executeBindings takes and clears those bits under the object lock,
 * reads isApple, isLine, isFacebook, isTwitter and isGoogle once, and writes selection, marker
 * visibility and hidden state through the fragment binding helpers.
 */
package com.melralin.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.profile.BR;
import com.melralin.profile.R;

public class LayoutListSnsAccountInDrawerBindingImpl extends LayoutListSnsAccountInDrawerBinding {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 21 and 22 are filled by view id for the Google and Facebook sign-in buttons; the
     * constructor casts exactly those slots.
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
     * The layout's root at slot 0; only its tag is cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Labels at slots 11, 15, 19, 3 and 7, selected by isLine, isTwitter, isApple, isGoogle and
     * isFacebook respectively in executeBindings.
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
     * Sizes the bindings array at 23 so indexes 0 to 22 exist, then delegates to the private
     * constructor that unpacks it.
     */
    public LayoutListSnsAccountInDrawerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Each view comes from a fixed slot, for example slot 18 is imgProfileApple and slot 17 is
     * layoutLinkApple. The zero passed to super declares no observable fields.
     */
    private LayoutListSnsAccountInDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Drops the tag mapBindings used to find each view.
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
        // Registers this binding on the root view so it can be retrieved from that view.
        setRootTag(root);
        // Ensures the first pass writes every view; with no entity set, all rows render as not
        // linked and the hidden flag reads false.
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x4; the 0x5 and 0x7 checks in executeBindings both include it, so
     * any earlier 0x1 or 0x2 is covered.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including the all-ones start value that exists before the
     * constructor's invalidateAll.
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
     * Dispatches on the BR id; an unknown id returns false and changes nothing, while a value of
     * the wrong class throws a ClassCastException from the cast.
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
     * The field is assigned before bit 0x1 is set under the lock, so the pass that clears that bit
     * reads the new entity. Then observers are notified and a rebind is requested.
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
     * Sets bit 0x2 in the same way; a null value is kept and later becomes false.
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
     * The binding observes no fields, so this always reports that nothing changed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Example: after setLinkAccountData with isGoogle true only, dirtyFlags is 0x1. Both branches
     * run, the Google icon and label are selected, imgProfileLinkGoogle becomes GONE, and the
     * other markers become VISIBLE.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the shared bits in one locked step, so a change made while this pass
        // runs leaves its bit for the next pass.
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

        // The isX values are read for any change, not just entity changes, because the hidden-row
        // calls below need them even when only hidenIfNotLinked changed.
        if ((dirtyFlags & 0x7L) != 0) {



                // A null entity leaves each isX false, so every row is treated as not linked.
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
            // 0x5 covers an entity change (0x1) or a full invalidation (0x4).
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
        // Markers are GONE for linked rows and VISIBLE otherwise. Google's marker uses the negated
        // value: isGoogle false gives javaLangObjectNull true and then VISIBLE.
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
        // Only entity changes or full invalidation reach here; the selected state of each icon and
        // label equals its row's isX.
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
        // Runs on any change, with a null Boolean unboxed to false by safeUnbox; only the
        // layoutLinkGoogle call passes true as the last argument.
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
