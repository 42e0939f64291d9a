/*
 * Shows one day's attendance reward in a full-screen, bottom-anchored dialog that cannot be
 * cancelled. newInstance stores the month and day gift, onStart sets up the window and swallows
 * the back key, and onCreateView fills the coin line, pass list, images and expiry date from the
 * day gift. A reward with a positive amount is a coin reward: it hides the attend button, leaving
 * only close. Otherwise the attend button shows and, for a day with gift items, reports the day
 * gift before the month gift. Each button notifies the listener, if set, and then dismisses.
 */
package com.pridalio.comico.th.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridalio.comico.th.ComicoApplication;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.common.image_loader.ImageLoader;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.data.calendar.DayGift;
import com.pridalio.comico.th.data.calendar.MonthGift;
import com.pridalio.comico.th.data.calendar.PassGift;
import com.pridalio.comico.th.enums.EnumDayGiftType;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;
import com.pridalio.comico.th.ui.event.view.GiftDetailAdapter;
import com.pridalio.comico.th.utils.Utils;

import java.util.ArrayList;

public class AttendWeeklyDialog extends DialogFragment {

    /**
     * Both callbacks fire from the button handlers just before the dialog dismisses itself; on the
     * attend button, onAttendButtonClick, when sent, always comes before onCloseButtonClick.
     */
    public interface Listener {
        /***
         * When attend button is clicked for a day gift that has gift items.
         * @param gift
         */
        void onAttendButtonClick(DayGift gift);

        /***
         * When close button is clicked.
         * @param monthGift
         */
        void onCloseButtonClick(MonthGift monthGift);
    }

    /**
     * Day whose reward is shown; when null, onCreateView sets only the placeholder image.
     */
    private DayGift dayGift;
    private MonthGift monthGift;
    /**
     * Set only through setListener; while null, either button just dismisses.
     */
    private Listener listener;

