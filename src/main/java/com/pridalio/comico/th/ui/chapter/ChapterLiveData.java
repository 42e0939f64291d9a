/*
 * Holds the chapter screen's state as LiveData streams: title detail, keywords, chapter list,
 * recommendations, gift info, gift-receive result, favorite state and request errors. Each getter
 * creates its MutableLiveData on first call, and each setter posts the value to the main thread
 * through a shared Handler. Setters can therefore be called from background threads while
 * observers run on the main thread. A setter's posted lambda reads the field when it runs, so the
 * matching getter must have been called first, as happens when the screen subscribes.
 */
package com.pridalio.comico.th.ui.chapter;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pridalio.comico.th.chapterData.serverModel.ChapterList;
import com.pridalio.comico.th.chapterData.serverModel.GiftTitleInfo;
import com.pridalio.comico.th.chapterData.serverModel.RecommendGroup;
import com.pridalio.comico.th.chapterData.serverModel.TitleDetail;
import com.pridalio.comico.th.chapterData.serverModel.TitleHashTagItem;
import com.pridalio.comico.th.chapterData.viewModel.ComicoRequestError;

import java.util.ArrayList;

public class ChapterLiveData extends AndroidViewModel {
    private MutableLiveData<TitleDetail> titleDetailMutableLiveData;
    private MutableLiveData<ArrayList<TitleHashTagItem>> keywordsMutableLiveData;
    private MutableLiveData<ChapterList> chapterListMutableLiveData;
    private MutableLiveData<RecommendGroup> recommendListMutableLiveData;
    private MutableLiveData<GiftTitleInfo> giftInfoMutableLiveData;
    private MutableLiveData<Boolean> receiveGiftMutableLiveData;
    private MutableLiveData<Boolean> favorityMutableLiveData;

    private MutableLiveData<ComicoRequestError> requestErrorMutableLiveData;

    /**
     * Main-looper handler used by every setter, because setValue must run on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    public ChapterLiveData(Application application) {
        super(application);
        // Rejects a null application with a NullPointerException.
        if (application == null) throw new NullPointerException("application is marked non-null but is null");
    }

    public LiveData<TitleDetail> getTitleDetail() {
        // Created lazily; every call returns the same instance, so observers and setters share it.
        if (titleDetailMutableLiveData == null) {
            titleDetailMutableLiveData = new MutableLiveData<>();
        }

        return titleDetailMutableLiveData;
    }

    public void setTitleDetail(TitleDetail titleDetail) {
        // Null is rejected with an exception rather than ignored.
        if (titleDetail == null) throw new NullPointerException("titleDetail is marked non-null but is null");

        // Posting means the value is applied on a later main-loop pass, so reading the LiveData
        // right after this call still gives the old value.
        if (titleDetail != null) handler.post(() -> titleDetailMutableLiveData.setValue(titleDetail));
    }

    public LiveData<ArrayList<TitleHashTagItem>> getKeywords() {
        if (keywordsMutableLiveData == null) {
            keywordsMutableLiveData = new MutableLiveData<>();
        }

        return keywordsMutableLiveData;
    }

    public void setKeywords(ArrayList<TitleHashTagItem> keyWords) {
        // Unlike the other list and object setters, a null keyword list is silently ignored.
        if (keyWords != null) handler.post(() -> keywordsMutableLiveData.setValue(keyWords));
    }

    public LiveData<ChapterList> getChapterList() {
        if (chapterListMutableLiveData == null) {
            chapterListMutableLiveData = new MutableLiveData<>();
        }

        return chapterListMutableLiveData;
    }

    public void setChapterList(ChapterList chapterList) {
        if (chapterList == null) throw new NullPointerException("chapterList is marked non-null but is null");

        if (chapterList != null) handler.post(() -> chapterListMutableLiveData.setValue(chapterList));
    }

    /**
     * From here on the accessors are package-private, so they can only be used from this package.
     */
    LiveData<RecommendGroup> getRecommendList() {
        if (recommendListMutableLiveData == null) {
            recommendListMutableLiveData = new MutableLiveData<>();
        }

        return recommendListMutableLiveData;
    }

    void setRecommendList(RecommendGroup recommendList) {
        if (recommendList == null) {
            throw new NullPointerException("recommendList is marked non-null but is null");
        }

        if (recommendList != null) handler.post(() -> recommendListMutableLiveData.setValue(recommendList));
    }

    LiveData<GiftTitleInfo> getGiftTitleInfo() {
        if (giftInfoMutableLiveData == null) {
            giftInfoMutableLiveData = new MutableLiveData<>();
        }

        return giftInfoMutableLiveData;
    }

    void setGiftTitleInfo(GiftTitleInfo recommendList) {
        if (recommendList == null) {
            throw new NullPointerException("recommendList is marked non-null but is null");
        }

        if (recommendList != null) handler.post(() -> giftInfoMutableLiveData.setValue(recommendList));
    }

    LiveData<Boolean> getReceiveGift() {
        if (receiveGiftMutableLiveData == null) {
            receiveGiftMutableLiveData = new MutableLiveData<>();
        }

        return receiveGiftMutableLiveData;
    }

    /**
     * No null check: a null Boolean is posted as is and observers receive null.
     */
    void setReceiveGift(Boolean isSuccessful) {
        handler.post(() -> receiveGiftMutableLiveData.setValue(isSuccessful));
    }

    LiveData<Boolean> getFavority() {
        if (favorityMutableLiveData == null) {
            favorityMutableLiveData = new MutableLiveData<>();
        }

        return favorityMutableLiveData;
    }

    /**
     * Like setReceiveGift, passes null through to observers.
     */
    void setFavority(Boolean isEnabled) {
        handler.post(() -> favorityMutableLiveData.setValue(isEnabled));
    }

    /**
     * LiveData keeps the last posted error, so an observer attached later still receives it.
     */
    LiveData<ComicoRequestError> getRequestError() {
        if (requestErrorMutableLiveData == null) {
            requestErrorMutableLiveData = new MutableLiveData<>();
        }

        return requestErrorMutableLiveData;
    }

    void setRequestError(ComicoRequestError title) {
        // Null is rejected with an exception; a non-null error is posted to the main thread like
        // the other values.
        if (title == null) throw new NullPointerException("requestError is marked non-null but is null");

        if (title != null) handler.post(() -> requestErrorMutableLiveData.setValue(title));
    }
}
