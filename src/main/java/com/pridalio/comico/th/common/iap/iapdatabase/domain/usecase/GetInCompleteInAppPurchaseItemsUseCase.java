/*
 * Loads the pending purchase rows and turns them into domain models for recovery. execute calls
 * the DAO inside a Single, copies each row into an InCompleteInAppPurchase and emits them all in
 * one Result, which RecoverIAPPurchaseManager iterates.
 */
package com.pridalio.comico.th.common.iap.iapdatabase.domain.usecase;

import com.pridalio.comico.th.common.iap.iapdatabase.data.service.InCompleteInAppPurchaseDAO;
import com.pridalio.comico.th.common.iap.iapdatabase.data.service.InCompleteInAppPurchaseItem;
import com.pridalio.comico.th.common.iap.iapdatabase.domain.model.InCompleteInAppPurchase;
import com.pridalio.comico.th.common.usecase.RxUseCase;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class GetInCompleteInAppPurchaseItemsUseCase implements RxUseCase<RxUseCase.EmptyRequest, GetInCompleteInAppPurchaseItemsUseCase.Result> {

    private final InCompleteInAppPurchaseDAO inCompleteInAppPurchaseDAO;

    public GetInCompleteInAppPurchaseItemsUseCase(InCompleteInAppPurchaseDAO inCompleteInAppPurchaseDAO) {
        this.inCompleteInAppPurchaseDAO = inCompleteInAppPurchaseDAO;
    }

    @Override
    public Single<GetInCompleteInAppPurchaseItemsUseCase.Result> execute(EmptyRequest request) {
        return Single.create(resultSingleEmitter -> {

            // A new list is built on each call, so the Result holds its own list and not the one
            // the DAO returned.
            List<InCompleteInAppPurchase> inCompleteInAppPurchases = new ArrayList<>();
            List<InCompleteInAppPurchaseItem> inCompleteInAppPurchaseItems = inCompleteInAppPurchaseDAO.getInCompleteItems();
            for (InCompleteInAppPurchaseItem inCompleteInAppPurchaseItem : inCompleteInAppPurchaseItems) {
                // The five-argument constructor keeps the row id, which
                // CompleteInAppPurchaseItemByIdUseCase later needs to mark this exact row. The
                // four-argument constructor would leave the id at 0.
                inCompleteInAppPurchases.add(new InCompleteInAppPurchase(
                        inCompleteInAppPurchaseItem.getId(),
                        inCompleteInAppPurchaseItem.getBillId(),
                        inCompleteInAppPurchaseItem.getPaymentSeq(),
                        inCompleteInAppPurchaseItem.getPurchaseToken(),
                        inCompleteInAppPurchaseItem.getItemSeq()
                ));
            }

            // isSuccess is always true here. No rows gives an empty list, and an exception from
            // the DAO goes to onError instead of a Result.
            resultSingleEmitter.onSuccess(new GetInCompleteInAppPurchaseItemsUseCase.Result(true, inCompleteInAppPurchases));
        });
    }

    public static class Result extends RxUseCase.Result {

        private final List<InCompleteInAppPurchase> inCompleteInAppPurchases;

        public Result(boolean isSuccess, List<InCompleteInAppPurchase> inCompleteInAppPurchases) {
            super(isSuccess);
            this.inCompleteInAppPurchases = inCompleteInAppPurchases;
        }

        public List<InCompleteInAppPurchase> getInCompleteInAppPurchases() {
            return inCompleteInAppPurchases;
        }

    }

}
