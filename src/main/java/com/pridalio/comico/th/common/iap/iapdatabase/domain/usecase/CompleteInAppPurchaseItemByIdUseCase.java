/*
 * Marks one stored pending purchase as sent, found by its local row id, and reports success when
 * the update touched a row. RecoverIAPPurchaseManager runs it after the server confirms
 * completion.
 */
package com.pridalio.comico.th.common.iap.iapdatabase.domain.usecase;

import com.pridalio.comico.th.common.iap.iapdatabase.data.service.InCompleteInAppPurchaseDAO;
import com.pridalio.comico.th.common.usecase.RxUseCase;

import io.reactivex.Single;

public class CompleteInAppPurchaseItemByIdUseCase implements RxUseCase<CompleteInAppPurchaseItemByIdUseCase.Request, CompleteInAppPurchaseItemByIdUseCase.Result> {

    private final InCompleteInAppPurchaseDAO inCompleteInAppPurchaseDAO;

    public CompleteInAppPurchaseItemByIdUseCase(InCompleteInAppPurchaseDAO inCompleteInAppPurchaseDAO) {
        this.inCompleteInAppPurchaseDAO = inCompleteInAppPurchaseDAO;
    }

    @Override
    public Single<CompleteInAppPurchaseItemByIdUseCase.Result> execute(Request request) {
        return Single.create(resultSingleEmitter -> {

            long id = request.getId();
            // A count of 0 (no row with this id) gives Result(false). Any positive count gives
            // Result(true).
            int updateRowsNumber = inCompleteInAppPurchaseDAO.updateSentById(id);

            // An exception from the DAO surfaces as onError through Single.create, not as a false
            // Result.
            resultSingleEmitter.onSuccess(new Result(updateRowsNumber > 0));
        });
    }

    /*
     * Request
     */
    public static class Request implements RxUseCase.Request {

        private final long id;

        public Request(long id) {
            this.id = id;
        }


        public long getId() {
            return id;
        }

    }

    public static class Result extends RxUseCase.Result {

        public Result(boolean isSuccess) {
            super(isSuccess);
        }

    }

}
