/*
 * getData creates and stores an empty ArticleListVO when data is null, so later calls return that
 * same object.
 */
package com.pridalio.comico.th.object;

import com.pridalio.comico.th.data.ArticleListVO;

public class ArticleListResponse {

    private ArticleListVO data;

    public ArticleListResponse() {
    }

    public ArticleListVO getData() {
        if (data == null) {
            data = new ArticleListVO();
        }
        return data;
    }

}
