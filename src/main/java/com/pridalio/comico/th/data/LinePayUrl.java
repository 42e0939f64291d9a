package com.pridalio.comico.th.data;

/**
 * Where a LINE Pay payment continues: the app link that the payment screens open.
 */
public class LinePayUrl {
    private String app;

    public String getApp() {
        return app;
    }
}
