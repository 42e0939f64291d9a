/*
 * Shows a vertical list of recommended titles, each drawn by RecommendItemViewHolder with a shared
 * Glide bitmap request. newInstance stores a type. initView builds the list and its adapter, and
 * onActivityCreated then copies the type into fragmentType, which a click passes on to
 * ChapterActivity. updateRecommendList picks the image size from the first title, builds the
 * request and gives it to the adapter before the data. RecommendPreloadModelProvider maps a list
 * position to the thumbnail URL of that title for Glide's ListPreloader, using the same request.
 */
package com.pridalio.comico.th.ui.chapter.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.melralin.common.toastSdk.logger.ToastLog;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.chapterData.serverModel.RecommendGroup;
import com.pridalio.comico.th.chapterData.serverModel.TitleDetail;
import com.pridalio.comico.th.enums.EnumLevelType;
import com.pridalio.comico.th.imageLoader.GlideApp;
import com.pridalio.comico.th.imageLoader.GlideRequest;
import com.pridalio.comico.th.ui.chapter.ChapterActivity;
import com.pridalio.comico.th.ui.chapter.viewHolder.RecommendItemViewHolder;
import com.pridalio.comico.th.utils.DebugLog;

import java.util.Collections;
import java.util.List;

public class ChapterRecommendFragment extends Fragment {
    private static final String TAG = "ChapterRecommendFragment";

    @BindView(R.id.recycler_view) RecyclerView recyclerView;

    /**
     * Read when an item is clicked, not when the adapter is built, so the value set by initData
     * after initView is the one used.
     */
    private int fragmentType;
    /**
     * Created in initView and null before it.
     */
    private RecommendListAdapter adapter;

    public static ChapterRecommendFragment newInstance(int type){
        ChapterRecommendFragment fragment = new ChapterRecommendFragment();
        Bundle args = new Bundle();
        args.putInt("CHAPTER_FRAGMENT_TYPE", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chapter_recommend, null);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        if(args!=null){
            initData(args);
        }
    }

    private void initView(final View view) {
        ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecommendListAdapter(getContext(),
                (int resId, String resCode) -> {
                    // The host must be a ChapterActivity or this cast throws ClassCastException.
                    // The null check skips clicks once the fragment is detached.
                    if (getActivity() != null) {
                        ((ChapterActivity) getActivity()).startChapterListView(resId, resCode, fragmentType);
                    }
                }
        );
        recyclerView.setAdapter(adapter);
    }

    private void initData(final Bundle args) {
        if(args==null) return;
        fragmentType = args.getInt("CHAPTER_FRAGMENT_TYPE");
    }

    /**
     * override sets the target size. AT_LEAST downsamples no smaller than that size, and
     * centerCrop then fills it. DATA caches the source bytes on disk.
     */
    private GlideRequest<Bitmap> getGlideRequest(int imgWidth, int imgHeight){
        return GlideApp.with(this)
                .asBitmap()
                .apply(new RequestOptions()
                        .priority(Priority.LOW)
                        .format(DecodeFormat.PREFER_RGB_565)
                        .encodeQuality(50)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .override(imgWidth, imgHeight))
                .downsample(DownsampleStrategy.AT_LEAST)
                .centerCrop();
    }

    /**
     * Called from outside. Before initView the adapter is null and the call only logs. An empty
     * list clears the adapter.
     */
    public void updateRecommendList(RecommendGroup group) {
        // A null group leaves the list unchanged, and so does a group with a null list; an empty
        // list clears it.
        if(group==null) return;
        try{
            List<TitleDetail> data = group.getList();
            if(data != null){
                int imgWidth = (int) getResources().getDimension(R.dimen.fs_110);
                int imgHeight = (int) getResources().getDimension(R.dimen.fs_110);
                // Only the first item's level sets the size for the whole list. VOLUME uses the
                // e-comic width and height, and every other level or a null level a square fs_110.
                if(!data.isEmpty() && data.get(0) != null
                        && EnumLevelType.VOLUME.getTag().equals(data.get(0).getLevel())){
                    imgWidth = (int) getResources().getDimension(R.dimen.with_e_comic);
                    imgHeight = (int)getResources().getDimension(R.dimen.height_e_comic);
                }
                // The request must reach the adapter before setData, because onCreateViewHolder
                // hands the current request to each new holder, and holders made earlier keep the
                // one they were built with.
                final GlideRequest<Bitmap> imageLoader = getGlideRequest(imgWidth, imgHeight);
                adapter.setImageLoader(imageLoader);
                adapter.setData(group.getList());
            }
        }catch(Exception e){
            // Errors such as a null adapter or missing resources are only logged, and the list
            // keeps its previous contents.
            DebugLog.e(TAG+" updateRecommendList exception:"+e.getMessage());
            ToastLog.e(TAG, " updateRecommendList exception : " + e.getMessage());
        }
    }

