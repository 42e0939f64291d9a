/*
 * Configuration that forwards each setting to a delegate Nelo2ConfigSource and falls back to fixed
 * defaults when the delegate is null. getServerPort is the only getter that reads a field of its
 * own, preferring a positive serverPort over the delegate. toString assembles every getter's value
 * into one multi-line string.
 */
package com.pridalio.android.logncrash.internal;

public final class Nelo2Configuration implements Nelo2ConfigSource {

    /**
     * May be null. Each getter checks it on every call, so a null delegate yields the defaults
     * below throughout.
     */
    private Nelo2ConfigSource delegate;

    private int resDialogIcon = 0;
    private int resDialogText = 0;
    private int resDialogTitle = 0;


    private String logType = null;
    /**
     * -1 leaves getServerPort to the delegate or its default; only a positive value overrides
     * them.
     */
    private int serverPort = -1;
    private String logSource = null;
    private String projectVersion = null;
    private String projectName = null;
    private String collectorUrl = null;

    private LogMode mode = null;
    private SendMode sendMode = null;

    public Nelo2Configuration(Nelo2ConfigSource defaultSource) {
        this.delegate = defaultSource;
    }

    @Override
    public final String getCollectorUrl() {
        // The fallback has no scheme. Given to Nelo2ConnectorFactory, new URL would reject it and
        // no connector would be made.
        return delegate != null ? delegate.getCollectorUrl() : "log-collector.example";
    }

    @Override
    public final Class annotationType() {
        return null;
    }

    @Override
    public final int getServerPort() {
        // Order: own positive port, then the delegate's, then 10006. With serverPort -1 and a
        // delegate returning 443 the result is 443; with no delegate it is 10006.
        return this.serverPort > 0 ? this.serverPort : delegate != null ? delegate.getServerPort() : 10006;
    }

    @Override
    public final String getProjectName() {
        // With no delegate, each getter returns a placeholder like this one.
        return (this.delegate != null) ? this.delegate.getProjectName() : "__app_key__";       //dummy data용..
    }

    @Override
    public final String getProjectVersion() {
        return (this.delegate != null) ? this.delegate.getProjectVersion() : "1.0.0";
    }

    @Override
    public final String getLogType() {
        return (this.delegate != null) ? this.delegate.getLogType() : "logncrash-logType";
    }

    @Override
    public final String getLogSource() {
        return (this.delegate != null) ? this.delegate.getLogSource() : "logncrash-logSource";
    }

    @Override
    public final LogMode getMode() {
        return (this.delegate != null) ? this.delegate.getMode() : LogMode.SLIENT;
    }

    @Override
    public final SendMode getSendMode() {
        return (this.delegate != null) ? this.delegate.getSendMode() : SendMode.ALL;
    }

    @Override
    public final int getResDialogIcon() {
        // The icon falls back to the platform alert drawable. Text and title fall back to 0, which
        // is not a valid resource id.
        return (this.delegate != null) ? this.delegate.getResDialogIcon() : android.R.drawable.ic_dialog_alert;
    }

    @Override
    public final int getResDialogText() {
        return (this.delegate != null) ? this.delegate.getResDialogText() : 0;
    }

    @Override
    public final int getResDialogTitle() {
        return (this.delegate != null) ? this.delegate.getResDialogTitle() : 0;
    }

    @Override
    public final boolean isEnableSendLogCatMain() {
        return (this.delegate != null) ? this.delegate.isEnableSendLogCatMain() : false;
    }

    @Override
    public final boolean isEnableSendLogCatRadio() {
        return (this.delegate != null) ? this.delegate.isEnableSendLogCatRadio() : false;
    }

    @Override
    public final boolean isEnableSendLogCatEvents() {
        return (this.delegate != null) ? this.delegate.isEnableSendLogCatEvents() : false;
    }

    @Override
    public final boolean isDebug() {
        return (this.delegate != null) ? this.delegate.isDebug() : false;
    }

    @Override
    public final boolean isSendInitLog() {
        // Unlike the other flags, sending the init log defaults to true.
        return (this.delegate != null) ? this.delegate.isSendInitLog() : true;
    }

    @Override
    public final String toString() {
        // Values come from the getters, so the string shows the effective settings, defaults
        // included, rather than the raw fields.
        return "Nelo2Configuration" + '{' + "\n" +
                "collectorUrl='" + getCollectorUrl() + '\'' + ", " +
                "serverPort=" + getServerPort() + ", " +
                "projectName='" + getProjectName() + '\'' + ", " +
                "projectVersion='" + getProjectVersion() + '\'' + ", " +
                "logType='" + getLogType() + '\'' + ", " +
                "logSource='" + getLogSource() + '\'' + ", " +
                "mode=" + getMode() + ", " +
                "sendMode=" + getSendMode() + ", " +

                "resDialogIcon=" + getResDialogIcon() + ", " +
                "resDialogText=" + getResDialogText() + ", " +
                "resDialogTitle=" + getResDialogTitle() + ", " +

                "enableSendLogCatMain=" + isEnableSendLogCatMain() + ", " +
                "enableSendLogCatEvents=" + isEnableSendLogCatEvents() + ", " +
                "enableSendLogCatRadio=" + isEnableSendLogCatRadio() + ", " +

                "debug=" + isDebug() + ", " +
                "sendInitLog=" + isSendInitLog() + "\n}";
    }



}
