/*
 * Looks up the pager view in the inflated view and assigns it to HDetailContentFragment, failing
 * if it is missing or not a HorizentalViewPager. unbind clears that field and forgets the target,
 * so a second call throws.
 */
package com.pridalio.comico.th.ui.chapterViewer.fragments.horizental;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class HDetailContentFragment_ViewBinding implements Unbinder {
    private HDetailContentFragment target;

    public HDetailContentFragment_ViewBinding(HDetailContentFragment target, View source) {
        this.target = target;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.detail_viewpager, "field 'viewPager'", HorizentalViewPager.class);
    }

    @Override
    public void unbind() {
        HDetailContentFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.viewPager = null;
        }
    }
}