    public interface OnRecommendClickListener{
        /**
         * resourceId and resourceType are passed straight to ChapterActivity.startChapterListView
         * together with fragmentType.
         */
        void onRecommendClick(int resourceId, String resourceType);
    }

    /**
     * A view type's ordinal is its value: ITEM is 0 and EMPTY is 1.
     */
    public enum RECOMMEND_LIST_ITEM{ ITEM, EMPTY }

    public class RecommendListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

        private LayoutInflater layoutInflater;

        private List<TitleDetail> contentList;
        private OnRecommendClickListener listener;
        private GlideRequest<Bitmap> glideRequest;

        RecommendListAdapter(Context context, OnRecommendClickListener listener){
            this.layoutInflater = LayoutInflater.from(context);
            this.listener = listener;
        }

        void setImageLoader(GlideRequest<Bitmap> request){ glideRequest = request;}

        void setData(List<TitleDetail> list){
            // Keeps the caller's list reference, and notifyDataSetChanged rebinds every row.
            contentList = list;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Only ITEM creates a holder; any other view type, such as EMPTY, throws
            // IllegalArgumentException.
            if(RECOMMEND_LIST_ITEM.ITEM.ordinal()==i){
                return new RecommendItemViewHolder(layoutInflater.inflate(R.layout.viewholder_chapter_recommend_item, viewGroup, false), glideRequest, listener);
            }else{
                throw new IllegalArgumentException(TAG+" not support type of drawer RecommendListAdapter");
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            if(viewHolder instanceof RecommendItemViewHolder) {
                ((RecommendItemViewHolder) viewHolder).onBind(contentList.get(i));
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return (contentList!=null)?contentList.size():0;
        }

        @Override
        public int getItemViewType(int position) {
            // Every row reports ITEM, so onCreateViewHolder never reaches its exception branch.
            return RECOMMEND_LIST_ITEM.ITEM.ordinal();
        }

        @Override
        public long getItemId(int position) {
            // Falls back to the adapter's default, so rows have no stable ids.
            return super.getItemId(position);
        }
    }

    public class RecommendPreloadModelProvider implements ListPreloader.PreloadModelProvider<String>{

        private GlideRequest<Bitmap> glideRequest;
        private List<TitleDetail> contentList;

        public RecommendPreloadModelProvider(final GlideRequest<Bitmap> request, final List<TitleDetail> list){
            this.contentList = list;
            this.glideRequest = request;
        }

        @Override
        public List<String> getPreloadItems(int position) {
            // A position past the end yields an empty list, so nothing is preloaded for it.
            if(contentList.size()>position) {
                TitleDetail title = contentList.get(position);
                // VOLUME titles preload the vertical thumbnail and all others the square one,
                // which matches the shapes sized in updateRecommendList.
                if (title.getLevel().equals(EnumLevelType.VOLUME.getTag())) {
                    return Collections.singletonList(title.getThumbnailUrl().getTitleVerticalUrl());
                } else {
                    return Collections.singletonList(title.getThumbnailUrl().getTitleSquareUrl());
                }
            }else {
                return Collections.emptyList();
            }
        }

        @Override
        public RequestBuilder<?> getPreloadRequestBuilder(String url) {
            // Each preload reuses the shared request, so it has the same size, format and cache
            // settings as the visible rows.
            return glideRequest.load(url);
        }
    }
}
