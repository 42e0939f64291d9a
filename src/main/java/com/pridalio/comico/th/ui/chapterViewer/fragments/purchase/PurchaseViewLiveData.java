/*
 * Holds the purchase model, the user's gift info and the promotion banner as LiveData inside an
 * AndroidViewModel, so they outlive a single view instance. Each getter creates its
 * MutableLiveData on the first call. Each setter drops null and posts setValue through a
 * main-looper Handler, so it can be called from any thread. The posted setValue uses the field the
 * getter created, so the matching getter must run before a value is set.
 */
package com.pridalio.comico.th.ui.chapterViewer.fragments.purchase;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pridalio.comico.th.chapterData.viewModel.PurchaseModel;
import com.pridalio.comico.th.data.GiftTitleInfoVO;
import com.pridalio.comico.th.recommendation_solution.data.RecommendationSolutionBannerDetailData;

import lombok.NonNull;

public class PurchaseViewLiveData extends AndroidViewModel {
    private static final String TAG = "PurchaseViewLiveData";

    /**
     * Bound to the main looper so that posted setValue calls always run on the main thread, as
     * MutableLiveData.setValue requires.
     */
    private Handler handler;
    private MutableLiveData<PurchaseModel> purchaseViewModelMutableLiveData;
    private MutableLiveData<GiftTitleInfoVO> userPurchaseViewModelMutableLiveData;
    private MutableLiveData<RecommendationSolutionBannerDetailData> promotionBannerMutableLiveData;

    public PurchaseViewLiveData(@NonNull Application application) {
        super(application);
        handler = new Handler(Looper.getMainLooper());
    }

    public LiveData<PurchaseModel> getPurchaseViewModel() {
        if (purchaseViewModelMutableLiveData == null) {
            purchaseViewModelMutableLiveData = new MutableLiveData<>();
        }
        return purchaseViewModelMutableLiveData;
    }

    /**
     * Because the update is posted, the value is applied later, once the main thread reaches the
     * message, rather than during this call.
     */
    public void setPurchaseViewModel(PurchaseModel viewModel) {
        if (viewModel != null){
            handler.post(()-> purchaseViewModelMutableLiveData.setValue(viewModel));
        }

    }

    public LiveData<GiftTitleInfoVO> getUserPurchaseInfo() {
        if (userPurchaseViewModelMutableLiveData == null) {
            userPurchaseViewModelMutableLiveData = new MutableLiveData<>();
        }
        return userPurchaseViewModelMutableLiveData;
    }

    public void setUserPurchaseInfo(GiftTitleInfoVO viewModel) {
        if (viewModel != null) {
            handler.post(() -> userPurchaseViewModelMutableLiveData.setValue(viewModel));
        }
    }

    public LiveData<RecommendationSolutionBannerDetailData> getPromotionLiveData() {
        if (promotionBannerMutableLiveData == null) {
            promotionBannerMutableLiveData = new MutableLiveData<>();
        }
        return promotionBannerMutableLiveData;
    }

    public void setPromotionBanner(RecommendationSolutionBannerDetailData viewModel) {
        if (viewModel != null) {
            handler.post(() -> promotionBannerMutableLiveData.setValue(viewModel));
        }
    }
}
