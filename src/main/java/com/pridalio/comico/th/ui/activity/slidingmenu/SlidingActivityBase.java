package com.pridalio.comico.th.ui.activity.slidingmenu;

import android.view.View;
import android.view.ViewGroup;

/**
 * Activities hosting a SlidingMenu implement this, so the menu can be set and opened or closed
 * through the activity.
 */
public interface SlidingActivityBase {

    /**
     * Set the SlidingMenu view to an explicit view.
     *
     * @param v             The SlidingMenu view.
     */
    public void setBehindContentView(View v);

    /**
     * Set the SlidingMenu view to an explicit view.
     *
     * @param v            The SlidingMenu view.
     * @param layoutParams Layout parameters for the view.
     */
    public void setBehindContentView(View v, ViewGroup.LayoutParams layoutParams);

    /**
     * Gets the SlidingMenu associated with this activity.
     *
     * @return the SlidingMenu associated with this activity.
     */
    public SlidingMenu getSlidingMenu();

    /**
     * Toggle the SlidingMenu. If it is open, it will be closed, and vice versa.
     */
    public void toggle();

    /**
     * Close the SlidingMenu and show the content view.
     */
    public void showContent();

    /**
     * Open the SlidingMenu and show the menu view.
     */
    public void showMenu();

    /**
     * Open the SlidingMenu and show the secondary (right) menu view.
     */
    public void showSecondaryMenu();

    /**
     * Controls whether the ActionBar slides along with the above view
     * or fades in and out.
     */
    public void setSlidingActionBarEnabled(boolean slidingActionBarEnabled);

    /**
     * Variant taking a resource id in place of a View.
     */
    public void setBehindContentView(int id);

}
