/*
 * Builds the chapter viewer's overlay menu: a top bar, a bottom bar, a page seek bar and a sliding
 * hidden settings panel. It forwards every button tap to a MenuEventListener. updateData stores a
 * MenuModel and redraws each control from it, and initPage and setCurrentPage read that model
 * afterwards. Opening and closing of the bars and the hidden panel go through a Handler that
 * receives CLOSE_TYPE ordinals, so animations can be delayed, and destroy drops any pending ones.
 * The isOpened flag is set both by the public hide/open calls and by the animation end callbacks.
 */
package com.pridalio.comico.th.ui.chapterViewer.menu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melralin.common_jvm.extension.number.NumberExtensionKt;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.chapterData.viewModel.MenuModel;
import com.pridalio.comico.th.manager.PreferenceManager;
import com.pridalio.comico.th.ui.download.realm.RealmController;
import com.pridalio.comico.th.ui.views.IconBadgeView;
import com.pridalio.comico.th.utils.DetailTypeUtil;
import com.pridalio.comico.th.utils.ToastUtil;
import com.pridalio.comico.th.utils.Utils;
import com.pridalio.comico.th.utils.ui.AnimationUtil;

public class MenuLayout extends RelativeLayout {
    @BindView(R.id.top_menu_layout) RelativeLayout topMenuLayout;
    @BindView(R.id.back_imageView) ImageView backButton;
    @BindView(R.id.icon_view) ImageView iconView;
    @BindView(R.id.chapter_name_textView) TextView titleView;
    @BindView(R.id.item_adult_label) AppCompatImageView itemAdultLabel;
    @BindView(R.id.item_m_label) AppCompatImageView itemMLabel;
    @BindView(R.id.auto_purchase_button) AutoPurchaseComponent autoPurchaseButton;
    @BindView(R.id.more_icon) ImageView belowMenuButton;
    @BindView(R.id.novel_setting_icon) ImageView belowMenuButtonNovel;
    @BindView(R.id.seek_bar) SeekBar viewSeekBar;
    @BindView(R.id.seek_page_current_textView) TextView viewSeekBarCurrentPage;
    @BindView(R.id.seek_page_total_textView) TextView viewSeekBarTotalPage;
    @BindView(R.id.seek_layout) LinearLayout seekBarLayout;

    @BindView(R.id.bottom_menu_layout) LinearLayout bottomMenuLayout;
    @BindView(R.id.detail_menu_bar_bottom_menu_prev) LinearLayout previewButton;
    @BindView(R.id.detail_menu_bar_bottom_menu_next) LinearLayout nextButton;
    @BindView(R.id.detail_menu_bar_bottom_menu_share) ImageView shareButton;
    @BindView(R.id.detail_menu_bar_bottom_menu_comment) IconBadgeView commentButton;
    @BindView(R.id.detail_menu_bar_bottom_menu_chapter_list) ImageView drawerButton;
    @BindView(R.id.detail_menu_bar_bottom_menu_next_icon) ImageView nextButtonImage;
    @BindView(R.id.detail_menu_bar_bottom_menu_prev_icon) ImageView prevButtonImage;


    @BindView(R.id.badge_view) TextView commentTextView;
    @BindView(R.id.favorite_button_layout) LinearLayout favorityLayout;
    @BindView(R.id.rotate_button_layout) LinearLayout rotateLayout;
    @BindView(R.id.download_button_layout) LinearLayout downloadLayout;
    @BindView(R.id.favorite_icon_imageView) ImageView favoriteIcon;
    @BindView(R.id.rotate_icon_imageView) ImageView rotateIcon;
    @BindView(R.id.hidden_menu_layout) LinearLayout hiddenMenuLayout;
    @BindView(R.id.html_menu_layout) RelativeLayout htmlHiddenMenuLayout;
    @BindView(R.id.text_size_l) TextView textSizeL;
    @BindView(R.id.text_size_m) TextView textSizeM;
    @BindView(R.id.text_size_s) TextView textSizeS;
    @BindView(R.id.detail_menu_cover) View hiddemMenuCover;
    @BindView(R.id.hidden_layout) LinearLayout hiddenLayout;

