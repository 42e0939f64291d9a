/*
 * Compound view that pairs an icon with a badge text. Each constructor calls init, which inflates
 * the layout into this view and binds the annotated fields through ButterKnife; setEnable then
 * toggles both children together.
 */
package com.pridalio.comico.th.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridalio.comico.th.R;

public class IconBadgeView extends RelativeLayout {

    @BindView(R.id.badge_view)
    TextView mBadgeTextView;
    @BindView(R.id.icon_view)
    ImageView mIconView;

    private Context mContext;

    public static final int MAX_NUMBER = 9999;

    public IconBadgeView(Context context) {
        super(context);
        init(context);
    }

    public IconBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IconBadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public IconBadgeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        final LayoutInflater inflater = LayoutInflater.from(context);
        View viewRoot = inflater.inflate(R.layout.view_icon_bagde_view, this);
        // Inflating with an attached root returns that root, so viewRoot is this view, and
        // ButterKnife fills this view's annotated fields from its own children.
        ButterKnife.bind(viewRoot);
    }

    /**
     * Only the two children change their enabled state, not this layout itself, so any
     * state-dependent drawables on the children reflect the change.
     */
    public void setEnable(boolean enable) {
        mBadgeTextView.setEnabled(enable);
        mIconView.setEnabled(enable);
    }
}
