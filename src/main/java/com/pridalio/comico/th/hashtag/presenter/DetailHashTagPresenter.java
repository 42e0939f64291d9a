/*
 * Drives the hash tag detail screen. It asks the interactor for a tag's detail and for favorite or
 * unfavorite changes, and turns each answer into calls on the IDetailHashTagView. getData shows
 * loading before the request, and the detail callback hides it, then renders the titles, favorite
 * state, tooltip and empty state. Unfavoriting first asks the user to confirm in a dialog built on
 * the activity, and destroy releases pending requests.
 */
package com.pridalio.comico.th.hashtag.presenter;

import android.app.Dialog;

import com.melralin.common.log.MeasureExecutionLog;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.hashtag.activity.DetailHashTagActivity;
import com.pridalio.comico.th.hashtag.model.DetailHashTagVO;
import com.pridalio.comico.th.hashtag.model.HeaderResponse;
import com.pridalio.comico.th.hashtag.view.IDetailHashTagView;
import com.pridalio.comico.th.utils.PopupUtil;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class DetailHashTagPresenter implements IDetailHashTagPresenter {
    private final ApiInteractor apiInteractor;
    /**
     * The activity is held both through this WeakReference and through the activity field, and
     * isAlive checks both of them.
     */
    private  WeakReference<DetailHashTagActivity> weakReference;
    private DetailHashTagActivity activity;
    private IDetailHashTagView mIDetailHashTagView;

    public DetailHashTagPresenter(DetailHashTagActivity activity, IDetailHashTagView pIDetailHashTagView) {
        weakReference = new WeakReference<>(activity);
        this.activity = weakReference.get();
        this.mIDetailHashTagView = pIDetailHashTagView;
        apiInteractor = new ApiInteractor();
    }

    private boolean isAlive(){
        return weakReference != null && activity  != null;
    }

    @Override
    public void getData(int hashTagID) {
      if(isAlive()){
          // Loading is shown before the request; hashTagDetailListener hides it on success, while
          // the error path calls showError.
          mIDetailHashTagView.showLoading();
          apiInteractor.callHashTagDetail(hashTagDetailListener, hashTagID);
      }
    }

    @Override
    public void favorite(boolean isFavorite, final int hashTagID) {
        if(isAlive()) {
            // Adding a favorite needs no confirmation; removing one goes through the dialog below.
            if (isFavorite) {
                apiInteractor.callFavorite(favoriteListener, hashTagID);
            } else {

                // Only the confirm button's callback sends the unfavorite request. Cancel has no
                // listener and the cancel listener is empty, so backing out leaves the status
                // unchanged.
                Dialog alert = PopupUtil.getDialog(activity, activity.getString(R.string.hash_tag_detail_un_favorite_title),
                        R.string.confirm, R.string.cancel, (dialog, which) -> apiInteractor.callUnFavorite(favoriteListener, hashTagID), null);
                alert.setOnCancelListener(dialog -> {
                });
                alert.show();
            }
        }
    }

    @Override
    public void destroy() {
        apiInteractor.destroy();
    }

    // callback for the hash tag detail api
    private IDataListener<DetailHashTagVO> hashTagDetailListener = new IDataListener<DetailHashTagVO>() {
        @Override
        public void onComplete(final DetailHashTagVO detailHashTagVO) {
            if(isAlive()) {
                mIDetailHashTagView.hideLoading();
                // A null detail or a null title list skips all rendering once loading is hidden;
                // an empty list still renders and then shows the empty state.
                if (detailHashTagVO != null && detailHashTagVO.getTitles() != null) {
                    // Times the displayData call under the label display.
                    MeasureExecutionLog.measureTimeMillisVoid("display", new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            mIDetailHashTagView.displayData(detailHashTagVO);
                            return null;
                        }
                    });
                    mIDetailHashTagView.isFavorite(detailHashTagVO.isFavorite());
                    // The tooltip is offered only when the tag is not yet a favorite.
                    if (!detailHashTagVO.isFavorite()) {
                        mIDetailHashTagView.showToolTip();
                    }
                    if (detailHashTagVO.getTitles().isEmpty()) {
                        mIDetailHashTagView.showEmpty();
                    }
                }
            }
        }

        @Override
        public void onError() {
            if(isAlive()) {
                mIDetailHashTagView.showError();
            }
        }
    };

    // callback for the favorite / unfavorite api
    private IDataListener<HeaderResponse> favoriteListener = new IDataListener<HeaderResponse>() {
        @Override
        public void onComplete(HeaderResponse headerResponse) {
            if (headerResponse != null
                    && headerResponse.getHeader() != null) {
                // isReturnValue is true after a favorite and false after an unfavorite, as set by
                // the interactor, so only a new favorite hides the tooltip.
                if (headerResponse.getHeader().isReturnValue()) {
                    mIDetailHashTagView.hideToolTip();
                }
                mIDetailHashTagView.changeFavoriteStatus(headerResponse.getHeader().isReturnValue());
                // Called after a change in either direction, once the status has been updated.
                mIDetailHashTagView.needUpdateHashTag();
            }
        }

        @Override
        public void onError() {
            if(isAlive()) {
                mIDetailHashTagView.showErrorFavorite();
            }
        }
    };
}
