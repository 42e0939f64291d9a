/*
 * Hosts the gift box screen. onCreate sets the layout, themes the status bar and binds views. It
 * then puts a new GiftBoxFragment into the gift list container and logs a view event for the gift
 * box.
 */
package com.pridalio.comico.th.ui.event;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.event.fragment.GiftBoxFragment;
import com.pridalio.comico.th.utils.DisplayUtil;
import com.pridalio.comico.th.utils.Utils;

public class GiftBoxActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_box);
        DisplayUtil.applyStatusBarTheme(this);
        ButterKnife.bind(this);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // replace removes any fragment already in the container, such as one restored after
        // recreation, so only one list shows.
        ft.replace(R.id.gift_list_layout, new GiftBoxFragment());
        // Commits even after state was saved, at the risk of losing this transaction on restore.
        ft.commitAllowingStateLoss();

        Utils.ToastAnalyticTrace("AOSVIEW", "GIFTBOX");
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public void finish() {
        super.finish();
    }
}
