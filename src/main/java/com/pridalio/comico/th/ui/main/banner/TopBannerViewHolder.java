/*
 * Shows event banners in a ViewPager that loops endlessly and advances on its own, with a dot
 * indicator tracking the real banner. render hands the list to the adapter and sizes the
 * indicator. For more than one banner, render also queues the first delayed advance and attaches
 * the page listener. Each selected page then updates the dot, queues the next advance and jumps
 * between copies of the list. Attach, detach and touch drags start or cancel the queued message,
 * and a touch turns an outer gesture listener off until release. Taps go to the adapter, which
 * opens a title, package, URL or deep link depending on the banner target.
 */
package com.pridalio.comico.th.ui.main.banner;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.adapter.viewholder.BaseRecommendationViewHolder;
import com.pridalio.comico.th.adapter.vo.RecommendationViewHolderModel.Banner;
import com.pridalio.comico.th.common.image_loader.ImageLoader;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.data.EventPageListVO.EventPageVO;
import com.pridalio.comico.th.enums.EnumPackageType;
import com.pridalio.comico.th.enums.EnumTargetType;
import com.pridalio.comico.th.ui.chapter.ChapterActivity;
import com.pridalio.comico.th.ui.packages.PackageDetailActivity;
import com.pridalio.comico.th.utils.DeeplinkUtil;
import com.pridalio.comico.th.utils.Utils;
import com.pridalio.comico.th.utils.DebugLog;

import java.util.List;

public class TopBannerViewHolder extends BaseRecommendationViewHolder<Banner> {

    private ViewPager viewPager;
    private BannerViewPagerAdapter pagerAdapter;
    private TopBannerCirclePageIndicator mCircleIndicator;
    private OnGestureListener mListener;
    /**
     * Delay in milliseconds before each auto-advance, used on render, on attach and after every
     * page change.
     */
    private int AUTO_SCROLL_DURATION_MILLS = 4000;
    /**
     * Number of real banners from the last render; gates auto-scroll and is the modulus that maps
     * pager positions back to banner indexes.
     */
    private int bannerSize= 0;

