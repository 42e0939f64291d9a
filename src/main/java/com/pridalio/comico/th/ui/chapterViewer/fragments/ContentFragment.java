/*
 * Declares the update calls a chapter content view accepts. HDetailContentFragment implements
 * them, passing most to its pager adapter and leaving updateFontSize and updateRefresh empty.
 */
package com.pridalio.comico.th.ui.chapterViewer.fragments;

import com.pridalio.comico.th.chapterData.viewModel.FooterModel;
import com.pridalio.comico.th.chapterData.viewModel.RecommendModel;

public interface ContentFragment {
    void updateScreen();
    void updateFontSize();
    void updateAdapter(FooterModel footerModel);
    void updateFooter(FooterModel footerModel);
    void updateRecommend(RecommendModel recommendModel);
    void updateVote(FooterModel footerModel);
    void updateRefresh();
}
