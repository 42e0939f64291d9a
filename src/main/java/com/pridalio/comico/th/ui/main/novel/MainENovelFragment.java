/*
 * Fragment extending BaseFragment whose only override, getLayout, returns 0.
 */
package com.pridalio.comico.th.ui.main.novel;

import com.pridalio.comico.th.ui.common.fragment.BaseFragment;

public class MainENovelFragment extends BaseFragment
{
    @Override
    protected int getLayout() {
        return 0;
    }
}
