/*
 * Binds the profile detail info layout to a ProfileDetailInfoViewModel and tracks changed inputs
 * in a bitmask of dirty flags. Setting the view model or calling invalidateAll sets a bit and
 * requests a rebind. A change from the observed isLoading field (local field 0) or
 * userStateLiveData (local field 1) sets a bit, and returning true lets the base class schedule
 * the rebind. executeBindings then takes and clears the mask under the instance lock and re-reads
 * only the inputs whose bits are set. It re-registers observers on the objects the view model
 * returns now, then pushes avatar, adult label, birthday, gender, nickname and progress visibility
 * into the views.
 */
package com.melralin.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralin.profile.BR;
import com.melralin.profile.R;

/**
 * Fills the view fields declared by the superclass from the mapped bindings array and turns view
 * model state into view updates; all flag access is guarded by synchronized(this).
 */
public class FragmentProfileDetailInfoBindingImpl extends FragmentProfileDetailInfoBinding  {

    /**
     * Stays null because the layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array; slots 7 to 20 hold views found by id alone,
     * while slots 0 to 6 hold views located through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llTopInfo, 7);
        sViewsWithIds.put(R.id.btnProfileDetailInfoBack, 8);
        sViewsWithIds.put(R.id.imgProfileAvatarEdit, 9);
        sViewsWithIds.put(R.id.rltNickNameSetting, 10);
        sViewsWithIds.put(R.id.txtProfileNickNameTitle, 11);
        sViewsWithIds.put(R.id.txtProfileBirthDayTitle, 12);
        sViewsWithIds.put(R.id.txtProfileGenreTitle, 13);
        sViewsWithIds.put(R.id.btn_update_continue, 14);
        sViewsWithIds.put(R.id.txtProfileChangeAccount, 15);
        sViewsWithIds.put(R.id.txtProfileDeleteAccount, 16);
        sViewsWithIds.put(R.id.txtProfileVersion, 17);
        sViewsWithIds.put(R.id.txtProfileTerms, 18);
        sViewsWithIds.put(R.id.txtProfilePrivacy, 19);
        sViewsWithIds.put(R.id.bottom_sheet_choose_birthday_profile_info, 20);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;

    public FragmentProfileDetailInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the size of the bindings array, slots 0 through 20, which must cover the highest
        // index 20 in sViewsWithIds or that view could not be stored.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentProfileDetailInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observable local fields, matching ids 0 (isLoading) and 1
        // (userStateLiveData) handled in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.melralin.common.ui.common.view.SilapakonButton) bindings[14]
            , (com.mikhaellopez.circularimageview.CircularImageView) bindings[1]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[4]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[12]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[15]
            , (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[16]
            , (com.melralin.common.ui.common.view.SilapakonMaterialSpinner) bindings[5]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[13]
            , (com.melralin.common.ui.common.view.SilapakonEditText) bindings[3]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[11]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[19]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[18]
            , (com.melralin.common.ui.common.view.SilapakonTextView) bindings[17]
            );
        // After mapping, the tags used to locate bound views are cleared so the views carry no
        // leftover tag values.
        this.imgProfileAvatar.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.progressLayout.setTag(null);
        this.txtProfileBirthDay.setTag(null);
        this.txtProfileGenre.setTag(null);
        this.txtProfileNickName.setTag(null);
        // Links this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any earlier bits; 0x8 lies in both masks 0xd
                // and 0xe, so both branches of executeBindings run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means some input changed since the last executeBindings cleared the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the profileDetailInfoViewModel id is accepted; any other id returns false and
        // leaves the binding untouched.
        if (BR.profileDetailInfoViewModel == variableId) {
            setProfileDetailInfoViewModel((com.melralin.profile.viewmodel.ProfileDetailInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfileDetailInfoViewModel(@Nullable com.melralin.profile.viewmodel.ProfileDetailInfoViewModel ProfileDetailInfoViewModel) {
        // The field is written before the flag is set, so a rebind triggered by the flag reads the
        // new model.
        this.mProfileDetailInfoViewModel = ProfileDetailInfoViewModel;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so a new model, null included, refreshes the progress
            // layout and every user info view.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of this binding's own profileDetailInfoViewModel property before the
        // rebind request.
        notifyPropertyChanged(BR.profileDetailInfoViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch index is the local field id given to updateRegistration and
        // updateLiveDataRegistration in executeBindings; unknown ids return false and cause no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeProfileDetailInfoViewModelIsLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeProfileDetailInfoViewModelUserStateLiveData((androidx.lifecycle.MutableLiveData<com.melralin.profile.viewmodel.ProfileDetailInfoViewModel.ProfileDetailInfoModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfileDetailInfoViewModelIsLoading(androidx.databinding.ObservableField<java.lang.Boolean> ProfileDetailInfoViewModelIsLoading, int fieldId) {
        // Only a whole-object change (BR._all) marks isLoading dirty; notifications for other
        // field ids are ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileDetailInfoViewModelUserStateLiveData(androidx.lifecycle.MutableLiveData<com.melralin.profile.viewmodel.ProfileDetailInfoViewModel.ProfileDetailInfoModel> ProfileDetailInfoViewModelUserStateLiveData, int fieldId) {
        // Same rule as for isLoading, but it sets bit 0x2, which only the 0xe mask covers, so just
        // the user info views refresh.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change arriving while views are updated
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean profileDetailInfoViewModelIsLoadingGet = null;
        java.lang.String profileDetailInfoViewModelUserStateLiveDataProfileDetailInfoModelUserInfoAvatar = null;
        com.melralin.profile.model.UserInfo profileDetailInfoViewModelUserStateLiveDataProfileDetailInfoModelUserInfo = null;
        int profileDetailInfoViewModelIsLoadingViewVISIBLEViewGONE = 0;
        java.lang.String profileDetailInfoViewModelUserStateLiveDataProfileDetailInfoModelUserInfoBirthday = null;
        com.melralin.profile.viewmodel.ProfileDetailInfoViewModel profileDetailInfoViewModel = mProfileDetailInfoViewModel;
        androidx.lifecycle.MutableLiveData<com.melralin.profile.viewmodel.ProfileDetailInfoViewModel.ProfileDetailInfoModel> profileDetailInfoViewModelUserStateLiveData = null;
        androidx.databinding.ObservableField<java.lang.Boolean> profileDetailInfoViewModelIsLoading = null;
        com.melralin.profile.viewmodel.ProfileDetailInfoViewModel.ProfileDetailInfoModel profileDetailInfoViewModelUserStateLiveDataProfileDetailInfoModel = null;

        // 0xf is the union of the four input flags 0x1, 0x2, 0x4 and 0x8.
        if ((dirtyFlags & 0xfL) != 0) {



                // 0xd = 0x8 | 0x4 | 0x1: the progress value is recomputed on invalidateAll, a new
                // view model, or an isLoading change.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (profileDetailInfoViewModel != null) {
                            // read ProfileDetailInfoViewModel.isLoading
                            profileDetailInfoViewModelIsLoading = profileDetailInfoViewModel.isLoading();
                        }
                        // Moves the observer in slot 0 to the field the current model returns, so
                        // later changes to that field reach onFieldChange with id 0.
                        updateRegistration(0, profileDetailInfoViewModelIsLoading);


                        // If the model, the field or its value is null, safeUnbox yields false and
                        // the progress layout is set to GONE; only a stored true gives VISIBLE.
                        if (profileDetailInfoViewModelIsLoading != null) {
                            // read ProfileDetailInfoViewModel.isLoading.get()
                            profileDetailInfoViewModelIsLoadingGet = profileDetailInfoViewModelIsLoading.get();
                        }


                        // read safeUnbox(ProfileDetailInfoViewModel.isLoading.get())
                        boolean profileDetailInfoViewModelIsLoadingGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(profileDetailInfoViewModelIsLoadingGet);
                    if((dirtyFlags & 0xdL) != 0) {
                        if(profileDetailInfoViewModelIsLoadingGetBoolean) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read safeUnbox(ProfileDetailInfoViewModel.isLoading.get()) ? View.VISIBLE : View.GONE
                        profileDetailInfoViewModelIsLoadingViewVISIBLEViewGONE = ((profileDetailInfoViewModelIsLoadingGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0xe = 0x8 | 0x4 | 0x2: user info values are re-read on invalidateAll, a new view
                // model, or a userStateLiveData change.
                if ((dirtyFlags & 0xeL) != 0) {



                        if (profileDetailInfoViewModel != null) {
                            // read ProfileDetailInfoViewModel.userStateLiveData
                            profileDetailInfoViewModelUserStateLiveData = profileDetailInfoViewModel.getUserStateLiveData();
                        }
                        // Moves the observer in slot 1 to the current LiveData so its updates
                        // reach onFieldChange with id 1.
                        updateLiveDataRegistration(1, profileDetailInfoViewModelUserStateLiveData);


                        if (profileDetailInfoViewModelUserStateLiveData != null) {
                            // read ProfileDetailInfoViewModel.userStateLiveData.getValue()
                            profileDetailInfoViewModelUserStateLiveDataProfileDetailInfoModel = profileDetailInfoViewModelUserStateLiveData.getValue();
                        }


                        // Each step guards against null, so a missing model, LiveData value or
                        // userInfo leaves avatar, birthday and userInfo null for the adapters
                        // below.
                        if (profileDetailInfoViewModelUserStateLiveDataProfileDetailInfoModel != null) {
                            // read ProfileDetailInfoViewModel.userStateLiveData.getValue().userInfo
                            profileDetailInfoViewModelUserStateLiveDataProfileDetailInfoModelUserInfo = profileDetailInfoViewModelUserStateLiveDataProfileDetailInfoModel.getUserInfo();
                        }


                        if (profileDetailInfoViewModelUserStateLiveDataProfileDetailInfoModelUserInfo != null) {
                            // read ProfileDetailInfoViewModel.userStateLiveData.getValue().userInfo.avatar
                            profileDetailInfoViewModelUserStateLiveDataProfileDetailInfoModelUserInfoAvatar = profileDetailInfoViewModelUserStateLiveDataProfileDetailInfoModelUserInfo.getAvatar();
                            // read ProfileDetailInfoViewModel.userStateLiveData.getValue().userInfo.birthday
                            profileDetailInfoViewModelUserStateLiveDataProfileDetailInfoModelUserInfoBirthday = profileDetailInfoViewModelUserStateLiveDataProfileDetailInfoModelUserInfo.getBirthday();
                        }
                }
        }
        // Runs under the same 0xe mask as the reads above, so these views receive exactly the
        // values just computed, possibly null.
        if ((dirtyFlags & 0xeL) != 0) {

            // The VERTICAL placeholder is passed along with the avatar string, which is null when
            // no user info is present.
            com.melralin.common.binding.CommonBinding.loadThumbnailFullResolutionWithHolder(this.imgProfileAvatar, profileDetailInfoViewModelUserStateLiveDataProfileDetailInfoModelUserInfoAvatar, com.melralin.common.binding.CommonBinding.DefaultPlaceHolder.VERTICAL);
            com.melralin.profile.views.ProfileDrawerFragment.Binding.setAdultLabelAvatar(this.mboundView2, profileDetailInfoViewModelUserStateLiveDataProfileDetailInfoModelUserInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtProfileBirthDay, profileDetailInfoViewModelUserStateLiveDataProfileDetailInfoModelUserInfoBirthday);
            com.melralin.profile.views.ProfileDetailInfoFragment.Binding.setGender(this.txtProfileGenre, profileDetailInfoViewModelUserStateLiveDataProfileDetailInfoModelUserInfo);
            com.melralin.profile.views.ProfileDetailInfoFragment.Binding.setNickName(this.txtProfileNickName, profileDetailInfoViewModelUserStateLiveDataProfileDetailInfoModelUserInfo);
        }
        // Applies the visibility computed under the matching 0xd mask; on any other pass the
        // progress layout is left as it was.
        if ((dirtyFlags & 0xdL) != 0) {

            this.progressLayout.setVisibility(profileDetailInfoViewModelIsLoadingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profileDetailInfoViewModel.isLoading
        flag 1 (0x2L): profileDetailInfoViewModel.userStateLiveData
        flag 2 (0x4L): profileDetailInfoViewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): safeUnbox(profileDetailInfoViewModel.isLoading.get()) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): safeUnbox(profileDetailInfoViewModel.isLoading.get()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
