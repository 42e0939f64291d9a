/*
 * Defines a generic use case contract: execute takes a Request and returns a Single that emits a
 * Result carrying a success flag.
 */
package com.pridalio.comico.th.common.usecase;

import io.reactivex.Single;

public interface RxUseCase<I extends RxUseCase.Request, O extends RxUseCase.Result> {
    Single<O> execute(final I request);

    abstract class Result {
        private final boolean isSuccess;

        public Result(final boolean isSuccess) {
            this.isSuccess = isSuccess;
        }

        public boolean isSuccess() {
            return isSuccess;
        }
    }

    final class EmptyRequest implements Request {
        /**
         * Builds a new instance on every call, and the private constructor leaves this as the only
         * way to get one.
         */
        public static EmptyRequest getInstance() {
            return new EmptyRequest();
        }

        private EmptyRequest() {
        }
    }

    interface Request {
    }
}
