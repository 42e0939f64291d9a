/*
 * Sizes a blank footer row in the chapter viewer's list from its footer mode and view type, so the
 * holder draws nothing but takes up vertical space. onBind collapses the row to zero height in
 * FOOTER_NEXT or NONE mode and otherwise gives it a fixed height chosen by view type.
 */
package com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pridalio.comico.th.chapterData.viewModel.FooterModel;
import com.pridalio.comico.th.utils.ScreenUtils;

public class FooterMarginViewHolder extends RecyclerView.ViewHolder {

    private static final String TAG = "FooterMarginViewHolder";
    private View rootView;

    public FooterMarginViewHolder(View view) {
        super(view);
        rootView = view;

        ButterKnife.bind(this, view);
    }

    /**
     * Height is 45dp for view type 1, 50dp for view type 3 and 60dp for any other type; a null
     * model or any other exception is only logged, and the row keeps its previous layout params.
     */
    public void onBind(int viewType, FooterModel footerModel) {
        try {
            if (footerModel.getFooterMode() == FooterModel.FOOTER_MODE.FOOTER_NEXT || footerModel.getFooterMode() == FooterModel.FOOTER_MODE.NONE) {
                rootView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
                return;
            }

            rootView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            //add margin
            int paddingLandsize = ScreenUtils.dpToPx(60);
            if (viewType == 1) {
                paddingLandsize = ScreenUtils.dpToPx(45);
            } else if (viewType == 3) {
                paddingLandsize = ScreenUtils.dpToPx(50);
            }

            rootView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, paddingLandsize));
        } catch (Exception e) {
            Log.e(TAG, " onBind exception : " + e.getMessage());
        }
    }
}
