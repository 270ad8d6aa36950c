// Stand-in for the API server: serves stubs/api-data.json on 127.0.0.1, paged by
// page/step, and points api.host at itself.
package net.duohuo.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static java.nio.charset.StandardCharsets.UTF_8;

public class ApiServer {
    public final List<String> asked = new CopyOnWriteArrayList<>();
    public final String address;

    public ApiServer() throws Exception {
        JSONObject data = JSON.parseObject(Files.readString(Paths.get("stubs/api-data.json")));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        address = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("api.host", address);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String form = URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), UTF_8), UTF_8);
            asked.add(path + "?" + form);
            String key = path.replaceAll(".*/", "") + form.replaceAll("&?page=.*", "").replaceAll("\\w+=([^&]*)&?", "/$1");
            Object found = data.get(key);
            if (found instanceof JSONArray) {
                List<Object> all = (JSONArray) found;
                int size = Integer.parseInt(form.replaceAll(".*step=(\\d+).*", "$1"));
                int from = Math.min((Integer.parseInt(form.replaceAll(".*page=(\\d+).*", "$1")) - 1) * size, all.size());
                found = Collections.singletonMap("list", all.subList(from, Math.min(from + size, all.size())));
            }
            JSONObject reply = new JSONObject();
            reply.put("success", found != null);
            reply.put("msg", found == null ? "no " + key : "");
            reply.put("data", found);
            byte[] body = path.endsWith(".png") ? Files.readAllBytes(Paths.get("res/drawable/special_tag.png"))
                    : reply.toJSONString().replace("https://app.example", address).getBytes(UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }
}