    /**
     * Each message advances one page. The next message is queued from onPageSelected, so
     * auto-scroll keeps going as long as pages keep changing, while the banner is attached.
     */
    private Handler ImageAutoSelectHandler = new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // Only steps forward by one; wrapping back into the middle copy is left to
            // onPageSelected.
            int nextPos = viewPager.getCurrentItem() + 1;
            viewPager.setCurrentItem(nextPos);
        }
    };

    public TopBannerViewHolder(ViewGroup parent, Activity activity, OnGestureListener onGestureListener) {
        super(R.layout.home_layout_top_banner, parent);

        mListener = onGestureListener;
        viewPager = itemView.findViewById(R.id.bannerRecyclerView);
        mCircleIndicator = itemView.findViewById(R.id.circleIndicator);

        pagerAdapter = new BannerViewPagerAdapter(activity);
        viewPager.setAdapter(pagerAdapter);

        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Cancelling first leaves exactly one pending advance, even if render already
                // queued one.
                if(bannerSize > 1) {
                    ImageAutoSelectHandler.removeCallbacksAndMessages(null);
                    ImageAutoSelectHandler.sendEmptyMessageDelayed(0, AUTO_SCROLL_DURATION_MILLS);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                ImageAutoSelectHandler.removeCallbacksAndMessages(null);
            }
        });

        // Returning false lets the pager still handle the touch. Dragging cancels the queued
        // auto-advance, and the outer gesture listener is disabled while the finger is down and
        // enabled again on release or cancel.
        viewPager.setOnTouchListener((v, event) -> {
            if(event.getAction() == MotionEvent.ACTION_DOWN) {
                if(mListener != null) {
                    mListener.OnGestureEnabled(false);
                }
            }
            else if(event.getAction() == MotionEvent.ACTION_MOVE) {
                ImageAutoSelectHandler.removeCallbacksAndMessages(null);
                if(mListener != null) {
                    mListener.OnGestureEnabled(false);
                }
            }
            else if(event.getAction() == MotionEvent.ACTION_UP
                    || event.getAction() == MotionEvent.ACTION_CANCEL) {
                if(mListener != null) {
                    mListener.OnGestureEnabled(true);
                }
            }
            return false;
        });
    }

    @Override
    public void render(Banner viewHolderModel) {
        bannerSize = viewHolderModel.getEventPageVOS().size();
        // Removed every time so repeated renders never register the listener twice, and a
        // single-banner render leaves it off.
        viewPager.removeOnPageChangeListener(mPageChangeListener);
        if(bannerSize > 1) {
            viewPager.addOnPageChangeListener(mPageChangeListener);

            ImageAutoSelectHandler.removeCallbacksAndMessages(null);
            ImageAutoSelectHandler.sendEmptyMessageDelayed(0, AUTO_SCROLL_DURATION_MILLS);
        }
        // The adapter answers POSITION_NONE, so this rebuilds every page with the new list.
        pagerAdapter.setData(viewHolderModel.getEventPageVOS());
        mCircleIndicator.setItemCount(bannerSize);
    }

    private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Example: with 3 banners, pager position 7 gives dot 7 % 3 = 1.
            int index = position % bannerSize;
            mCircleIndicator.setItemEnable(index);

            ImageAutoSelectHandler.removeCallbacksAndMessages(null);
            ImageAutoSelectHandler.sendEmptyMessageDelayed(0, AUTO_SCROLL_DURATION_MILLS);
            // Pages are repeated three times; jump back to the middle copy to loop endlessly.
            if (position < bannerSize) {
                // Example with 3 banners (9 pages): landing on 2 jumps to 5 and landing on 6 jumps
                // to 3, the same banner in the middle copy, shown without animation; the new
                // position lies in the middle range, so it triggers no further jump.
                viewPager.setCurrentItem(position + bannerSize, false);
            } else if (position >= bannerSize * 2) {
                viewPager.setCurrentItem(position - bannerSize, false);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Serves the banner list to the pager, tripling it when there is more than one entry so the
     * holder can loop, and maps each page back to a list index with position modulo list size.
     */
    public static class BannerViewPagerAdapter extends PagerAdapter {
        private List<EventPageVO> mUrlList;
        private LayoutInflater mInflater;
        private Activity activity;

        public BannerViewPagerAdapter(Activity act) {
            mInflater = LayoutInflater.from(act);
            activity = act;
        }

        public void setData(List<EventPageVO> urlInfos) {
            mUrlList = urlInfos;
            notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Makes the pager discard and recreate all pages on notifyDataSetChanged, so a new
            // list always shows.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            // A null list gives 0 pages and a single banner gives 1 page with no copies; 4 banners
            // give 12 pages.
            if(mUrlList == null) {
                return 0;
            }
            if (mUrlList.size() > 1){
                return mUrlList.size() * 3;
            } else {
                return mUrlList.size();
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Relies on a non-empty list; with a null or empty list getCount is 0, so no pages are
            // requested.
            int index = position % mUrlList.size();
            View view = mInflater.inflate(R.layout.layout_main_banner_image, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.banner_image_view);
            ImageLoader.getInstance().load(mUrlList.get(index).getThumbnailImageUrl(), imageView);
            // The real list index is stored on the view, keyed by its id, so the click handler
            // knows which banner was tapped regardless of which copy it is.
            view.setTag(view.getId(), index);
            view.setOnClickListener(bannerView -> {
                int bannerPosition = (int) bannerView.getTag(bannerView.getId());
                bannerClick(mUrlList.get(bannerPosition));
            });
            // The view itself is the page key, matching the identity check in isViewFromObject and
            // the removal in destroyItem.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        public void bannerClick(EventPageVO eventPageVO) {
            // Logs an analytics event with the banner id, then routes by target. An empty URL or
            // deep link does nothing, and any exception is logged and swallowed so a bad banner
            // entry cannot crash the tap.
            try {
                Utils.ToastAnalyticTrace("AOS_CLK_HOME", "TOPBANNER", String.valueOf(eventPageVO.getId()));
                switch (eventPageVO.getTarget()) {
                    case WEBCOMIC:
                    case WEBNOVEL:
                    case ECOMIC:
                    case ENOVEL:
                        redirectTitleScreen(eventPageVO.getTarget(),eventPageVO.getTitleId());
                        break;
                    case COMICPACKAGE:
                    case NOVELPACKAGE:
                        redirectPackageScreen(eventPageVO.getTarget(),eventPageVO.getPackageId());
                        break;
                    case OTHERS:
                        if(!TextUtils.isEmpty(eventPageVO.getTargetUrl())) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(eventPageVO.getTargetUrl()));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                        }
                        break;
                    case DEEPLINK:
                        if(!TextUtils.isEmpty(eventPageVO.getTargetLink())) {
                            DeeplinkUtil.moveTo(activity, eventPageVO.getTargetLink());
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                DebugLog.e("click top banner error", e.getMessage());
            }
        }

        private void redirectPackageScreen(EnumTargetType enumTargetType,int packageID){
            // Non-positive package ids are ignored; the package type extra is the comic value for
            // COMICPACKAGE and the novel value otherwise.
            if(packageID>0){
                Intent intent = new Intent(activity, PackageDetailActivity.class);
                intent.putExtra("packageID",packageID);
                if(enumTargetType.equals(EnumTargetType.COMICPACKAGE)){
                    intent.putExtra("packageType", EnumPackageType.COMIC.isValue());
                }
                else{
                    intent.putExtra("packageType", EnumPackageType.NOVEL.isValue());
                }
                activity.startActivityForResult(intent, 400);
            }
        }

        private void redirectTitleScreen(EnumTargetType enumTargetType, int titleID){
            int tmpTitle = Constant.indexTitle;
            Constant.indexTitle = titleID;
            Constant.indexTitle = tmpTitle;
            Intent intent = new Intent(activity, ChapterActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Only the four title targets reach here, and each sets its own TYPE_ACTIONBAR value
            // alongside the title id.
            switch (enumTargetType) {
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
            }
            intent.putExtra("TitleId", titleID);
            activity.startActivity(intent);
        }
    }

    /**
     * Implemented by the host so it can switch its own gesture handling off while the banner is
     * touched and back on at release or cancel.
     */
    public interface OnGestureListener {
        void OnGestureEnabled(boolean enable);
    }
}
