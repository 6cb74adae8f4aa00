/*
 * Stub server: a small working replacement for the app's server, which can't be had here.
 * It serves what the app asks (see ../shared/SERVER.md) from the data file stubs/data.txt, and also
 * answers as the app's HTTP proxy (java's http.proxyHost/http.proxyPort pointed at it), so every
 * host the code names reaches it, dispatched by path.
 * Start: java stubs/StubServer.java [port] [data file]   (defaults 8080, stubs/data.txt)
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StubServer {
    private final List<String[]> messages = new ArrayList<>();
    private final List<String[]> links = new ArrayList<>();
    private String[] version;
    public final Set<String> devices = new LinkedHashSet<>();
    public final List<String> feedback = new ArrayList<>();
    private final HttpServer server;

    public StubServer(int port, String dataFile) throws IOException {
        for (String line : Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            String[] fields = line.split("\t");
            if (fields[0].equals("msg")) {
                messages.add(fields);
            } else if (fields[0].equals("link")) {
                links.add(fields);
            } else if (fields[0].equals("version")) {
                version = fields;
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        byte[] body;
        if (name.equals("MarkCont.asp")) {
            body = markContent(query.get("mark"), Integer.parseInt(query.get("pagtotal")), Integer.parseInt(query.get("pags")));
        } else if (name.equals("FeedBack.asp")) {
            synchronized (feedback) {
                feedback.add(query.get("content"));
            }
            body = text("您的反馈信息已提交,谢谢您的支持!");
        } else if (name.equals("server_config.asp")) {
            String ver = query.getOrDefault("ver", "0");
            String update = older(ver, version[2]) ? "2" : older(ver, version[1]) ? "1" : "0";
            body = text("<config><update>" + update + "</update><desc>" + version[3] + "</desc><url>http://"
                    + exchange.getRequestHeaders().getFirst("Host") + "/download/" + version[4] + "</url></config>");
        } else if (name.equals("RegTotal.asp")) {
            synchronized (devices) {
                devices.add(query.getOrDefault("imei", ""));
                body = text("<total>" + devices.size() + "</total>");
            }
        } else if (name.equals("Register.asp")) {
            // Register.asp ignores every query parameter and always answers retVal 0, so this stub
            // neither checks nor stores any registration.
            body = text("<retVal>0</retVal>");
        } else if (name.equals("t_ad.xml")) {
            StringBuilder xml = new StringBuilder("<tads>");
            for (String[] link : links) {
                xml.append("<tad><url>").append(link[1]).append("</url><txt>").append(link[2]).append("</txt></tad>");
            }
            body = text(xml.append("</tads>").toString());
        } else if (name.equals("jp.htm")) {
            StringBuilder html = new StringBuilder("<html><body><h3>精品推荐</h3>");
            for (String[] link : links) {
                html.append("<p><a href=\"").append(link[1]).append("\">").append(link[2]).append("</a></p>");
            }
            body = text(html.append("</body></html>").toString());
        } else if (name.equals(version[4])) {
            // The update download is served as that many zero bytes, taken from the size field of
            // the data file's version line, so only its length matches a real package.
            body = new byte[Integer.parseInt(version[5])];
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Page (1-based) of pageSize messages whose marks contain mark; none gives a body without "mark". */
    private byte[] markContent(String mark, int pageSize, int page) {
        StringBuilder xml = new StringBuilder("<list>");
        int index = 0;
        for (String[] msg : messages) {
            if (msg[2].contains(mark) && index++ / pageSize == page - 1) {
                xml.append("<mark><id>").append(msg[1]).append("</id><mar>").append(msg[2])
                        .append("</mar><con>").append(msg[3]).append("</con></mark>");
            }
        }
        return text(xml.append("</list>").toString());
    }

    /** Whether dotted version a is older than b. */
    static boolean older(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return p < q;
            }
        }
        return false;
    }

    private static byte[] text(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? args[1] : "stubs/data.txt");
        System.out.println("stub server on 127.0.0.1:" + stub.port() + " (point http.proxyHost/http.proxyPort here)");
    }
}
