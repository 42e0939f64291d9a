package com.pridalio.android.paycoid.api.base;

import com.pridalio.android.paycoid.auth.PaycoIdInstance;
import com.pridalio.android.paycoid.base.PQuery;

/**
 *
 * 서버와의 통신을 위한 기본 기능 제공하고 PaycoIdInstance 에서 초기화한 context를 등록하는 클래스.
 *
 */
public class BaseApi {

	private static PQuery pq;
	
	/**
	 * pq 초기화.
	 * 
	 * @return pq
	 */
	protected synchronized static PQuery getQuery() {
        // Created once under the class lock. PaycoIdInstance must already hold an app context on
        // first call.
        if (pq == null) {
            pq = new PQuery(PaycoIdInstance.getInstance().getAppContext());
        }

		return pq;
	}
}
