/*
 * Shows one event banner image and, when it is tapped, opens the screen that the banner's event
 * data points to. `newInstance` packs the banner count, its position and a serializable event page
 * into the fragment arguments. `onViewCreated` reads them back, adds a price overlay with its
 * price block hidden, and loads the thumbnail. `bannerClick` logs an analytics event, then
 * dispatches on the stored target type to one of four places: a title screen, a package detail
 * screen, an external URL or a deeplink.
 */
package com.pridalio.comico.th.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridalio.comico.th.common.image.GlideImageView;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.data.EventPageListVO;
import com.pridalio.comico.th.enums.EnumPackageType;
import com.pridalio.comico.th.enums.EnumTargetType;
import com.pridalio.comico.th.ui.chapter.ChapterActivity;
import com.pridalio.comico.th.ui.common.fragment.BaseFragment;
import com.pridalio.comico.th.ui.packages.PackageDetailActivity;
import com.pridalio.comico.th.utils.DebugLog;
import com.pridalio.comico.th.utils.DeeplinkUtil;
import com.pridalio.comico.th.utils.Utils;

public class BannerFragment extends BaseFragment {

    @BindView(R.id.banner_image)
    GlideImageView banner;
    @BindView(R.id.relative_banner)
    RelativeLayout rBanner;

    /**
     * Both come from the arguments and are read only by the guard at the top of `bannerClick`.
     */
    private int count;
    private int current;
    private EventPageListVO.EventPageVO eventPageVO;
    /**
     * Copied from the event page in `onViewCreated`; it stays null when the arguments or the event
     * data are missing.
     */
    private EnumTargetType mTarget;

    /**
     * The keys "count", "current" and "data" must match the ones `onViewCreated` reads back.
     * Storing the values in arguments lets them survive when the system recreates the fragment.
     */
    public static BannerFragment newInstance(EventPageListVO.EventPageVO eventPageVO, int count, int current) {
        BannerFragment fragment = new BannerFragment();
        Bundle b = new Bundle();
        b.putInt("count", count);
        b.putInt("current", current);
        b.putSerializable("data", eventPageVO);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.banner_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments or no event data, nothing is inflated, no image is loaded and
        // `mTarget` stays null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            count = bundle.getInt("count");
            current = bundle.getInt("current");
            eventPageVO = (EventPageListVO.EventPageVO) bundle.getSerializable("data");

            if (eventPageVO != null) {
                initChildrenView();
                mTarget = eventPageVO.getTarget();
                banner.loadImageUrl(eventPageVO.getThumbnailImageUrl());
            }
        }
    }

    private void initChildrenView() {
        LayoutInflater inflater;
        // `getActivity()` is used here, so the fragment must be attached when this runs.
        inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with a null root, so its root layout params from XML are not
        // applied before it is added to `rBanner`.
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.home_banner_item, null, false);
        TextView textViewCoinOrg = rootView.findViewById(R.id.package_coin_price_org);
        // The original coin and point prices are OR-ed with the underline and strike-through
        // flags, keeping any paint flags already set.
        textViewCoinOrg.setPaintFlags(textViewCoinOrg.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        TextView textViewPointOrg = rootView.findViewById(R.id.package_point_price_org);
        textViewPointOrg.setPaintFlags(textViewPointOrg.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        rBanner.addView(rootView);
        // The lookup goes through `rBanner`, which now contains the inflated item, so it finds
        // that item's price block and hides it; the banner then shows no prices.
        rBanner.findViewById(R.id.package_price_view).setVisibility(View.GONE);
    }

    @OnClick(R.id.banner_image)
    public void bannerClick() {
        if (count <= current && eventPageVO == null) {
            return;
        }
        // Any exception during dispatch is caught and logged rather than propagated. This includes
        // the `NullPointerException` that switching on a null `mTarget` throws.
        try {
            // Logs a home top-banner click, tagged with the event id.
            Utils.ToastAnalyticTrace("AOS_CLK_HOME", "TOPBANNER", String.valueOf(eventPageVO.getId()));
            switch (mTarget) {
                case WEBCOMIC:
                case WEBNOVEL:
                case ECOMIC:
                case ENOVEL:
                    // All four title kinds go to `ChapterActivity`; `redirectTitleScreen` tells
                    // them apart by an action-bar code.
                    redirectTitleScreen(mTarget, eventPageVO.getTitleId());
                    break;
                case COMICPACKAGE:
                case NOVELPACKAGE:
                    redirectPackageScreen(mTarget, eventPageVO.getPackageId());
                    break;
                case OTHERS:
                    // Nothing happens when the URL is null or empty. Otherwise it opens in
                    // whatever app handles `ACTION_VIEW`, in a new task.
                    if (!TextUtils.isEmpty(eventPageVO.getTargetUrl())) {
                        Intent browseWeb = new Intent(Intent.ACTION_VIEW, Uri.parse(eventPageVO.getTargetUrl()));
                        browseWeb.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getActivity().startActivity(browseWeb);
                    }
                    break;
                case DEEPLINK:
                    if (!TextUtils.isEmpty(eventPageVO.getTargetLink())) {
                        // Deeplink handling is delegated entirely to `DeeplinkUtil`, using the
                        // fragment's context.
                        DeeplinkUtil.moveTo(getContext(), eventPageVO.getTargetLink());
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            DebugLog.e("click top banner error", e.getMessage());
        }
    }


    private void redirectTitleScreen(EnumTargetType targetType, int titleId) {
        int currentId = Constant.indexTitle;
        Constant.indexTitle = titleId;
        Constant.indexTitle = currentId;
        Intent intent = new Intent(getActivity(), ChapterActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Maps the target to an action-bar code, for example `ECOMIC` to 103. Any other type
        // leaves the extra unset, but `bannerClick` sends only these four types here.
        switch (targetType) {
            case WEBCOMIC:
                intent.putExtra("TYPE_ACTIONBAR", 100);
                break;
            case WEBNOVEL:
                intent.putExtra("TYPE_ACTIONBAR", 101);
                break;
            case ECOMIC:
                intent.putExtra("TYPE_ACTIONBAR", 103);
                break;
            case ENOVEL:
                intent.putExtra("TYPE_ACTIONBAR", 105);
                break;
            default:
                break;
        }

        intent.putExtra("TitleId", titleId);
        getActivity().startActivity(intent);
    }

    private void redirectPackageScreen(EnumTargetType targetType, int packageId) {
        // A package id of zero or less is ignored without any feedback.
        if (packageId > 0) {
            Intent intent = new Intent(getActivity(), PackageDetailActivity.class);
            intent.putExtra("packageID", packageId);
            // `COMICPACKAGE` sends the comic package type; anything else, which from `bannerClick`
            // means `NOVELPACKAGE`, sends the novel type.
            if (targetType.equals(EnumTargetType.COMICPACKAGE)) {
                intent.putExtra("packageType", EnumPackageType.COMIC.isValue());
            } else {
                intent.putExtra("packageType", EnumPackageType.NOVEL.isValue());
            }
            // Started on the host activity with request code 400, so the result goes to that
            // activity's `onActivityResult`, not to this fragment.
            getActivity().startActivityForResult(intent, 400);
        }
    }
}
