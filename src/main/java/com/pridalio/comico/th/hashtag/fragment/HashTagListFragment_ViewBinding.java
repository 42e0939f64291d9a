/*
 * Wires a HashTagListFragment to its inflated layout. It finds the tag RecyclerView, six filter
 * TextViews and the loading layout by id, stores them in the fragment's fields, and sends clicks
 * on each filter view to the fragment's clickEvent. The constructor must run once the view
 * hierarchy exists. unbind undoes all of it by clearing the fragment's fields and the click
 * listeners, and it may be called only once per binding.
 */
package com.pridalio.comico.th.hashtag.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class HashTagListFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value here is how a second unbind call is detected.
     */
    private HashTagListFragment target;

    /**
     * Each filter view is kept here as well as in the fragment field, so unbind can still detach
     * its click listener after the fragment's own fields are nulled.
     */
    private View allSexClickView;
    private View maleClickView;
    private View femaleClickView;
    private View allAgeClickView;
    private View youngAgeClickView;
    private View workingAgeClickView;

    public HashTagListFragment_ViewBinding(final HashTagListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not a
        // RecyclerView; the quoted text only names the field in that error message.
        target.mRecyclerHashTag = Utils.findRequiredViewAsType(source, R.id.recycler_tag_list, "field 'mRecyclerHashTag'", RecyclerView.class);

        // The view is looked up once and then cast, so the same instance backs both the
        // mFilterAllSex field and the click listener.
        View allSexView = Utils.findRequiredView(source, R.id.filter_all_sex, "field 'mFilterAllSex' and method 'clickEvent'");
        target.mFilterAllSex = Utils.castView(allSexView, R.id.filter_all_sex, "field 'mFilterAllSex'", TextView.class);
        allSexClickView = allSexView;
        // ButterKnife's debouncing listener drops further clicks until the main thread has run the
        // re-enable it posted after the previous click, so a rapid double tap reaches clickEvent
        // once.
        allSexView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six filters share clickEvent, so the fragment must tell them apart from the
                // view passed in, for example by its id.
                target.clickEvent(p0);
            }
        });

        View maleView = Utils.findRequiredView(source, R.id.filter_male, "field 'mFilterMale' and method 'clickEvent'");
        target.mFilterMale = Utils.castView(maleView, R.id.filter_male, "field 'mFilterMale'", TextView.class);
        maleClickView = maleView;
        maleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });

        View femaleView = Utils.findRequiredView(source, R.id.filter_female, "field 'mFilterFemale' and method 'clickEvent'");
        target.mFilterFemale = Utils.castView(femaleView, R.id.filter_female, "field 'mFilterFemale'", TextView.class);
        femaleClickView = femaleView;
        femaleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });

        View allAgeView = Utils.findRequiredView(source, R.id.filter_all_age, "field 'mFilterAllAge' and method 'clickEvent'");
        target.mFilterAllAge = Utils.castView(allAgeView, R.id.filter_all_age, "field 'mFilterAllAge'", TextView.class);
        allAgeClickView = allAgeView;
        allAgeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });

        View youngAgeView = Utils.findRequiredView(source, R.id.filter_young_age, "field 'mFilterYoungAge' and method 'clickEvent'");
        target.mFilterYoungAge = Utils.castView(youngAgeView, R.id.filter_young_age, "field 'mFilterYoungAge'", TextView.class);
        youngAgeClickView = youngAgeView;
        youngAgeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });

        View workingAgeView = Utils.findRequiredView(source, R.id.filter_working_age, "field 'mFilterWorkingAge' and method 'clickEvent'");
        target.mFilterWorkingAge = Utils.castView(workingAgeView, R.id.filter_working_age, "field 'mFilterWorkingAge'", TextView.class);
        workingAgeClickView = workingAgeView;
        workingAgeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });

        // The loading layout is bound as a plain View, with no cast and no click handler.
        target.mLoadingLayout = Utils.findRequiredView(source, R.id.loading_layout, "field 'mLoadingLayout'");
    }

    @Override
    public void unbind() {
        HashTagListFragment target = this.target;
        // A second unbind call fails here instead of reaching the already cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target is what makes the next unbind call on this binding fail at the check
        // above.
        this.target = null;

        // Nulling the fragment's fields drops its references to the old view hierarchy, so
        // fragment code that uses these fields after unbind sees null.
        target.mRecyclerHashTag = null;
        target.mFilterAllSex = null;
        target.mFilterMale = null;
        target.mFilterFemale = null;
        target.mFilterAllAge = null;
        target.mFilterYoungAge = null;
        target.mFilterWorkingAge = null;
        target.mLoadingLayout = null;

        // Listeners are removed through the kept views because the fragment fields that pointed at
        // them were already nulled above.
        allSexClickView.setOnClickListener(null);
        allSexClickView = null;
        maleClickView.setOnClickListener(null);
        maleClickView = null;
        femaleClickView.setOnClickListener(null);
        femaleClickView = null;
        allAgeClickView.setOnClickListener(null);
        allAgeClickView = null;
        youngAgeClickView.setOnClickListener(null);
        youngAgeClickView = null;
        workingAgeClickView.setOnClickListener(null);
        workingAgeClickView = null;
    }
}
