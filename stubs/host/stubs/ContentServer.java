// Stand-in for the content host the app names (apps.example), which can't be had here: a small
// HTTP server that serves the files of stubs/content. The JVM that runs the app points that host
// here with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=N (pom.xml), so the app's URLs stay as
// written; the server listens on that port and answers a file it holds, or 404.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class ContentServer {
    // Each Robolectric sandbox loads this class anew, so whether the server runs is kept in the
    // JVM's properties.
    public static synchronized void start() throws IOException {
        if (System.getProperty("stubs.content.server") != null) {
            return;
        }
        final File root = new File("stubs/content").getAbsoluteFile();
        int port = Integer.parseInt(System.getProperty("http.proxyPort"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                File file = new File(root, exchange.getRequestURI().getPath());
                if (file.isFile()) {
                    byte[] body = Files.readAllBytes(file.toPath());
                    exchange.sendResponseHeaders(200, body.length);
                    OutputStream out = exchange.getResponseBody();
                    out.write(body);
                    out.close();
                } else {
                    exchange.sendResponseHeaders(404, -1);
                }
                exchange.close();
            }
        });
        server.start();
        System.setProperty("stubs.content.server", "started");
    }
}
