/*
 * Contract between a main screen and its presenter: the presenter fetches the user group and a
 * faded-out PayCo check and reports each result back through the view callbacks.
 */
package com.pridalio.comico.th.presenter;

import com.pridalio.comico.th.data.UserGroupResponseData;

public interface MainActivityContractor {
    interface MainActivityView{
        void updateUserGroup(UserGroupResponseData userGroup);

        void showFadedOutPayCo(boolean isFadeOutPayCoAlreadyLinked);
    }

    interface MainActivityPresenter{
        void getUserGroup();

        void destroy();

        void checkFadedOutPayCo(String uid);
    }
}