    /**
     * Receives all user actions; most taps do nothing while it is null, including the seek bar,
     * favorite, rotate, download and font size controls.
     */
    private MenuEventListener listener;

    /**
     * True only between onStartTrackingTouch and the end of a drag, so programmatic setProgress
     * calls from initPage and setCurrentPage never reach onPageChanged.
     */
    private boolean isTouchStart = false;
    private boolean isFavorite = false;
    private boolean isRotate = false;
    /**
     * Starts true, so the first setToggle or hideMenu call after construction collapses the bars
     * instead of opening them.
     */
    private boolean isOpened = true;
    /**
     * Holds the seek bar progress, not the page index; in right-to-left mode the two are mirrored.
     */
    private int currentPage = 0;
    /**
     * Null until updateData; initPage, setCurrentPage, enableMenuButton and the seek bar callbacks
     * dereference it without a check.
     */
    private MenuModel model;

    /**
     * Only the ordinals are used, as Message.what codes for animationControlHandler.
     */
    private enum CLOSE_TYPE { MENU_COLLAPSE, MENU_EXTEND, HIDDEN_COLLAPSE, HIDDEN_EXTEND }

    /**
     * Created with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that builds the view, and every open or close runs there.
     */
    private Handler animationControlHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if (msg.what == CLOSE_TYPE.HIDDEN_COLLAPSE.ordinal()) {
                closeHidden();
            } else if (msg.what == CLOSE_TYPE.HIDDEN_EXTEND.ordinal()) {
                openHidden();
            } else if (msg.what == CLOSE_TYPE.MENU_COLLAPSE.ordinal()) {
                close();
            } else if (msg.what == CLOSE_TYPE.MENU_EXTEND.ordinal()) {
                open();
            }
        }
    };

    public MenuLayout(Context context) {
        super(context);
        initView();
    }

    public MenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates the menu layout into this view, binds the fields, then wires the listeners. It ends
     * in a neutral state: both arrows enabled but showing the lock icon, and comment and share
     * enabled until updateData overrides them.
     */
    private void initView() {
        ButterKnife.bind(
                this,
                inflate(getContext(), R.layout.layout_detail_menu, this)
        );

        backButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onGoBack();
            }
        });

        // The button's status string picks the action: "AUTO_OFF" opens the setting flow, and any
        // other value disables auto purchase.
        autoPurchaseButton.setOnClickListener(v -> {
            if (listener != null) {
                if ("AUTO_OFF".equals(autoPurchaseButton.getAutoPurchaseStatus())) {
                    listener.onAutoPurchaseSetting();
                } else {
                    listener.onAutoPurchaseDisable();
                }
            }
        });

        // Both menu buttons toggle the hidden panel after 100 ms, choosing by whether the panel is
        // currently GONE.
        belowMenuButton.setOnClickListener(v -> {
            if (hiddenLayout.getVisibility() == View.GONE) {
                animationControlHandler.sendEmptyMessageDelayed(CLOSE_TYPE.HIDDEN_EXTEND.ordinal(), 100);
            } else {
                animationControlHandler.sendEmptyMessageDelayed(CLOSE_TYPE.HIDDEN_COLLAPSE.ordinal(), 100);
            }
        });

        belowMenuButtonNovel.setOnClickListener(v -> {
            if (hiddenLayout.getVisibility() == View.GONE) {
                animationControlHandler.sendEmptyMessageDelayed(CLOSE_TYPE.HIDDEN_EXTEND.ordinal(), 100);
            } else {
                animationControlHandler.sendEmptyMessageDelayed(CLOSE_TYPE.HIDDEN_COLLAPSE.ordinal(), 100);
            }
        });

        drawerButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onOpenDrawer();
            }
        });

        shareButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onShareSNS();
            }
        });

        commentButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCommentList();
            }
        });

        previewButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPrevious(false);
            }
        });

        nextButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onNext(false);
            }
        });

        // Sends the negated state but leaves isFavorite and the icon unchanged; the caller must
        // call setFavority to update them.
        favorityLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onFavority(!isFavorite);
            }
        });

        // Flips the field before setRotate, which may still refuse the change, show a toast and
        // reset the icon.
        rotateLayout.setOnClickListener(v -> {
            if (listener != null) {
                isRotate = !isRotate;
                setRotate(isRotate,true);
            }
        });

        downloadLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDownload();
            }
        });

        textSizeS.setOnClickListener(v -> setFontSize(MenuModel.TEXT_SIZE_S));
        textSizeM.setOnClickListener(v -> setFontSize(MenuModel.TEXT_SIZE_M));
        textSizeL.setOnClickListener(v -> setFontSize(MenuModel.TEXT_SIZE_L));

        // The cover sits behind the open hidden panel, and tapping it closes the panel without
        // delay.
        hiddemMenuCover.setOnClickListener(v -> closeHidden());

        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.view_prog_hand);
        if (drawable != null) {
            // Half the thumb drawable's width is used as the offset, so the thumb centers on the
            // track ends rather than overhanging them.
            viewSeekBar.setThumbOffset(drawable.getIntrinsicWidth() / 2);
        }

        viewSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // onProgressChanged already reported each step of the drag; this repeats the final
                // page once more and clears the touch flag.
                if (listener != null && isTouchStart) {
                    isTouchStart = false;
                    // scroll type 1 reads right to left, so the bar is mirrored
                    if (model.getScrollType() == 1) {
                        listener.onPageChanged(seekBar.getMax() - seekBar.getProgress());
                    } else {
                        listener.onPageChanged(seekBar.getProgress());
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isTouchStart = true;
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Reports every step while the finger drags. Example in right-to-left mode with
                // max 22: progress 5 maps to page 17.
                if (listener != null && isTouchStart) {
                    if (model.getScrollType() == 1) {
                        listener.onPageChanged(seekBar.getMax() - progress);
                    } else {
                        listener.onPageChanged(progress);
                    }
                }
            }
        });

        updatePrevNextButton(true, true, true, true);
        toggleComment(true);
        toggleShare(true);
    }

    public void setListener(MenuEventListener listener) {
        this.listener = listener;
    }

    /**
     * The model is stored first because setRotate and enableMenuButton, called below, read
     * this.model.
     */
    public void updateData(MenuModel model) {
        this.model = model;
        setFavority(model.isFavority());
        setTopMenuIcon(model.getFragmentType());
        // The rotation state comes from the stored preference in Utils, not from the model.
        setRotate(Utils.isChapterRotate());

        titleView.setText(model.getChapterTitle());

        itemAdultLabel.setVisibility(model.isAdult() ? VISIBLE : GONE);
        itemMLabel.setVisibility(model.isAdultM() ? VISIBLE : GONE);

        updatePrevNextButton(model.isHasNext(), model.isHasPrev(), model.isNextLock(), model.isPrevLock());

        setCommentList(model.getCommentCount());

        MenuModel.AUTO_PURCHASE_TYPE autoPurchaseType = model.getAutoPurchaseType();
        enableMenuButton(model.isEnableMenu());
        enableAutopurchaseButton(model.isEnableAutoPurchase());
        toggleComment(model.isEnableComment());
        toggleShare(model.isEnableShare());
        setDownload(model.getCurrentTitleId(), model.getCurrentChapterId(), model.getFragmentType());

        setTextSizeSettingColor();

        if (autoPurchaseType == MenuModel.AUTO_PURCHASE_TYPE.RENT) {
            setAutoRent();
        } else if (autoPurchaseType == MenuModel.AUTO_PURCHASE_TYPE.BUY) {
            setAutoBuy();
        } else {
            setDisableAuto();
        }
    }

    /**
     * Fragment type 101 swaps in the novel settings button and the HTML text size panel, and hides
     * the auto purchase button. Other types show the regular hidden menu, and only type 100 offers
     * the rotate option.
     */
    public void setTopMenuIcon(int fragmentType) {
        if (fragmentType == 101) {
            belowMenuButton.setVisibility(GONE);
            belowMenuButtonNovel.setVisibility(VISIBLE);
            hiddenMenuLayout.setVisibility(GONE);
            autoPurchaseButton.setVisibility(GONE);
            htmlHiddenMenuLayout.setVisibility(VISIBLE);
        } else {
            belowMenuButton.setVisibility(VISIBLE);
            belowMenuButtonNovel.setVisibility(GONE);
            hiddenMenuLayout.setVisibility(VISIBLE);
            autoPurchaseButton.setVisibility(VISIBLE);
            htmlHiddenMenuLayout.setVisibility(GONE);
            if (fragmentType == 100) {
                rotateLayout.setVisibility(VISIBLE);
            }
            else {
                rotateLayout.setVisibility(GONE);
            }
        }
    }

    public void setCommentList(int count) {
        // Caps the badge at 9999, so 12345 comments display as 9999; zero or negative counts hide
        // the badge.
        int comment = Math.min(count, 9999);
        if (comment > 0) {
            commentTextView.setText(NumberExtensionKt.format(comment));
            commentTextView.setVisibility(VISIBLE);
        } else {
            commentTextView.setVisibility(GONE);
        }
    }

    /**
     * Lock flags choose the icon and has-flags choose the enabled state, independently, so a
     * locked next chapter still shows an enabled lock icon.
     */
    public void updatePrevNextButton(boolean hasNext, boolean hasPrevious, boolean isNextLock, boolean isPrevLock) {
        nextButtonImage.setImageResource(isNextLock ? R.drawable.viewer_lock : R.drawable.viewer_next_state);
        prevButtonImage.setImageResource(isPrevLock ? R.drawable.viewer_lock : R.drawable.viewer_prev_state);
        nextButtonImage.setEnabled(hasNext);
        prevButtonImage.setEnabled(hasPrevious);
    }

    /**
     * An open hidden panel takes priority: the first toggle only collapses it, and a second toggle
     * is needed to hide the bars.
     */
    public void setToggle() {
        if (hiddenLayout.getVisibility() == VISIBLE) {
            animationControlHandler.sendEmptyMessage(CLOSE_TYPE.HIDDEN_COLLAPSE.ordinal());
            return;
        }

        if (topMenuLayout.getVisibility() == VISIBLE) {
            hideMenu();
        } else {
            openMenu();
        }
    }

    public void hideMenu() {
        // Sets isOpened before the animation starts, so repeated calls during the animation post
        // no second collapse.
        if (isOpened) {
            isOpened = false;
            animationControlHandler.sendEmptyMessage(CLOSE_TYPE.MENU_COLLAPSE.ordinal());
        }
    }

    public void openMenu() {
        if (!isOpened) {
            isOpened = true;
            animationControlHandler.sendEmptyMessage(CLOSE_TYPE.MENU_EXTEND.ordinal());
        }
    }

    public void removeSeeker() {
        if (seekBarLayout.getVisibility() == VISIBLE) {
            seekBarLayout.setVisibility(GONE);
        }
    }

    /**
     * Hides the seek bar when the chapter is not readable or uses scroll type 0. Otherwise the
     * range covers total plus footer pages; for example, 20 pages plus 2 footer pages give a max
     * of 22 and a total label of 22.
     */
    public void initPage() {
        if (!model.isReadable() || model.getScrollType() == 0) {
            seekBarLayout.setVisibility(GONE);
            return;
        }

        if (seekBarLayout.getVisibility() == GONE) {
            seekBarLayout.setVisibility(VISIBLE);
        }

        viewSeekBar.setMax(model.getTotalPage() + model.getFooterPage());
        viewSeekBarCurrentPage.setText("1");
        viewSeekBarTotalPage.setText(String.valueOf(model.getTotalPage() + model.getFooterPage()));

        // Right-to-left mode starts the thumb at the max end and swaps to the mirrored progress
        // drawable.
        if (model.getScrollType() == 1) {
            currentPage = model.getTotalPage() + model.getFooterPage();
            viewSeekBar.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.page_slider_bar_rtl));
            viewSeekBar.setProgress(currentPage);
        } else {
            currentPage = 0;
            viewSeekBar.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.page_slider_bar_ltr));
            viewSeekBar.setProgress(currentPage);
        }
    }

    /**
     * Converts a page index to progress, mirrored for scroll type 1: with max 22, index 3 becomes
     * progress 19. The label always shows index + 1.
     */
    public void setCurrentPage(final int index) {
        if (model.getScrollType() == 1) {
            currentPage = model.getTotalPage() + model.getFooterPage() - index;
        } else {
            currentPage = index;
        }

        viewSeekBar.setProgress(currentPage);
        viewSeekBarCurrentPage.setText(String.valueOf(index + 1));
    }

    public void setFavority(boolean isFavorite) {
        this.isFavorite = isFavorite;
        if (isFavorite) {
            favoriteIcon.setBackgroundResource(R.drawable.vie_fav_icon_sel);
        } else {
            favoriteIcon.setBackgroundResource(R.drawable.vie_fav_icon_nor);
        }
    }

    public void setRotate(boolean isRotate) {
        setRotate(isRotate, false);
    }

    /**
     * Rotation is refused for fragment type 100 in scroll types 1 and 2, and also when no listener
     * is set. A refusal resets the icon to normal and shows a toast only for user clicks.
     */
    public void setRotate(boolean isRotate, boolean isClick) {
        boolean isDisableRotate = false;

        if (model != null && model.getFragmentType() == 100
                && (model.getScrollType() == 1 || model.getScrollType() == 2)) {
            isDisableRotate = true;
        }

        if (listener != null && !isDisableRotate) {
            // Persists the choice before notifying the listener, so a later updateData restores it
            // through Utils.isChapterRotate.
            Utils.setIsChapterRotate(isRotate);
            listener.onRotate(isRotate);
            rotateIcon.setBackgroundResource(isRotate ? R.drawable.vie_rot_icon_sel : R.drawable.vie_rot_icon_nor);
        } else {
            if (isClick) {
                ToastUtil.showShort(getContext(), R.string.disable_rotate);
            }
            rotateIcon.setBackgroundResource(R.drawable.vie_rot_icon_nor);

        }

    }

    /**
     * Hides the download option when RealmController already holds this chapter. Otherwise it is
     * hidden for fragment types 101, 102 and 105 and shown for every other type.
     */
    public void setDownload(int titleId, int articleId, int fragmentType) {
        if ( RealmController.with(getContext()).isChapter(titleId,articleId,DetailTypeUtil.getContentType(fragmentType)) ) {
            downloadLayout.setVisibility(GONE);
        }
        else {
            downloadLayout.setVisibility(fragmentType == 101 || fragmentType == 102 || fragmentType == 105 ? GONE : VISIBLE);
        }
    }

    /**
     * Falls back to "AUTO_OFF" when the button is not bound.
     */
    public String getAutoPurchaseStatus() {
        if (autoPurchaseButton != null) {
            return autoPurchaseButton.getAutoPurchaseStatus();
        }

        return "AUTO_OFF";
    }

    public void setAutoBuy() {
        if (autoPurchaseButton != null) {
            autoPurchaseButton.setAutoBuy();
        }
    }

    public void setAutoRent() {
        if (autoPurchaseButton != null) {
            autoPurchaseButton.setAutoRent();
        }
    }

    public void setDisableAuto() {
        if (autoPurchaseButton != null) {
            autoPurchaseButton.disableAutoPurchase();
        }
    }

    /**
     * The top bar gets the negated height and the bottom bar the positive height, so the two bars
     * move in opposite directions; each end callback sets isOpened again.
     */
    public void open() {
        AnimationUtil.extendLayout(
                topMenuLayout,
                -topMenuLayout.getHeight(),
                () -> isOpened = true
        );

        AnimationUtil.extendLayout(
                bottomMenuLayout,
                bottomMenuLayout.getHeight(),
                () -> isOpened = true
        );
    }

    public void close() {
        AnimationUtil.collapseLayout(
                topMenuLayout,
                -topMenuLayout.getHeight(),
                () -> isOpened = false
        );

        AnimationUtil.collapseLayout(
                bottomMenuLayout,
                bottomMenuLayout.getHeight(),
                () -> isOpened = false
        );
    }

    public boolean isMenuOpen() {
        return isOpened;
    }

    /**
     * Ignored without a listener. Otherwise it toggles the hidden panel after 100 ms, stores the
     * size, refreshes the highlight from the stored value, and only then calls onFontSize, so the
     * listener can read the new preference.
     */
    private void setFontSize(int fontSize) {
        if (listener != null) {
            if (hiddenLayout.getVisibility() == GONE) {
                animationControlHandler.sendEmptyMessageDelayed(CLOSE_TYPE.HIDDEN_EXTEND.ordinal(), 100);
            } else {
                animationControlHandler.sendEmptyMessageDelayed(CLOSE_TYPE.HIDDEN_COLLAPSE.ordinal(), 100);
            }

            PreferenceManager.instance
                    .pref("noveldetail.dat")
                    .setInt("noveltextsize", fontSize)
                    .save();

            setTextSizeSettingColor();

            listener.onFontSize();
        }
    }

    /**
     * Reads the stored size with TEXT_SIZE_M as the default. A stored value matching none of the
     * three constants leaves every option unhighlighted.
     */
    public void setTextSizeSettingColor() {
        int currentTextSize = PreferenceManager.instance
                .pref("noveldetail.dat")
                .getInt("noveltextsize", MenuModel.TEXT_SIZE_M);

        int selectColor = ContextCompat.getColor(getContext(), R.color.text_action_bar_select_novel);
        int unSelectColor = ContextCompat.getColor(getContext(), R.color.text_action_bar_unselect_novel);

        textSizeL.setTextColor(currentTextSize == MenuModel.TEXT_SIZE_L ? selectColor : unSelectColor);
        textSizeL.setSelected(currentTextSize == MenuModel.TEXT_SIZE_L);
        textSizeM.setTextColor(currentTextSize == MenuModel.TEXT_SIZE_M ? selectColor : unSelectColor);
        textSizeM.setSelected(currentTextSize == MenuModel.TEXT_SIZE_M);
        textSizeS.setTextColor(currentTextSize == MenuModel.TEXT_SIZE_S ?  selectColor : unSelectColor);
        textSizeS.setSelected(currentTextSize == MenuModel.TEXT_SIZE_S);
    }

    /**
     * The cover and the icon rotation change only when the cover was hidden, so repeated opens do
     * not rotate the icon again; the slide runs every time.
     */
    private void openHidden() {
        if (hiddemMenuCover.getVisibility() == GONE) {
            hiddemMenuCover.setVisibility(VISIBLE);
            belowMenuButton.setRotation(90);
        }

        AnimationUtil.extendLayout(hiddenLayout, -hiddenLayout.getHeight(), null);
    }

    /**
     * Mirror of openHidden: it rotates the icon back to -90 only when the cover was showing.
     */
    private void closeHidden() {
        if (hiddemMenuCover.getVisibility() == VISIBLE) {
            hiddemMenuCover.setVisibility(GONE);
            belowMenuButton.setRotation(-90);
        }

        AnimationUtil.collapseLayout(hiddenLayout, -hiddenLayout.getHeight(), null);
    }

    public boolean isHiddenVisible() {
        return (hiddenLayout.getVisibility() == VISIBLE);
    }

    /**
     * Comment availability shows through the selected state of the badge and icon, while the
     * button itself only loses clickability.
     */
    public void toggleComment(boolean enable) {
        commentTextView.setSelected(enable);
        iconView.setSelected(enable);
        commentButton.setClickable(enable);
    }

    public void toggleShare(boolean enable) {
        shareButton.setEnabled(enable);
        shareButton.setClickable(enable);
    }

    /**
     * Uses INVISIBLE rather than GONE, so the other top bar items keep their positions; it
     * requires the model to pick which button to change.
     */
    public void enableMenuButton(boolean isEnable) {
        if (model.getFragmentType() == 101) {
            belowMenuButtonNovel.setVisibility(isEnable ? VISIBLE : INVISIBLE);
        } else {
            belowMenuButton.setVisibility(isEnable ? VISIBLE : INVISIBLE);
        }
    }

    public void enableAutopurchaseButton(boolean isEnable) {
        if (isEnable) {
            autoPurchaseButton.setVisibility(VISIBLE);
        } else {
            autoPurchaseButton.setVisibility(INVISIBLE);
        }
    }

    /**
     * Removes every pending message, including the 100 ms delayed panel toggles, so no animation
     * runs on this view after the caller tears it down.
     */
    public void destroy() {
        animationControlHandler.removeCallbacksAndMessages(null);
    }
}
