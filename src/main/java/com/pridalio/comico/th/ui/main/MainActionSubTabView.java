/*
 * Builds a horizontal strip of selectable text tabs, separated by thin divider lines, that can be
 * swapped for a search box. setItem inflates one MenuItem per label and marks the start tab. Taps
 * go through onClick to setCurrentIndex, which updates each tab's selected state and tells the
 * OnTabMenuListner. In search mode the strip holds only MenuSearch, whose text changes reach the
 * same listener through onWatcher. The view listens to EventManager from construction until it is
 * detached, so a neweventhide event can remove the new badge from event tabs.
 */
package com.pridalio.comico.th.ui.main;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.manager.EventManager;
import com.pridalio.comico.th.utils.DisplayUtil;

public class MainActionSubTabView extends LinearLayout implements View.OnClickListener, EventManager.EventListener {
    private MenuSearch mSearchBox;
    private LinearLayout layoutContent;
    private OnTabMenuListner listener;
    /**
     * Number of tabs from the last setItem call, used to clamp indexes; dividers are not counted.
     */
    private int childCount = 0;
    /**
     * -1 means no tab is chosen yet, so the first setCurrentIndex with any other index applies.
     */
    private int currentIndex = -1;

    public MainActionSubTabView(Context context) {
        super(context);
        // Only this constructor makes the view fill its parent; the XML constructor keeps the
        // layout params from its attributes.
        setLayoutParams(new LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOrientation(LinearLayout.VERTICAL);
        initView();
    }
    public MainActionSubTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        initView();
    }

    private void initView() {
        mSearchBox = new MenuSearch(getContext());

        setGravity(Gravity.CENTER);
        layoutContent = new LinearLayout(getContext());
        layoutContent.setLayoutParams(new LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        layoutContent.setOrientation(LinearLayout.HORIZONTAL);
        layoutContent.setGravity(Gravity.CENTER_VERTICAL);
        addView(layoutContent);


        // Registered here and removed in onDetachedFromWindow, so the global EventManager stops
        // holding this view once it leaves the window.
        EventManager.instance.addEventListener("neweventshow", this);
        EventManager.instance.addEventListener("neweventhide", this);

    }

    @Override
    protected void onDetachedFromWindow() {
        EventManager.instance.removeEventListener("neweventshow", this);
        EventManager.instance.removeEventListener("neweventhide", this);
        super.onDetachedFromWindow();
    }

    /**
     * DP 사이즈를 픽셀로 변환한다.
     */
    private int getDpToPixel(int DP) {
        // Uses the display density and truncates toward zero: 9dp at density 1.5 gives 13.5,
        // returned as 13; if the lookup throws, the result stays 0.
        float pixel = 0f;
        try{
            pixel = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DP, getResources().getDisplayMetrics());
        }catch(Exception e){
        }
        return (int) (pixel);
    }

    private void onSelect(int index) {
        if(listener != null) {
            listener.onSelect(index);
        }
    }

    private void onWatcher(CharSequence text) {
        if(listener != null) {
            listener.onWatcher(text);
        }
    }

    public void setOnTabMenuListener(OnTabMenuListner listener) {
        this.listener = listener;
    }

    public void setCurrentIndex(int index) {
        setCurrentIndex(index, true);
    }

    /**
     * Indexes past the end clamp to the last tab, e.g. 5 with three tabs becomes 2, and with no
     * tabs any index becomes -1; negative values are kept, so -1 deselects every tab. Choosing the
     * index that is already current does nothing, not even a listener call.
     */
    public void setCurrentIndex(int index, boolean isListener) {
        if(index >= childCount) index = childCount -1;
        if(currentIndex != index) {
            currentIndex = index;
            for(int i=0; i<layoutContent.getChildCount(); i++) {
                // Dividers also sit in layoutContent, so only MenuItem children are compared with
                // the index.
                if(layoutContent.getChildAt(i) instanceof MenuItem) {
                    MenuItem item = (MenuItem)layoutContent.getChildAt(i);
                    if(item.index == currentIndex) {
                        item.setSelected(true);
                    }else {
                        item.setSelected(false);
                    }
                }
            }

            // Passing false lets setItem mark the start tab without reporting a selection.
            if(isListener) onSelect(currentIndex);
        }
    }

