// Backend stand-in: the HTTP server on 127.0.0.1 that answers the app's API calls from the Store's state.
package com.selbezo.backend;

import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
    private final HttpServer http;
    private final ExecutorService pool;
    final Store store;
    final Router router = new Router();

    private BackendServer(int port, Store store) throws IOException {
        this.store = store;
        StartupApi.register(router, store);
        AuthApi.register(router, store);
        BuyerApi.register(router, store);
        ShopApi.register(router, store);
        ProductApi.register(router, store);
        FollowApi.register(router, store);
        CartApi.register(router, store);
        RatingApi.register(router, store);
        StoryApi.register(router, store);
        AdApi.register(router, store);
        ContractApi.register(router, store);
        ContactApi.register(router, store);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts the stand-in on 127.0.0.1 (port 0 picks a free port), with the seed from backend.seed or stubs/backend/seed.json. */
    public static BackendServer start(int port) {
        System.setProperty("java.awt.headless", "true");
        try {
            Path seed = Path.of(System.getProperty("backend.seed", "stubs/backend/seed.json"));
            return new BackendServer(port, Store.load(seed));
        } catch (IOException e) { throw new IllegalStateException(e); }
    }

    public int port() { return http.getAddress().getPort(); }

    public String url() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 8089);
        BackendServer s = start(port);
        System.out.println("Backend stand-in listening on " + s.url());
    }

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            byte[] body = ex.getRequestBody().readAllBytes();
            String[] segs = Router.segments(ex.getRequestURI().getRawPath());
            Router.Req r = new Router.Req(ex, store, body);
            Object result;
            int status = 200;
            try {
                synchronized (store) {
                    result = dispatch(ex.getRequestMethod(), segs, r);
                }
            } catch (Router.Http h) {
                status = h.status;
                result = Map.of("errorCode", h.code, "message", h.getMessage());
            } catch (JsonSyntaxException | IllegalStateException | NumberFormatException | UnsupportedOperationException e) {
                status = 400;
                result = Map.of("errorCode", 400, "message", "Solicitud inválida: " + e.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                status = 500;
                result = Map.of("errorCode", 500, "message", String.valueOf(e));
            }
            if (result instanceof Router.Res res) {
                if (res.raw() != null) { send(ex, res.status(), res.type(), res.raw()); return; }
                status = res.status();
                result = res.json();
            }
            if (result == null) { ex.sendResponseHeaders(status, -1); return; }
            String json = Store.GSON.toJson(result).replace("{base}", r.base);
            send(ex, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object dispatch(String method, String[] segs, Router.Req r) {
        if (segs.length == 2 && segs[0].equals("img")) {
            byte[] img = store.images.get(segs[1]);
            if (img == null) throw new Router.Http(404, 404, "Imagen inexistente");
            return Router.Res.raw(segs[1].endsWith(".png") ? "image/png" : segs[1].endsWith(".mp4") ? "video/mp4" : "image/jpeg", img);
        }
        if (segs.length == 2 && segs[0].equals("pages") && store.seed.getAsJsonObject("pages").has(segs[1])) {
            StringBuilder h = new StringBuilder("<!doctype html><meta charset=utf-8><body>");
            var lines = store.seed.getAsJsonObject("pages").getAsJsonArray(segs[1]);
            h.append("<h1>").append(lines.get(0).getAsString()).append("</h1>");
            for (int i = 1; i < lines.size(); i++) h.append("<p>").append(lines.get(i).getAsString()).append("</p>");
            return Router.Res.raw("text/html; charset=utf-8", h.toString().getBytes(StandardCharsets.UTF_8));
        }
        Map<String, String> vars = new HashMap<>();
        Router.Handler h = router.match(method, segs, vars);
        if (h == null) throw new Router.Http(404, 404, "No existe " + method + " /" + String.join("/", segs));
        if (vars.containsKey("tenant") && !vars.get("tenant").equals(store.tenant)) throw new Router.Http(404, 404, "Tenant desconocido: " + vars.get("tenant"));
        r.vars.putAll(vars);
        store.expire();
        try { return h.handle(r); } catch (RuntimeException e) { throw e; } catch (Exception e) { throw new RuntimeException(e); }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }
}
