/*
 * Marks stored pending purchases as sent by bill id and reports whether any row changed. execute
 * wraps the DAO update in a Single, so the work runs on whichever scheduler the caller subscribes
 * on.
 */
package com.pridalio.comico.th.common.iap.iapdatabase.domain.usecase;

import com.pridalio.comico.th.common.iap.iapdatabase.data.service.InCompleteInAppPurchaseDAO;
import com.pridalio.comico.th.common.usecase.RxUseCase;

import io.reactivex.Single;

public class CompleteInAppPurchaseItemByBillIdUseCase implements RxUseCase<CompleteInAppPurchaseItemByBillIdUseCase.Request, CompleteInAppPurchaseItemByBillIdUseCase.Result> {

    private final InCompleteInAppPurchaseDAO inCompleteInAppPurchaseDAO;

    public CompleteInAppPurchaseItemByBillIdUseCase(InCompleteInAppPurchaseDAO inCompleteInAppPurchaseDAO) {
        this.inCompleteInAppPurchaseDAO = inCompleteInAppPurchaseDAO;
    }

    @Override
    public Single<CompleteInAppPurchaseItemByBillIdUseCase.Result> execute(Request request) {
        return Single.create(resultSingleEmitter -> {

            String billId = request.getBillId();
            // The DAO returns how many rows it updated. With no row for this billId the count is 0
            // and the result is Result(false); two rows with that billId give 2 and Result(true).
            int updateRowsNumber = inCompleteInAppPurchaseDAO.updateSentByBillId(billId);

            // An exception from the DAO inside Single.create reaches the subscriber as onError,
            // not as a false Result.
            resultSingleEmitter.onSuccess(new Result(updateRowsNumber > 0));
        });
    }

    /*
     * Request
     */
    public static class Request implements RxUseCase.Request {

        private final String billId;

        public Request(String billId) {
            this.billId = billId;
        }


        public String getBillId() {
            return billId;
        }

    }

    public static class Result extends RxUseCase.Result {

        public Result(boolean isSuccess) {
            super(isSuccess);
        }

    }

}
