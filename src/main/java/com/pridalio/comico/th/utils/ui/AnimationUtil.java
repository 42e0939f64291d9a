/*
 * Runs short view animations for showing and hiding panels. expand and collapse animate a view's
 * layout height between 0 and its content height. collapseLayout and extendLayout slide a
 * ViewGroup vertically and call an optional end listener. rotate spins a view around its center.
 * Every animation runs for 100 ms and starts on the view passed in.
 */
package com.pridalio.comico.th.utils.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;

public class AnimationUtil {

    public static void expand(final View view, Animation.AnimationListener mAnimationListener) {
        // The measured height becomes the height the animation grows to.
        view.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        final int targetHeight = view.getMeasuredHeight();

        // The height is set to 1 pixel before the view is shown, so it opens from almost closed
        // rather than at full size.
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Height grows linearly; with a target of 200 px, time 0.5 gives 100 px. At the
                // last frame it switches to WRAP_CONTENT so the final height follows the content.
                view.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int)(targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setAnimationListener(mAnimationListener);
        a.setDuration(100);
        view.startAnimation(a);
    }

    public static void collapse(final View view, Animation.AnimationListener mAnimationListener) {
        // Uses the last measured height, so the view must have been laid out or measured before
        // this call.
        final int initialHeight = view.getMeasuredHeight();


        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the view becomes GONE. Its layout height stays at the last
                // value set by the else branch rather than 0.
                if(interpolatedTime == 1){
                    view.setVisibility(View.GONE);
                }else{
                    // Shrinks linearly; with 200 px at time 0.25 the height is 200 - 50 = 150 px.
                    view.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setAnimationListener(mAnimationListener);
        a.setDuration(100);
        view.startAnimation(a);
    }

    public static void collapseLayout(final ViewGroup view, int moveHeight, final OnAnimationEndListener listener) {
        // Slides from the current position down by moveHeight pixels (up if negative). The layout
        // position itself does not move.
        TranslateAnimation animation = new TranslateAnimation(0f, 0f, 0f, moveHeight);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The view is hidden after the slide finishes, then the optional listener runs.
                view.setVisibility(View.GONE);
                if(listener != null){
                    listener.onEnd();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animation.setDuration(100);
        animation.setInterpolator(new AccelerateInterpolator(1.0f));
        view.startAnimation(animation);
    }

    public static void extendLayout(final ViewGroup view, int moveHeight, final OnAnimationEndListener listener) {
        // The view is made visible first so the slide in can be seen.
        view.setVisibility(View.VISIBLE);
        // Starts offset by moveHeight and slides back to the view's layout position.
        TranslateAnimation animation = new TranslateAnimation(0f, 0f, moveHeight, 0f);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if(listener != null){
                    listener.onEnd();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animation.setDuration(100);
        animation.setInterpolator(new AccelerateInterpolator(1.0f));
        view.startAnimation(animation);
    }

    public static void rotate(final View view, final int degree) {
        // Rotates from 0 to degree around the view's center (0.5 of its own width and height).
        RotateAnimation rotate = new RotateAnimation(0, degree, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(100);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When the animation ends, the rotation property flips between 0 and 180 degrees
                // whatever degree was passed, so the flip matches the animation only when degree
                // is ±180.
                if(view.getRotation() == 180f) {
                    view.setRotation(0f);
                } else {
                    view.setRotation(180f);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(rotate);
    }

    /**
     * Called after collapseLayout or extendLayout finishes. Those methods accept null and then
     * skip the call.
     */
    public interface OnAnimationEndListener {
        void onEnd();
    }
}
