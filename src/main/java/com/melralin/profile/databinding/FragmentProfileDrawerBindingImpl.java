/*
 * Binds the profile drawer layout to a ProfileDrawerViewModel. It maps the inflated views into
 * fields and observes three LiveData values on the model (user state, coupon count, new-gift data)
 * plus an included account-link layout, then writes their values into texts, visibilities and
 * custom adapters. Each change sets a bit in mDirtyFlags under the object lock, and
 * executeBindings later takes and clears those bits and reruns only the update groups they select,
 * ending with the included binding. Setting the model or calling invalidateAll marks all three
 * groups. With no model set, a pass shows zero counts, null texts and hidden badges.
 */
package com.melralin.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.profile.BR;
import com.melralin.profile.R;
import com.melralin.profile.viewmodel.ProfileDrawerViewModel;

public class FragmentProfileDrawerBindingImpl extends FragmentProfileDrawerBinding {

    /**
     * Describes the one included layout: the view at binding index 1 hosts
     * layout_list_sns_account_in_drawer, whose binding lands in slot 11 of the mapped array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 41 to match the binding array that mapBindings fills, covering indices 0 to 40.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(41);
        sIncludes.setIncludes(1, new String[] {"layout_list_sns_account_in_drawer"}, new int[] {11}, new int[] {R.layout.layout_list_sns_account_in_drawer});
        // Views that have ids but no binding expressions, mapped to slots 12 through 40 so the
        // constructor can take them from the same array as the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_fix_cut_off_system_bar, 12);
        sViewsWithIds.put(R.id.llAvatar, 13);
        sViewsWithIds.put(R.id.profileAvatar, 14);
        sViewsWithIds.put(R.id.profileRewardCoin, 15);
        sViewsWithIds.put(R.id.linearProfileRecharge, 16);
        sViewsWithIds.put(R.id.txtProfileRechargeAmount, 17);
        sViewsWithIds.put(R.id.speedUpIcon, 18);
        sViewsWithIds.put(R.id.progressProfileRecharge, 19);
        sViewsWithIds.put(R.id.txt_user_recharge_content, 20);
        sViewsWithIds.put(R.id.imgProfileRechargeNotice, 21);
        sViewsWithIds.put(R.id.profileHistoryCoin, 22);
        sViewsWithIds.put(R.id.profileChargeCoin, 23);
        sViewsWithIds.put(R.id.linearProfileGift, 24);
        sViewsWithIds.put(R.id.mViewDividerBeetWeenGiftCoupon, 25);
        sViewsWithIds.put(R.id.linearProfileCoupon, 26);
        sViewsWithIds.put(R.id.linearProfileSetting, 27);
        sViewsWithIds.put(R.id.linearProfileNotice, 28);
        sViewsWithIds.put(R.id.linearProfileFAQ, 29);
        sViewsWithIds.put(R.id.linearAccountLinked, 30);
        sViewsWithIds.put(R.id.linkedDrawableBlack, 31);
        sViewsWithIds.put(R.id.linkedDrawableWhite, 32);
        sViewsWithIds.put(R.id.linkedHintTextView, 33);
        sViewsWithIds.put(R.id.txtSectionLinked, 34);
        sViewsWithIds.put(R.id.linkedArrowBlack, 35);
        sViewsWithIds.put(R.id.linkedArrowWhite, 36);
        sViewsWithIds.put(R.id.txtGuestChangeAccount, 37);
        sViewsWithIds.put(R.id.txtDrawerVersion, 38);
        sViewsWithIds.put(R.id.txtDrawerTerms, 39);
        sViewsWithIds.put(R.id.txtDrawerPrivacy, 40);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Indices 2, 4, 5, 6, 7, 9 and 10 receive text, visibility or adapter calls in
     * executeBindings; index 1 only hosts the included layout and index 0 is the root.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView mboundView10;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView mboundView4;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextViewBold mboundView5;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView mboundView6;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextViewBold mboundView7;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView mboundView9;

    /**
     * mapBindings walks the root view once and fills a 41-slot array using the include and id
     * tables, which the private constructor then unpacks.
     */
    public FragmentProfileDrawerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private FragmentProfileDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching the four cases of onFieldChange. Each
        // index is cast to the view type at that position, so these casts fail at runtime if the
        // layout and the index tables disagree.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (com.melralin.profile.databinding.LayoutListSnsAccountInDrawerBinding) bindings[11]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[33]
            , (android.widget.LinearLayout) bindings[13]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[8]
            , (com.mikhaellopez.circularimageview.CircularImageView) bindings[14]
            , (com.melralin.common.ui.common.view.SilapakonButton) bindings[23]
            , (com.melralin.common.ui.common.view.SilapakonButton) bindings[22]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ProgressBar) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[40]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[39]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[38]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[37]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[3]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[17]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[34]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[20]
            , (android.view.View) bindings[12]
            );
        // mDirtyFlags bits: 0x1 user state, 0x2 coupon count, 0x4 included layout, 0x8 new-gift
        // data, 0x10 model replaced, 0x20 full invalidate; higher bits record branch choices
        // within one pass. The -1 set here is replaced by invalidateAll at the end of the
        // constructor.
        this.mDirtyFlags = -1L;
        // Registers the include as a child binding of this one.
        setContainedBinding(this.layoutLinkAccount);
        // Binding tags that the layout leaves on bound views are cleared once each view has been
        // taken from the array; indices 3 and 8 are stored by the base class but are still written
        // by this class.
        this.mViewDividerOnTopOfGift.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.txtProfileEdit.setTag(null);
        // Stores this binding on the root view so a later lookup on that view returns this
        // instance instead of mapping the views again.
        setRootTag(root);
        // Schedules the first full pass; no view value is written until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 alone enters all three update groups (masks 0x31,
                // 0x32, 0x38), and the include gets its own invalidateAll just below.
                mDirtyFlags = 0x20L;
        }
        layoutLinkAccount.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are read under the lock, but the included binding is asked outside it; a
        // pending change in either one reports true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutLinkAccount.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the profileDrawerViewModel id is accepted. Any other id returns false and changes
        // nothing, and a value of the wrong type throws ClassCastException on the cast.
        boolean variableSet = true;
        if (BR.profileDrawerViewModel == variableId) {
            setProfileDrawerViewModel((ProfileDrawerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfileDrawerViewModel(@Nullable ProfileDrawerViewModel ProfileDrawerViewModel) {
        // The field is written before the bit is set and is read during the next pass, so several
        // calls before that pass bind only the last model; bit 0x10 enters all three groups.
        this.mProfileDrawerViewModel = ProfileDrawerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Observers of this binding hear of the new variable at once, while requestRebind only
        // schedules the pass.
        notifyPropertyChanged(BR.profileDrawerViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the included binding observes its LiveData with the same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        layoutLinkAccount.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 user
        // state, 1 coupon count, 3 new-gift data; slot 2 is the included binding. Returning true
        // asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeProfileDrawerViewModelUserStateLiveData((androidx.lifecycle.MutableLiveData<com.melralin.profile.model.UserInfo>) object, fieldId);
            case 1 :
                return onChangeProfileDrawerViewModelCountCoupon((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeLayoutLinkAccount((com.melralin.profile.databinding.LayoutListSnsAccountInDrawerBinding) object, fieldId);
            case 3 :
                return onChangeProfileDrawerViewModelNewGiftLiveData((androidx.lifecycle.MutableLiveData<com.melralin.domain.entities.user.UseNewGiftEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfileDrawerViewModelUserStateLiveData(androidx.lifecycle.MutableLiveData<com.melralin.profile.model.UserInfo> ProfileDrawerViewModelUserStateLiveData, int fieldId) {
        // A LiveData emission arrives with BR._all, so any new value marks group 0x1; any other
        // field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileDrawerViewModelCountCoupon(androidx.lifecycle.MutableLiveData<java.lang.Integer> ProfileDrawerViewModelCountCoupon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 enters none of the three update groups, so a change inside the include only makes
     * hasPendingBindings true and is applied through executeBindingsOn at the end of the pass.
     */
    private boolean onChangeLayoutLinkAccount(com.melralin.profile.databinding.LayoutListSnsAccountInDrawerBinding LayoutLinkAccount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileDrawerViewModelNewGiftLiveData(androidx.lifecycle.MutableLiveData<com.melralin.domain.entities.user.UseNewGiftEntity> ProfileDrawerViewModelNewGiftLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the bits under the lock means a change that arrives while views are
        // being written sets fresh bits and gets another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String profileDrawerViewModelCountCouponString = null;
        java.lang.String nickNameUserInfoGet5 = null;
        int profileDrawerViewModelNewGiftLiveDataValueUnreceivedGiftsInt0 = 0;
        boolean isGuestUserInfo6 = false;
        int profileDrawerViewModelUserStateLiveDataValueGetRewardCoinInt1 = 0;
        java.lang.String profileDrawerViewModelUserStateLiveDataValueGetRewardCoinIntGetJava0 = null;
        androidx.lifecycle.MutableLiveData<com.melralin.profile.model.UserInfo> profileDrawerViewModelUserStateLiveData = null;
        com.melralin.domain.entities.user.UseNewGiftEntity profileDrawerViewModelNewGiftLiveDataValue = null;
        java.lang.Integer profileDrawerViewModelCountCouponGetValue = null;
        int profileDrawerViewModelCountCouponGetInt0 = 0;
        java.lang.String profileDrawerViewModelUserStateLiveDataValueGetCoinIntGetJava1 = null;
        boolean profileDrawerViewModelCountCouponDynamicInt3 = false;
        boolean profileDrawerViewModelNewGiftLiveDataValueHasNewGiftBoolean0 = false;
        androidx.lifecycle.MutableLiveData<com.melralin.domain.entities.user.UseNewGiftEntity> profileDrawerViewModelNewGiftLiveData = null;
        java.lang.String profileDrawerViewModelNewGiftLiveDataValueUnreceivedGiftsIntGetJava0 = null;
        int countCouponVisibility = 0;
        int profileDrawerViewModelUserStateLiveDataValueGetCoinInt0 = 0;
        boolean isDrawerGiftBadgeVisible = false;
        int isDrawerGiftBadgeVisible1 = 0;
        com.melralin.profile.viewmodel.ProfileDrawerViewModel profileDrawerViewModel = mProfileDrawerViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> profileDrawerViewModelCountCoupon = null;
        com.melralin.profile.model.UserInfo profileDrawerViewModelUserStateLiveDataValue = null;

        // Mask 0x31 runs this group for a user-state emission, a new model or a full invalidate.
        if ((dirtyFlags & 0x31L) != 0) {



                if (profileDrawerViewModel != null) {
                    // read profileDrawerViewModel.userStateLiveData
                    profileDrawerViewModelUserStateLiveData = profileDrawerViewModel.getUserStateLiveData();
                }
                // Slot 0 is registered again on each pass so it follows the current model's
                // LiveData; with a null model the slot gets null and the earlier observer is
                // dropped.
                updateLiveDataRegistration(0, profileDrawerViewModelUserStateLiveData);


                if (profileDrawerViewModelUserStateLiveData != null) {
                    // read profileDrawerViewModel.userStateLiveData.getValue()
                    profileDrawerViewModelUserStateLiveDataValue = profileDrawerViewModelUserStateLiveData.getValue();
                }


                // With no model or no value yet, rewardCoin and coin stay 0, nickName stays null
                // and isGuest stays false, so a user that has not loaded is shown as a non-guest
                // with zero coins.
                if (profileDrawerViewModelUserStateLiveDataValue != null) {
                    // read profileDrawerViewModel.userStateLiveData.getValue().rewardCoin
                    profileDrawerViewModelUserStateLiveDataValueGetRewardCoinInt1 = profileDrawerViewModelUserStateLiveDataValue.getRewardCoin();
                    // read profileDrawerViewModel.userStateLiveData.getValue().nickName
                    nickNameUserInfoGet5 = profileDrawerViewModelUserStateLiveDataValue.getNickName();
                    // read profileDrawerViewModel.userStateLiveData.getValue().coin
                    profileDrawerViewModelUserStateLiveDataValueGetCoinInt0 = profileDrawerViewModelUserStateLiveDataValue.getCoin();
                    // read profileDrawerViewModel.userStateLiveData.getValue().isGuest
                    isGuestUserInfo6 = profileDrawerViewModelUserStateLiveDataValue.isGuest();
                }
            if((dirtyFlags & 0x31L) != 0) {
                if(isGuestUserInfo6) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


            // read NumberExtensionKt.format(profileDrawerViewModel.userStateLiveData.getValue().rewardCoin)
            profileDrawerViewModelUserStateLiveDataValueGetRewardCoinIntGetJava0 = com.melralin.common_jvm.extension.number.NumberExtensionKt.format(profileDrawerViewModelUserStateLiveDataValueGetRewardCoinInt1);
            // read NumberExtensionKt.format(profileDrawerViewModel.userStateLiveData.getValue().coin)
            profileDrawerViewModelUserStateLiveDataValueGetCoinIntGetJava1 = com.melralin.common_jvm.extension.number.NumberExtensionKt.format(profileDrawerViewModelUserStateLiveDataValueGetCoinInt0);
        }
        // Mask 0x32 runs this group for a coupon emission, a new model or a full invalidate.
        if ((dirtyFlags & 0x32L) != 0) {



                if (profileDrawerViewModel != null) {
                    // read profileDrawerViewModel.getCountCoupon()
                    profileDrawerViewModelCountCoupon = profileDrawerViewModel.getCountCoupon();
                }
                updateLiveDataRegistration(1, profileDrawerViewModelCountCoupon);


                if (profileDrawerViewModelCountCoupon != null) {
                    // read profileDrawerViewModel.countCoupon.getValue()
                    profileDrawerViewModelCountCouponGetValue = profileDrawerViewModelCountCoupon.getValue();
                }


                // read safeUnbox(profileDrawerViewModel.countCoupon.getValue())
                profileDrawerViewModelCountCouponGetInt0 = androidx.databinding.ViewDataBinding.safeUnbox(profileDrawerViewModelCountCouponGetValue);


                // read profileDrawerViewModel.countCoupon.getValue() > 0
                profileDrawerViewModelCountCouponDynamicInt3 = (profileDrawerViewModelCountCouponGetInt0) > (0);
            if((dirtyFlags & 0x32L) != 0) {
                if(profileDrawerViewModelCountCouponDynamicInt3) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


            // read profileDrawerViewModel.countCoupon.getValue() > 0 ? View.VISIBLE : View.GONE
            countCouponVisibility = ((profileDrawerViewModelCountCouponDynamicInt3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


            // read "" + safeUnbox(profileDrawerViewModel.countCoupon.getValue())
            profileDrawerViewModelCountCouponString = profileDrawerViewModelCountCouponGetInt0 + "";
        }
        // Mask 0x38 runs this group for a new-gift emission, a new model or a full invalidate.
        if ((dirtyFlags & 0x38L) != 0) {



                if (profileDrawerViewModel != null) {
                    // read profileDrawerViewModel.getNewGiftLiveData()
                    profileDrawerViewModelNewGiftLiveData = profileDrawerViewModel.getNewGiftLiveData();
                }
                updateLiveDataRegistration(3, profileDrawerViewModelNewGiftLiveData);


                if (profileDrawerViewModelNewGiftLiveData != null) {
                    // read profileDrawerViewModel.newGiftLiveData.getValue()
                    profileDrawerViewModelNewGiftLiveDataValue = profileDrawerViewModelNewGiftLiveData.getValue();
                }


                // Missing gift data leaves unreceivedGifts at 0 and hasNewGift false, which hides
                // the badge.
                if (profileDrawerViewModelNewGiftLiveDataValue != null) {
                    // read profileDrawerViewModel.newGiftLiveData.getValue().unreceivedGifts
                    profileDrawerViewModelNewGiftLiveDataValueUnreceivedGiftsInt0 = profileDrawerViewModelNewGiftLiveDataValue.getUnreceivedGifts();
                    // read profileDrawerViewModel.newGiftLiveData.getValue().hasNewGift
                    profileDrawerViewModelNewGiftLiveDataValueHasNewGiftBoolean0 = profileDrawerViewModelNewGiftLiveDataValue.getHasNewGift();
                }
            if((dirtyFlags & 0x38L) != 0) {
                if(profileDrawerViewModelNewGiftLiveDataValueHasNewGiftBoolean0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


            // read "" + profileDrawerViewModel.newGiftLiveData.getValue().unreceivedGifts
            profileDrawerViewModelNewGiftLiveDataValueUnreceivedGiftsIntGetJava0 = profileDrawerViewModelNewGiftLiveDataValueUnreceivedGiftsInt0 + "";
        }

        // Bit 0x800 is set above only when hasNewGift is true, so the count test runs only in that
        // case, which makes the ternary below evaluate lazily.
        if ((dirtyFlags & 0x800L) != 0) {
            // read profileDrawerViewModel.newGiftLiveData.getValue().unreceivedGifts > 0
            isDrawerGiftBadgeVisible = profileDrawerViewModelNewGiftLiveDataValueUnreceivedGiftsInt0 > 0;
        }
        // The badge shows only when hasNewGift is true and unreceivedGifts is positive: true with
        // 2 gives VISIBLE, true with 0 gives GONE, and false with 5 gives GONE.
        if ((dirtyFlags & 0x38L) != 0) {

                // read profileDrawerViewModel.newGiftLiveData.getValue().hasNewGift ? (profileDrawerViewModel.newGiftLiveData.getValue().unreceivedGifts > 0) : false
                isDrawerGiftBadgeVisible = profileDrawerViewModelNewGiftLiveDataValueHasNewGiftBoolean0 ? isDrawerGiftBadgeVisible : false;
                isDrawerGiftBadgeVisible1 = isDrawerGiftBadgeVisible ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // The mViewDividerOnTopOfGift view is hidden for guests; a missing user counts as a
            // non-guest, so it stays visible.
            this.mViewDividerOnTopOfGift.setVisibility(isGuestUserInfo6 ? android.view.View.GONE : android.view.View.VISIBLE);
            // These adapters receive the whole UserInfo, null when no user value is present, and
            // set the view state themselves.
            com.melralin.profile.views.ProfileDrawerFragment.Binding.setAdultLabelAvatar(this.mboundView2, profileDrawerViewModelUserStateLiveDataValue);
            com.melralin.profile.views.ProfileDrawerFragment.Binding.setCoinExpired(this.mboundView4, profileDrawerViewModelUserStateLiveDataValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, profileDrawerViewModelUserStateLiveDataValueGetCoinIntGetJava1);
            com.melralin.profile.views.ProfileDrawerFragment.Binding.setRewardCoinExpired(this.mboundView6, profileDrawerViewModelUserStateLiveDataValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, profileDrawerViewModelUserStateLiveDataValueGetRewardCoinIntGetJava0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtProfileEdit, nickNameUserInfoGet5);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Text and visibility are both written from the same coupon snapshot, so the label and
            // its visibility always agree within a pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, profileDrawerViewModelCountCouponString);
            this.mboundView10.setVisibility(countCouponVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The count text is written even when the badge is hidden, so the label already holds
            // the latest count when it becomes visible.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, profileDrawerViewModelNewGiftLiveDataValueUnreceivedGiftsIntGetJava0);
            this.mboundView9.setVisibility(isDrawerGiftBadgeVisible1);
        }
        // Runs last so the included layout's pending bindings are applied in the same pass,
        // including a change flagged only through bit 0x4.
        executeBindingsOn(layoutLinkAccount);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
