/*
 * Builds the share section of the home screen. The constructor inflates the layout and wires the
 * share button to startShare and four social icons to onClick. startShare logs an analytics event
 * and opens the share dialog on Constant.topActivity. onClick maps the tapped icon's view id to a
 * URL string resource and opens it through startOfficial. render only shows or hides the optional
 * banner view, driven by the model's flag.
 */
package com.pridalio.comico.th.adapter.viewholder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.adapter.vo.RecommendationViewHolderModel;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.enums.EnumTitleType;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;
import com.pridalio.comico.th.utils.ComicoUtil;
import com.pridalio.comico.th.utils.Utils;

public class ShareViewHolder extends BaseRecommendationViewHolder<RecommendationViewHolderModel.Share> implements View.OnClickListener {
    private View fakeLineBanner;
    public ShareViewHolder(ViewGroup parent) {
        super(R.layout.home_layout_share_content, parent);
        SilapakonTextView shareButton = (SilapakonTextView) itemView.findViewById(R.id.share_button);
        // May be null if the inflated layout lacks this view; render checks for null before using
        // it.
        fakeLineBanner = itemView.findViewById(R.id.fakeLineBanner);

        shareButton.setOnClickListener(view -> startShare());

        itemView.findViewById(R.id.icon_facebook).setOnClickListener(this);
        itemView.findViewById(R.id.icon_twitter).setOnClickListener(this);
        itemView.findViewById(R.id.icon_instagram).setOnClickListener(this);
        itemView.findViewById(R.id.icon_youtube).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Context context = itemView.getContext();
        // Only the four wired icon ids are handled; any other view id falls through and does
        // nothing.
        switch (v.getId()) {
            case R.id.icon_facebook:
                startOfficial(context.getString(R.string.url_fanpage_facebook));
                break;

            case R.id.icon_instagram:
                startOfficial(context.getString(R.string.url_instagram));
                break;

            case R.id.icon_twitter:
                startOfficial(context.getString(R.string.url_twitter));
                break;

            case R.id.icon_youtube:
                startOfficial(context.getString(R.string.url_youtube));
                break;
        }
    }

    private void startShare(){
        Utils.ToastAnalyticTrace("AOS_CLK_HOME", "SHARE");
        // Passes empty strings, zero, EnumTitleType.ALL and false rather than any title data, and
        // reads nothing from the bound model.
        ComicoUtil.showShareDialogFragment(Constant.topActivity,"", 0, "", "", "", "", EnumTitleType.ALL,false);
    }

    private void startOfficial(String url){
        Context context = itemView.getContext();
        // Every icon logs this same label whatever URL it opens.
        String ga_ev = "FBFANPG";
        Utils.ToastAnalyticTrace("AOS_CLK_HOME", ga_ev);
        Intent browserIntent = new Intent(
                Intent.ACTION_VIEW,
                Uri.parse(url)
        );
        // Lets startActivity succeed even when the view's context is not an Activity, which
        // Android otherwise refuses for a new activity.
        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(browserIntent);
    }

    @Override
    public void render(RecommendationViewHolderModel.Share model) {
        // Skips silently when the layout has no banner view.
        if (fakeLineBanner != null)
            fakeLineBanner.setVisibility(model.isShowFakeBanner() ? View.VISIBLE : View.GONE);
    }
}
