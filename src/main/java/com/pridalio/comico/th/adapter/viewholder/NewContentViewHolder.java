/*
 * Shows the home screen's newly updated titles as a pager of content fragments, with a row of tab
 * buttons above it. The constructor fills the pager with two fragments, or four when the feature
 * check allows more than comics, and starts in the loading state. render pushes capped slices of
 * the response's title lists into the fragments by page index. Tab clicks and page swipes both
 * call changeBackground, so the highlighted button follows the visible page. The binding created
 * by ButterKnife.bind assigns the annotated fields and routes clicks to onClick.
 */
package com.pridalio.comico.th.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.adapter.ViewPagerAdapter;
import com.pridalio.comico.th.adapter.vo.RecommendationViewHolderModel;
import com.pridalio.comico.th.data.TitleVO;
import com.pridalio.comico.th.object.NewTitleRespone;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;
import com.pridalio.comico.th.ui.main.MainActivity;
import com.pridalio.comico.th.ui.main.MainNewContentFragment;
import com.pridalio.comico.th.utils.FeatureUtil;
import com.pridalio.comico.th.utils.Utils;
import com.pridalio.comico.th.widget.ViewPagerCustomDuration;

import java.util.ArrayList;
import java.util.List;

public class NewContentViewHolder extends BaseRecommendationViewHolder<RecommendationViewHolderModel.NewContent> {

    @BindView(R.id.ecomic_btn)
    SilapakonTextView mEcomicButton;
    @BindView(R.id.novel_btn)
    SilapakonTextView mNovelBtn;
    @BindView(R.id.e_novel_btn)
    SilapakonTextView mENovelBtn;
    @BindView(R.id.webtoon_btn)
    SilapakonTextView mWebtoonBtn;
    @BindView(R.id.viewFlipper)
    ViewPagerCustomDuration viewPager;
    @BindView(R.id.header_layout)
    LinearLayout mHeaderLayout;
    @BindView(R.id.new_content_adapter_content)
    LinearLayout mContent;
    @BindView(R.id.new_content_adapter_loading_container)
    LinearLayout mLoadingLayout;

    private Context mContext;
    private ViewPagerAdapter mAdapter;

    private boolean isClick;

    public NewContentViewHolder(ViewGroup parent, FragmentManager manager) {
        super(R.layout.home_layout_new_content, parent);
        mContext = parent.getContext();
        // Binding must come before any use of the annotated views below, because until then they
        // are null.
        ButterKnife.bind(this, itemView);
        changeBackground(0);
        mContent.setVisibility(View.GONE);
        mLoadingLayout.setVisibility(View.VISIBLE);
        // When only comics are released, the tab header is hidden, matching a pager that then
        // holds only pages 0 and 1.
        mHeaderLayout.setVisibility(FeatureUtil.isOnlyReleaseComic() ? View.GONE : View.VISIBLE);

        mAdapter = new ViewPagerAdapter(manager);
        // Page order matters because render and the tab buttons address fragments by index. Pages
        // 0 and 1 always exist; pages 2 and 3 exist only when the extra pair is added below.
        mAdapter.addFragment(MainNewContentFragment.newInstance("S"), "");
        mAdapter.addFragment(MainNewContentFragment.newInstance("V"), "");

        if (!FeatureUtil.isOnlyReleaseComic()) {
            mAdapter.addFragment(MainNewContentFragment.newInstance("S"), "");
            mAdapter.addFragment(MainNewContentFragment.newInstance("V"), "");
        }

        viewPager.setAdapter(mAdapter);
        viewPager.setCurrentItem(0);
        // A limit of 3 keeps up to three pages on each side of the current one alive, so with four
        // pages none is destroyed while swiping.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setScrollDurationFactor(4);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 is traced as the comic tab and every other page as the novel tab.
                Utils.ToastAnalyticTrace("AOS_CLK_HOME",
                        "NEWUPDATE",
                        position == 0 ? "TITLE_TYPE_COMIC TAB" : "NOVEL TAB");
                changeBackground(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.e_novel_btn, R.id.ecomic_btn, R.id.linearAllView,
            R.id.novel_btn, R.id.webtoon_btn})

