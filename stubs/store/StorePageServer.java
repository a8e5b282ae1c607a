// Stand-in for the app store's web pages, for tests and local runs.
package store;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Serves, for any path with "?id=PACKAGE", a page holding that package's update date where
 * PendingUpdates reads it, from a catalogue of package name to date text such as "Mar 5, 2026".
 * A package not in the catalogue gets 404.
 */
public class StorePageServer {
    private final Map<String, String> catalogue;
    private HttpServer server;

    public StorePageServer(Map<String, String> catalogue) {
        this.catalogue = catalogue;
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String date = catalogue.get(packageOf(exchange.getRequestURI().getQuery()));
                if (date == null) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                byte[] page = ("<html><body id=\"yDmH0d\"><div class=\"TKjAsc\"><div><div class=\"xg1aie\">"
                        + date + "</div></div></div></body></html>").getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                exchange.sendResponseHeaders(200, page.length);
                OutputStream body = exchange.getResponseBody();
                body.write(page);
                body.close();
            }
        });
        server.start();
    }

    // The value of "id" in a query such as "id=com.example.app&hl=en", or "" if there is none.
    private static String packageOf(String query) {
        if (query == null) return "";
        for (String pair : query.split("&")) {
            if (pair.startsWith("id=")) return pair.substring(3);
        }
        return "";
    }

    // The address to put in the "store.details.url" system property.
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/store/apps/details";
    }

    public void stop() {
        server.stop(0);
    }
}
