/*
 * Shows one value next to an icon as a small compound view, used for the coin, reward-coin and
 * ticket rows of the user info area. It inflates its layout into itself, binds the two child
 * views, and then takes text through setData and an image through setIcon.
 */
package com.pridalio.comico.th.purchase.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridalio.comico.th.R;

public class PurchaseTextView extends LinearLayout {

    /*
     * layout
     */
    @BindView(R.id.view_purchase_icon) ImageView mICon;
    @BindView(R.id.view_purchase_value) TextView mValue;

    private Context mContext;
    private View mView;

    public PurchaseTextView(Context context) {
        super(context);
        init(context);
    }

    public PurchaseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PurchaseTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        mView = inflate(context, R.layout.view_purchase_text, this);
        // mView is this view, since inflate with a root returns that root, so the generated
        // PurchaseTextView_ViewBinding is the one applied.
        ButterKnife.bind(mView);
    }

    public void setData(String value) {
        // A null or empty value is ignored and the previous text stays on screen.
        if(!TextUtils.isEmpty(value)) {
            mValue.setText(String.valueOf(value));
        }
    }

    public void setIcon(int iconResId) {
        mICon.setImageResource(iconResId);
    }
}
