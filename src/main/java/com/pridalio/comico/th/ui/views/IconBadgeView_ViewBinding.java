/*
 * ButterKnife binding for IconBadgeView. The constructor looks up the badge text and the icon by
 * ID in the source view and assigns them to the target's fields, and unbind clears them again.
 * findRequiredViewAsType throws if a view is missing or has the wrong type, naming the field in
 * its message.
 */
package com.pridalio.comico.th.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class IconBadgeView_ViewBinding implements Unbinder {
    private IconBadgeView target;

    /**
     * With one argument, the target view is also the source in which the child views are searched.
     */
    public IconBadgeView_ViewBinding(IconBadgeView target) {
        this(target, target);
    }

    public IconBadgeView_ViewBinding(IconBadgeView target, View source) {
        this.target = target;

        target.mBadgeTextView = Utils.findRequiredViewAsType(source, R.id.badge_view, "field 'mBadgeTextView'",
                TextView.class);
        target.mIconView = Utils.findRequiredViewAsType(source, R.id.icon_view, "field 'mIconView'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        IconBadgeView target = this.target;
        // unbind may run only once. After it, target is null, so a second call throws instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBadgeTextView = null;
        target.mIconView = null;
    }
}
