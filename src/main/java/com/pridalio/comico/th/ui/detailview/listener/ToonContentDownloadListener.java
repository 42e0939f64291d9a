/*
 * Callback interface with one method, called when a content download fails.
 */
package com.pridalio.comico.th.ui.detailview.listener;

public interface ToonContentDownloadListener{
    /**
     * 컨텐츠 다운로드 실패
     */
    void onContentDownloadFail();

}