    /**
     * Either gift may be null: a null day gift yields the placeholder view, and the month gift is
     * only handed back through onCloseButtonClick.
     */
    public static AttendWeeklyDialog newInstance(MonthGift monthGift, DayGift dayGift) {
        AttendWeeklyDialog fragment = new AttendWeeklyDialog();
        fragment.dayGift = dayGift;
        fragment.monthGift = monthGift;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_NoActionBar_TranslucentDecor);
        // Recreation keeps neither the gift nor the listener, and without them no button closes
        // the dialog, so a recreated one closes at once.
        if (savedInstanceState != null && dayGift == null) dismiss();
    }

    @Override
    public void onStart() {
        // getDialog can return null for a DialogFragment not shown as a dialog, so every window
        // change is guarded.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The window fills the screen and its content sits at the bottom edge, over a
                // dimmed background.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.BOTTOM;
                params.dimAmount = 0.7f; // dim background about 70%
                window.setAttributes(params);
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setBackgroundDrawableResource(R.color.semi_transparent);
            }
            // Neither an outside touch nor cancel closes the dialog, so only the two buttons
            // dismiss it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true consumes the back key so it never reaches the dialog; every
                    // other key passes on.
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
        }
        // Runs after the window is configured; the base onStart is what shows the dialog.
        super.onStart();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.dialog_attend_weekly, container, false);
        final TextView viewAttendButton = rootView.findViewById(R.id.dialog_attend_weekly_gift_info_btnAttend);
        final ImageView imgGift = rootView.findViewById(R.id.dialog_attend_weekly_gift_info_imgGift);
        final ImageView passIcon = rootView.findViewById(R.id.dialog_attend_weekly_gift_info_pass_icon);
        final RecyclerView rvPasses = rootView.findViewById(R.id.dialog_attend_weekly_gift_info_rvPasses);
        final View btnClose = rootView.findViewById(R.id.dialog_attend_weekly_btnClose);
        final View coinInfo = rootView.findViewById(R.id.dialog_attend_weekly_coin_info);
        final SilapakonTextView giftText = rootView.findViewById(R.id.dialog_attend_weekly_giftText);
        final TextView giftNumber = rootView.findViewById(R.id.dialog_attend_weekly_giftNumber);
        final TextView expiredDate = rootView.findViewById(R.id.dialog_attend_expired_date);
        // Without a day gift no click listeners are attached, so neither button does anything.
        if (dayGift != null) {
            int giftAmount = dayGift.getAmount();
            String imgUrl = dayGift.getThumbnailUrl();
            final ArrayList<PassGift> giftItems = dayGift.getGiftItems();
            // Clears the layout's background from the gift image and hides the pass icon; only
            // gift items show the icon again further down.
            imgGift.setBackgroundResource(0);
            passIcon.setVisibility(View.GONE);
            // An event coin item number above zero picks the event coin wording, otherwise plain
            // coins; e.g. amount 5 with item number 0 gives COIN.
            if (giftAmount > 0) {
                String adultPass = getContext().getString(R.string.gift_coin_bonus_msg);
                coinInfo.setVisibility(View.VISIBLE);
                EnumDayGiftType giftType = dayGift.getEventCoinItemNo() > 0 ? EnumDayGiftType.EVENTCOIN : EnumDayGiftType.COIN;
                setCoinInfo(!Constant.isSpingacha, adultPass, giftAmount, giftType, giftText, giftNumber);
            }
            // With no gift items the RecyclerView gets no adapter and stays empty.
            if (!giftItems.isEmpty()) {
                GiftDetailAdapter adapter = new GiftDetailAdapter();
                adapter.setData(giftItems);
                rvPasses.setAdapter(adapter);
                rvPasses.setLayoutManager(new LinearLayoutManager(rvPasses.getContext()));
            }
            if (!TextUtils.isEmpty(imgUrl)) {
                ImageLoader.getInstance().load(imgUrl, imgGift);
            }

            viewAttendButton.setText(R.string.gift_button_text_get_already);
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.onCloseButtonClick(monthGift);
                    }
                    AttendWeeklyDialog.this.dismiss();
                }
            });
            viewAttendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Disabling the button before the callback stops a second tap from
                        // reaching onAttendButtonClick before dismiss takes effect;
                        // onCloseButtonClick follows either way.
                        if (!giftItems.isEmpty()) {
                            viewAttendButton.setEnabled(false);
                            listener.onAttendButtonClick(dayGift);
                        }
                        listener.onCloseButtonClick(monthGift);
                    }
                    AttendWeeklyDialog.this.dismiss();
                }
            });

            // A coin reward hides the attend button and styles close as the main button; otherwise
            // close gets the gray rounded background beside the visible attend button.
            btnClose.setBackgroundResource(giftAmount > 0 ? R.drawable.bg_dialog_attend_weekly_button : R.drawable.bg_button_weekly_rounded_gray);
            viewAttendButton.setVisibility(giftAmount > 0 ? View.GONE : View.VISIBLE);
            // For coins the pass icon is hidden again and the day thumbnail loaded into the main
            // image.
            if (giftAmount > 0) {
                passIcon.setVisibility(View.GONE);
                ImageLoader.getInstance().load(imgUrl, imgGift);
            }
            // getExpireDate is read without a null check; when it is empty, the expiry line is
            // left as the layout has it.
            if (!dayGift.getExpireDate().isEmpty()) {
                expiredDate.setVisibility(View.VISIBLE);
                expiredDate.setText(rootView.getContext().getResources().getString(R.string.msg_attendance_reward_expired_date, Utils.getFullDate(dayGift.getExpireDate())));
            }
            // Gift items swap the images: the first item's thumbnail goes into the main image and
            // the day thumbnail into the small pass icon, but only when the day thumbnail is
            // non-empty; otherwise both keep what earlier steps set.
            if (!giftItems.isEmpty()) {
                passIcon.setVisibility(View.VISIBLE);

                String passImg = giftItems.get(0).getThumbnail();
                if (!TextUtils.isEmpty(imgUrl)) {
                    ImageLoader.getInstance().load(passImg, imgGift);
                    ImageLoader.getInstance().load(imgUrl, passIcon);
                }
            }

        } else {
            imgGift.setImageResource(R.drawable.ic_buy_gift);
        }
        return rootView;
    }

    /**
     * Picks the quantity string by type, with the pass-number string for any other type, and for
     * every type but COIN also fills viewGiftText. That info text is empty when isSpinGacha is
     * true, otherwise the pass text formatted with text.
     */
    public void setCoinInfo(boolean isSpinGacha, String text, int quantity, EnumDayGiftType type, final SilapakonTextView viewGiftText, TextView viewGiftNumber) {
        int giftNumberText;
        String giftInfoText = "";
        if (type == EnumDayGiftType.COIN) {
            giftNumberText = R.string.gacha_gift_coin_text;
        } else if (type == EnumDayGiftType.GACHA) {
            giftNumberText = R.string.gift_quantity_text;
        }
        else if (type == EnumDayGiftType.EVENTCOIN) {
            giftNumberText = R.string.gacha_gift_event_coin_text;
        }
        else {
            giftNumberText = R.string.gacha_gift_pass_number;
        }

        if (type != EnumDayGiftType.COIN) {
            if (isSpinGacha) {
                giftInfoText = "";
            } else {
                giftInfoText = ComicoApplication.getInstance().getResources().getString(R.string.gacha_gift_pass_text, text);
            }
            final String title = giftInfoText;

            // Ellipsize the text to its first line once it is laid out.
            viewGiftText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed on its first call, so the trimming runs once, on the first layout
                    // after the new text.
                    viewGiftText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // getLineEnd(0) is the offset just past the first line; when it is below
                    // title.length() - 1, the text is cut three characters earlier and "..." is
                    // appended, e.g. a line end of 20 keeps characters 0 to 16 and then the dots.
                    int lineEndIndex = viewGiftText.getLayout().getLineEnd(0);
                    if (lineEndIndex < title.length() - 1) {
                        String text = viewGiftText.getText().subSequence(0, lineEndIndex - 3) + "...";
                        viewGiftText.setText(text);
                    }
                }
            });
            // The text is set after the listener is added, so the layout it causes is the one the
            // listener measures.
            viewGiftText.setText(giftInfoText);
        }
        // The quantity is formatted into the chosen resource and styled by changeColorText, so
        // each of these strings needs an "x".
        viewGiftNumber.setText(changeColorText(ComicoApplication.getInstance().getResources().getString(giftNumberText, quantity)), TextView.BufferType.SPANNABLE);
    }
    /**
     * Bolds and colors from the last "x" to the end, e.g. "Coin x5" styles "x5"; with no "x",
     * lastIndexOf returns -1 and setSpan rejects the negative start.
     */
    public Spannable changeColorText(String text) {
        Spannable spannable = new SpannableString(text);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), text.lastIndexOf("x"), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(ComicoApplication.getInstance(), R.color.c_ff7200)), text.lastIndexOf("x"), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Must be called before the user taps a button; without it, neither button reports anything.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
