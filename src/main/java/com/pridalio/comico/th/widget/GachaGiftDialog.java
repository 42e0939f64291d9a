/*
 * Shows the gift won from a gacha spin in a full-screen dimmed dialog that stays anchored to the
 * bottom of the screen. newInstance stores the gift, the remaining spin count and the spin type in
 * plain fields. onCreateView fills the image views and gift list from that data and wires three
 * buttons to the listener set through setOnClickListener. onStart then configures the window so
 * that neither an outside touch nor the back key closes the dialog. Closing is left to the
 * listener.
 */
package com.pridalio.comico.th.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.common.image_loader.ImageLoader;
import com.pridalio.comico.th.data.calendar.DayGift;
import com.pridalio.comico.th.data.calendar.PassGift;
import com.pridalio.comico.th.ui.event.GachaActivity;
import com.pridalio.comico.th.ui.event.view.GiftDetailAdapter;

import java.util.ArrayList;

import javax.annotation.Nullable;

public class GachaGiftDialog extends DialogFragment {

    /**
     * When this is null, the view shows no gift details, but the buttons are still wired.
     */
    private DayGift dayGift;
    private int spinCount;
    private int typeSpin;
    private OnClickListener onClickListener;

    /**
     * The values go only into fields, not into the arguments bundle, so they last only as long as
     * this instance.
     */
    public static GachaGiftDialog newInstance(DayGift dayGift, int spinCount, int typeSpin) {
        GachaGiftDialog dialog = new GachaGiftDialog();
        dialog.dayGift = dayGift;
        dialog.spinCount = spinCount;
        dialog.typeSpin = typeSpin;
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Transparent);
        // Recreation keeps neither the gift nor the listener, and without the listener no button
        // closes the dialog, so a recreated one closes at once.
        if (savedInstanceState != null && dayGift == null) dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_gacha_gift, container, false);
        Button attendAgainButton = rootView.findViewById(R.id.view_gacha_gift_info_play_again_button);
        ImageView giftImage = rootView.findViewById(R.id.view_gacha_gift_info_image);
        ImageView passIconImageView = rootView.findViewById(R.id.view_gacha_gift_info_pass_icon);
        RecyclerView giftList = rootView.findViewById(R.id.view_gacha_gift_info_list);

        if (dayGift != null) {
            ArrayList<PassGift> ticketItems = dayGift.getGiftItems();
            // With an empty gift list, the pass icon, the list and the play-again button keep
            // whatever visibility the layout gives them.
            if (!ticketItems.isEmpty()) {
                passIconImageView.setVisibility(View.VISIBLE);
                GiftDetailAdapter adapter = new GiftDetailAdapter();
                adapter.setData(ticketItems);
                giftList.setVisibility(View.VISIBLE);
                giftList.setAdapter(adapter);
                attendAgainButton.setVisibility(View.VISIBLE);
                // Play-again depends on the spin type. On a normal spin with spinCount 0 it is
                // disabled and faded to alpha 0.2, while spinCount 3 keeps it enabled at full
                // opacity. Every other spin type always enables it.
                if (typeSpin == GachaActivity.NORMAL_SPIN) {
                    if (spinCount > 0) {
                        attendAgainButton.setEnabled(true);
                        attendAgainButton.setAlpha((float) 1.0);
                    } else {
                        attendAgainButton.setEnabled(false);
                        attendAgainButton.setAlpha((float) 0.2);
                    }
                } else {
                    attendAgainButton.setEnabled(true);
                    attendAgainButton.setAlpha((float) 1.0);
                }

                // The first gift item's thumbnail is loaded into the main image only when that
                // item is non-null and the day gift also has a thumbnail URL.
                PassGift passGift = ticketItems.get(0);
                if (!(passGift == null || TextUtils.isEmpty(dayGift.getThumbnailUrl()))) {
                    ImageLoader.getInstance().load(passGift.getThumbnail(), giftImage);
                }
                // The day gift's own thumbnail goes to the pass icon, not to the main image.
                if (!TextUtils.isEmpty(dayGift.getThumbnailUrl())) {
                    ImageLoader.getInstance().load(dayGift.getThumbnailUrl(), passIconImageView);
                }
            }
        }

        // The close and play-again buttons both report onPositiveClick, and the attend button
        // reports onNegativeClick. None of them dismisses the dialog itself.
        rootView.findViewById(R.id.dialog_gacha_gift_close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onPositiveClick(GachaGiftDialog.this);
                }
            }
        });
        rootView.findViewById(R.id.view_gacha_gift_info_attend_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onNegativeClick(GachaGiftDialog.this);
                }
            }
        });
        attendAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onPositiveClick(GachaGiftDialog.this);
                }
            }
        });

        return rootView;
    }

    @Override
    public void onStart() {
        Dialog dialog = getDialog();
        // Without a dialog, the window setup below is skipped and only the normal start runs.
        if (dialog == null) {
            super.onStart();
            return;
        }
        Window window = dialog.getWindow();
        if (window != null) {
            // The window fills the screen in both directions and is pinned to the bottom, with the
            // area behind it dimmed to 0.7.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.dimAmount = 0.7f;
            window.setAttributes(layoutParams);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // Returning true for the back key consumes it, so back never closes the dialog even beyond
        // setCancelable. Other keys return false and keep their normal handling.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        // The window is configured before DialogFragment's own onStart, which is where the dialog
        // is shown.
        super.onStart();
    }

    /**
     * Set this before the dialog is shown, since the buttons only forward to it and the dialog
     * offers no other way to close.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Interface for Gacha Gift Dialog
     * giao diện cho hộp thoại quà quay số
     * interface for gift dialog box
     */
    public interface OnClickListener {
        /**
         * được gọi khi nhấp nút đóng hoặc nút quay lại
         * is called when the close button or the play again button is clicked
         */
        void onPositiveClick(GachaGiftDialog dialog);

        /**
         * được gọi khi nhấp nút điểm danh
         * is called when the attend button is clicked
         */
        void onNegativeClick(GachaGiftDialog dialog);
    }
}
