/*
 * Fills the rental list for one gift and reports each state change back to the view. showData
 * first shows loading, then either reports an error or installs a new RentalDetailAdapter on the
 * given list and asks the view to display it. The activity used as the adapter context is captured
 * once, at construction.
 */
package com.pridalio.comico.th.ui.rental;

import androidx.recyclerview.widget.RecyclerView;

import com.pridalio.comico.th.data.GiftObject;

import java.lang.ref.WeakReference;

public class RentalDetailPresenter {

    private WeakReference<RentalDetailActivity> weakReference;
    private RentalDetailActivity activity;
    private IRentalDetailView mRentalDetailView;

    public RentalDetailPresenter(RentalDetailActivity activity,
                                 IRentalDetailView rentalDetailView) {
        // The strong field is read from the weak reference immediately, so activity is non-null
        // whenever a non-null activity was passed in.
        weakReference = new WeakReference<>(activity);
        this.activity = weakReference.get();
        mRentalDetailView = rentalDetailView;
    }

    /**
     * Checks only what was captured at construction, not whether the activity is currently
     * running.
     */
    private boolean isAlive() {
        return (weakReference != null && activity != null);
    }

    public void showData(GiftObject giftObj, RecyclerView listView) {

        // Loading is shown before any check, so the error paths also start from the loading state.
        mRentalDetailView.showLoading();
        if (isAlive()) {
            if (giftObj == null) {
                mRentalDetailView.showError();
            } else {
                mRentalDetailView.showLoading();

                // A new adapter is built on every call, replacing any adapter the list held.
                RentalDetailAdapter mRentalDetailAdapter = new RentalDetailAdapter(activity, giftObj);
                listView.setAdapter(mRentalDetailAdapter);

                mRentalDetailView.displayData();
            }
        } else {
            // Reached when the constructor received a null activity.
            mRentalDetailView.showError();
        }
    }

}
