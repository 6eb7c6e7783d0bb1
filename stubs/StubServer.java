/*
 * Stand-in for the servers the app calls, which can't be had here: the ranking
 * (/act/actbest.php), the image search page (/search), each actor's works (/works/<artid>) and
 * the images (/img/<file>). It answers on 127.0.0.1 port 80, computing each answer from the data
 * files beside it (ranking.tsv, works.tsv, img/); stubs/hosts points the servers' names here.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StubServer {

    static final File DIR = new File(System.getProperty("stubs.dir", "stubs"));
    static final int PAGE = 21;
    private static HttpServer server;

    /** Starts the server once; a port already bound means an earlier start in this JVM serves it. */
    public static synchronized void start() throws IOException {
        if (server != null) return;
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        } catch (BindException e) {
            return;
        }
        server.createContext("/act/actbest.php", ex -> send(ex, 200, "application/json; charset=EUC-KR",
                ranking().getBytes("EUC-KR")));
        server.createContext("/search", ex -> send(ex, 200, "text/html; charset=EUC-KR",
                search(query(ex)).getBytes("EUC-KR")));
        server.createContext("/works/", ex -> {
            String json = works(ex.getRequestURI().getPath().substring("/works/".length()));
            if (json == null) send(ex, 404, "text/plain", new byte[0]);
            else send(ex, 200, "application/json; charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/img/", ex -> {
            File file = new File(DIR, "img/" + new File(ex.getRequestURI().getPath()).getName());
            if (file.isFile()) send(ex, 200, "image/jpeg", Files.readAllBytes(file.toPath()));
            else send(ex, 404, "text/plain", new byte[0]);
        });
        server.start();
    }

    public static void main(String[] args) throws IOException {
        start();
    }

    /** The artids of ranking.tsv, most searched first, at most 50. */
    static String ranking() throws IOException {
        List<String[]> rows = rows("ranking.tsv");
        rows.remove(0);
        rows.sort((a, b) -> Integer.parseInt(b[1]) - Integer.parseInt(a[1]));
        StringBuilder json = new StringBuilder("{\"datalist\":[");
        for (int i = 0; i < rows.size() && i < 50; i++) {
            json.append(i > 0 ? "," : "").append("{\"artid\":").append(quote(rows.get(i)[0])).append('}');
        }
        return json.append("]}").toString();
    }

    /** A result page of the image files whose names contain q, PAGE of them from start. */
    static String search(Map<String, String> query) {
        String q = query.getOrDefault("q", "");
        int start = Integer.parseInt(query.getOrDefault("start", "0"));
        String[] names = new File(DIR, "img").list();
        Arrays.sort(names);
        StringBuilder html = new StringBuilder("<html><body><div id=\"ires\"><table><tr>");
        int n = 0;
        for (String name : names) {
            if (!name.contains(q) || n++ < start || n > start + PAGE) continue;
            String url = "http://api-host.example/img/" + name;
            html.append("<td><a href=\"/imgres?imgurl=").append(url).append("&imgrefurl=http://api-host.example/\">")
                    .append("<img src=\"").append(url).append("\"></a></td>");
        }
        return html.append("</tr></table></div></body></html>").toString();
    }

    /** The artid's rows of works.tsv by section, or null when it has none. */
    static String works(String artid) throws IOException {
        List<String[]> rows = rows("works.tsv");
        String[] columns = rows.remove(0);
        Map<String, StringBuilder> sections = new HashMap<>();
        for (String section : new String[] {"movie", "tv", "play"}) sections.put(section, new StringBuilder());
        boolean found = false;
        for (String[] row : rows) {
            if (!row[0].equals(artid)) continue;
            found = true;
            StringBuilder content = sections.get(row[1]);
            content.append(content.length() > 0 ? ",{" : "{");
            for (int i = 2; i < columns.length; i++) {
                content.append(i > 2 ? "," : "").append(quote(columns[i])).append(':').append(quote(row[i]));
            }
            content.append('}');
        }
        if (!found) return null;
        return "{\"detail\":{\"movie\":{\"content\":[" + sections.get("movie") + "]},\"tv\":{\"content\":["
                + sections.get("tv") + "]},\"play\":{\"content\":[" + sections.get("play") + "]}}}";
    }

    /** The lines of a tab-separated data file, its header first. */
    static List<String[]> rows(String file) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(new File(DIR, file).toPath(), StandardCharsets.UTF_8)) {
            rows.add(line.split("\t", -1));
        }
        return rows;
    }

    static Map<String, String> query(HttpExchange ex) {
        Map<String, String> query = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
