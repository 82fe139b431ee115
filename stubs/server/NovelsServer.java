package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for the novels server (its address is MyApplication.server), serving from stubs/data
 * on 127.0.0.1: /catalogue (the user_data rows as JSON, keyed by column name; "{server}" in it
 * becomes this server's address), /banner (the news text), /updates (the novels whose file
 * changed, with their new size and file length), /covers/* (cover images) and any other path
 * whose last segment starts with "." and a novel's downloadlink: that novel's PDF file.
 */
public final class NovelsServer {
    private final HttpServer http;
    private final File data;
    public final String url;

    public NovelsServer(File data) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.start();
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        byte[] body = null;
        if (path.equals("/catalogue")) {
            body = read("catalogue.json").replace("{server}", url).getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/banner") || path.equals("/updates")) {
            body = read(path.equals("/banner") ? "banner.txt" : "updates.json").getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("/covers/") && new File(data, "covers/" + name).isFile()) {
            body = Files.readAllBytes(new File(data, "covers/" + name).toPath());
        } else if (name.startsWith(".")) {
            body = novelFile(name.substring(1));
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private String read(String file) throws IOException {
        return new String(Files.readAllBytes(new File(data, file).toPath()), StandardCharsets.UTF_8);
    }

    /** The file of the novel whose downloadlink is the longest that starts the requested name. */
    private byte[] novelFile(String requested) throws IOException {
        String best = null;
        try {
            JSONArray rows = new JSONArray(read("catalogue.json"));
            for (int i = 0; i < rows.length(); i++) {
                String id = rows.getJSONObject(i).getString("downloadlink");
                if (requested.startsWith(id) && (best == null || id.length() > best.length())) {
                    best = id;
                }
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        File pdf = new File(data, "novels/" + best + ".pdf");
        return best != null && pdf.isFile() ? Files.readAllBytes(pdf.toPath()) : null;
    }
}
