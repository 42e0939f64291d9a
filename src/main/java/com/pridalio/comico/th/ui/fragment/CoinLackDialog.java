/*
 * Shows a titled dialog telling the user coins are lacking, with one button that closes it and
 * opens CoinActivity. onCreate sets the dialog theme, then onCreateDialog builds the window, sets
 * its layout, wires the button to onClick and recolors the title divider.
 */
package com.pridalio.comico.th.ui.fragment;

import android.app.Dialog;
import androidx.fragment.app.DialogFragment;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.activity.CoinActivity;

public class CoinLackDialog extends DialogFragment implements View.OnClickListener {
    private static final String TAG = CoinLackDialog.class.getSimpleName();
    public static final String FRAGMENT_TAG = CoinLackDialog.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The style must be set here, before onCreateDialog runs, for the created dialog to use
        // it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.comicoDialog);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.get_coin:
                dismiss();
                Intent _purchaseIntent = new Intent(getActivity(), CoinActivity.class);
                // Reorder-to-front brings a CoinActivity already in the task forward instead of
                // stacking a second one.
                _purchaseIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(_purchaseIntent);
                break;
        }
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setTitle(R.string.coin_lack_title);
        dialog.setContentView(R.layout.coin_lack_dialog);
        dialog.findViewById(R.id.get_coin).setOnClickListener(this);

        Resources r = getResources();
        int dividerColor = r.getColor(R.color.comico_red);
        // The platform's title divider is looked up by name because its id is not in the app's R;
        // the null check skips recoloring where no such view is found.
        int dividerId = r.getIdentifier("titleDivider", "id", "android");
        View divider = dialog.findViewById(dividerId);
        if (divider != null) {
            divider.setBackgroundColor(dividerColor);
        }

        return dialog;
    }
}