    public void setItem(int start, String...text) {
        setItem(start, true, text);
    }

    /**
     * Rebuilds the strip: three labels give item, line, item, line, item, five children in all,
     * with a divider only between tabs. Leaving search mode first also empties the search text.
     * isAutofit picks between two item layouts, and each layout's root must be a MenuItem for the
     * cast to succeed.
     */
    public void setItem(int start, boolean isAutofit, String...text) {
        childCount = text.length;
        setSearchMode(false);
        layoutContent.removeAllViews();
        int index = 0;
        for(String str : text) {
            MenuItem item = (MenuItem)inflate(getContext(), isAutofit ? R.layout.main_sub_tab_text_box : R.layout.main_sub_tab_text_box_normal, null);
            // The start tab is marked while the item is built; setCurrentIndex below only repaints
            // if currentIndex differs from start.
            boolean isSelect = index == start;
            item.initView(str, index, isSelect);
            item.setOnClickListener(this);
            layoutContent.addView(item);
            index ++;
            if(index < text.length) {
                MenuLine line = new MenuLine(getContext());
                layoutContent.addView(line);
            }
        }
        setCurrentIndex(start, false);
    }

    /**
     * Either mode empties the strip first, so entering search mode discards the tabs and setItem
     * is needed to bring them back; leaving it clears the typed text but adds nothing.
     */
    public void setSearchMode(boolean isSearch) {
        layoutContent.removeAllViews();
        if(isSearch) {
            layoutContent.addView(mSearchBox);
        }else {
            mSearchBox.clear();
        }
    }

    /**
     * Dropping focus triggers MenuSearch's focus listener, which hides the soft keyboard.
     */
    public void hideKeyboardByFocus() {
        mSearchBox.outFocusOfEditText();
    }

    @Override
    public void onClick(View v) {
        // Only MenuItem tabs get this view as their click listener, so the cast holds.
        MenuItem item = (MenuItem)v;
        setCurrentIndex(item.index);
    }

    public interface OnTabMenuListner {
        void onSelect(int index);
        void onWatcher(CharSequence text);
    }

    /**
     * Divider 1dp wide and as tall as the strip, holding a 9dp coloured bar centred vertically.
     */
    class MenuLine extends LinearLayout {

