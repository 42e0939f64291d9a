/*
 * Holds one LiveData channel per piece of chapter-viewer state (footer, content list,
 * recommendations, menu, drawer, purchase, error and auto-purchase chapter ID) inside an
 * AndroidViewModel, so the channels outlive configuration changes. Each getter creates its channel
 * lazily. Each setter posts the value to a main-looper Handler and calls setValue there, so
 * setters may be called from any thread. A channel's getter must have run before the posted
 * runnable executes, because the runnable reads the field only when it runs.
 */
package com.pridalio.comico.th.ui.chapterViewer;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pridalio.comico.th.chapterData.viewModel.ComicoRequestError;
import com.pridalio.comico.th.chapterData.viewModel.ContentModel;
import com.pridalio.comico.th.chapterData.viewModel.DrawerModel;
import com.pridalio.comico.th.chapterData.viewModel.FooterModel;
import com.pridalio.comico.th.chapterData.viewModel.MenuModel;
import com.pridalio.comico.th.chapterData.viewModel.PurchaseModel;
import com.pridalio.comico.th.chapterData.viewModel.RecommendModel;

import java.util.ArrayList;

import javax.annotation.Nullable;

import lombok.NonNull;

@SuppressWarnings("WeakerAccess")
public class DetailViewLiveData extends AndroidViewModel {
    private MutableLiveData<FooterModel> footerViewModelLiveData;
    private MutableLiveData<ArrayList<ContentModel>> contentModelLiveData;
    private MutableLiveData<RecommendModel> recommendViewModelLiveData;
    private MutableLiveData<MenuModel> menuViewModelLiveData;
    private MutableLiveData<DrawerModel> drawerViewModelLiveData;
    private MutableLiveData<PurchaseModel> purchaseModelMutableLiveData;
    private MutableLiveData<ComicoRequestError> errorViewModelLiveData;
    private MutableLiveData<Integer> autoPurchaseLiveData;

    /**
     * Bound to the main looper because LiveData.setValue must run on the main thread; posting also
     * keeps values in call order instead of merging them as postValue would.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public DetailViewLiveData(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    /**
     * This lazy creation is the only place the field is assigned, and the matching setter relies
     * on it.
     */
    LiveData<FooterModel> getFooterViewModel() {
        if (footerViewModelLiveData == null) {
            footerViewModelLiveData = new MutableLiveData<>();
        }
        return footerViewModelLiveData;
    }

    /**
     * Null values are dropped, so this setter can never push a null to observers.
     */
    void setFooterViewModel(FooterModel footerViewModel) {
        if(footerViewModel == null) return;
        // The lambda reads the field when it runs, not when it is posted, so a getter call made
        // after posting but before the runnable runs is still in time.
        handler.post(() -> footerViewModelLiveData.setValue(footerViewModel));
    }

    LiveData<RecommendModel> getRecommendViewModel() {
        if (recommendViewModelLiveData == null) {
            recommendViewModelLiveData = new MutableLiveData<>();
        }
        return recommendViewModelLiveData;
    }

    void setRecommendViewModel(RecommendModel recommendViewModel) {
        if(recommendViewModel == null) return;
        handler.post(() -> recommendViewModelLiveData.setValue(recommendViewModel));
    }

    LiveData<DrawerModel> getDrawerViewModel() {
        if (drawerViewModelLiveData == null) {
            drawerViewModelLiveData = new MutableLiveData<>();
        }
        return drawerViewModelLiveData;
    }

    void setDrawerViewModel(DrawerModel drawerViewModel) {
        if(drawerViewModel == null) return;
        handler.post(() -> drawerViewModelLiveData.setValue(drawerViewModel));
    }

    LiveData<MenuModel> getMenuViewModel() {
        if (menuViewModelLiveData == null) {
            menuViewModelLiveData = new MutableLiveData<>();
        }
        return menuViewModelLiveData;
    }

    void setMenuViewModel(@Nullable MenuModel menuViewModel) {
        if(menuViewModel == null) return;
        handler.post(() -> menuViewModelLiveData.setValue(menuViewModel));
    }

    /**
     * Unlike the footer, recommend, drawer and menu getters, this one and the three below return
     * MutableLiveData, so callers can set values directly without the null filter or the
     * main-thread post.
     */
    MutableLiveData<ArrayList<ContentModel>> getContentViewModel() {
        if (contentModelLiveData == null) {
            contentModelLiveData = new MutableLiveData<>();
        }
        return contentModelLiveData;
    }

    void setContentViewModel(ArrayList<ContentModel> contentModel) {
        if(contentModel == null) return;
        handler.post(() -> contentModelLiveData.setValue(contentModel));
    }

    MutableLiveData<PurchaseModel> getPurchaseViewModel() {
        if (purchaseModelMutableLiveData == null) {
            purchaseModelMutableLiveData = new MutableLiveData<>();
        }
        return purchaseModelMutableLiveData;
    }

    void setPurchaseViewModel(@Nullable PurchaseModel purchaseModel) {
        if(purchaseModel == null) return;
        handler.post(() -> purchaseModelMutableLiveData.setValue(purchaseModel));
    }

    MutableLiveData<ComicoRequestError> getErrorViewModelLiveData() {
        if (errorViewModelLiveData == null) {
            errorViewModelLiveData = new MutableLiveData<>();
        }
        return errorViewModelLiveData;
    }

    void setErrorViewModelLiveData(ComicoRequestError error) {
        if(error == null) return;
        handler.post(() -> errorViewModelLiveData.setValue(error));
    }

    MutableLiveData<Integer> getAutoPurchaseViewModelLiveData() {
        if (autoPurchaseLiveData == null) {
            autoPurchaseLiveData = new MutableLiveData<>();
        }
        return autoPurchaseLiveData;
    }

    /**
     * The only setter with no null check: a null chapter ID is posted and reaches observers
     * unchanged.
     */
    void setAutoPurchaseViewModelLiveData(Integer chapterID) {
        handler.post(() -> autoPurchaseLiveData.setValue(chapterID));
    }
}
