/*
 * Shows all hash tags filtered by one age group and one gender, with two groups of tick-marked
 * filter buttons above a RecyclerView. onViewCreated creates the presenter, builds the two button
 * groups, then initFilter reads any age and gender names from the arguments, ticks the matching
 * buttons and asks the presenter to filter. Each button tap ticks itself, stores the new enum and
 * filters again with both current values. The presenter returns rows through displayData, which
 * hides the loading overlay. Tapping a row opens the detail screen for a result, and a returned
 * update flag triggers a reload.
 */
package com.pridalio.comico.th.hashtag.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.enums.EnumHashTagAge;
import com.pridalio.comico.th.enums.EnumHashTagGender;
import com.pridalio.comico.th.hashtag.activity.DetailHashTagActivity;
import com.pridalio.comico.th.hashtag.adapter.HashTagListAdapter;
import com.pridalio.comico.th.hashtag.model.HashTagVO;
import com.pridalio.comico.th.hashtag.presenter.HashTagPresenter;
import com.pridalio.comico.th.hashtag.presenter.IRecyclerViewOnItemClick;
import com.pridalio.comico.th.hashtag.view.IHashTagFragmentView;
import com.pridalio.comico.th.utils.TraceEventUtil;
import com.pridalio.comico.th.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class HashTagListFragment extends Fragment implements IHashTagFragmentView, IRecyclerViewOnItemClick {

    /**
     * Matches the detail screen's answer in onActivityResult.
     */
    private static final int REQUEST_CODE_DETAIL = 1;

    @BindView(R.id.recycler_tag_list)
    RecyclerView mRecyclerHashTag;

    @BindView(R.id.loading_layout)
    View mLoadingLayout;

    @BindView(R.id.filter_all_sex)
    TextView mFilterAllSex;

    @BindView(R.id.filter_female)
    TextView mFilterFemale;

    @BindView(R.id.filter_male)
    TextView mFilterMale;

    @BindView(R.id.filter_all_age)
    TextView mFilterAllAge;

    @BindView(R.id.filter_young_age)
    TextView mFilterYoungAge;

    @BindView(R.id.filter_working_age)
    TextView mFilterWorkingAge;

    @Nullable
    private HashTagPresenter mHashTagPresenter;

    /**
     * Defaults used when no arguments are given; every filter request sends both the current age
     * and gender.
     */
    private EnumHashTagGender mEnumGender = EnumHashTagGender.ALL;
    private EnumHashTagAge mEnumAge = EnumHashTagAge.ALL;

    private HashTagListAdapter mAdapterListHashTag;

    private Unbinder mUnbinder;

    /**
     * Each group lists its buttons so updateState can tick one and reset the others in the same
     * group.
     */
    private List<TextView> mGenderViews;
    private List<TextView> mAgeViews;

    /**
     * Only the age and gender names of the given hash tag travel in the arguments; initFilter
     * turns them back into enum values. The hash tag and its age and gender must be non-null here.
     */
    public static HashTagListFragment newInstance(HashTagVO hashTagVO) {
        HashTagListFragment mHashTagListFragment = new HashTagListFragment();
        Bundle args = new Bundle();
        args.putString("enum_hash_tag_age", hashTagVO.getAge().getName());
        args.putString("enum_hash_tag_gender", hashTagVO.getGender().getName());
        mHashTagListFragment.setArguments(args);
        return mHashTagListFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hash_tag_list, container, false);

        mUnbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mHashTagPresenter = new HashTagPresenter(getContext());
        mHashTagPresenter.setHashTagFragmentView(this);

        Utils.applyRecyclerView(getContext(), mRecyclerHashTag, 1);

        mLoadingLayout.setVisibility(View.VISIBLE);
        // initViewList must run before initFilter, because initFilter calls updateState, which
        // walks these groups.
        initViewList();
        initFilter();
        TraceEventUtil.traceEventWithParams("AOSVIEW", "Hashtag", "HashTag List");
    }

    private void initFilter() {

        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key falls back to the ALL name, so arguments lacking one key still filter
            // on ALL for that dimension.
            mEnumAge = EnumHashTagAge.getEnumByName(bundle.getString("enum_hash_tag_age", EnumHashTagAge.ALL.getName()));
            mEnumGender = EnumHashTagGender.getEnumByName(bundle.getString("enum_hash_tag_gender", EnumHashTagGender.ALL.getName()));
        }

        switch (mEnumAge) {
            case ALL:
                TraceEventUtil.traceEventWithParams("AOS_CLICK_HASHTAG", "HashTag List", "HashTagFilter", "Every Age");
                // false picks the age group; the gender cases below pass true. updateState also
                // shows the loading overlay before the filter request.
                updateState(mFilterAllAge, false);
                break;
            case SCHOOL:
                TraceEventUtil.traceEventWithParams("AOS_CLICK_HASHTAG", "HashTag List", "HashTagFilter", "School Age");
                updateState(mFilterYoungAge, false);
                break;
            case WORKING:
                TraceEventUtil.traceEventWithParams("AOS_CLICK_HASHTAG", "HashTag List", "HashTagFilter", "Working Age");
                updateState(mFilterWorkingAge, false);
                break;
        }
        switch (mEnumGender) {
            case ALL:
                TraceEventUtil.traceEventWithParams("AOS_CLICK_HASHTAG", "HashTag List", "HashTagFilter", "Every Gender");
                updateState(mFilterAllSex, true);
                break;
            case MALE:
                TraceEventUtil.traceEventWithParams("AOS_CLICK_HASHTAG", "HashTag List", "HashTagFilter", "Male");
                updateState(mFilterMale, true);
                break;
            case FEMALE:
                TraceEventUtil.traceEventWithParams("AOS_CLICK_HASHTAG", "HashTag List", "HashTagFilter", "Female");
                updateState(mFilterFemale, true);
                break;
        }
        // The presenter is set at the start of onViewCreated, so on the normal path this request
        // is sent.
        if (mHashTagPresenter != null) {
            mHashTagPresenter.filter(mEnumAge, mEnumGender);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initViewList() {

        mGenderViews = new ArrayList<>();
        mAgeViews = new ArrayList<>();

        mAgeViews.add(mFilterAllAge);
        mAgeViews.add(mFilterYoungAge);
        mAgeViews.add(mFilterWorkingAge);

        mGenderViews.add(mFilterAllSex);
        mGenderViews.add(mFilterFemale);
        mGenderViews.add(mFilterMale);
    }

    @OnClick({R.id.filter_all_sex, R.id.filter_male, R.id.filter_female, R.id.filter_all_age, R.id.filter_working_age, R.id.filter_young_age})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.filter_all_sex:
                TraceEventUtil.traceEventWithParams("AOS_CLICK_HASHTAG", "HashTag List", "HashTagFilter", "Every Gender");
                // The cast holds because every id in the click list is bound to a TextView field.
                updateState((TextView) view, true);
                mEnumGender = EnumHashTagGender.ALL;
                if (mHashTagPresenter != null) {
                    mHashTagPresenter.filter(mEnumAge, mEnumGender);
                }
                break;
            case R.id.filter_male:
                TraceEventUtil.traceEventWithParams("AOS_CLICK_HASHTAG", "HashTag List", "HashTagFilter", "Male");
                updateState((TextView) view, true);
                mEnumGender = EnumHashTagGender.MALE;
                if (mHashTagPresenter != null) {
                    mHashTagPresenter.filter(mEnumAge, mEnumGender);
                }
                break;
            case R.id.filter_female:
                TraceEventUtil.traceEventWithParams("AOS_CLICK_HASHTAG", "HashTag List", "HashTagFilter", "Female");
                updateState((TextView) view, true);
                mEnumGender = EnumHashTagGender.FEMALE;
                if (mHashTagPresenter != null) {
                    mHashTagPresenter.filter(mEnumAge, mEnumGender);
                }
                break;
            case R.id.filter_all_age:
                TraceEventUtil.traceEventWithParams("AOS_CLICK_HASHTAG", "HashTag List", "HashTagFilter", "Every Age");
                updateState((TextView) view, false);
                mEnumAge = EnumHashTagAge.ALL;
                if (mHashTagPresenter != null) {
                    mHashTagPresenter.filter(mEnumAge, mEnumGender);
                }
                break;
            case R.id.filter_working_age:
                TraceEventUtil.traceEventWithParams("AOS_CLICK_HASHTAG", "HashTag List", "HashTagFilter", "Working Age");
                updateState((TextView) view, false);
                mEnumAge = EnumHashTagAge.WORKING;
                if (mHashTagPresenter != null) {
                    mHashTagPresenter.filter(mEnumAge, mEnumGender);
                }
                break;
            case R.id.filter_young_age:
                TraceEventUtil.traceEventWithParams("AOS_CLICK_HASHTAG", "HashTag List", "HashTagFilter", "School Age");
                updateState((TextView) view, false);
                mEnumAge = EnumHashTagAge.SCHOOL;
                if (mHashTagPresenter != null) {
                    mHashTagPresenter.filter(mEnumAge, mEnumGender);
                }
                break;
        }
    }

    private void updateState(TextView view, boolean isGender) {
        // The sign is prepended to the chosen label and stripped from every label in the group.
        // Example: with sign S and group [SAll, Female, Male], ticking Male gives All, Female,
        // SMale. Stripping before prefixing keeps a label from getting the sign twice.
        final String pickSign = getString(R.string.tick_sign_nal);
        List<TextView> fragmentViews;
        if (isGender) {
            fragmentViews = mGenderViews;
        } else {
            fragmentViews = mAgeViews;
        }

        for (TextView textView : fragmentViews) {

            if (textView == view) {
                // The ticked button is disabled so it cannot be tapped again while selected.
                textView.setEnabled(false);
                textView.setText(pickSign + view.getText().toString().replace(pickSign, ""));
            } else {
                textView.setEnabled(true);
                textView.setText(textView.getText().toString().replace(pickSign, ""));
            }
        }
        // Stays visible until displayData arrives with the filtered list.
        mLoadingLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void displayData(List<HashTagVO> listHashTag) {
        mLoadingLayout.setVisibility(View.GONE);

        if (mAdapterListHashTag != null) {
            mAdapterListHashTag.refreshList(listHashTag);
        } else {
            // false selects list-style rows: like count shown, heart hidden.
            mAdapterListHashTag = new HashTagListAdapter(listHashTag, false, this);
            mRecyclerHashTag.setAdapter(mAdapterListHashTag);
        }
    }

    @Override
    public void OnItemClick(HashTagVO mHashTagVO) {
        if (mHashTagVO != null) {
            TraceEventUtil.traceEventWithParams("AOS_CLICK_HASHTAG", "HashTag List", "List", String.valueOf(mHashTagVO.getIndex()));
            Intent intent = new Intent(getActivity(), DetailHashTagActivity.class);
            intent.putExtra("hash_tag_id", mHashTagVO.getIndex());
            // Unlike the favorites tab, this waits for a result so the list can reload if the
            // detail screen reports a change.
            startActivityForResult(intent, REQUEST_CODE_DETAIL);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((resultCode == Activity.RESULT_OK)
                && requestCode == REQUEST_CODE_DETAIL) {

            // The extra is read only for an OK answer to the detail request; when it is set, the
            // reload goes through getHashTagData rather than filter.
            boolean needUpdate = data.getBooleanExtra("NEED_UPDATE_HASH_TAG", false);
            if (needUpdate) {
                if (mHashTagPresenter != null) {
                    mHashTagPresenter.getHashTagData();
                }
            }

        }

        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (mHashTagPresenter != null) {
            mHashTagPresenter.destroy();
        }
        // Dropped with the destroyed recycler, so displayData builds a fresh adapter for a
        // recreated view.
        mAdapterListHashTag = null;
        if (mUnbinder != null) {
            mUnbinder.unbind();
            // Cleared because a second unbind on the same binding throws.
            mUnbinder = null;
        }


    }
}