        public MenuLine(Context context) {
            super(context);
            setLayoutParams(new LayoutParams(getDpToPixel(1), LayoutParams.MATCH_PARENT));
            setGravity(Gravity.CENTER_VERTICAL);

            LinearLayout line = new LinearLayout(getContext());
            line.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, getDpToPixel(9)));
            line.setBackgroundResource(R.color.list_border_line);
            addView(line);
        }
    }

    /**
     * Search field plus a clear button that shows only while text is present; every text change is
     * forwarded to the tab listener.
     */
    class MenuSearch extends RelativeLayout {
        public int index = -1;
        public String text = "";
        private ImageView mButton;
        private EditText textView;
        public MenuSearch(Context context) {
            super(context);
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(R.layout.main_sub_menu_search, this);
            mButton = (ImageView)v.findViewById(R.id.main_sub_menu_search_button);
            mButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // clear() empties the text, which fires onTextChanged with an empty string, so
                    // the listener also sees the search reset.
                    clear();
                }
            });
            mButton.setVisibility(View.GONE);
            textView = (EditText)v.findViewById(R.id.main_sub_menu_search_text);
            textView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override
                public void afterTextChanged(Editable s) {}
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if(s.length() == 0) {
                        mButton.setVisibility(View.GONE);
                    }else {
                        mButton.setVisibility(View.VISIBLE);
                    }
                    onWatcher(s);
                }
            });
            textView.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View focusedView, boolean hasFocus) {
                    InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Losing focus hides the keyboard for this field's window; gaining focus
                    // leaves the keyboard as it is.
                    if(!hasFocus) imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                }
            });
        }
        public void clear() {
            textView.setText("");
            mButton.setVisibility(View.GONE);
        }
        public void hide() {
            InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(textView.getWindowToken(), 0);
        }

        public void outFocusOfEditText() {
            if (textView != null) {
                textView.clearFocus();
            }
        }
    }

    /**
     * Single tab: a label, a bottom underline that is coloured when selected, and a new badge used
     * on event tabs.
     */
    public static class MenuItem extends RelativeLayout {
        public int index = -1;
        public String text = "";
        private TextView textView;
        public ImageView iconNew;
        private View backgroundView;
        private View mainView;
        public int type = 0;
        public final int TYPE_EVENT = 1;
        public final int TYPE_FAVORITE = 2;

        public MenuItem(Context context) {
            this(context, null);
        }

        public MenuItem(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }
        public MenuItem(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            // Weight 1 makes all tabs share equally the width left after the fixed 1dp dividers.
            setLayoutParams(new LinearLayout.LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1.0f));
        }

        @Override
        public void setSelected(boolean selected) {
            super.setSelected(selected);

            // Both colours stay -1 until initView runs setUnderLineMenu, so selection before that
            // changes only the base state and never touches the still-null backgroundView.
            if(bg_unselected != -1 && bg_selected != -1) {
                if (selected) {
                    backgroundView.setBackgroundColor(ContextCompat.getColor(getContext(), bg_selected));
                } else {
                    backgroundView.setBackgroundColor(ContextCompat.getColor(getContext(), bg_unselected));
                }
            }
        }

        /**
         * 초기화 한다.
         */
        public void initView(String text, int index, boolean selected) {
            // Must run after inflation, since it looks up child views by id; it sets the underline
            // colours that setSelected needs, then applies the initial selection to the item and
            // its label.
            this.index = index;
            this.text = text;
            mainView = findViewById(R.id.progress_layout);
            textView = (TextView)findViewById(R.id.main_sub_tab_text);
            backgroundView = findViewById(R.id.main_sub_tab_line);
            iconNew = (ImageView)findViewById(R.id.main_sub_tab_icon);

            RelativeLayout.LayoutParams item = null;

            item = setUnderLineMenu();

            backgroundView.setLayoutParams(item);
            textView.setText(text);

            // Labels match by substring, and the favourite string is checked first, so a label
            // containing both strings becomes TYPE_FAVORITE, never TYPE_EVENT.
            if (text.contains(getResources().getString(R.string.tab_bookshelf_favorite))) {
                type = TYPE_FAVORITE;
            } else if (text.contains(getResources().getString(R.string.home_tab_event))) {
                type = TYPE_EVENT;
            }

            // The badge is shown only here, at build time, from the global flag; onListener can
            // later hide it.
            if (Constant.isShowNewEventIcon && type == TYPE_EVENT) {
                iconNew.setVisibility(View.VISIBLE);
            }

            setSelected(selected);
            textView.setSelected(selected);
        }

        private RelativeLayout.LayoutParams setUnderLineMenu() {
            RelativeLayout.LayoutParams item;
            // Underline 3dp high pinned to the bottom, R.color.c_F40009 when selected and
            // transparent otherwise; the label gets the selector_webtoon state list, so its colour
            // follows textView.setSelected.
            item = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)DisplayUtil.dpToPx(getContext(), 3));
            bg_selected = R.color.c_F40009;
            bg_unselected = android.R.color.transparent;
            item.addRule(ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

            textView.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.selector_webtoon));
            return item;
        }

        int bg_selected = -1;
        int bg_unselected = -1;
    }

    @Override
    public void onListener(String type, EventManager.EventObject obj) {
        // Only the hide event acts: it hides the badge on each tab whose type is TYPE_EVENT and
        // leaves tabs of other types alone.
        if ("neweventhide".equals(type)) {
            int totalCount = layoutContent.getChildCount();
            for(int i=0; i<totalCount; i++) {
                if(layoutContent.getChildAt(i) instanceof MenuItem) {
                    MenuItem item = (MenuItem)layoutContent.getChildAt(i);
                    if (item.type == item.TYPE_EVENT) {
                        item.iconNew.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
