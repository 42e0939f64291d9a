/*
 * Shows a titled dialog telling the user points are lacking, offering two ways on: open
 * PointActivity to get points, or return to MainActivity on the GROUP_DATE tab. Each button closes
 * the dialog before starting its activity. onCreate sets the theme, and onCreateDialog builds the
 * window, wires both buttons to onClick and recolors the title divider. It extends the framework
 * DialogFragment rather than the androidx one.
 */
package com.pridalio.comico.th.ui.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.activity.PointActivity;
import com.pridalio.comico.th.ui.main.MainActivity;
import com.pridalio.comico.th.ui.main.MainPagerAdapter;

public class PointLackDialog extends DialogFragment implements View.OnClickListener{
	private static final String TAG = PointLackDialog.class.getSimpleName();
	public static final String FRAGMENT_TAG = PointLackDialog.class.getSimpleName();


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setStyle(DialogFragment.STYLE_NORMAL, R.style.comicoDialog);
	}


	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.get_point:
			dismiss();

			Intent _purchaseIntent = new Intent(getActivity(), PointActivity.class);
			// Reorder-to-front brings a PointActivity already in the task forward instead of
			// creating another.
			_purchaseIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			startActivity(_purchaseIntent);
			break;

		case R.id.daily_list:
			dismiss();
			Intent dailyListIntent = new Intent(getActivity(), MainActivity.class);
			// Clear-top closes activities above a MainActivity already in the task; the tab is
			// sent as the ordinal of GROUP_DATE, an int that depends on the enum's declaration
			// order.
			dailyListIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			dailyListIntent.putExtra(MainActivity.EXTRA_OPEN_TAB, MainPagerAdapter.PageGroup.GROUP_DATE.ordinal());
			startActivity(dailyListIntent);
			break;
		}
	}


	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		dialog.setTitle(R.string.point_lack_title);
		dialog.setContentView(R.layout.point_lack_dialog);
		dialog.findViewById(R.id.get_point).setOnClickListener(this);
		dialog.findViewById(R.id.daily_list).setOnClickListener(this);

		Resources resource = getResources();
		int dividerColor = resource.getColor(R.color.comico_red);
		// Looks up the platform's title divider by name; when it is not found the dialog keeps its
		// default divider.
		int dividerId = resource.getIdentifier("titleDivider", "id", "android");
		View divider = dialog.findViewById(dividerId);
		if (divider != null) {
			divider.setBackgroundColor(dividerColor);
		}

		return dialog;
	}
}
