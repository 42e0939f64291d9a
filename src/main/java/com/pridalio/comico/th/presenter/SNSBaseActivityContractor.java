/*
 * Contract for an SNS base screen: the presenter checks a uid's faded-out PayCo linking state and
 * reports two flags to the view.
 */
package com.pridalio.comico.th.presenter;

public interface SNSBaseActivityContractor {
    interface SNSBaseActivityView{
        void showFadedOutPayCo(boolean hasFadeOutPayco, boolean isFadeOutPayCoAlreadyLinked);
    }

    interface SNSBaseActivityPresenter{
        void destroy();

        void checkPayCoAlreadyLinked(String uid);
    }
}
