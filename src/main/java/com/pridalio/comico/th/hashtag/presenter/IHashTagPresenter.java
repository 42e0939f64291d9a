/*
 * Presenter for the hashtag list: it loads all tags or only favorite tags, and narrows results by
 * an age and gender enum pair.
 */
package com.pridalio.comico.th.hashtag.presenter;

import com.pridalio.comico.th.enums.EnumHashTagAge;
import com.pridalio.comico.th.enums.EnumHashTagGender;

public interface IHashTagPresenter {
    void getHashTagData();

    void getHashTagFavoriteData();

    void filter(EnumHashTagAge age, EnumHashTagGender gender);

    void destroy();
}
