/*
 * A dialog that lists the user's emoticons in a horizontal scroller and opens
 * UserTitleChangeDialog for the one tapped. onCreate requests the list, and the listener builds
 * the grid of buttons once the container view exists. A result that arrives earlier is parked in
 * pendingResult and replayed by onCreateView. A click passes the chosen emoticon and this dialog's
 * target fragment to the new dialog, then dismisses this one.
 */
package com.pridalio.comico.th.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pridalio.comico.th.ComicoApplication;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.common.image_loader.ImageLoader;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.data.EmoticonListVO;
import com.pridalio.comico.th.utils.Utils;

public class UserEmoticonAllListDialog extends DialogFragment {
    private static final String USER_TITLE_CHANGE_TAG = "UserTitleChangeDialog";
    private LinearLayout emoticonContainer;
    /**
     * Holds a result that arrived with no container or activity, until onCreateView replays it.
     */
    private EmoticonListVO pendingResult;
    private EventListener.BaseListener<EmoticonListVO> listener = new EventListener.BaseListener<EmoticonListVO>() {
        @Override
        public void onComplete(EmoticonListVO result) {
            // A result arriving before the view exists, or after the dialog is detached, is kept
            // and applied when the view is created.
            if (result == null) return;
            if (emoticonContainer == null || getActivity() == null) {
                pendingResult = result;
                return;
            }
            // Cleared so a later onCreateView does not rebuild from an old result.
            pendingResult = null;

            int itemCount = result.getCount();
            int itemWidth = ComicoApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.info_user_badge_item_width);
            int itemHeight = ComicoApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.info_user_badge_item_height);
            // Every run of 4 items goes into one vertically stacked column. For 10 items that
            // gives columns of 4, 4 and 2, side by side in the scroller.
            int divideCount = 4;

            // Clears earlier buttons so that a repeated result replaces the grid instead of adding
            // to it.
            emoticonContainer.removeAllViews();
            LinearLayout horizontalLayout = null;
            ImageButton imgIcon;
            EmoticonListVO.EmoticonInfo emoticon;
            LinearLayout.LayoutParams layoutParams;
            for (int i = 0; i < itemCount; i++) {
                if (i % divideCount == 0) {
                    // A column is added only once it is full, when the next one starts; the last,
                    // possibly partial column is added after the loop.
                    if (horizontalLayout != null) {
                        emoticonContainer.addView(horizontalLayout);
                    }
                    horizontalLayout = new LinearLayout(getActivity());
                    horizontalLayout.setOrientation(LinearLayout.VERTICAL);
                }
                emoticon = result.getItemAt(i);

                imgIcon = (ImageButton) View.inflate(getActivity(), R.layout.emoticon_item_in_user_info, null);
                // The emoticon rides on the button's tag so the shared click listener knows which
                // one was tapped.
                imgIcon.setTag(R.id.img_emoticon, emoticon);
                imgIcon.setOnClickListener(mBadgeIconClickListener);
                ImageLoader.getInstance().load(emoticon.largeImageUrl, imgIcon);

                layoutParams = new LinearLayout.LayoutParams(itemWidth, itemHeight);
                if (horizontalLayout != null)
                    horizontalLayout.addView(imgIcon, layoutParams);
            }
            if (horizontalLayout != null)
                emoticonContainer.addView(horizontalLayout);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HorizontalScrollView emoticonListView = (HorizontalScrollView) inflater.inflate(R.layout.dialog_user_emoticon_all_list, container, false);
        // The scroller's first child is the container that the listener fills.
        emoticonContainer = (LinearLayout) emoticonListView.getChildAt(0);
        if (pendingResult != null) listener.onComplete(pendingResult);
        return emoticonListView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.comicoDialog_NoTitleBar);
        // The list is requested before any view exists, which is why the listener may have to park
        // its result.
        Utils.getUserEmoticonAllList(listener);
    }

    private View.OnClickListener mBadgeIconClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object tag = v.getTag(R.id.img_emoticon);
            if (tag instanceof EmoticonListVO.EmoticonInfo) {
                // Opens a new title dialog only while none is counted as open; a tap otherwise
                // does nothing.
                if (UserTitleChangeDialog.getInstanceCount() == 0) {
                    FragmentManager fragmentManager = getFragmentManager();
                    Fragment previousDialog = fragmentManager.findFragmentByTag(USER_TITLE_CHANGE_TAG);
                    if (previousDialog != null) {
                        // Removes any leftover fragment under the same tag before showing the new
                        // one.
                        fragmentManager.beginTransaction().remove(previousDialog).commit();
                    }
                    UserTitleChangeDialog titleChangeDialog = new UserTitleChangeDialog();
                    titleChangeDialog.setEmoToChange((EmoticonListVO.EmoticonInfo) tag);
                    // Passes this dialog's own target fragment on, with request code 999, so
                    // results reach that fragment instead of this dialog, which is dismissed next.
                    titleChangeDialog.setTargetFragment(getTargetFragment(), 999);
                    titleChangeDialog.show(getFragmentManager(), USER_TITLE_CHANGE_TAG);
                    UserEmoticonAllListDialog.this.dismiss();
                }
            }
        }
    };
}
