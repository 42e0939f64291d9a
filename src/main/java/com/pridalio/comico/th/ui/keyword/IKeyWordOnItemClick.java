/*
 * Callback contract the keyword adapter invokes with the tapped hashtag item.
 */
package com.pridalio.comico.th.ui.keyword;

import com.pridalio.comico.th.chapterData.serverModel.TitleHashTagItem;

public interface IKeyWordOnItemClick {
    void OnItemClick(TitleHashTagItem titleHashTagItem);
}
