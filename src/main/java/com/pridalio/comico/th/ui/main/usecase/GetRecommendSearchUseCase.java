/*
 * Builds search suggestions for a typed key from the full search data set that
 * GetAllDataSearchUseCase supplies. execute forwards the cache flag, parses the returned JSON into
 * a RecommendSearchModel with Gson, and passes it to processDataByKey. processDataByKey then
 * keeps, from each of the four title lists, the single best title by a score built from title,
 * artist name and subtitle matches. From the hashtags it keeps up to two matches with the most
 * favorites. A null parse produces an unsuccessful Result holding an empty model.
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

public class GetRecommendSearchUseCase implements RxUseCase<GetRecommendSearchUseCase.Request, GetRecommendSearchUseCase.Result> {
    private static final String TAG = "GetRecommendSearchUseCase";
    /**
     * Created in the constructor rather than injected, so this class always reads through the
     * ExpiredCacheManagerImpl singleton.
     */
    private final GetAllDataSearchUseCase getAllDataSearchUseCase;

    public GetRecommendSearchUseCase() {
        this.getAllDataSearchUseCase = new GetAllDataSearchUseCase(ExpiredCacheManagerImpl.getInstance());
    }

    @Override
    public Single<Result> execute(Request request) {
        return getAllDataSearchUseCase
                .execute(new GetAllDataSearchUseCase.Request(request.isUseCached))
                .flatMap(allDataResult -> {
                    // JSON of the entire search data set, and each execute derives all suggestion
                    // lists from it again.
                    String strJson = allDataResult.getJsonData();
                    DebugLog.d("GetHomeSearchRecommendUseCase isUseCached + cached");
                    Type type = new TypeToken<RecommendSearchModel>() {}.getType();
                    RecommendSearchModel recommendSearchModel = new Gson().fromJson(strJson, type);
                    if(recommendSearchModel!=null){
                        // Replaces the parsed model with a new one that holds only the filtered,
                        // ranked lists.
                        recommendSearchModel = processDataByKey(recommendSearchModel,request.keySearch);
                        return Single.just(new Result(true, recommendSearchModel));
                    }
                    // An unsuccessful Result is still emitted through onSuccess, so subscribers
                    // must check the Result's success flag rather than rely on onError.
                    return Single.just(new Result(false, new RecommendSearchModel()));
                });
    }

    /**
     * Process data based on search key: filter titles, sort by priority, sort hash tags
     */
    private RecommendSearchModel processDataByKey(RecommendSearchModel recommendSearchModel, String keySearch) {
        // keySearch must be non-null because it is lowercased directly. Each field is also
        // lowercased before contains, so the match ignores case: "Hero" becomes "hero" and matches
        // the title "My HERO Story".
        String priorityKey = keySearch.toLowerCase();
        List<TitleVO> eComics = recommendSearchModel.geteComics();
        List<TitleVO> eNovels = recommendSearchModel.geteNovels();
        List<TitleVO> webComics = recommendSearchModel.getWebComics();
        List<TitleVO> webNovels = recommendSearchModel.getWebNovels();
        List<HashTagVO> hashTagVOS = recommendSearchModel.getHashTagVOS();

        // Filter and sort each TitleVO list
        eComics = applyTitleSortPriority(eComics, priorityKey);
        // Each category is ranked on its own, so each one can contribute at most one title.
        eNovels = applyTitleSortPriority(eNovels, priorityKey);
        webComics = applyTitleSortPriority(webComics, priorityKey);
        webNovels = applyTitleSortPriority(webNovels, priorityKey);

        // Filter and sort HashTags (top 2)
        hashTagVOS = applyHashTagSortPriority(hashTagVOS, priorityKey);

        // The input model's lists are not reassigned, but the TitleVO objects in them now carry
        // the sortPriority values changed by applyTitleSortPriority.
        return new RecommendSearchModel(eComics, eNovels, webComics, webNovels, hashTagVOS);
    }



    /**
     * Filter and sort HashTags: filter by contains(keySearch), sort descending by favoriteCount, take max 2
     */
    private List<HashTagVO> applyHashTagSortPriority(List<HashTagVO> tags, String keySearch) {
        // Filtering into a new list means sorting and trimming never reorder the input list.
        List<HashTagVO> filtered = new ArrayList<>();
        // Example: matching tags with favorite counts 5, 40 and 12 sort to 40, 12, 5, and the
        // first two are returned as a subList view of filtered.
        for(HashTagVO tag: tags){
            // getName must be non-null. This is a substring test, so the key "act" matches a tag
            // named "Action".
            if(tag.getName().toLowerCase().contains(keySearch)){
                filtered.add(tag);
            }
        }
        // Sort descending by favoriteCount
        Collections.sort(filtered, (tag1, tag2) ->
                Long.compare(tag2.getFavoriteCount(), tag1.getFavoriteCount()));
        // Take top 2
        return filtered.size()>2?filtered.subList(0,2):filtered;
    }

    /**
     * Calculate sort priority for a TitleVO based on contains(keySearch)
     * Priority order:
     * 3 - title contains keySearch
     * 2 - artistName contains keySearch
     * 1 - subTitle contains keySearch
     * 0 - not included
     */
    private List<TitleVO> applyTitleSortPriority(List<TitleVO> beforeTitleVOS,String keySearch) {
        List<TitleVO> afterTitleVOS = new ArrayList<>();
        // getTitle, getArtistName and getSubTitle must all be non-null, since each is lowercased
        // without a check.
        for(TitleVO titleVO: beforeTitleVOS){
            if(titleVO.getTitle().toLowerCase().contains(keySearch)){
                // Scores add up: a match in both the title and the artist name gives 3 + 2 = 5,
                // which ranks above a title-only match of 3. Increments start from whatever
                // sortPriority the object already holds.
                titleVO.setSortPriority(titleVO.getSortPriority()+3);
            }
            if(titleVO.getArtistName().toLowerCase().contains(keySearch)){
                titleVO.setSortPriority(titleVO.getSortPriority()+2);
            }
            if(titleVO.getSubTitle().toLowerCase().contains(keySearch)){
                titleVO.setSortPriority(titleVO.getSortPriority()+1);
            }
            // A title that matches no field keeps its existing score and is dropped only if that
            // score is not above zero.
            if(titleVO.getSortPriority()>0){
                afterTitleVOS.add(titleVO);
            }
        }
        // Sort by priority descending, then by favoritecount descending
        Collections.sort(afterTitleVOS, (item1, item2) -> {
            // Higher score comes first, and ties go to the larger favoritecount. For example, 5
            // with count 10, then 3 with count 250, then 3 with count 100. Only the first element
            // is returned, here the one scored 5.
            int priorityCompare = Integer.compare(item2.getSortPriority(), item1.getSortPriority());
            if (priorityCompare != 0) {
                return priorityCompare;
            }
            return Long.compare(item2.getFavoritecount(), item1.getFavoritecount());
        });
        // Limit to top 1
        return afterTitleVOS.size()>1?afterTitleVOS.subList(0,1):afterTitleVOS;
    }

    public static class Request implements RxUseCase.Request {
        final boolean isUseCached;
        /**
         * Search text that processDataByKey lowercases, so a null key would throw.
         */
        final String keySearch;

        public Request(String keySearch,boolean isUseCached) {
            // Passed unchanged to GetAllDataSearchUseCase, which decides whether to read its
            // cache.
            this.isUseCached = isUseCached;
            this.keySearch = keySearch;
        }
    }

    public static class Result extends RxUseCase.Result {
        /**
         * Holds the filtered model on success, or an empty model when parsing returned null.
         */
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
