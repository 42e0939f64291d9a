/*
 * Shows a chapter's images as a horizontal pager of child fragments, followed by a footer page and
 * blank trailing pages. newInstance puts the content list, footer and recommendation models into
 * the ShareModelIPC store; initData reads them back, starts image downloads and builds the
 * adapter. When the footer's scroll type is 1, page order is mirrored: pager position p shows
 * content index getCountIndex() - p, and positions are converted both ways. Host updates pass
 * through the adapter to the child pages currently alive, and user actions go back to the host as
 * DetailEventListener calls.
 */
package com.pridalio.comico.th.ui.chapterViewer.fragments.horizental;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.chapterData.viewModel.ContentModel;
import com.pridalio.comico.th.chapterData.viewModel.FooterModel;
import com.pridalio.comico.th.chapterData.viewModel.RecommendModel;
import com.pridalio.comico.th.common.ShareModelIPC;
import com.pridalio.comico.th.enums.EnumYesNo;
import com.pridalio.comico.th.object.recommend.BottomRecommendationTitleViewObject;
import com.pridalio.comico.th.ui.chapterViewer.fragments.ContentFragment;
import com.pridalio.comico.th.ui.chapterViewer.fragments.DetailEventListener;
import com.pridalio.comico.th.ui.chapterViewer.imageCache.ImageCacheManager;
import com.pridalio.comico.th.ui.chapterViewer.type.ContentType;
import com.pridalio.comico.th.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class HDetailContentFragment extends Fragment implements ContentFragment {

    /**
     * Keeps up to five pages on each side of the current one alive. The update methods reach only
     * fragments held by the child fragment manager, so this covers more of the neighbouring pages.
     */
    private static final int LIMIT_PAGER_COUNT = 5;
    private static final String TAG = "HDetailContentFragment";
    @BindView(R.id.detail_viewpager)
    HorizentalViewPager viewPager;
    private ArrayList<ContentModel> contentList;
    private HDetailAdapter pagerAdapter;
    private FooterModel footerModel;
    private RecommendModel recommendModel;
    private Handler handler = new Handler();

    /**
     * Returns the data newInstance stored under the HDETAIL_CONTENT_FRAGMENT key, or null when the
     * store holds none. The key is one fixed value, not one per fragment instance.
     */
    @Nullable
    static BundleData getBundleData(HDetailContentFragment fragment) {
        return (BundleData) ShareModelIPC.getInstance().getOrNull(ShareModelIPC.ShareModelKey.HDETAIL_CONTENT_FRAGMENT);
    }

    /**
     * The models go into ShareModelIPC rather than the argument bundle, which is left empty.
     * initData reads them back once the activity is created.
     */
    public static HDetailContentFragment newInstance(ArrayList<ContentModel> contentList, FooterModel footerModel, RecommendModel recommendModel) {
        BundleData data = new BundleData(contentList, footerModel, recommendModel);
        ShareModelIPC.getInstance().put(ShareModelIPC.ShareModelKey.HDETAIL_CONTENT_FRAGMENT, data);
        HDetailContentFragment fragment = new HDetailContentFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment object and its fields across activity recreation instead of
        // rebuilding it from its arguments.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_horizental_detail_image, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.initView(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void updateScreen() {
        if (this.pagerAdapter != null) {
            this.pagerAdapter.updateScreen();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // newInstance leaves the argument bundle empty; initData ignores it and reads the shared
        // store.
        this.initData(getArguments());
    }

    @Override
    public void updateFontSize() {

    }

    @Override
    public void updateFooter(FooterModel footerModel) {
        if (this.pagerAdapter != null) {
            this.pagerAdapter.updateFooter(footerModel);
        }
    }

    @Override
    public void updateAdapter(FooterModel footerModel) {
        if (this.pagerAdapter != null) {
            this.pagerAdapter.updateAdapter(footerModel);
        }
    }

    @Override
    public void updateRecommend(RecommendModel recommendModel) {
        if (this.pagerAdapter != null) {
            this.pagerAdapter.updateRecommend(recommendModel);
        }
    }

    @Override
    public void updateVote(FooterModel footerModel) {
        if (this.pagerAdapter != null) {
            this.pagerAdapter.updateVote(footerModel);
        }
    }

    @Override
    public void updateRefresh() {

    }

    private void initView(View rootView) {
        ButterKnife.bind(this, rootView);
        this.viewPager.addOnPageChangeListener(this.horizentalPageChangeListener);
        this.viewPager.setOffscreenPageLimit(LIMIT_PAGER_COUNT);
    }


    /**
     * Starts downloading every content image URL, in content order, before the pager has an
     * adapter. The starting page is the first image. For scroll type 1, 3 images give 5 pages and
     * the start is position getCountIndex() = 4; otherwise it is position 0. With no stored data,
     * the host is told the load failed.
     */
    private void initData(Bundle bundle) {
        BundleData bundleData = getBundleData(this);
        if (bundleData != null) {
            this.contentList = bundleData.contentList;
            this.footerModel = bundleData.footerModel;
            this.recommendModel = bundleData.recommendModel;

            List<String> urlList = new ArrayList<>();
            for (ContentModel content : this.contentList) {
                urlList.add(content.getUrl());
            }
            ImageCacheManager.Instance.startDownload(urlList);

            this.pagerAdapter = new HDetailAdapter(getChildFragmentManager(), getContext());
            this.pagerAdapter.setData(this.contentList, this.footerModel, this.recommendModel);
            this.viewPager.setAdapter(this.pagerAdapter);
            this.pagerAdapter.notifyDataSetChanged();
            if (this.footerModel.getScrollType() == 1) {
                this.viewPager.setCurrentItem(this.pagerAdapter.getCountIndex());
            } else {
                this.viewPager.setCurrentItem(0);
            }
        } else if (getActivity() != null) {
            ((DetailEventListener) getActivity()).onLoadFail();
        }
    }

    /**
     * Maps the pager's current position through the mapping that matches the scroll direction.
     * Returns NONE only while no pager view is bound.
     */
    public ContentType getCurrentItemType() {
        if (this.viewPager != null) {
            int position = this.viewPager.getCurrentItem();
            if (this.footerModel.getScrollType() == 1) {
                return this.pagerAdapter.getRightToLeftContentType(position);
            }
            return this.pagerAdapter.getLeftToRightContentType(position);
        }
        return ContentType.NONE;
    }


    /**
     * Takes a logical index in content order and, for scroll type 1, mirrors it. With 3 images
     * getCountIndex() is 4, so index 0 goes to position 4 and index 2 to position 2. Indexes at or
     * above getCountIndex() are ignored.
     */
    public void setCurrentItem(int position) {
        if ((this.viewPager != null) && (position < this.pagerAdapter.getCountIndex())) {
            if (this.footerModel.getScrollType() == 1) {
                position = Math.abs(position - this.pagerAdapter.getCountIndex());
            }
            this.viewPager.setCurrentItem(position);
        }
    }

    /**
     * The adapter keeps this scale for image pages created later and passes both the position and
     * the scale to every live image page.
     */
    void onScaleChanged(final int position, final float scale) {
        if (this.pagerAdapter != null) {
            this.pagerAdapter.updateScale(position, scale);
        }
    }

    private void onScale() {
        if (this.pagerAdapter != null) {
            this.pagerAdapter.updateScale();
        }
    }

    void setViewPagerTouchEnable(boolean enable) {
        if (this.viewPager != null) {
            this.viewPager.setPagingEnable(enable);
        }
    }

    /**
     * Each forwarding method below passes its event to the host activity only while the fragment
     * is attached. The host is cast to DetailEventListener.
     */
    public void onTab() {
        if (getActivity() != null) {
            ((DetailEventListener) getActivity()).onTab();
        }
    }

    void onHideMenu() {
        if (getActivity() != null) {
            ((DetailEventListener) getActivity()).onHideMenu();
        }
    }

    void onOpenMenu() {
        if (getActivity() != null) {
            ((DetailEventListener) getActivity()).onOpenMenu();
        }
    }

    void onNextPage() {
        if (getActivity() != null) {
            ((DetailEventListener) getActivity()).onNextPage();
        }
    }

    void onLoadingSuccess() {
        if (getActivity() != null) {
            ((DetailEventListener) getActivity()).onLoadComplete();
        }
    }

    void onLoadingFail() {
        if (getActivity() != null) {
            ((DetailEventListener) getActivity()).onLoadFail();
        }
    }

    public void onRecommendClick(BottomRecommendationTitleViewObject view, EnumYesNo gaValue) {
        if (getActivity() != null) {
            ((DetailEventListener) getActivity()).onRecommendClick(view, gaValue);
        }
    }

    void onCommentClick() {
        if (getActivity() != null) {
            ((DetailEventListener) getActivity()).onCommentClick();
        }
    }


    void onShareClick() {
        if (getActivity() != null) {
            ((DetailEventListener) getActivity()).onShareClick();
        }
    }

    void onFavoriteClick(boolean checked) {
        if (getActivity() != null) {
            ((DetailEventListener) getActivity()).onFavoriteClick(checked);
        }
    }

    public void onGoodClick(boolean checked) {
        if (getActivity() != null) {
            ((DetailEventListener) getActivity()).onGoodClick(checked);
        }
    }

    void onLinkClick(String url) {
        if (getActivity() != null) {
            ((DetailEventListener) getActivity()).onLinkClick(url);
        }
    }


    private ViewPager.OnPageChangeListener horizentalPageChangeListener = new ViewPager.OnPageChangeListener() {
        public void onPageScrollStateChanged(int state) {
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        // For scroll type 1, converts the pager position back to a logical index with the same
        // mirroring as setCurrentItem; for example, position 4 of 5 becomes 0. The stored scale is
        // reapplied even when no activity is attached.
        public void onPageSelected(int position) {
            if (getActivity() != null) {
                if (footerModel.getScrollType() == 1) {
                    position = Math.abs(position - HDetailContentFragment.this.pagerAdapter.getCountIndex());
                }
                ((DetailEventListener) getActivity()).onPageSelected(position);
            }
            HDetailContentFragment.this.onScale();
        }
    };


    /**
     * Creates one child fragment per page: image pages, a footer page when the footer mode
     * includes one, and blank pages for the remaining slots. setData must run before the pager
     * asks for items, because getItem reads footerModel.
     */
    public class HDetailAdapter extends FragmentStatePagerAdapter {

        private Context context;
        private FragmentManager fragmentManager;

        private List<ContentModel> contentList;
        private FooterModel footerModel;
        private RecommendModel recommendModel;

        /**
         * Last zoom scale given to updateScale(position, scale), starting at 1. New image pages
         * are created with it, and updateScale() reapplies it.
         */
        private float scale;
        /**
         * Display width taken at construction and refreshed by updateScreen; it is passed to each
         * new image page.
         */
        private int screenWidth;

        HDetailAdapter(FragmentManager fragmentManager, Context context) {
            super(fragmentManager);
            this.context = context;
            this.fragmentManager = fragmentManager;
            this.scale = 1F;
            this.screenWidth = ScreenUtils.getDisplayWidth(context);
        }

        public void setData(List<ContentModel> contentList, FooterModel footerModel, RecommendModel recommendModel) {
            this.footerModel = footerModel;
            this.contentList = contentList;
            this.recommendModel = recommendModel;
            notifyDataSetChanged();
        }

        /**
         * Chooses the page type from the direction mapping, then for scroll type 1 turns the
         * position into a content index. With 3 images mirrored, position 1 gives index 3 (footer
         * or blank) and position 0 gives index 4 (blank). The final branch is not reached from
         * these mappings, which return only IMAGE, FOOTER or NEXT.
         */
        @Override
        public Fragment getItem(int position) {
            ContentType contentType;
            if (this.footerModel.getScrollType() == 1) {
                contentType = getRightToLeftContentType(position);
                position = this.getCountIndex() - position;
            } else {
                contentType = getLeftToRightContentType(position);
            }
            if (ContentType.IMAGE == contentType) {
                return HDetailImageFragment.newInstance(position, this.screenWidth, this.contentList.get(position), scale);
            } else if (ContentType.FOOTER == contentType) {
                return HFooterFragment.newInstance(this.footerModel, recommendModel);
            } else if (ContentType.NEXT == contentType) {
                return new Fragment();
            } else {
                throw new IllegalArgumentException(TAG + " not support type of drawer HDetailAdapter fragment");
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            for (int pos = 0; pos < container.getChildCount(); pos++) {
                if (container.getChildAt(pos) == object) {
                    container.removeView((View) object);
                }
            }
        }

        /**
         * POSITION_NONE makes every notifyDataSetChanged discard and recreate all pages, so they
         * are rebuilt from the adapter's current data.
         */
        @Override
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;
        }

        /**
         * Empty or null content gives zero pages. Scroll type 1 always adds two slots after the
         * images; otherwise the footer's offset count is added, so 3 images with an offset of 2
         * give 5 pages.
         */
        @Override
        public int getCount() {
            if (this.contentList != null && this.contentList.size() > 0) {
                if (this.footerModel.getScrollType() == 1) {
                    return this.contentList.size() + 2;
                }
                return this.contentList.size() + this.footerModel.getFooterOffsetCount();
            }
            return 0;
        }

        /**
         * Index of the last page, one less than getCount() for non-empty content. It is also the
         * pivot that mirrors positions for scroll type 1.
         */
        int getCountIndex() {
            if (this.contentList != null && this.contentList.size() > 0) {
                if (this.footerModel.getScrollType() == 1) {
                    return this.contentList.size() + 1;
                }
                return this.contentList.size() + this.footerModel.getFooterOffsetCount() - 1;
            }
            return 0;
        }

        /**
         * Positions below the image count are images. The next position is the footer when
         * hasFooter() holds, and every other position is a blank next page.
         */
        ContentType getLeftToRightContentType(int position) {
            if (position >= 0 && position < this.contentList.size()) {
                return ContentType.IMAGE;
            } else if (position == this.contentList.size() && hasFooter()) {
                return ContentType.FOOTER;
            }
            return ContentType.NEXT;
        }

        /**
         * Mirrors the position around getCountIndex() first, then applies the same rule as the
         * left-to-right mapping.
         */
        ContentType getRightToLeftContentType(int position) {
            int pos = getCountIndex() - position;
            if (pos >= 0 && pos < this.contentList.size()) {
                return ContentType.IMAGE;
            } else if (pos == this.contentList.size() && hasFooter()) {
                return ContentType.FOOTER;
            }
            return ContentType.NEXT;
        }

        /**
         * Only the FOOTER_INFO and FOOTER_INFO_NEXT modes give a footer page; otherwise its slot
         * becomes a blank page.
         */
        private boolean hasFooter() {
            return (this.footerModel.getFooterMode() == FooterModel.FOOTER_MODE.FOOTER_INFO) ||
                    (this.footerModel.getFooterMode() == FooterModel.FOOTER_MODE.FOOTER_INFO_NEXT);
        }

        /**
         * Updates only footer pages currently held by the child fragment manager. The adapter's
         * own footerModel is not replaced here, so footer pages created later use the earlier
         * model.
         */
        void updateFooter(FooterModel footerModel) {
            List<Fragment> fragmentList = this.fragmentManager.getFragments();
            for (Fragment fragment : fragmentList) {
                if (fragment instanceof HFooterFragment) {
                    ((HFooterFragment) fragment).updateFooter(footerModel);
                }
            }
        }

        /**
         * Stores the new footer, but only scroll type 2 triggers a rebuild of the pages.
         */
        void updateAdapter(FooterModel footerModel) {
            this.footerModel = footerModel;
            if (this.footerModel.getScrollType() == 2) {
                notifyDataSetChanged();
            }
        }

        /**
         * Stores the model for footer pages created later and pushes it to the live ones.
         */
        void updateRecommend(RecommendModel recommendModel) {
            this.recommendModel = recommendModel;
            List<Fragment> fragmentList = this.fragmentManager.getFragments();
            for (Fragment fragment : fragmentList) {
                if (fragment instanceof HFooterFragment) {
                    ((HFooterFragment) fragment).updateRecommend(recommendModel);
                }
            }
        }

        public void updateVote(FooterModel footerModel) {
            this.footerModel = footerModel;
            List<Fragment> fragmentList = this.fragmentManager.getFragments();
            for (Fragment fragment : fragmentList) {
                if (fragment instanceof HFooterFragment) {
                    ((HFooterFragment) fragment).updateVote(footerModel);
                }
            }
        }

        void updateScale(final int position, final float scale) {
            this.scale = scale;
            List<Fragment> fragmentList = this.fragmentManager.getFragments();
            for (Fragment fragment : fragmentList) {
                if (fragment instanceof HDetailImageFragment) {
                    ((HDetailImageFragment) fragment).setScale(position, scale);
                }
            }
        }

        void updateScale() {
            List<Fragment> fragmentList = this.fragmentManager.getFragments();
            for (Fragment fragment : fragmentList) {
                if (fragment instanceof HDetailImageFragment) {
                    ((HDetailImageFragment) fragment).setScale(this.scale);
                }
            }
        }

        /**
         * Refreshes the width used for new image pages before telling the live ones to update.
         */
        void updateScreen() {
            this.screenWidth = ScreenUtils.getDisplayWidth(this.context);
            List<Fragment> fragmentList = this.fragmentManager.getFragments();
            for (Fragment fragment : fragmentList) {
                if (fragment instanceof HDetailImageFragment) {
                    ((HDetailImageFragment) fragment).updateScreen();
                }
            }
        }
    }

    /**
     * Carries the three models from newInstance to initData through the shared store. It keeps the
     * references it is given, so the fragment works on the caller's list and models.
     */
    static class BundleData {
        private final ArrayList<ContentModel> contentList;
        private final FooterModel footerModel;
        private final RecommendModel recommendModel;

        BundleData(ArrayList<ContentModel> contentList, FooterModel footerModel, RecommendModel recommendModel) {
            this.contentList = contentList;
            this.footerModel = footerModel;
            this.recommendModel = recommendModel;
        }
    }
}