    void onClick(View view) {
        // Each tab button selects its page and highlights itself: webtoon is 0, e-comic 1, novel 2
        // and e-novel 3. The all view instead opens the new-release screen, but only when a main
        // activity instance exists.
        switch (view.getId()) {
            case R.id.linearAllView: {
                if (MainActivity.instance != null) {
                    MainActivity.instance.attachNewReleaseScreen();
                }
            }
            break;
            case R.id.webtoon_btn: {
                changeBackground(0);
                show(0);
            }
            break;
            case R.id.novel_btn:
                changeBackground(2);
                show(2);
                break;
            case R.id.e_novel_btn:
                changeBackground(3);
                show(3);
                break;
            case R.id.ecomic_btn:
                changeBackground(1);
                show(1);
                break;
            default:
                break;
        }
    }

    /**
     * Moves to abs(current - 1): page 1 goes to 0, page 0 to 1, and page 3 to 2.
     */
    void showNext() {
        int currentIndex = viewPager.getCurrentItem();
        int newIndex = Math.abs(currentIndex - 1);
        viewPager.setCurrentItem(newIndex);
    }

    void show(int index) {
        viewPager.setCurrentItem(index);
    }

    /**
     * Clears all four buttons, then highlights the one for the given page. An index outside 0 to 3
     * leaves no button highlighted.
     */
    private void changeBackground(int postion) {

        setSelected(mWebtoonBtn, false);
        setSelected(mENovelBtn, false);
        setSelected(mNovelBtn, false);
        setSelected(mEcomicButton, false);

        switch (postion) {
            case 0:
                setSelected(mWebtoonBtn, true);
                break;
            case 1:
                setSelected(mEcomicButton, true);
                break;
            case 2:
                setSelected(mNovelBtn, true);
                break;
            case 3:
                setSelected(mENovelBtn, true);
                break;
            default:
                break;
        }
    }

    private void setSelected(SilapakonTextView silapakonTextView, boolean isSelected) {
        if (isSelected) {
            silapakonTextView.setBackgroundResource(R.drawable.border_coner_tv_red);
            silapakonTextView.setTextColor(ContextCompat.getColor(mContext, R.color.comico_red));
        } else {
            // Resource 0 removes the background drawable.
            silapakonTextView.setBackgroundResource(0);
            silapakonTextView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        }
    }

    @Override
    public void render(RecommendationViewHolderModel.NewContent viewHolderModel) {
        // Only models flagged as carrying new data are rendered. After handling them, whether or
        // not a response was present, the holder notifies the model through onDidRenderNewData.
        if (viewHolderModel.isNewData()) {
            NewTitleRespone newTitleRespone = viewHolderModel.getNewTitleRespone();
            if (newTitleRespone != null) {
                mContent.setVisibility(View.VISIBLE);
                mLoadingLayout.setVisibility(View.GONE);
                NewTitleRespone.NData data = newTitleRespone.getData();
                // Titles and novels are capped at 6, and books and e-novels at 8; for example, 10
                // titles become the first 6. subList returns a view over the response's list, not
                // a copy.
                List<TitleVO> listTitles = data.getListTitles().size() > 6 ? data.getListTitles().subList(0, 6) : data.getListTitles();
                List<TitleVO> listBooks = data.getListBooks().size() > 8 ? data.getListBooks().subList(0, 8) : data.getListBooks();

                ((MainNewContentFragment) mAdapter.getItem(0)).setData(listTitles);
                ((MainNewContentFragment) mAdapter.getItem(1)).setData(listBooks);
                // Fragments 2 and 3 exist only when this same check passed in the constructor, so
                // it guards their use here.
                if (!FeatureUtil.isOnlyReleaseComic()) {
                    List<TitleVO> listNovels = data.getListNovels().size() > 6 ? data.getListNovels().subList(0, 6) : data.getListNovels();
                    int size = data.getListENovels().size() > 8 ? 8 : data.getListENovels().size();
                    ArrayList<TitleVO> subList = data.getListENovels();
                    List<TitleVO> listENovels = data.getListENovels().size() > 8 ? subList.subList(0, size) : subList;
                    ((MainNewContentFragment) mAdapter.getItem(2)).setData(listNovels);
                    ((MainNewContentFragment) mAdapter.getItem(3)).setData(listENovels);
                }
            } else {
                mContent.setVisibility(View.GONE);
                mLoadingLayout.setVisibility(View.VISIBLE);
            }
            viewHolderModel.onDidRenderNewData();
        }

    }

}
