/*
 * Shows one chapter's body in a WebView stacked above a footer RecyclerView inside a ScrollView,
 * and relays reader gestures and load results to the host activity. newInstance or reload stores
 * the HTML (or a URL) and the footer model in a shared ShareModelIPC slot. initView then sets up
 * the WebView, the overscroll and scroll listeners and a fresh footer adapter, and initData reads
 * that slot and loads the page. The footer stays invisible until the WebViewClient reports that
 * the page finished or failed; at that point the listener attaches the adapter. Later update calls
 * push new footer or recommendation data into the adapter, and updateFontSize calls a script
 * function in the loaded page.
 */
package com.pridalio.comico.th.ui.chapterViewer.fragments.vertical;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melralin.common.toastSdk.logger.ToastLog;
import com.pridalio.comico.th.ComicoApplication;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.chapterData.viewModel.FooterModel;
import com.pridalio.comico.th.chapterData.viewModel.MenuModel;
import com.pridalio.comico.th.chapterData.viewModel.RecommendModel;
import com.pridalio.comico.th.common.ShareModelIPC;
import com.pridalio.comico.th.enums.EnumYesNo;
import com.pridalio.comico.th.manager.PreferenceManager;
import com.pridalio.comico.th.object.recommend.BottomRecommendationTitleViewObject;
import com.pridalio.comico.th.ui.chapterViewer.fragments.ContentFragment;
import com.pridalio.comico.th.ui.chapterViewer.fragments.DetailEventListener;
import com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder.FooterAuthorViewHolder;
import com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder.FooterBannerViewHolder;
import com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder.FooterRecommendVerticalViewHolder;
import com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder.FooterScrollViewPullViewHolder;
import com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder.FooterTagViewHolder;
import com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder.FooterVoteViewHolder;
import com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder.OnDetailCellEventListener;
import com.pridalio.comico.th.utils.DebugLog;
import com.pridalio.comico.th.utils.ScreenUtils;
import com.pridalio.comico.th.utils.StringUtil;
import com.pridalio.comico.th.utils.Utils;

import java.util.regex.Matcher;

import javax.annotation.Nullable;

