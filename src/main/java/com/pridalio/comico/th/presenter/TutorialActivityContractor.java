/*
 * Contract for a tutorial screen: the presenter checks a uid for a faded-out PayCo account and the
 * view receives one boolean.
 */
package com.pridalio.comico.th.presenter;

public interface TutorialActivityContractor {
    interface TutorialActivityView {
        void showFadedOutPayCo(boolean hasFadeOutPayco);
    }

    interface TutorialActivityPresenter {
        void destroy();

        void checkFadedOutPayCo(String uid);
    }

}
