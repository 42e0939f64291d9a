package com.pridalio.comico.th.ui.detailview.listener;

/**
 * Callbacks for loading an episode's content; onDownloadComplete receives the loading position as
 * a height.
 */
public interface ToonDownloadListener {
    /**
     * 컨텐츠 다운로드 시작
     */
    void onDownloadStart();
    /**
     * 컨텐츠 다운로드 완료
     *
     * @param postionHeight 로딩 위치
     */
    void onDownloadComplete(int postionHeight);

    /**
     * 컨텐츠 다운로드 실패
     */
    void onDownloadFail();

    /**
     * 이전 화 없음
     */
    void onEmptyPrivious();

    /**
     * 다음 화 없음
     */
    void onEmptyNext();

    /**
     * 컨텐츠 다운로드 일시 중지
     */
    void onLoading();

    /**
     * 컨텐츠 다운로드 복구
     */
    void onRecover();
}
