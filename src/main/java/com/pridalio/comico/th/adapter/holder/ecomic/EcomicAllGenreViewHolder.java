/*
 * Shows one genre block holding a nested RecyclerView of titles. The constructor injects the views
 * through ButterKnife, then gives the nested list its layout manager and an adapter that starts
 * empty. bind decides whether the header border shows. It then wraps each EcomicTitleResponse in
 * an AllGenreTitleView of the all-genre title type and passes that list to the nested adapter
 * before refreshing it.
 */
package com.pridalio.comico.th.adapter.holder.ecomic;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.adapter.ecomic.EcomicDetailGenreAllTitleAdapter;
import com.pridalio.comico.th.adapter.util.LayoutManagerUtil;
import com.pridalio.comico.th.object.ecomic.AllGenreTitleView;
import com.pridalio.comico.th.object.ecomic.AllGenreView;
import com.pridalio.comico.th.object.ecomic.EcomicDetailGenreResponse;

import java.util.ArrayList;
import java.util.List;

public class EcomicAllGenreViewHolder extends RecyclerView.ViewHolder {

    private AllGenreView mAllGenreList;
    private int mPosition;
    private String listType;
    private Context mContext = null;

    @BindView(R.id.adapter_all_genre_header_border)
    View mHeader;
    @BindView(R.id.adapter_all_genre_list)
    RecyclerView mAllGenreRecyclerView;
    private EcomicDetailGenreAllTitleAdapter mEcomicDetailGenreAllTitleAdapter;


    public EcomicAllGenreViewHolder(Context context, View itemView,  EcomicDetailGenreAllTitleAdapter.AllGenreItemClickListener mAllGenreItemClickListener) {
        super(itemView);
        this.mContext = context;

        // Must run before the two setup lines below, since mAllGenreRecyclerView stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this, itemView);


        mAllGenreRecyclerView.setLayoutManager(LayoutManagerUtil.createAllGenreLayoutManager(context));
        // One nested adapter is made per holder and reused across binds; the click listener given
        // here is handed to that adapter.
        mEcomicDetailGenreAllTitleAdapter = new EcomicDetailGenreAllTitleAdapter(context, new ArrayList<>(), mAllGenreItemClickListener);
        mAllGenreRecyclerView.setAdapter(mEcomicDetailGenreAllTitleAdapter);
    }

    public void bind(String listType, AllGenreView allGenreView, int position) {
        mPosition = position;
        mAllGenreList = allGenreView;
        this.listType = listType;
        // The header shows only when the title list is non-empty and listType is exactly "GENRE".
        // For example, "GENRE" with three titles shows it, while "GENRE" with no titles, or any
        // other type, hides it.
        if  (allGenreView == null || allGenreView.getAllTitleList() == null || mAllGenreList.getAllTitleList().isEmpty() || !"GENRE".equals(listType)) {
            mHeader.setVisibility(View.GONE);
        }else{
            mHeader.setVisibility(View.VISIBLE);
        }

        // initAdapter feeds an empty list when allGenreView or its title list is null.
        initAdapter(mAllGenreList);
    }

    private void initAdapter(AllGenreView allGenreView){
        List<AllGenreTitleView> tempList = (allGenreView == null || allGenreView.getAllTitleList() == null)
                ? new ArrayList<>() : parseToGenreTitleView(allGenreView.getAllTitleList());
        mEcomicDetailGenreAllTitleAdapter.addNewItemList(tempList);
        // A full refresh of the nested list, run right after its items are replaced.
        mEcomicDetailGenreAllTitleAdapter.notifyDataSetChanged();
    }

    private List<AllGenreTitleView> parseToGenreTitleView(List<EcomicDetailGenreResponse.EcomicTitleResponse> titleList) {
        final ArrayList<AllGenreTitleView> result = new ArrayList<>();
        final int titleLength = titleList.size();
        for (int titleIndex = 0; titleIndex < titleLength; titleIndex++) {
            addTitleItem(titleList, result, titleIndex);
        }
        return result;
    }

    private boolean isAdRealIndex(int titleIndex, int AD_STEP) {
        final int COUNT_DEFAULT = 0;
        return (titleIndex > COUNT_DEFAULT && titleIndex % AD_STEP == COUNT_DEFAULT);
    }

    private void addTitleItem(List<EcomicDetailGenreResponse.EcomicTitleResponse> titleList, List<AllGenreTitleView> result, int titleIndex) {
        // Each response becomes one wrapper, kept in the same order. For example, 5 responses give
        // 5 wrappers, all of the title view type, with no other entries mixed in.
        final AllGenreTitleView viewType = new AllGenreTitleView();
        viewType.setTitle(titleList.get(titleIndex));
        viewType.setViewType("VIEW_TYPE_ALL_GENRE_TITLE");
        result.add(viewType);
    }
}
