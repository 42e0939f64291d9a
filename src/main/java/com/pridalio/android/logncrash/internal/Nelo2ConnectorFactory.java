/*
 * Hands out one cached Connector for a collector address and rebuilds it when it reports not
 * connected. The constructor keeps only the host string as the URL. getConnector is synchronized,
 * so threads sharing a factory see one connector at a time.
 */
package com.pridalio.android.logncrash.internal;

import android.util.Log;

import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;

public final class Nelo2ConnectorFactory
{
    private String url;
    private Connector connector = null;

    boolean debug = false;
    public Nelo2ConnectorFactory(String host, int port, Charset charset, int connectionTimeout, String dualstackCollectorIp){
        this.url = host;
    }

    private void log(String msg) {
        if (debug) {
            Log.d("LOGNCRASH", msg);
        }
    }

    public final synchronized Connector getConnector()
    {
        // A cached connector is reused only while isConnected is true. Otherwise it is closed and
        // dropped before a new one is built.
        if (connector != null && connector.isConnected()){
            String prefixLogMessage = "[Nelo2ConnectorFactory] ";
            String debugMessage = prefixLogMessage + "getConnector : connector is not null";
            this.log(debugMessage);
            return connector;
        }else if (connector != null)
        {
            String prefixLogMessage = "[Nelo2ConnectorFactory] ";
            String debugMessage = prefixLogMessage + "getConnector : connector is null or closed > try to dispose";
            this.log(debugMessage);

            connector.close();
        }
        this.connector = null;

        String protocol = "";
        // A malformed URL, such as one with no scheme, leaves protocol empty, which leads to the
        // no-connector branch.
        try{
            protocol = new URL(this.url).getProtocol();
        }catch(MalformedURLException e){
        }

       //HTTP/S 프로토콜만 사용 가능
        if("http".equals(protocol) || "https".equals(protocol)){
            String prefixLogMessage = "[Nelo2ConnectorFactory] ";
            String debugMessage = prefixLogMessage + "getConnector : create HttpsConnector, " + protocol;
            this.log(debugMessage);
            connector = new HttpsConnector(this.url);
        }else{
            String debugMessage = "NO Connector: " + protocol;
            this.log(debugMessage);
        }

        return connector;
    }
}
