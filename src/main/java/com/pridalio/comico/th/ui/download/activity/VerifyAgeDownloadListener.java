/*
 * Package-private callback with one method taking an int country and an adult-download flag.
 */
package com.pridalio.comico.th.ui.download.activity;

interface VerifyAgeDownloadListener {
    void verifyAgeBeforeSelect(int country, boolean isDownloadAdult);
}
