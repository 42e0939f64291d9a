/*
 * Shows the chapter network error screen and lets the user retry by tapping the refresh image,
 * which calls DetailActivity.onRefresh with the stored chapter id. The id travels in the argument
 * bundle and is written to saved state. On recreation it is read from saved state in preference to
 * the arguments. If neither bundle exists, the host is told the load failed.
 */
package com.pridalio.comico.th.ui.chapterViewer.fragments.error;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.chapterViewer.DetailActivity;
import com.pridalio.comico.th.ui.chapterViewer.fragments.DetailEventListener;

import javax.annotation.Nullable;

public class NetworkErrorFragment extends Fragment {
    private static final String TAG = "NetworkErrorFragment";
    @BindView(R.id.refresh_imageView)
    ImageView refreshImageView;
    private int chapterId;
    private Unbinder unbinder;

    public static NetworkErrorFragment newInstance(int chapterId) {
        NetworkErrorFragment fragment = new NetworkErrorFragment();
        Bundle args = new Bundle();
        // Same key that initData reads and onSaveInstanceState writes. A mismatch would leave
        // chapterId at 0, since getInt returns 0 for a missing key.
        args.putInt("DETAIL_CHAPTER_ID", chapterId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_error_detail_network, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.initView(view);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("DETAIL_CHAPTER_ID", this.chapterId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            this.initData(savedInstanceState);
        } else {
            this.initData(getArguments());
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing the field makes a later onDestroyView skip unbind, which would otherwise throw
        // because the binding refuses to clear twice.
        if (this.unbinder != null) {
            this.unbinder.unbind();
            this.unbinder = null;
        }
        super.onDestroyView();
    }

    private void initView(View rootView) {
        this.unbinder = ButterKnife.bind(this, rootView);
        // The listener reads chapterId at tap time, so it sees the value that initData sets later
        // in onActivityCreated.
        this.refreshImageView.setOnClickListener(view -> {
            if (getActivity() != null) {
                ((DetailActivity) getActivity()).onRefresh(this.chapterId);
            }
        });
    }

    private void initData(Bundle bundle) {
        if (bundle != null) {
            this.chapterId = bundle.getInt("DETAIL_CHAPTER_ID");
        } else if (getActivity() != null) {
            ((DetailEventListener) getActivity()).onLoadFail();
        }
    }
}
