/*
 * Sort bar shown as the notice list's header. Its button shows the label of the current option.
 * Tapping the button opens a dialog listing the six labels in items. Choosing one stores its
 * index, updates the button text and calls DashboardActivity.changeSortingOption with that index.
 * setParent must be called first: clicks are ignored while mParent is null, and the dialog
 * callback calls it directly.
 */
package com.pridalio.comico.th.ui.notice;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridalio.comico.th.R;

public class DashboardHeader extends LinearLayout implements View.OnClickListener {

    private TextView mSortingButton;
    private RelativeLayout mSortingButtonLayout;

    private DashboardActivity mParent;

    private AlertDialog sortDialog;
    /**
     * Index into items; 0 selects the first label at start.
     */
    private int mStortingOption = 0;
    /**
     * Field initializers run after super(context) and before initView, so getResources is usable
     * here. The order of the labels fixes the indexes 0 to 5 passed to the parent.
     */
    private CharSequence[] items = {
            getResources().getString(R.string.notice_list_all),
            getResources().getString(R.string.notice_list_importance),
            getResources().getString(R.string.notice_list_notice),
            getResources().getString(R.string.notice_list_maintenance),
            getResources().getString(R.string.notice_list_events),
            getResources().getString(R.string.notice_list_cartoon_introduction)};


    public DashboardHeader(Context context) {
        super(context);
        initView();
    }

    public DashboardHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void setParent(DashboardActivity parent) {
        mParent = parent;
    }

    private void initView() {
        String infService = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater li;
        li = (LayoutInflater) getContext().getSystemService(infService);
        // Passing this as the root attaches the inflated bar directly inside this LinearLayout.
        View v = li.inflate(R.layout.dashboard_view_bar, this);

        mSortingButton = (TextView) v.findViewById(R.id.sorting_button);

        mSortingButton.setText(items[mStortingOption]);

        mSortingButtonLayout = (RelativeLayout) v.findViewById(R.id.sorting_button_layout);
        mSortingButtonLayout.setOnClickListener(this);

        // The dialog is built once and reused on every click.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
        builder.setTitle(R.string.notice_menu);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int posi) {

                // Each branch sets the label to items[posi] and passes posi unchanged. The dialog
                // offers six items, so posi stays within 0 to 5.
                mStortingOption = posi;

                if (posi == 0) {
                    mSortingButton.setText(items[posi]);
                    mParent.changeSortingOption(0);
                } else if (posi == 1) {
                    mSortingButton.setText(items[posi]);
                    mParent.changeSortingOption(1);
                } else if (posi == 2) {
                    mSortingButton.setText(items[posi]);
                    mParent.changeSortingOption(2);
                } else if (posi == 3) {
                    mSortingButton.setText(items[posi]);
                    mParent.changeSortingOption(3);
                } else if (posi == 4) {
                    mSortingButton.setText(items[posi]);
                    mParent.changeSortingOption(4);
                } else if (posi == 5) {
                    mSortingButton.setText(items[posi]);
                    mParent.changeSortingOption(5);
                }
            }
        });
        sortDialog = builder.create();
    }

    /**
     * Rewrites the button label from the stored index, for example after the view is redrawn.
     */
    public void setSortingOption() {
        mSortingButton.setText(items[mStortingOption]);
    }

    @Override
    public void onClick(View v) {
        // Both the layout id and a parent are required before the dialog opens.
        if (v.getId() == R.id.sorting_button_layout && mParent != null) {
            sortDialog.show();
        }
    }
}
