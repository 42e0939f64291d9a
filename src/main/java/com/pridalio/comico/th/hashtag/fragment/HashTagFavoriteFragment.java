/*
 * Shows the user's favorite hash tags in a RecyclerView and opens the detail screen when one is
 * tapped. onViewCreated creates the presenter, registers this fragment as its view and shows the
 * loading overlay; onResume then asks for favorites, so the list reloads every time the fragment
 * comes back to the foreground. The presenter answers through displayData, which hides the
 * overlay, toggles the empty-state view, and creates the adapter on the first answer or refreshes
 * it afterwards. onDestroyView releases the presenter, the adapter and the view bindings so a
 * recreated view starts over.
 */
package com.pridalio.comico.th.hashtag.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.hashtag.activity.DetailHashTagActivity;
import com.pridalio.comico.th.hashtag.adapter.HashTagListAdapter;
import com.pridalio.comico.th.hashtag.model.HashTagVO;
import com.pridalio.comico.th.hashtag.presenter.HashTagPresenter;
import com.pridalio.comico.th.hashtag.presenter.IRecyclerViewOnItemClick;
import com.pridalio.comico.th.hashtag.view.IHashTagFragmentView;
import com.pridalio.comico.th.utils.TraceEventUtil;
import com.pridalio.comico.th.utils.Utils;

import java.util.List;

import javax.annotation.Nullable;

public class HashTagFavoriteFragment extends Fragment implements IHashTagFragmentView, IRecyclerViewOnItemClick {

    @BindView(R.id.recycler_tag_favorite)
    RecyclerView mRecyclerHashTagFavorite;

    @BindView(R.id.loading_layout)
    View mLoadingLayout;

    /**
     * Created in onViewCreated; callbacks null-check it before use.
     */
    @Nullable
    private HashTagPresenter mHashTagPresenter;

    @BindView(R.id.empty_fav_hash_tag_layout)
    View mEmptyView;


    /**
     * Null until the first displayData call and again after onDestroyView.
     */
    private HashTagListAdapter mAdapterListHashTag;

    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hash_tag_favorite, container, false);

        mUnbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mHashTagPresenter = new HashTagPresenter(getContext());
        mHashTagPresenter.setHashTagFragmentView(this);

        Utils.applyRecyclerView(getContext(), mRecyclerHashTagFavorite, 1);

        // Shown until displayData delivers the first result from the onResume request.
        mLoadingLayout.setVisibility(View.VISIBLE);
        TraceEventUtil.traceEventWithParams("AOSVIEW", "Hashtag", "Favorite List");
    }

    @Override
    public void onResume() {
        // on resume will always refresh the favorite list
        if (mHashTagPresenter != null) {
            mHashTagPresenter.getHashTagFavoriteData();
        }

        super.onResume();
    }

    @Override
    public void displayData(List<HashTagVO> listHashTag) {
        mLoadingLayout.setVisibility(View.GONE);

        // An empty result shows the empty-state layout, and the adapter is still created or
        // refreshed so old rows disappear.
        mEmptyView.setVisibility(listHashTag.isEmpty()
                ? View.VISIBLE : View.GONE);

        if (mAdapterListHashTag != null) {
            mAdapterListHashTag.refreshList(listHashTag);
        } else {
            // true selects favorite-style rows (heart shown, like count hidden), and this fragment
            // receives the row taps.
            mAdapterListHashTag = new HashTagListAdapter(listHashTag, true, this);
            mRecyclerHashTagFavorite.setAdapter(mAdapterListHashTag);
        }
    }

    @Override
    public void OnItemClick(HashTagVO mHashTagVO) {
        if (mHashTagVO != null) {
            TraceEventUtil.traceEventWithParams("AOS_CLICK_HASHTAG", "Favorite List", "List", String.valueOf(mHashTagVO.getIndex()));
            Intent intent = new Intent(this.getActivity(), DetailHashTagActivity.class);
            // The detail screen gets the item's index under hash_tag_id; no result is awaited
            // because onResume reloads favorites on return anyway.
            intent.putExtra("hash_tag_id", mHashTagVO.getIndex());
            startActivity(intent);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (mHashTagPresenter != null) {
            // Released with the view; onViewCreated builds a new presenter if the view is
            // recreated, before the next onResume uses it.
            mHashTagPresenter.destroy();
        }

        // The adapter belongs to the destroyed recycler; a recreated view builds a new one.
        mAdapterListHashTag = null;

        if (mUnbinder != null) {
            // A second unbind on the same binding throws, so the field is cleared right after to
            // keep a repeat pass from reaching it.
            mUnbinder.unbind();
            mUnbinder = null;
        }


    }
}
