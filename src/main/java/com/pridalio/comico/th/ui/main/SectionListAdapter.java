/*
 * Wraps a BaseAdapter in the sticky-header library's sectioned adapter and adjusts each row that
 * getView returns. When a nonzero local header height is set, every row gets a fixed height.
 * Position 0 gets the local header height and is hidden if the local header is on, header rows get
 * the section height, and other rows get the item height. Header rows then get a left icon on
 * their text view from an ExtendedSection, or have the icon cleared for plain sections. The
 * setters are read on every getView call, so they should be set before rows are laid out.
 */
package com.pridalio.comico.th.ui.main;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import dev.dworks.libs.astickyheader.SimpleSectionedListAdapter;

public class SectionListAdapter extends SimpleSectionedListAdapter {

    private int mHeaderViewId;
    // 로컬 헤더뷰의 높이
    private int mLocalHeaderViewHeight = 0;

    // 섹션 헤더 영역의 높이
    private int mSectionHeaderHeight = 0;

    // 아이템 높이
    private int mItemHeight = 0;

    // 로컬 헤더 사용 여부
    private boolean mUseLocalHeader = false;

    public static class ExtendedSection extends Section {
        int titleImage;

        public ExtendedSection(int firstPosition, CharSequence title, int imgResId) {
            super(firstPosition, title);
            titleImage = imgResId;
        }
    }

    public static class RankingSection extends Section {
        int[] titleImage;
        String[] titleName;

        public RankingSection(int firstPosition, String[] titles, int[] images) {
            super(firstPosition, null);
            titleImage = images;
            titleName = titles;
        }
    }

    public SectionListAdapter(Context context, BaseAdapter baseAdapter,
                              final int sectionResourceId, final int headerTextViewId) {
        super(context, baseAdapter, sectionResourceId, headerTextViewId);
        mHeaderViewId = headerTextViewId;
    }

    public void useLocalHeader(boolean useLocalHeader) {
        mUseLocalHeader = useLocalHeader;
    }

    /**
     * LayoutParams heights are in pixels. A localHeaderViewHeight of 0 turns off all height
     * overriding in getView, whatever the other two values are.
     */
    public void setLocalHeaderViewHeight(int localHeaderViewHeight, int sectionHeaderHeight, int itemHeight) {
        mLocalHeaderViewHeight = localHeaderViewHeight;
        mSectionHeaderHeight = sectionHeaderHeight;
        mItemHeight = itemHeight;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = super.getView(position, convertView, parent);
        // 헤더 포지션 여부
        boolean isHeader = isSectionHeaderPosition(position);

        // 높이가 설정되어 있다면 레이아웃 파라미터 수정
        if(mLocalHeaderViewHeight != 0) {

            ViewGroup.LayoutParams params = v.getLayoutParams();
            if (params == null) {
                params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // Position 0 is checked before the header test. With the local header on, a section
            // header at position 0 gets the local height and stays invisible; for example, a
            // height of 200 makes row 0 a 200-pixel blank slot.
            if (mUseLocalHeader && position == 0) {
                // 헤더 레이아웃 높이 맞추기
                params.height = mLocalHeaderViewHeight;
                // INVISIBLE, not GONE, so the row still takes up its full height.
                v.setVisibility(View.INVISIBLE);
            } else if (isHeader) {
                // 섹션 영역 높이 맞추기
                params.height = mSectionHeaderHeight;
                // Visibility is set on every branch because a recycled view may arrive still
                // INVISIBLE from having been row 0.
                v.setVisibility(View.VISIBLE);
            } else {
                // 아이템 높이 맞추기
                params.height = mItemHeight;
                v.setVisibility(View.VISIBLE);
            }
            v.setLayoutParams(params);

        }

        if(isHeader) {
            Object currentValue = getItem(position);
            Resources resources = v.getResources();

            // This is the extended section with resource icon
            if (currentValue.getClass().equals(ExtendedSection.class)) {
                TextView mHeaderTextView = (TextView) v.findViewById(mHeaderViewId);
                if (mHeaderTextView != null) {

                    Drawable img = resources.getDrawable(((ExtendedSection)currentValue).titleImage);
                    // setCompoundDrawables draws with the bounds the drawable already has, so its
                    // intrinsic size is set first.
                    img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                    mHeaderTextView.setCompoundDrawables(img, null, null, null);
                }
            }
            else if (currentValue.getClass().equals(RankingSection.class)) {
                ViewGroup headerView = (ViewGroup) v;
            }
            else {
                TextView mHeaderTextView = (TextView) v.findViewById(mHeaderViewId);
                if (mHeaderTextView != null) {
                    // A recycled header view may still carry an icon from an extended section, so
                    // plain headers clear it explicitly.
                    mHeaderTextView.setCompoundDrawables(null, null, null, null);
                }
            }
        }
        return v;
    }
}
