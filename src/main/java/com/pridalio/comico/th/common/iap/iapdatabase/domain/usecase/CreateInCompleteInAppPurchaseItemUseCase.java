/*
 * Stores a new pending purchase so that its completion can be sent again later. execute maps the
 * domain model to a DAO item with _mapInCompleteInAppPurchaseItem, inserts the item inside a
 * Single and emits success. GetInCompleteInAppPurchaseItemsUseCase and the complete-by-id and
 * complete-by-bill-id use cases later read and flag the same rows.
 */
package com.pridalio.comico.th.common.iap.iapdatabase.domain.usecase;

import com.pridalio.comico.th.common.iap.iapdatabase.data.service.InCompleteInAppPurchaseDAO;
import com.pridalio.comico.th.common.iap.iapdatabase.data.service.InCompleteInAppPurchaseItem;
import com.pridalio.comico.th.common.iap.iapdatabase.domain.model.InCompleteInAppPurchase;
import com.pridalio.comico.th.common.usecase.RxUseCase;

import io.reactivex.Single;

public class CreateInCompleteInAppPurchaseItemUseCase implements RxUseCase<CreateInCompleteInAppPurchaseItemUseCase.Request, CreateInCompleteInAppPurchaseItemUseCase.Result> {

    private final InCompleteInAppPurchaseDAO inCompleteInAppPurchaseDAO;

    public CreateInCompleteInAppPurchaseItemUseCase(InCompleteInAppPurchaseDAO inCompleteInAppPurchaseDAO) {
        this.inCompleteInAppPurchaseDAO = inCompleteInAppPurchaseDAO;
    }

    @Override
    public Single<CreateInCompleteInAppPurchaseItemUseCase.Result> execute(Request request) {
        return Single.create(resultSingleEmitter -> {

            InCompleteInAppPurchaseItem inCompleteInAppPurchaseItem = _mapInCompleteInAppPurchaseItem(request);
            // This runs on whichever scheduler the subscriber chooses. An exception from insert is
            // delivered as onError, so Result(true) only means that insert returned.
            inCompleteInAppPurchaseDAO.insert(inCompleteInAppPurchaseItem);

            resultSingleEmitter.onSuccess(new Result(true));
        });
    }


    /**
     * Copies the four identifying strings. The model's id is not copied, so the item keeps
     * whatever id its no-argument constructor leaves.
     */
    private InCompleteInAppPurchaseItem _mapInCompleteInAppPurchaseItem(Request request) {
        InCompleteInAppPurchaseItem inCompleteInAppPurchaseItem = new InCompleteInAppPurchaseItem();

        InCompleteInAppPurchase inCompleteInAppPurchase = request.getInCompleteInAppPurchase();
        inCompleteInAppPurchaseItem.setBillId(inCompleteInAppPurchase.getBillId());
        inCompleteInAppPurchaseItem.setItemSeq(inCompleteInAppPurchase.getItemSeq());
        inCompleteInAppPurchaseItem.setPaymentSeq(inCompleteInAppPurchase.getPaymentSeq());
        inCompleteInAppPurchaseItem.setPurchaseToken(inCompleteInAppPurchase.getPurchaseToken());
        // Rows start unsent (0). The complete use cases later call updateSentById or
        // updateSentByBillId on these rows.
        inCompleteInAppPurchaseItem.setIsSent(0);

        return inCompleteInAppPurchaseItem;
    }


    /*
     * Request
     */
    public static class Request implements RxUseCase.Request {

        private final InCompleteInAppPurchase inCompleteInAppPurchase;

        public Request(InCompleteInAppPurchase inCompleteInAppPurchase) {
            this.inCompleteInAppPurchase = inCompleteInAppPurchase;
        }


        public InCompleteInAppPurchase getInCompleteInAppPurchase() {
            return inCompleteInAppPurchase;
        }

    }

    public static class Result extends RxUseCase.Result {

        public Result(boolean isSuccess) {
            super(isSuccess);
        }

    }

}
