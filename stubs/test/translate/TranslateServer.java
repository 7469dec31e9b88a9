// Stand-in for the translation service: answers /translate_a/t with one sentence object for each sentence
// of the received text, each translated to upper case. It serves on an ephemeral loopback port, and the
// JVM's http.proxyHost / http.proxyPort point the app's HTTP at it.
package translate;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TranslateServer {

    private static final Pattern SENTENCE = Pattern.compile("[^.!?]+[.!?]*\\s*");
    private static HttpServer server;

    /** Starts the server once and points the JVM's HTTP proxy at it. */
    public static synchronized void start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/translate_a/t", exchange -> {
                String text = "";
                // Reads only text=. The language codes are ignored, whereas the real service
                // translates into the target language.
                for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
                    if (pair.startsWith("text=")) {
                        text = URLDecoder.decode(pair.substring(5), "UTF-8");
                    }
                }
                JSONArray sentences = new JSONArray();
                Matcher m = SENTENCE.matcher(text);
                try {
                    while (m.find()) {
                        sentences.put(new JSONObject().put("trans", m.group().toUpperCase()));
                    }
                    byte[] body = new JSONObject().put("sentences", sentences).toString().getBytes(StandardCharsets.UTF_8);
                    exchange.sendResponseHeaders(200, body.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(body);
                    }
                } catch (Exception e) {
                    exchange.sendResponseHeaders(500, -1);
                }
            });
            server.start();
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }
}
