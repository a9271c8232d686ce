package com.norsavia.outfactorycheck;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;

/**
 * A server on loopback that answers every request with one status and body, keeps the last
 * request's body, and is the app's server setting while it runs.
 */
public final class LoopbackServer implements AutoCloseable {
    private final HttpServer server;
    public volatile String lastRequest;

    public LoopbackServer(final int status, final String body) throws IOException {
        // Port 0 lets the system choose a free port, which url reads back after binding.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Decoding lets tests compare the form body as plain text, for example
            // data={"FBarCode":...}.
            lastRequest = URLDecoder.decode(new String(read(exchange.getRequestBody()), "UTF-8"), "UTF-8");
            byte[] answer = body.getBytes("UTF-8");
            exchange.sendResponseHeaders(status, answer.length);
            OutputStream out = exchange.getResponseBody();
            out.write(answer);
            out.close();
        });
        server.start();
        System.setProperty("norsavia.api.domain", url() + "/api");
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Reads until the stream reports end or returns no bytes.
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    @Override
    public void close() {
        // stop(0) closes the server without waiting for exchanges that are still open.
        server.stop(0);
        System.clearProperty("norsavia.api.domain");
    }
}
