/*
 * A RelativeLayout that shows one full-size tutorial image. Callers create it with a context and
 * then call initView with the drawable to show.
 */
package com.pridalio.comico.th.ui.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;

import com.pridalio.comico.th.R;

public class TutorialFragment extends RelativeLayout {

    public TutorialFragment(Context context) {
        super(context);
    }

    public void initView(@DrawableRes int res) {
        LayoutInflater layoutInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflates the layout straight into this view, so the image becomes its child.
        View view = layoutInflater.inflate(R.layout.tutorial_image_layout, this);

        ImageView tutorialImage = view.findViewById(R.id.tutorial_img);
        // Any positive id becomes a background stretched to fill the view; 0 or a negative id
        // gives a plain black background.
        if (res > 0) {
            tutorialImage.setBackgroundResource(res);
            tutorialImage.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            tutorialImage.setBackgroundColor(getContext().getResources().getColor(android.R.color.black));
        }
    }
}
