/*
 * Shows the home screen's top banner carousel: a looping, auto-scrolling pager of event images
 * with a page indicator and an optional coupon button. The constructor builds the views with an
 * empty adapter and shows a loading view. Each render hides the loading view, copies the model's
 * event list and replaces the adapter outright, and hides the whole item when the list is empty.
 * Touching the pager pauses auto-scroll and tells the host, through OnGestureListener, to turn off
 * its own gestures until the finger lifts. Tapping a banner routes by its target type to a title
 * screen, a package screen, an external URL or a deep link, and destroy pauses scrolling.
 */
package com.pridalio.comico.th.adapter.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.asksira.loopingviewpager.LoopingPagerAdapter;
import com.asksira.loopingviewpager.LoopingViewPager;
import com.melralin.navigation.CouponNavigator;
import com.pridalio.comico.th.common.image.GlideImageView;
import com.rd.PageIndicatorView;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.adapter.vo.RecommendationViewHolderModel;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.data.EventPageListVO;
import com.pridalio.comico.th.enums.EnumPackageType;
import com.pridalio.comico.th.enums.EnumTargetType;
import com.pridalio.comico.th.ui.chapter.ChapterActivity;
import com.pridalio.comico.th.ui.main.eventbus.MainScreenNewHomeBadgeEventBus;
import com.pridalio.comico.th.ui.packages.PackageDetailActivity;
import com.pridalio.comico.th.utils.DeeplinkUtil;
import com.pridalio.comico.th.utils.Utils;
import com.pridalio.comico.th.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;

import org.koin.java.KoinJavaComponent;

public class BannerViewHolder extends BaseRecommendationViewHolder<RecommendationViewHolderModel.Banner> {

    private Activity activity;
    private PageIndicatorView indicator;
    private LoopingViewPager imageSlider;
    /**
     * Holds the banners from the latest render. It is cleared and refilled on every render, so
     * each adapter takes its own copy rather than sharing this list.
     */
    private ArrayList<EventPageListVO.EventPageVO> mBannerDataList = new ArrayList<>();

    private SliderAdapter pagerAdapter;

    /**
     * Resolved from the Koin container when the holder is created; only the coupon button uses it.
     */
    private CouponNavigator couponNavigator = KoinJavaComponent.get(CouponNavigator.class);
    private final View mHomeCouponBtn;
    private View loadingView;

