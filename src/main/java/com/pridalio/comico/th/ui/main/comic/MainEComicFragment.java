/*
 * Fragment subclass of BaseFragment whose only override, getLayout, returns 0.
 */
package com.pridalio.comico.th.ui.main.comic;

import com.pridalio.comico.th.ui.common.fragment.BaseFragment;

public class MainEComicFragment extends BaseFragment {
    @Override
    protected int getLayout() {
        return 0;
    }
}
