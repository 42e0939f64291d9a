/*
 * Filters and ranks a cached search catalogue against a keyword. execute asks
 * GetAllDataSearchUseCase for the catalogue JSON, passing the request's cache flag, and parses it
 * with Gson into a RecommendSearchModel. processDataByKey then sends each of the four title lists
 * through applyTitleSortPriority and the hashtag list through applyHashTagSortPriority. Each of
 * these matches by case-insensitive substring, sorts, and applies the optional maxItem cap. A
 * parse that yields null produces an unsuccessful Result holding an empty model; any other parse
 * produces a successful Result with the filtered model.
 */
package com.pridalio.comico.th.ui.main.usecase;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pridalio.comico.th.common.cache.ExpiredCacheManagerImpl;
import com.pridalio.comico.th.common.usecase.RxUseCase;
import com.pridalio.comico.th.data.TitleVO;
import com.pridalio.comico.th.hashtag.model.HashTagVO;
import com.pridalio.comico.th.search_feature.RecommendSearchModel;
import com.pridalio.comico.th.utils.DebugLog;

import io.reactivex.Single;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GetResultSearchUseCase implements RxUseCase<GetResultSearchUseCase.Request, GetResultSearchUseCase.Result> {

    private static final String TAG = GetResultSearchUseCase.class.getSimpleName();

    /**
     * Each instance builds its own GetAllDataSearchUseCase, backed by the shared
     * ExpiredCacheManagerImpl singleton, so cached catalogue data is shared between instances.
     */
    private final GetAllDataSearchUseCase getAllDataSearchUseCase =
            new GetAllDataSearchUseCase(ExpiredCacheManagerImpl.getInstance());


    @Override
    public Single<Result> execute(Request request) {

        // The inner Single is built synchronously from the loaded data, so any error from the load
        // or the parse travels down the returned Single's error path.
        return getAllDataSearchUseCase.execute(new GetAllDataSearchUseCase.Request(request.isUseCached)).flatMap(r -> {

                    String resultCache = r.getJsonData();
                    DebugLog.d("GetHomeSearchRecommendUseCase isUseCached + cached");
                    // The anonymous TypeToken subclass captures the full target type for Gson;
                    // Gson returns null for null input, which falls through to the unsuccessful
                    // branch.
                    Type typeToken = new TypeToken<RecommendSearchModel>() {
                    }.getType();
                    RecommendSearchModel recommendSearchModel = new Gson().fromJson(resultCache, typeToken);
                    if (recommendSearchModel != null) {

                        RecommendSearchModel data = processDataByKey(recommendSearchModel, request.keySearch, request.maxItem);

                        return Single.just(new Result(true, data));
                    }

                    return Single.just(new Result(false, new RecommendSearchModel()));
                }
        );
    }

    /**
     * Lowercases the key once, and each matcher lowercases the fields it compares. Returns a new
     * model built from the filtered lists, but the TitleVO objects inside are the same instances,
     * with their sortPriority changed.
     */
    private RecommendSearchModel processDataByKey(RecommendSearchModel recommendSearchModel, String keySearch, int maxItem) {

        keySearch = keySearch.toLowerCase();

        List<TitleVO> eComics = recommendSearchModel.geteComics();
        List<TitleVO> eNovels = recommendSearchModel.geteNovels();
        List<TitleVO> webComics = recommendSearchModel.getWebComics();
        List<TitleVO> webNovels = recommendSearchModel.getWebNovels();
        List<HashTagVO> hashTagVOS = recommendSearchModel.getHashTagVOS();

        eComics = applyTitleSortPriority(eComics, keySearch, maxItem);
        eNovels = applyTitleSortPriority(eNovels, keySearch, maxItem);
        webComics = applyTitleSortPriority(webComics, keySearch, maxItem);
        webNovels = applyTitleSortPriority(webNovels, keySearch, maxItem);
        hashTagVOS = applyHashTagSortPriority(hashTagVOS, keySearch, maxItem);

        return new RecommendSearchModel(eComics, eNovels, webComics, webNovels, hashTagVOS);
    }

    /**
     * Keeps hashtags whose lowercased name contains the key, ordered by favourite count, highest
     * first. With maxItem 3 and five matches, only the first three are returned, as a subList view
     * backed by the local list; maxItem -1 means no cap.
     */
    private List<HashTagVO> applyHashTagSortPriority(List<HashTagVO> hashTagVOS, String keySearch, int maxItem) {
        List<HashTagVO> data = new ArrayList<>();

        for (HashTagVO hashTagVO : hashTagVOS) {
            if (hashTagVO.getName().toLowerCase().contains(keySearch)) {
                data.add(hashTagVO);
            }
        }
        Collections.sort(data, (t0, t1) -> Long.compare(t1.getFavoriteCount(), t0.getFavoriteCount()));

        if ((maxItem > -1) && (data.size() > maxItem)) {
            return data.subList(0, maxItem);
        }

        return data;
    }

    /**
     * Scores each title by adding 3 for a title match, 2 for an artist match and 1 for a subtitle
     * match. The score is added to the object's existing sortPriority, so a title matching on
     * title and subtitle gains 4. The keep test reads that stored total, not only this call's
     * score, and calling the method again on the same objects adds to it again.
     */
    private List<TitleVO> applyTitleSortPriority(List<TitleVO> titleVOS, String keySearch, int maxItem) {
        List<TitleVO> data = new ArrayList<>();

        for (TitleVO titleVO : titleVOS) {
            if (titleVO.getTitle().toLowerCase().contains(keySearch)) {
                titleVO.setSortPriority(titleVO.getSortPriority() + 3);
            }
            if (titleVO.getArtistName().toLowerCase().contains(keySearch)) {
                titleVO.setSortPriority(titleVO.getSortPriority() + 2);
            }
            if (titleVO.getSubTitle().toLowerCase().contains(keySearch)) {
                titleVO.setSortPriority(titleVO.getSortPriority() + 1);
            }
            if (titleVO.getSortPriority() > 0) {
                data.add(titleVO);
            }
        }

        // Higher total priority comes first, and ties go to the larger favourite count. Priorities
        // 5, 3, 3 with favourite counts 10, 40, 90 order as 5, then 3/90, then 3/40.
        Collections.sort(data, (t0, t1) -> {
            int i = Integer.compare(t1.getSortPriority(), t0.getSortPriority());
            if (i != 0) {
                return i;
            } else
                return Long.compare(t1.getFavoritecount(), t0.getFavoritecount());
        });

        // A negative maxItem skips the cap; maxItem 0 with any matches yields subList(0, 0), an
        // empty list.
        if ((maxItem > -1) && (data.size() > maxItem)) {
            return data.subList(0, maxItem);
        }

        return data;

    }

    /**
     * The two-argument constructor sets maxItem to -1, which both sort methods treat as "no
     * limit".
     */
    public static class Request implements RxUseCase.Request {

        final boolean isUseCached;

        final String keySearch;

        final int maxItem;

        public Request(String keySearch, boolean isUseCached) {
            this.isUseCached = isUseCached;
            this.keySearch = keySearch;
            this.maxItem = -1;
        }

        public Request(String keySearch, boolean isUseCached, int maxItem) {
            this.isUseCached = isUseCached;
            this.keySearch = keySearch;
            this.maxItem = maxItem;
        }
    }

    /**
     * On failure the model is an empty RecommendSearchModel rather than null.
     */
    public static class Result extends RxUseCase.Result {

        private final RecommendSearchModel recommendSearchModel;

        public Result(boolean isSuccess, RecommendSearchModel recommendSearchModel) {
            super(isSuccess);
            this.recommendSearchModel = recommendSearchModel;
        }

        public RecommendSearchModel getRecommendSearchModel() {
            return recommendSearchModel;
        }
    }
}
