/*
 * Binds a chapter footer's like, favourite, comment and share controls and forwards taps to an
 * OnDetailCellEventListener. The constructor registers the click handlers once. The like and
 * favourite handlers read the footerModel stored by the latest onBind, so they send nothing before
 * the first bind. onBind collapses the row in FOOTER_NEXT and NONE modes and otherwise fills the
 * description, both counts and both icon states from the model.
 */
package com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melralin.common_jvm.extension.number.NumberExtensionKt;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.chapterData.viewModel.FooterModel;
import com.pridalio.comico.th.utils.DebugLog;

public class FooterVoteViewHolder extends RecyclerView.ViewHolder {
    private static final String TAG = "FooterVoteViewHolder";
    private View rootView;
    /**
     * Model from the latest onBind, read at click time by the like and favourite handlers.
     */
    private FooterModel footerModel;
    @BindView(R.id.good_layout)
    LinearLayout goodLayout;
    @BindView(R.id.favorite_layout)
    LinearLayout favoriteLayout;
    @BindView(R.id.layout_share)
    RelativeLayout shareButton;
    @BindView(R.id.layout_comment)
    RelativeLayout commentButton;
    @BindView(R.id.challenge_detail_favorite_icon)
    ImageView viewFavoriteButton;
    @BindView(R.id.challenge_detail_favorite_count_text)
    TextView viewFavoriteButtonIcon;
    @BindView(R.id.challenge_detail_good_icon)
    ImageView viewGoodButton;
    @BindView(R.id.challenge_detail_good_button_count_text)
    TextView viewLikeButtonIcon;
    @BindView(R.id.favorite_discription_textview)
    TextView favoriteDiscription;

    public FooterVoteViewHolder(View rootView, final OnDetailCellEventListener listener) {
        super(rootView);
        this.rootView = rootView;
        ButterKnife.bind(this, rootView);
        goodLayout.setOnClickListener(view -> {
            if (listener != null && footerModel != null) {
                // Sends the requested new state, the inverse of the current one: a model with
                // isLike true sends false.
                listener.onGoodClick(!footerModel.isLike());
            }
        });

        favoriteLayout.setOnClickListener(view -> {
            if (listener != null && footerModel != null) {
                listener.onFavoriteClick(!footerModel.isFavority());
            }
        });
        commentButton.setOnClickListener(view -> {
            if (listener != null) {
                listener.onCommentClick();
            }
        });
        shareButton.setOnClickListener(view -> {
            if (listener != null) {
                listener.onShareClick();
            }
        });

    }

    public void onBind(FooterModel model) {
        // Stored before the mode check, so click handlers see every new model. A null model is
        // stored too; it then throws at the mode check, and the catch below logs it.
        this.footerModel = model;

        try {
            if (model.getFooterMode() == FooterModel.FOOTER_MODE.FOOTER_NEXT || model.getFooterMode() == FooterModel.FOOTER_MODE.NONE) {
                // A zero-height row hides the controls; the params are reset to wrap content below
                // because a recycled holder may still carry this height.
                rootView.setLayoutParams((new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 0)));
                return;
            }
            rootView.setLayoutParams((new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)));

            if (rootView != null && model != null) {
                setDiscription();
                setFavoriteCount(model.getFavoriteCount());
                setGoodCount(model.getGooodCount());
                setGoodButton(model.isLike());
                setFavoriteButton(model.isFavority());
            }
        } catch (Exception e) {
            Log.e(TAG, " onBind exception : " + e.getMessage());
        }


    }

    /**
     * Colours the part of the track_it string that matches the detail_menu_favorite string. For
     * example, a match at index 5 of length 8 colours characters 5 to 12 with c_ff00.
     */
    private void setDiscription() {
        try {
            String match = rootView.getContext().getString(R.string.detail_menu_favorite);
            String sentence = rootView.getContext().getString(R.string.track_it);
            Spannable wordtoSpan = new SpannableString(sentence);
            wordtoSpan.setSpan(new ForegroundColorSpan(rootView.getResources().getColor(R.color.c_ff00)), sentence.indexOf(match), sentence.indexOf(match) + match.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (favoriteDiscription != null)
                favoriteDiscription.setText(wordtoSpan);

        } catch (NullPointerException ex) {
            DebugLog.e(TAG + " setDiscription() Exception: " + ex.getMessage());
        }
    }

    private void setGoodCount(long count) {
        viewLikeButtonIcon.setText(NumberExtensionKt.format(count));
    }

    /**
     * Both branches set an icon, so a recycled holder does not keep the previous model's like
     * state.
     */
    private void setGoodButton(boolean isLike) {
        if (isLike)
            viewGoodButton.setImageResource(R.drawable.ic_like_active);
        else
            viewGoodButton.setImageResource(R.drawable.ic_like_normal);
    }

    /**
     * Public, unlike the other setters, so callers can update the count outside onBind; a null
     * count view is skipped.
     */
    public void setFavoriteCount(long count) {
        String favoriteCount = NumberExtensionKt.format(count);
        if (viewFavoriteButtonIcon != null)
            viewFavoriteButtonIcon.setText(favoriteCount);

    }

    /**
     * Both branches set an icon, so a recycled holder does not keep the previous model's favourite
     * state.
     */
    private void setFavoriteButton(boolean isFavorite) {
        if (isFavorite)
            viewFavoriteButton.setImageResource(R.drawable.ic_fav_active);
        else
            viewFavoriteButton.setImageResource(R.drawable.ic_fav_normal);
    }
}
