/*
 * Shows a single icon that reflects one of three auto-purchase states and remembers which state
 * was last chosen. Each setter changes the stored status string and the icon together, so
 * getAutoPurchaseStatus always matches the icon last set. Callers compare its result against the
 * AutoPurchaseStatus constants.
 */
package com.pridalio.comico.th.ui.chapterViewer.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridalio.comico.th.R;

public class AutoPurchaseComponent extends LinearLayout {
    /**
     * Starts as AUTO_OFF and is only changed by the three setters below, so it always holds one of
     * the AutoPurchaseStatus values.
     */
    private String autoPurchaseStatus = AutoPurchaseStatus.AUTO_OFF;
    private View container;

    @BindView(R.id.component_auto_purchase_icon)
    ImageView viewAutoPurchaseIcon;

    public AutoPurchaseComponent(Context context) {
        super(context);
        init(context);
    }

    public AutoPurchaseComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AutoPurchaseComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor ends here, so the layout is attached to this view and the icon field is
     * bound before any setter can use it.
     */
    private void init(Context context) {
        container = LayoutInflater.from(context).inflate(R.layout.component_auto_purchase, this, true);
        ButterKnife.bind(this, container);
    }

    public void setAutoBuy() {
        autoPurchaseStatus = AutoPurchaseStatus.AUTO_BUY;
        viewAutoPurchaseIcon.setImageResource(R.drawable.ic_auto_purchase_buy);
    }

    public void setAutoRent() {
        autoPurchaseStatus = AutoPurchaseStatus.AUTO_RENT;
        viewAutoPurchaseIcon.setImageResource(R.drawable.ic_auto_purchase_rent);
    }

    public void disableAutoPurchase() {
        autoPurchaseStatus = AutoPurchaseStatus.AUTO_OFF;
        viewAutoPurchaseIcon.setImageResource(R.drawable.ic_auto_purchase_off);
    }

    public String getAutoPurchaseStatus() {
        return autoPurchaseStatus;
    }

    public interface AutoPurchaseStatus {
        String AUTO_OFF = "AUTO_OFF";
        String AUTO_BUY = "AUTO_BUY";
        String AUTO_RENT = "AUTO_RENT";
    }
}
