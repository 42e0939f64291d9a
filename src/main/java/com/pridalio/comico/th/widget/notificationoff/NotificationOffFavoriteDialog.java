/*
 * Full-screen dialog for a favorited title that offers either to open the notification settings or
 * to switch that title's favorite bell off. The title id and type are supplied through newInstance
 * and read back from the arguments in onCreate. The cancel and not-now buttons both send an "N"
 * bell setting for the title, using the webtoon or the novel call depending on the type, and
 * refresh the matching favorite list once that completes. The remaining button opens the system
 * notification settings. Every button dismisses the dialog, and back presses and outside taps
 * cannot cancel it.
 */
package com.pridalio.comico.th.widget.notificationoff;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.manager.RequestManager;
import com.pridalio.comico.th.utils.NotificationSettingUtil;
import com.pridalio.comico.th.utils.Utils;

public class NotificationOffFavoriteDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Read in onClick to identify the title whose bell is changed; reloaded from the arguments so
     * they still hold after the fragment is recreated.
     */
    private int titleId;
    private int titleType;

    /**
     * The values go into plain fields and into fragment arguments, so they survive recreation.
     */
    public static NotificationOffFavoriteDialog newInstance(final int titleId, final int titleType) {
        final NotificationOffFavoriteDialog favoriteDialog = new NotificationOffFavoriteDialog();
        favoriteDialog.titleId = titleId;
        favoriteDialog.titleType = titleType;
        final Bundle args = new Bundle();
        args.putInt("titleId", titleId);
        args.putInt("titleType", titleType);
        favoriteDialog.setArguments(args);
        return favoriteDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // The current field values serve as defaults when a key is absent; after recreation
            // the fields start at 0 and the arguments supply the real values.
            titleId = args.getInt("titleId", titleId);
            titleType = args.getInt("titleType", titleType);
        }
        // setStyle has to run before the dialog is created, which onCreate guarantees.
        setStyle(STYLE_NO_FRAME, R.style.NotificationOffDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_notification_off_favorite, container);
        v.findViewById(R.id.dialog_notification_off_favorite_setting).setOnClickListener(this);
        v.findViewById(R.id.dialog_notification_off_favorite_not_now).setOnClickListener(this);
        v.findViewById(R.id.dialog_notification_off_favorite_cancel).setOnClickListener(this);
        return v;
    }

    @Override
    public void onStart() {
        // Stretches the window over the whole screen and turns cancel off, so back presses and
        // outside taps do nothing and only the buttons close the dialog.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            }
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }
        super.onStart();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Both of these buttons switch the bell off; any other clicked id, here the settings
        // button, opens the notification settings instead.
        if (id == R.id.dialog_notification_off_favorite_cancel
                || id == R.id.dialog_notification_off_favorite_not_now) {
            // title types 100 and 103 use the webtoon bell, all others the novel bell
            if (this.titleType == 100 ||
                    this.titleType == 103) {
                // The favorite list is refreshed only after the bell change completes, but
                // dismiss() below runs immediately without waiting for it.
                Utils.setFavoriteBell(titleId, "N", new EventListener.BaseListener() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        RequestManager.instance.requestFavorite();
                    }
                });
            } else {
                Utils.setFavoriteNovelBell(titleId, "N", new EventListener.BaseListener() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        RequestManager.instance.requestNovelFavorite();
                    }
                });
            }
            dismiss();
        } else {
            NotificationSettingUtil.gotoNotificationSetting(getActivity());
            dismiss();
        }
    }
}
