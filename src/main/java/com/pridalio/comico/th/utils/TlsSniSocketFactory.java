/*
 * Opens HTTPS connections for the Apache HTTP client in two steps. connectSocket makes a plain TCP
 * connection with the client's connect and read timeouts. createSocket then layers TLS over it by
 * host name, so the platform factory sends that name in the handshake, and checks the certificate
 * against the same name. A mismatch closes the socket and throws.
 */
package com.pridalio.comico.th.utils;

import org.apache.http.conn.scheme.LayeredSocketFactory;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * HTTPS sockets for the Apache client that DownloadManager uses: the TLS layer is opened with the
 * host name, so the server name (SNI) is sent, and the certificate is checked against that name.
 */
public class TlsSniSocketFactory implements LayeredSocketFactory {

    /**
     * Platform defaults, looked up once for each factory instance.
     */
    private final SSLSocketFactory sslSocketFactory = (SSLSocketFactory) SSLSocketFactory.getDefault();
    private final HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

    @Override
    public Socket createSocket() {
        return new Socket();
    }

    @Override
    public Socket connectSocket(Socket socket, String host, int port, InetAddress localAddress, int localPort,
                                HttpParams params) throws IOException {
        Socket plain = socket != null ? socket : createSocket();
        // Binds only when a local address or port was asked for. A negative port becomes 0, which
        // lets the system pick one.
        if (localAddress != null || localPort > 0) {
            plain.bind(new InetSocketAddress(localAddress, Math.max(localPort, 0)));
        }
        plain.connect(new InetSocketAddress(host, port), HttpConnectionParams.getConnectionTimeout(params));
        plain.setSoTimeout(HttpConnectionParams.getSoTimeout(params));
        // autoClose is true, so closing the TLS socket also closes the plain socket under it.
        return createSocket(plain, host, port, true);
    }

    @Override
    public Socket createSocket(Socket plain, String host, int port, boolean autoClose) throws IOException {
        SSLSocket ssl = (SSLSocket) sslSocketFactory.createSocket(plain, host, port, autoClose);
        // The handshake is forced here so the session holds the peer certificate before the
        // verifier reads it.
        ssl.startHandshake();
        if (!hostnameVerifier.verify(host, ssl.getSession())) {
            ssl.close();
            throw new SSLPeerUnverifiedException("certificate does not match " + host);
        }
        return ssl;
    }

    @Override
    public boolean isSecure(Socket socket) {
        return socket instanceof SSLSocket;
    }
}