import me.everything.android.ui.overscroll.IOverScrollDecor;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class VDetailHtmlFragment extends Fragment implements ContentFragment {
    private static final String TAG = "VDetailContentFragment";
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.footer_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.content_web_view)
    WebView contentWebView;

    private FooterModel footerModel;
    private VDetailFooterAdapter footerAdapter;
    private String htmlContents;
    private ViewTreeObserver.OnScrollChangedListener scrollChangedListener;
    /**
     * Every callback forwards to the host activity cast to DetailEventListener, so the activity
     * must implement that interface; the null check drops calls that arrive while no activity is
     * attached. The footer adapter, its view holders, the touch and scroll handlers and the
     * WebViewClient all share this one instance.
     */
    private OnDetailCellEventListener listener = new OnDetailCellEventListener() {
        @Override
        public void onTab() {
            if (getActivity() != null) {
                ((DetailEventListener) getActivity()).onTab();
            }
        }

        @Override
        public void onHideMenu() {
            if (getActivity() != null) {
                ((DetailEventListener) getActivity()).onHideMenu();
            }
        }

        @Override
        public void onOpenMenu() {
            if (getActivity() != null) {
                ((DetailEventListener) getActivity()).onOpenMenu();
            }
        }

        @Override
        public void onNextPage() {
            if (getActivity() != null) {
                ((DetailEventListener) getActivity()).onNextPage();
            }
        }

        // Both this and onLoadingFail reveal the footer and attach the adapter, so the footer
        // appears once the body has settled either way.
        @Override
        public void onLoadingComplete() {
            if (getActivity() != null) {
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setAdapter(footerAdapter);
                ((DetailEventListener) getActivity()).onLoadComplete();
            }
        }

        @Override
        public void onLoadingFail() {
            if (getActivity() != null) {
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setAdapter(footerAdapter);
                ((DetailEventListener) getActivity()).onLoadFail();
            }
        }

        @Override
        public void onCommentClick() {
            if (getActivity() != null) {
                ((DetailEventListener) getActivity()).onCommentClick();
            }
        }

        @Override
        public void onShareClick() {
            if (getActivity() != null) {
                ((DetailEventListener) getActivity()).onShareClick();
            }
        }

        @Override
        public void onRecommendClick(BottomRecommendationTitleViewObject item, EnumYesNo target) {
            if (getActivity() != null) {
                ((DetailEventListener) getActivity()).onRecommendClick(item, target);
            }
        }

        @Override
        public void onRecommendScroll(boolean scrollState) {
        }

        @Override
        public void onFavoriteClick(boolean isFavorite) {
            if (getActivity() != null) {
                ((DetailEventListener) getActivity()).onFavoriteClick(isFavorite);
            }
        }

        @Override
        public void onGoodClick(boolean isGood) {
            if (getActivity() != null) {
                ((DetailEventListener) getActivity()).onGoodClick(isGood);
            }
        }

        @Override
        public void onLinkClick(String link) {
            if (getActivity() != null) {
                ((DetailEventListener) getActivity()).onLinkClick(link);
            }
        }
    };

    /**
     * The content does not go into the arguments bundle but into one shared ShareModelIPC slot, so
     * a later newInstance or reload overwrites what any instance will read. The empty bundle still
     * matters because initData treats a null arguments bundle as a load failure.
     */
    public static VDetailHtmlFragment newInstance(String htmlContents, FooterModel footerModel) {
        BundleData data = new BundleData(footerModel, htmlContents);
        ShareModelIPC.getInstance().put(ShareModelIPC.ShareModelKey.VDETAIL_HTML_FRAGMENT, data);
        VDetailHtmlFragment fragment = new VDetailHtmlFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Reruns the view setup on the existing view, which replaces the footer adapter and scroll
     * listener. It then resets the WebView to full width and wrapped height before loading the
     * newly stored data from the shared slot.
     */
    public void reload(String htmlContents, FooterModel footerModel) {
        BundleData data = new BundleData(footerModel, htmlContents);
        ShareModelIPC.getInstance().put(ShareModelIPC.ShareModelKey.VDETAIL_HTML_FRAGMENT, data);
        VDetailHtmlFragment fragment = new VDetailHtmlFragment();
        fragment.setArguments(new Bundle());
        initView(getView());
        contentWebView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        initData(getArguments());
    }

    /**
     * Reads the shared slot written by newInstance or reload; returns null when the slot holds
     * nothing.
     */
    @Nullable
    static BundleData getBundleData(VDetailHtmlFragment fragment) {
        return (BundleData) ShareModelIPC.getInstance().getOrNull(ShareModelIPC.ShareModelKey.VDETAIL_HTML_FRAGMENT);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps fields such as footerModel and htmlContents across
        // configuration changes; onActivityCreated still runs again and reloads from the shared
        // slot.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent; the views are bound later, in initView.
        return inflater.inflate(R.layout.fragment_vertical_detail_html, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading happens here, after onViewCreated has run initView, because initData uses the
        // bound WebView and the footerAdapter created there.
        initData(getArguments());
    }

    /**
     * updateFooter and updateAdapter behave the same way. Each is ignored until initView has
     * created the adapter; otherwise it stores the model and rebinds every footer row.
     */
    @Override
    public void updateFooter(@NonNull FooterModel footerModel) {
        if (footerAdapter != null) {
            this.footerModel = footerModel;
            footerAdapter.setData(footerModel);
        }
    }

    @Override
    public void updateScreen() {

    }

    @Override
    public void updateRefresh() {

    }

    @Override
    public void updateAdapter(@NonNull FooterModel footerModel) {
        if (footerAdapter != null) {
            this.footerModel = footerModel;
            footerAdapter.setData(footerModel);
        }
    }

    @Override
    public void updateRecommend(RecommendModel recommendModel) {
        // Only the banner, related and recommend rows are rebound; the recommendation model is
        // kept in the adapter, not in the fragment.
        if (footerAdapter != null) {
            footerAdapter.updateRecommend(recommendModel);
        }
    }

    @Override
    public void updateVote(FooterModel footerModel) {
        if (footerAdapter != null) {
            this.footerModel = footerModel;
            footerAdapter.updateVote(footerModel);
        }
    }

    @Override
    public void updateFontSize() {
        // Reads the same stored text size that getHtmlPage uses, defaulting to
        // MenuModel.TEXT_SIZE_M, and hands it to the page's cn.changeFontSize script. For a stored
        // value of 2 the URL is javascript:cn.changeFontSize({size:2}). This depends on JavaScript
        // being enabled in initView and on the loaded page defining cn; if there is no WebView,
        // nothing is sent.
        int textSizeType = PreferenceManager.instance.pref("noveldetail.dat").getInt("noveltextsize", MenuModel.TEXT_SIZE_M);

        String js = String.format("javascript:cn.changeFontSize({size:%d})", textSizeType);
        if (contentWebView != null) {
            contentWebView.loadUrl(js);
        }
    }

    /**
     * Runs from onViewCreated and again from reload, so it has to be repeatable. It rebinds the
     * views, reapplies the WebView settings, replaces the footer adapter and swaps out the
     * previous scroll listener.
     */
    private void initView(View view) {
        ButterKnife.bind(this, view);
        WebSettings webSettings = contentWebView.getSettings();
        // JavaScript must be on for updateFontSize's script call to run in the page.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        contentWebView.setVerticalScrollBarEnabled(false);
        contentWebView.setHorizontalScrollBarEnabled(false);
        contentWebView.setWebViewClient(new DetailWebViewClient());
        contentWebView.setClickable(true);
        // Every finger lift on the page is reported as a tap. Returning false lets the WebView
        // still handle the event for scrolling and links.
        contentWebView.setOnTouchListener((v, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (listener != null) {
                    listener.onTab();
                }
            }
            return false;
        });

        // On a repeat call, the old adapter's pull offset is reset to 0 before the adapter is
        // replaced.
        if (footerAdapter != null) {
            footerAdapter.updateOverscrollEnd(0);
        }
        footerAdapter = new VDetailFooterAdapter(getContext());
        footerAdapter.setListener(listener);
        recyclerView.setFocusable(false);
        // Kept hidden until the page load completes or fails; then the listener shows it and
        // attaches this adapter.
        recyclerView.setVisibility(View.INVISIBLE);
        IOverScrollDecor ood = OverScrollDecoratorHelper.setUpOverScroll(scrollView);
        // Only offsets at or below zero are forwarded, as a positive magnitude, to the adapter's
        // pull row; positive offsets are ignored.
        ood.setOverScrollUpdateListener((decor, state, offset) -> {
            if (offset <= 0 && footerAdapter != null) {
                footerAdapter.updateOverscrollEnd(Math.abs(offset));
            }
        });
        // Removing the previous listener first stops repeated initView calls from stacking
        // duplicate handlers on the ViewTreeObserver.
        if (scrollChangedListener != null) {
            scrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
        }
        // Opens the menu near either end of the content and hides it in between. diff is how far
        // the last child's bottom lies below the visible bottom. With a child bottom of 5000, a
        // view height of 1000 and scrollY 4000, diff is 0 and the menu opens. At scrollY 2000,
        // diff is 2000 and the view is more than 10dp from the top, so the menu hides.
        scrollChangedListener = () -> {
            if (listener != null) {
                int scrollY = scrollView.getScrollY(); //for verticalScrollView
                View lastChild = scrollView.getChildAt(scrollView.getChildCount() - 1);
                if (lastChild != null) {
                    int diff = (lastChild.getBottom() - (scrollView.getHeight() + scrollY));
                    if (scrollY < ScreenUtils.dpToPx(10)) {
                        listener.onOpenMenu();
                    } else if (diff == 0) {
                        listener.onOpenMenu();
                    } else {
                        listener.onHideMenu();
                    }
                }
            }
        };
        scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
    }

    private void initData(@Nullable Bundle bundle) {
        if (bundle != null) {
            try {
                // The bundle only marks a properly built fragment; the content itself comes from
                // the shared slot. If the slot is empty, the htmlContents and footerModel already
                // held are kept.
                BundleData bundleData = getBundleData(this);
                if (bundleData != null) {
                    footerModel = bundleData.footerModel;
                    htmlContents = bundleData.htmlContents;
                    footerAdapter.setData(footerModel);
                }

                // Empty content still counts as a finished load, so the footer appears at once
                // over a blank page.
                if (htmlContents == null || TextUtils.isEmpty(htmlContents)) {
                    contentWebView.loadUrl("about:blank");
                    listener.onLoadingComplete();
                    return;
                }

                // A URL is loaded directly; anything else is treated as an HTML fragment and
                // wrapped in the page template.
                if (StringUtil.isUrl(htmlContents)) {
                    contentWebView.loadUrl(htmlContents);
                } else {
                    String html = getHtmlPage(htmlContents);
                    contentWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                }

            } catch (Exception e) {
                // Errors are written to both the debug log and ToastLog, and no load callback is
                // made from here.
                DebugLog.e(TAG + " initData exception:" + e.getMessage());
                ToastLog.e(TAG, " initData exception : " + e.getMessage());
            }
        } else {
            // With no arguments bundle the fragment was not built through newInstance, so the
            // activity is told that the load failed.
            if (getActivity() != null) {
                ((DetailEventListener) getActivity()).onLoadFail();
            }
        }
    }

    /**
     * Builds the page from the frame that Utils.frameHtml returns for the stored text size,
     * replacing the empty span with class _htmlContents with the chapter HTML. quoteReplacement
     * keeps any $ and backslashes in the content literal, so they are not read as group
     * references. Returns null if any step throws.
     */
    private String getHtmlPage(String contents) {
        try {
            String htmlResultStr = "";
            int textSize = PreferenceManager.instance.pref("noveldetail.dat").getInt("noveltextsize", MenuModel.TEXT_SIZE_M);

            htmlResultStr = Utils.frameHtml(textSize);
            htmlResultStr = htmlResultStr.replaceAll("<span class=\\\"_htmlContents\\\"></span>", Matcher.quoteReplacement(contents));

            return htmlResultStr;
        } catch (Exception e) {
            DebugLog.e(TAG, " load html fail exception:" + e.getMessage());
        }
        return null;
    }

    /**
     * Footer list with a fixed set of seven rows, always in footerSequence order, each row's view
     * type read from that array. The array lists the types 0 to 6 in order, so a row's position
     * equals its type constant. updateVote, updateRecommend and updateOverscrollEnd rely on this
     * when they pass type constants as positions.
     */
    public class VDetailFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public static final int TYPE_TAG = 0;
        public static final int TYPE_VOTE = 1;
        public static final int TYPE_AUTHOR = 2;
        public static final int TYPE_BANNER_LIST = 3;
        public static final int TYPE_RELATED_LIST = 4;
        public static final int TYPE_RECOMMAND_LIST = 5;
        public static final int TYPE_REFRESH_BOTTOM = 6;

        private int[] footerSequence = {TYPE_TAG, TYPE_VOTE, TYPE_AUTHOR, TYPE_BANNER_LIST, TYPE_RELATED_LIST, TYPE_RECOMMAND_LIST, TYPE_REFRESH_BOTTOM};

        private LayoutInflater layoutInflater;
        private OnDetailCellEventListener listener;
        private FooterModel footerModel;
        private RecommendModel recommendModel;
        private float overScrollOffset = 0.0f;
        private int screenWidth;

        /**
         * The screen width, taken from the application context, is passed only to the banner
         * holder; the inflater uses the given context.
         */
        VDetailFooterAdapter(Context context) {
            screenWidth = ScreenUtils.getDisplayWidth(ComicoApplication.getInstance().getApplicationContext());
            layoutInflater = LayoutInflater.from(context);
        }

        public void setData(FooterModel footerModel) {
            this.footerModel = footerModel;
            notifyDataSetChanged();
        }

        public void setListener(OnDetailCellEventListener listener) {
            this.listener = listener;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Related and recommend rows share one holder class, and onBindViewHolder passes the
            // view type so the holder can tell them apart. Any other type throws.
            if (viewType == TYPE_TAG) {
                return new FooterTagViewHolder(layoutInflater.inflate(R.layout.viewholder_detail_footer_tag, parent, false), listener);
            } else if (TYPE_VOTE == viewType) {
                return new FooterVoteViewHolder(layoutInflater.inflate(R.layout.viewholder_detail_footer_vote, parent, false), listener);
            } else if (TYPE_AUTHOR == viewType) {
                return new FooterAuthorViewHolder(layoutInflater.inflate(R.layout.viewholder_detail_footer_author, parent, false));
            } else if (TYPE_BANNER_LIST == viewType) {
                return new FooterBannerViewHolder(layoutInflater.inflate(R.layout.viewholder_detail_footer_banner, parent, false));
            } else if (TYPE_RELATED_LIST == viewType || TYPE_RECOMMAND_LIST == viewType) {
                return new FooterRecommendVerticalViewHolder(layoutInflater.inflate(R.layout.viewholder_detail_footer_recommend_vertical, parent, false), listener);
            } else if (TYPE_REFRESH_BOTTOM == viewType) {
                return new FooterScrollViewPullViewHolder(layoutInflater.inflate(R.layout.viewholder_detail_footer_next, parent, false));
            } else {
                throw new IllegalArgumentException(TAG + " not support type of drawer VDetailAdapter");
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Each holder binds from the adapter's current footerModel; the banner and recommend
            // holders also get recommendModel, and the pull row gets the current overscroll offset
            // and the listener.
            if (holder instanceof FooterTagViewHolder) {
                ((FooterTagViewHolder) holder).onBind(footerModel);
            } else if (holder instanceof FooterVoteViewHolder) {
                ((FooterVoteViewHolder) holder).onBind(footerModel);
            } else if (holder instanceof FooterAuthorViewHolder) {
                ((FooterAuthorViewHolder) holder).onBind(footerModel);
            } else if (holder instanceof FooterBannerViewHolder) {
                ((FooterBannerViewHolder) holder).onBind(screenWidth, footerModel, recommendModel);
            } else if (holder instanceof FooterRecommendVerticalViewHolder) {
                int type = getItemViewType(position);
                ((FooterRecommendVerticalViewHolder) holder).onBind(type, footerModel, recommendModel, 1);
            } else if (holder instanceof FooterScrollViewPullViewHolder) {
                FooterScrollViewPullViewHolder scrollViewPullViewHolder = (FooterScrollViewPullViewHolder) holder;
                scrollViewPullViewHolder.onBind(overScrollOffset, listener);
            }
        }

        @Override
        public int getItemCount() {
            return footerSequence.length;
        }

        @Override
        public int getItemViewType(int position) {
            return footerSequence[position];
        }

        @Override
        public long getItemId(int position) {
            return super.getItemId(position);
        }

        void updateVote(FooterModel footerModel) {
            this.footerModel = footerModel;
            notifyItemChanged(TYPE_VOTE);
        }

        void updateRecommend(RecommendModel recommendModel) {
            this.recommendModel = recommendModel;
            // The range starts at 3 with a count of 5 - 3 + 1 = 3, so positions 3, 4 and 5
            // (banner, related, recommend) rebind.
            notifyItemRangeChanged(TYPE_BANNER_LIST, TYPE_RECOMMAND_LIST - TYPE_BANNER_LIST + 1);
        }

        void updateOverscrollEnd(float offset) {
            overScrollOffset = offset;
            // Rebinds only the pull row at position 6, so it redraws for the new offset.
            notifyItemChanged(TYPE_REFRESH_BOTTOM);
        }
    }

    /**
     * Reports load results to the shared listener and keeps links inside the page from navigating
     * the WebView.
     */
    private class DetailWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }

        @Override
        public void onPageFinished(final WebView view, String url) {
            // Posted so that the scroll back to the top runs after the new content's layout; the
            // footer is revealed afterwards.
            scrollView.post(() -> scrollView.scrollTo(0, 0));
            if (listener != null) {
                listener.onLoadingComplete();
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Only main-frame errors count as a failed load; errors for images or other
            // subresources are ignored.
            if (listener != null && request.isForMainFrame()) {
                listener.onLoadingFail();
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The base implementation cancels the request, and the page is then reported as
            // failed.
            super.onReceivedSslError(view, handler, error);
            if (listener != null) {
                listener.onLoadingFail();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return handleUri(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            return handleUri(webView, request.getUrl().toString());
        }

        private boolean handleUri(WebView view, String url) {
            if (url.startsWith("comiconovel://loadFinish")) {
                view.stopLoading();
            }

            return true;
        }
    }

    /**
     * Immutable pair of footer model and content that newInstance and reload place in the shared
     * slot and initData reads back.
     */
    static class BundleData {
        private final FooterModel footerModel;
        private final String htmlContents;

        BundleData(FooterModel footerModel, String htmlContents) {
            this.footerModel = footerModel;
            this.htmlContents = htmlContents;
        }
    }
}
