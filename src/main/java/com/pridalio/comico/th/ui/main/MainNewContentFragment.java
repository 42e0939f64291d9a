/*
 * Shows a list of TitleVO items in a horizontally scrolling two-row grid, passing a thumbnail type
 * taken from its arguments to NewTitleAdapter. The data list belongs to the fragment and is shared
 * with the adapter, so setData can run before or after the view exists.
 */
package com.pridalio.comico.th.ui.main;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.adapter.NewTitleAdapter;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.data.TitleVO;
import com.pridalio.comico.th.ui.common.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MainNewContentFragment extends BaseFragment {
    private static final String KEY_THUMB_TYPE = "thumbnailType";
    private NewTitleAdapter mAdapter;
    /**
     * The adapter is given this same list object, so setData fills it in place rather than
     * replacing it.
     */
    private ArrayList<TitleVO> data = new ArrayList<>();
    @BindView(R.id.rvContent)
    RecyclerView rvContent;

    public static MainNewContentFragment newInstance(String type) {
        MainNewContentFragment fragment = new MainNewContentFragment();
        Bundle args = new Bundle();
        args.putString(KEY_THUMB_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String thumbType = getThumbTypeFromArguments();
        mAdapter = new NewTitleAdapter(data, Constant.context, thumbType);
        rvContent.setAdapter(mAdapter);
        // With HORIZONTAL orientation, a span count of 2 gives two rows that scroll sideways.
        rvContent.setLayoutManager(new GridLayoutManager(Constant.context, 2, GridLayoutManager.HORIZONTAL, false));
    }

    @Override
    protected int getLayout() {
        return R.layout.main_content_item;
    }

    private String getThumbTypeFromArguments() {
        Bundle args = getArguments();
        // Falls back to an empty string when there are no arguments or the key is absent.
        return args != null ? args.getString(KEY_THUMB_TYPE, "") : "";
    }

    /**
     * Before onViewCreated, mAdapter is null, so only the list is filled; the adapter created
     * later starts from that content. After that, the shared list is refilled and the adapter is
     * notified.
     */
    public void setData(List<TitleVO> data) {
        this.data.clear();
        this.data.addAll(data);
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
    }
}
