/*
 * Shares the Android and app-local XML namespace URIs as implicitly static constants.
 */
package com.pridalio.comico.th.ui.download.list;

public interface IComicoCommonView {
    String ANDROIDXML = "http://schemas.android.com/apk/res/android";
    /**
     * res-auto resolves custom attributes against the app's own package.
     */
    String COMICOXML = "http://schemas.android.com/apk/res-auto";
}
