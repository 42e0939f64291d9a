/*
 * Runs hashtag searches against the local Realm store and sends the matches to an ISearchBoxView.
 * search() queries Realm at once. getHashTagData() first refreshes the full tag list from the
 * server and stores it, then repeats the last query so the results reflect the new rows. Both
 * paths end in onResult, because this presenter is the listener passed to Realm.
 */
package com.pridalio.comico.th.hashtag.presenter;

import android.content.Context;

import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.enums.EnumHashTagAge;
import com.pridalio.comico.th.enums.EnumHashTagGender;
import com.pridalio.comico.th.hashtag.model.HashTagResponse;
import com.pridalio.comico.th.hashtag.model.HashTagVO;
import com.pridalio.comico.th.hashtag.view.ISearchBoxView;
import com.pridalio.comico.th.manager.CacheManager;
import com.pridalio.comico.th.ui.download.realm.RealmController;
import com.pridalio.comico.th.utils.Utils;

import java.util.List;

public class SearchBoxPresenter implements ISearchPresenter, IResultSearchListener {
    private Context mContext;
    private ISearchBoxView mISearchBoxView;
    /**
     * Last query given to search(); still null if the server refresh finishes before any search.
     */
    private String query;
    private final ApiInteractor mApiInteractor;

    public SearchBoxPresenter(Context context) {
        mContext = context;
        mApiInteractor = new ApiInteractor();
    }

    /**
     * Must be called before any result arrives, because onResult uses the view without a null
     * check.
     */
    public void setISearchBoxView(ISearchBoxView view) {
        mISearchBoxView = view;
    }

    @Override
    public void search(String query) {
        this.query = query;
        RealmController.with(mContext).searchHashTags(this.query, SearchBoxPresenter.this);
    }

    private IDataListener<HashTagResponse> hashTagListListener = new IDataListener<HashTagResponse>() {
        @Override
        public void onComplete(HashTagResponse response) {
            // The list goes into the text cache, the shared BaseVO field and Realm before the
            // search runs again, so the repeated search sees the fresh rows.
            CacheManager.instance.put("hash_tag_list", response.toString());
            BaseVO.mHashTagListVO = response;
            Utils.saveHashTagListToRealm(response.getData().getList());
            RealmController.with(mContext).searchHashTags(query, SearchBoxPresenter.this);
        }

        @Override
        public void onError() {
        }
    };

    @Override
    public void getHashTagData() {
        mApiInteractor.callHashTagList(hashTagListListener, EnumHashTagGender.ALL.getName(), EnumHashTagAge.ALL.getName());
    }

    @Override
    public void onResult(List<HashTagVO> hashTagList, boolean isEmpty) {
        mISearchBoxView.displaySearchResult(hashTagList, isEmpty);
    }

    @Override
    public void destroy() {
        mApiInteractor.destroy();
    }
}