    public BannerViewHolder(ViewGroup parent, Activity activity, OnGestureListener onGesture) {
        super(R.layout.home_layout_event_content, parent);

        this.activity = activity;

        // The loading view stays visible from construction until the first render hides it.
        loadingView = itemView.findViewById(R.id.home_top_banner_loading_view);
        loadingView.setVisibility(View.VISIBLE);

        imageSlider = itemView.findViewById(R.id.imageSlider);
        indicator = itemView.findViewById(R.id.indicator);
        mHomeCouponBtn = itemView.findViewById(R.id.home_top_banner_coupon);

        // A coupon tap first clears the home coupon badge through the event bus, then opens the
        // coupon screen for a result on the host activity.
        mHomeCouponBtn.setOnClickListener(v -> {
            new MainScreenNewHomeBadgeEventBus.Sender()
                    .sendIsNewEvent(false, MainScreenNewHomeBadgeEventBus.HomeBadgeType.COUPON);
            couponNavigator.openCouponForResult(activity);
        });

        // Starts with an empty adapter so the pager and indicator are usable before any data
        // arrives; updateData replaces this adapter on render.
        pagerAdapter = new SliderAdapter(activity, new ArrayList<>());
        imageSlider.setAdapter(pagerAdapter);
        indicator.setCount(pagerAdapter.getListCount()); // 指定される数のページを表示
        imageSlider.resumeAutoScroll(); // Resume page auto scroll
        // Only the progress callback is used: the indicator follows the position and fraction the
        // pager reports while scrolling, and page-change events are ignored.
        imageSlider.setIndicatorPageChangeListener(new LoopingViewPager.IndicatorPageChangeListener() {
            @Override
            public void onIndicatorProgress(int selectingPosition, float progress) {
                indicator.setProgress(selectingPosition, progress);
            }

            @Override
            public void onIndicatorPageChange(int newIndicatorPosition) {
            }
        });
        // While the finger is down or moving, auto-scroll pauses and the outer gesture is
        // disabled. ACTION_UP or ACTION_CANCEL restores both. With a null onGesture, touches never pause
        // auto-scroll. Returning false leaves the event to the slider so swiping still works.
        imageSlider.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (onGesture != null) {
                    imageSlider.pauseAutoScroll();
                    onGesture.OnGestureEnabled(false);
                }
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                if (onGesture != null) {
                    imageSlider.pauseAutoScroll();
                    onGesture.OnGestureEnabled(false);
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP
                    || event.getAction() == MotionEvent.ACTION_CANCEL) {
                if (onGesture != null) {
                    imageSlider.resumeAutoScroll();
                    onGesture.OnGestureEnabled(true);
                }
            }
            return false;
        });
    }

    /**
     * Only pauses auto-scroll and keeps the adapter and data, so a later render resumes scrolling.
     */
    public void destroy() {
        DebugLog.d("BannerViewHolder", "destroy pauseAutoScroll");
        imageSlider.pauseAutoScroll();
    }

    @Override
    public void render(RecommendationViewHolderModel.Banner mModel) {
        // Resumes on every render, which undoes a pause left by destroy or by a touch that never
        // ended.
        imageSlider.resumeAutoScroll();

        itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        loadingView.setVisibility(View.GONE);

        // The coupon flag must be non-null, because fillData unboxes it into a boolean.
        fillData(mModel.getEventPageVOS(), mModel.getShowCoupon());
    }

    /**
     * Replaces the stored list with the model's list, toggles the coupon button, then rebuilds the
     * pager. eventPageVOS must be non-null for addAll.
     */
    private void fillData(List<EventPageListVO.EventPageVO> eventPageVOS, Boolean isShowCoupon) {
        mBannerDataList.clear();
        mBannerDataList.addAll(eventPageVOS);

        mHomeCouponBtn.setVisibility(isShowCoupon? View.VISIBLE:View.GONE);
        updateData();
    }

    private void updateData() {
        DebugLog.d("BannerViewHolder", "updateData", mBannerDataList);
        // A new adapter is built on every update instead of changing the old one. Its constructor
        // copies mBannerDataList, so the next clear in fillData leaves this adapter's pages
        // intact.
        pagerAdapter = new SliderAdapter(activity, mBannerDataList);
        imageSlider.setAdapter(pagerAdapter);
        indicator.setCount(pagerAdapter.getListCount()); // 指定される数のページを表示

        // A render with zero events hides the whole item, including the coupon button; any
        // non-empty list shows it again.
        if (!mBannerDataList.isEmpty()) {
            itemView.setVisibility(View.VISIBLE);
        } else {
            itemView.setVisibility(View.GONE);
        }
    }

    /**
     * Adapter for the looping pager. Every page inflates the same banner layout and binds one
     * event to it.
     */
    public static class SliderAdapter extends LoopingPagerAdapter<EventPageListVO.EventPageVO> {
        private Activity activity;

        public SliderAdapter(Activity activity, List<EventPageListVO.EventPageVO> eventPageVOS) {
            // Copies the incoming list so the adapter owns its items; the true flag goes to the
            // library base class.
            super(activity, new ArrayList<>(eventPageVOS), true);
            this.activity = activity;
        }

        @Override
        protected View inflateView(int i, ViewGroup viewGroup, int listPosition) {
            return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.banner_fragment, viewGroup, false);
        }

        @Override
        protected void bindView(View view, int listPosition, int viewType) {
            GlideImageView banner = view.findViewById(R.id.banner_image);
            RelativeLayout rBanner = view.findViewById(R.id.relative_banner);

            // A new handle on each bind holds the event, target and views used by that page's
            // click listener.
            SliderItemHandle holder = new SliderItemHandle(activity);
            // listPosition indexes the adapter's own copied list, not the holder's
            // mBannerDataList.
            holder.bind(banner, rBanner, itemList.get(listPosition));
        }

        class SliderItemHandle {
            private Activity activity;
            private EventPageListVO.EventPageVO eventPageVO;
            private EnumTargetType mTarget;

            GlideImageView banner;
            RelativeLayout rBanner;

            public SliderItemHandle(Activity activity) {
                this.activity = activity;
            }

            public void bind(GlideImageView banner, RelativeLayout rBanner, EventPageListVO.EventPageVO eventPageVO) {
                this.banner = banner;
                this.rBanner = rBanner;
                this.eventPageVO = eventPageVO;

                // A null event leaves the image unloaded and mTarget null, but the listener is
                // still set. Tapping that page throws inside bannerClick, and the exception is
                // caught and logged.
                if (eventPageVO != null) {
                    mTarget = eventPageVO.getTarget();
                    banner.loadImageUrl(eventPageVO.getThumbnailImageUrl());
                }

                // The listener is set on the relative layout, not on the image view.
                rBanner.setOnClickListener(view -> bannerClick());
            }

            /**
             * Logs the tap for analytics with the event id, then routes by target. The four title
             * types open the chapter screen, the two package types open package detail, OTHERS
             * opens the target URL with ACTION_VIEW and DEEPLINK passes the link to DeeplinkUtil.
             * Any other target does nothing after logging.
             */
            void bannerClick() {
                try {
                    Utils.ToastAnalyticTrace("AOS_CLK_HOME", "TOPBANNER", String.valueOf(eventPageVO.getId()));

                    // A null mTarget makes this switch throw. That exception and any launch
                    // failure are handled by the catch below.
                    switch (mTarget) {
                        case WEBCOMIC:
                        case WEBNOVEL:
                        case ECOMIC:
                        case ENOVEL:
                            redirectTitleScreen(mTarget, eventPageVO.getTitleId());
                            break;
                        case COMICPACKAGE:
                        case NOVELPACKAGE:
                            redirectPackageScreen(mTarget, eventPageVO.getPackageId());
                            break;
                        case OTHERS:
                            // An empty or null URL here, or an empty link in the DEEPLINK case,
                            // leaves the analytics event as the tap's only effect.
                            if (!TextUtils.isEmpty(eventPageVO.getTargetUrl())) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(eventPageVO.getTargetUrl()));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(intent);
                            }
                            break;
                        case DEEPLINK:
                            if (!TextUtils.isEmpty(eventPageVO.getTargetLink())) {
                                DeeplinkUtil.moveTo(activity, eventPageVO.getTargetLink());
                            }
                            break;
                    }
                } catch (Exception e) {
                    // Every exception thrown while routing ends here, and only its message is
                    // logged, so the tap fails quietly.
                    DebugLog.e("click top banner error", e.getMessage());
                }
            }

            private void redirectTitleScreen(EnumTargetType target, int titleID) {
                int indexTitle = Constant.indexTitle;
                Constant.indexTitle = titleID;
                Constant.indexTitle = indexTitle;

                // Opens the chapter screen with an actionbar type chosen by target: WEBCOMIC 100,
                // WEBNOVEL 101, ECOMIC 103, ENOVEL 105. Any other target adds no type extra.
                Intent detailTitle = new Intent(activity, ChapterActivity.class);
                detailTitle.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                switch (target) {
                    case WEBCOMIC:
                        detailTitle.putExtra("TYPE_ACTIONBAR", 100);
                        break;
                    case WEBNOVEL:
                        detailTitle.putExtra("TYPE_ACTIONBAR", 101);
                        break;
                    case ECOMIC:
                        detailTitle.putExtra("TYPE_ACTIONBAR", 103);
                        break;
                    case ENOVEL:
                        detailTitle.putExtra("TYPE_ACTIONBAR", 105);
                        break;
                }
                detailTitle.putExtra("TitleId", titleID);
                activity.startActivity(detailTitle);
            }

            private void redirectPackageScreen(EnumTargetType target, int packageID) {
                // Only positive package ids open anything. A tap on a banner with an id of 0 or
                // less does nothing beyond the analytics event.
                if (packageID > 0) {
                    Intent packageDetail = new Intent(activity, PackageDetailActivity.class);
                    packageDetail.putExtra("packageID", packageID);
                    // COMICPACKAGE selects the comic package type and every other target the novel
                    // type. The result returns to the host activity under request code 400.
                    if (target.equals(EnumTargetType.COMICPACKAGE))
                        packageDetail.putExtra("packageType", EnumPackageType.COMIC.isValue());
                    else
                        packageDetail.putExtra("packageType", EnumPackageType.NOVEL.isValue());
                    activity.startActivityForResult(packageDetail, 400);
                }
            }
        }

    }


    /**
     * Implemented by the host to turn its own gesture handling off while the banner is touched and
     * back on when the touch ends.
     */
    public interface OnGestureListener {
        void OnGestureEnabled(boolean enable);
    }

}
