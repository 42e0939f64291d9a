/*
 * Binds one line-banner row in a renderer-based list. bindView looks up the border, image border,
 * image and default-image views through the ViewFinder, shows the banner, then either loads the
 * model's image URL or hides every part when the URL is empty. The Model wraps a single
 * LineBannerView, and a tap on the image hands that Model to the OnClick given at construction.
 * getModelClass and getLayoutId tie this binder to the Model type and to the adapter_line_banner
 * layout.
 */
package com.pridalio.comico.th.ui.main.ecomicdetail;

import android.view.View;
import android.widget.LinearLayout;

import com.pridalio.comico.th.common.image.GlideImageView;
import com.github.vivchar.rendererrecyclerviewadapter.binder.ViewFinder;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.common.recyclerview.viewholder.RendererViewHolder;
import com.pridalio.comico.th.common.recyclerview.viewholder.ViewHolderModel;
import com.pridalio.comico.th.object.linebanner.LineBannerView;

import java.util.List;

public class LineBannerRendererViewHolder extends RendererViewHolder<LineBannerRendererViewHolder.Model> {

    /**
     * Callback for image taps; it may be null, in which case taps do nothing.
     */
    private final LineBannerRendererViewHolder.OnClick onClick;


    public LineBannerRendererViewHolder(final LineBannerRendererViewHolder.OnClick onClick) {
        this.onClick = onClick;
    }

    @Override
    public Class<LineBannerRendererViewHolder.Model> getModelClass() {
        return LineBannerRendererViewHolder.Model.class;
    }

    @Override
    public void bindView(final LineBannerRendererViewHolder.Model model, final ViewFinder finder, final List<Object> payloads) {
        LinearLayout mBannerBorder = finder.find(R.id.adapter_line_banner_border);
        LinearLayout mBannerImageBorder = finder.find(R.id.adapter_line_banner_image_border);
        GlideImageView mBannerImage = finder.find(R.id.adapter_line_banner_image);
        LinearLayout mDefaultImage = finder.find(R.id.adapter_line_banner_default_image);

        LineBannerView lineBannerView = model.getLineBannerView();

        // Resets to the visible state first, so a row left hidden by an earlier empty-URL bind
        // shows again when its views are reused; the default image stays GONE in both outcomes.
        showBannerImage(mBannerBorder, mBannerImageBorder, mDefaultImage);
        String imageUrl = lineBannerView.getImageUrl();
        // An empty URL such as "" skips the image load and hides the border, image border and
        // default image, collapsing the row.
        if (!imageUrl.isEmpty()) {
            mBannerImage.loadImageUrl(imageUrl);
        } else {
            hideLineBanner(mBannerBorder, mBannerImageBorder, mDefaultImage);
        }

        // A new listener is set on each bind and captures this call's model, so a tap reports the
        // banner bound last; the null check on onClick runs at tap time.
        mBannerImage.setOnClickListener(view -> {
            if (onClick != null) {
                onClick.onClick(model);
            }
        });
    }

    private void showBannerImage(LinearLayout mBannerBorder,
                                      LinearLayout mBannerImageBorder,
                                      LinearLayout mDefaultImage) {
        mBannerBorder.setVisibility(View.VISIBLE);
        mBannerImageBorder.setVisibility(View.VISIBLE);
        mDefaultImage.setVisibility(View.GONE);
    }

    private void hideLineBanner(LinearLayout mBannerBorder,
                                      LinearLayout mBannerImageBorder,
                                      LinearLayout mDefaultImage) {
        mBannerBorder .setVisibility(View.GONE);
        mBannerImageBorder.setVisibility(View.GONE);
        mDefaultImage.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_line_banner;
    }


    public interface OnClick {
        void onClick(LineBannerRendererViewHolder.Model item);
    }

    public static class Model implements ViewHolderModel {
        private final LineBannerView lineBannerView;

        public Model(LineBannerView lineBannerView) {
            this.lineBannerView = lineBannerView;
        }

        public LineBannerView getLineBannerView() {
            return lineBannerView;
        }
    }
}
