package com.zaldetia.android.cordovatoday.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the two servers the app asks, the e-paper API and the news API, which can't be
 * had here. It listens on 127.0.0.1 at a free port and answers from the files in stubs/data:
 * GET /epaper?year=&month=&email= with the issues stored for that year and month,
 * GET /news?type=&year=&month=&email= with the news stored for that type, year and month
 * (an empty list where there is none), and GET /images/NAME with that image. The image paths in
 * the data are answered as URLs on this server.
 */
public class StubServer {

    private static final File DATA = new File("stubs/data");
    private final HttpServer server;

    public StubServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/epaper", exchange -> answer(exchange, "epaper.json", "year", "month"));
        server.createContext("/news", exchange -> answer(exchange, "news.json", "type", "year", "month"));
        server.createContext("/images/", exchange -> {
            File image = new File(DATA, "images/" + new File(exchange.getRequestURI().getPath()).getName());
            if (image.isFile()) {
                send(exchange, 200, "image/png", Files.readAllBytes(image.toPath()));
            } else {
                send(exchange, 404, "text/plain", "Not found".getBytes(UTF_8));
            }
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange, String file, String... keys) throws IOException {
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
        }
        JsonArray answer = new JsonArray();
        try (Reader reader = new InputStreamReader(new FileInputStream(new File(DATA, file)), UTF_8)) {
            for (JsonElement element : JsonParser.parseReader(reader).getAsJsonArray()) {
                JsonObject entry = element.getAsJsonObject();
                boolean matches = true;
                for (String key : keys) {
                    matches &= entry.get(key).getAsString().equals(query.get(key));
                }
                if (matches) {
                    for (Map.Entry<String, JsonElement> field : entry.entrySet()) {
                        if (field.getValue().getAsString().startsWith("images/")) {
                            field.setValue(new JsonPrimitive(url() + field.getValue().getAsString()));
                        }
                    }
                    answer.add(entry);
                }
            }
        }
        send(exchange, 200, "application/json", answer.toString().getBytes(UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
