/*
 * Stand-in for the news portal www.newsportal.example, which can't be had here: a small loopback
 * HTTP server that serves the files of one folder by the request's path (404 for anything else).
 * The app's URLs stay as they are: the JVM's http.proxyHost and http.proxyPort point at this
 * server, so HttpURLConnection (Volley's and Glide's) sends it every request with the absolute URL.
 */
package newsportal;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public final class NewsPortalStub implements AutoCloseable {
    private final HttpServer server;

    public NewsPortalStub(Path folder) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        server.createContext("/", exchange -> {
            Path file = folder.resolve("." + exchange.getRequestURI().getPath());
            boolean found = Files.isRegularFile(file);
            byte[] body = found ? Files.readAllBytes(file) : "Not found".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("http.proxyHost", loopback.getHostAddress());
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @Override
    public void close() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }
}
