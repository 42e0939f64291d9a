/*
 * Shows the author block at the end of a chapter: name, comment and a square thumbnail. onBind
 * first decides whether the block appears at all. It collapses the row to zero height for the
 * FOOTER_NEXT and NONE modes and for fragment types 103 and 105. Otherwise it fills each text
 * view, hides any whose text is empty, and starts the thumbnail load. An exception during binding
 * is logged, and the row keeps whatever state it had reached.
 */
package com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.chapterData.viewModel.FooterModel;
import com.pridalio.comico.th.utils.DebugLog;

public class FooterAuthorViewHolder extends RecyclerView.ViewHolder {

    private View rootView;
    @BindView(R.id.author_imageView)
    ImageView authorImage;
    @BindView(R.id.author_name_textView)
    TextView authorName;
    @BindView(R.id.author_comment_textView)
    TextView authorComment;
    private static final String TAG = "DetailWebViewHolder";

    public FooterAuthorViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
        ButterKnife.bind(this, itemView);
    }

    public void onBind(FooterModel footerModel) {
        try{
            // Layout params are set on every path because a recycled holder otherwise keeps the
            // previous footer's height.
            if(footerModel.getFooterMode() == FooterModel.FOOTER_MODE.FOOTER_NEXT || footerModel.getFooterMode() == FooterModel.FOOTER_MODE.NONE) {
                this.rootView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 0));
                return;
            }else if(footerModel.getFragmentType() == 103 || footerModel.getFragmentType() == 105) {
                this.rootView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 0));
                return;
            }
            // WRAP_CONTENT lets the row grow to fit the name and comment text.
            this.rootView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

            // Horizontal scrolling mirrors the list, so mirror the footer back
            if(footerModel.getScrollType() == 1) {
                rootView.setScaleX(-1);
                rootView.setScaleY(1);
            } else {
                // X scale is reset so that a holder reused from a mirrored footer displays
                // normally.
                rootView.setScaleX(1);
            }

            // An empty or null name is hidden with GONE so it takes no space; the comment below
            // follows the same rule.
            if(TextUtils.isEmpty(footerModel.getArtistName())) {
                this.authorName.setVisibility(View.GONE);
            } else {
                this.authorName.setVisibility(View.VISIBLE);
                this.authorName.setText(footerModel.getArtistName());
            }

            if(TextUtils.isEmpty(footerModel.getAuthorComment())) {
                this.authorComment.setVisibility(View.GONE);
            } else {
                this.authorComment.setVisibility(View.VISIBLE);
                this.authorComment.setText(footerModel.getAuthorComment());
            }

            this.loadImage(footerModel.getAuthorThumbnailImageUrl());
        }catch(Exception e){
            DebugLog.e(TAG," onBind Exception : " + e.getMessage());
        }
    }

    public void loadImage(String url){
        // Both sides come from the same width dimension, so the thumbnail is requested as a
        // square.
        final int imageWidth = (int)this.rootView.getResources().getDimension(R.dimen.article_vertical_image_width);
        final int imageHeight = (int)this.rootView.getResources().getDimension(R.dimen.article_vertical_image_width);

        // The profile icon shows until the image arrives, and a half-size thumbnail loads first.
        // clearOnDetach drops the request when the view leaves the window.
        Glide.with(this.rootView.getContext())
            .asBitmap()
            .apply(new RequestOptions()
                .priority(Priority.NORMAL)
                .format(DecodeFormat.PREFER_RGB_565)
                .encodeQuality(70)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .override(imageWidth,imageHeight))
            .load(url)
            .placeholder(R.drawable.profile_icon)
            .thumbnail(0.5f)
            .fitCenter()
            .into(this.authorImage)
            .clearOnDetach();
    }
}
