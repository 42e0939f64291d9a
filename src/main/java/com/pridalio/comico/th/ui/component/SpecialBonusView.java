/*
 * A bonus tile that inflates view_special_bonus and rounds the bottom two corners of its image. It
 * exposes setters for an amount label, a gift icon, a passed overlay and the whole tile's
 * visibility. setGiftIcon picks a coin icon with an amount label or a pass icon, based on the
 * amount and passOpen.
 */
package com.pridalio.comico.th.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.CornerFamily;
import com.pridalio.comico.th.R;

public class SpecialBonusView extends RelativeLayout {

    private View                    mView;

    private ShapeableImageView 	    shape_special_bonus_image;
    private TextView                mAmount;
    private ImageView               mGifIcon;
    private LinearLayout            mPassed;

    public SpecialBonusView(Context context) {
        super(context);
        init(context);
    }

    public SpecialBonusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SpecialBonusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SpecialBonusView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mView	= inflate( context, R.layout.view_special_bonus, this );
        shape_special_bonus_image = mView.findViewById(R.id.shape_special_bonus_image);
        mAmount	= mView.findViewById(R.id.view_special_bonus_amount);
        mGifIcon = mView.findViewById(R.id.view_special_gif_icon);
        mPassed	= mView.findViewById(R.id.view_special_bonus_passed);

        // getDimension returns dp_8 already converted to pixels. Only the bottom corners are
        // changed; the top corners keep whatever the existing shape appearance gives them.
        float radius = getResources().getDimension(R.dimen.dp_8);
        shape_special_bonus_image.setShapeAppearanceModel(shape_special_bonus_image.getShapeAppearanceModel()
                .toBuilder()
                .setBottomLeftCorner(CornerFamily.ROUNDED, radius)
                .setBottomRightCorner(CornerFamily.ROUNDED, radius)
                .build());
    }

    public ShapeableImageView getShapeDraweeView() {
        return shape_special_bonus_image;
    }

    public void setAmount(int amount) {
        // The label becomes x3 for an amount of 3; zero and negative values are shown as they are,
        // for example x0 or x-2.
        mAmount.setText( "x".concat( String.valueOf( amount ) ) );
    }
    public ImageView getGifIcon() { return mGifIcon; }
    /**
     * Traced cases: amount 3 with passOpen false shows the coin icon at 18dp and the label x3;
     * amount 0 with passOpen true shows the pass icon; amount 3 with passOpen true, or amount 0
     * with passOpen false, changes nothing, so the icon keeps its earlier state.
     */
    public void setGiftIcon(int amount, boolean passOpen) {


            if ( amount <= 0 || !passOpen ) {
                if ( amount > 0 ) {
                    mAmount.setText( "x".concat( String.valueOf( amount ) ) );
                    // The coin icon is forced to an 18dp square, but the pass branch never resets
                    // the size, so a coin call followed by a pass call leaves the pass icon at
                    // 18dp.
                    mGifIcon.getLayoutParams().height = (int) mGifIcon.getContext().getResources().getDimension( R.dimen.dp_18 );
                    mGifIcon.getLayoutParams().width = (int) mGifIcon.getContext().getResources().getDimension( R.dimen.dp_18 );
                    mGifIcon.setVisibility( VISIBLE );
                    mGifIcon.setImageResource( R.drawable.ic_attendance_weekly_coin );
                } else if ( passOpen ) {
                    mGifIcon.setVisibility( VISIBLE );
                    mGifIcon.setImageResource( R.drawable.ic_weekly_pass );
                }
            }

    }

    public void displayPassed( boolean check ) {
        if ( check ) {
            mPassed.setVisibility( VISIBLE );
        } else {
            mPassed.setVisibility( GONE );
        }
    }

    public void displaySpecialView( boolean check ) {
        if ( check ) {
            mView.setVisibility( VISIBLE );
        } else {
            // Because mView is this view itself, INVISIBLE hides the whole tile while keeping its
            // space in the parent.
            mView.setVisibility( INVISIBLE );
        }
    }
}
