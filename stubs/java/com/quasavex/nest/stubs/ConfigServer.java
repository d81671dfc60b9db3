/*
 * Stand-in for the config server (NestConfig.defaultServerUrl), used by the tests and the example.
 * HTTPS on localhost, on a free port, with the key in the keystore named by the system property
 * nest.keystore (stubs/localhost.p12, password changeit). It answers the POSTs of
 * NetAddressUpdater and OnlineConfigUpdater: function=GetNestServerAddr with the collector host and
 * function=GetDataSendConf with the send policy number it was given.
 */
package com.quasavex.nest.stubs;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

public class ConfigServer {

    private static final char[] PASSWORD = "changeit".toCharArray();

    private final String collectorHost;

    private final int policy;

    private HttpsServer server;

    /**
     * @param collectorHost the answer to GetNestServerAddr, the host the library dials on port 9801
     * @param policy        the answer to GetDataSendConf
     */
    public ConfigServer(String collectorHost, int policy) {
        this.collectorHost = collectorHost;
        this.policy = policy;
    }

    public void start() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("nest.keystore"))) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, PASSWORD);
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(kmf.getKeyManagers(), null, null);

        server = HttpsServer.create(new InetSocketAddress("localhost", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext));
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * "https://localhost:PORT", the value for NestConfig.defaultServerUrl.
     */
    public String getBaseUrl() {
        return "https://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        // the form data (device and app info) is read and not used
        exchange.getRequestBody().readAllBytes();
        String function = null;
        String query = exchange.getRequestURI().getQuery();
        if (query != null) {
            for (String param : query.split("&")) {
                if (param.startsWith("function=")) {
                    function = param.substring("function=".length());
                }
            }
        }
        String answer;
        if ("GetNestServerAddr".equals(function)) {
            answer = "{\"resCode\":\"SUCCESS\",\"resMsg\":\"" + collectorHost + "\"}";
        } else if ("GetDataSendConf".equals(function)) {
            answer = "{\"resCode\":\"SUCCESS\",\"resMsg\":\"" + policy + "\"}";
        } else {
            answer = "{\"resCode\":\"FAIL\",\"resMsg\":\"unknown function: " + function + "\"}";
        }
        byte[] body = answer.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

}
