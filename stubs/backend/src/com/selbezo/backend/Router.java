// Backend stand-in: tiny router (method + path pattern with {vars}) and the request context handed to handlers.
package com.selbezo.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Router {
    interface Handler { Object handle(Req r) throws Exception; }

    private record Route(String method, String[] parts, Handler h) {}

    private final List<Route> routes = new ArrayList<>();

    void add(String method, String pattern, Handler h) { routes.add(new Route(method, pattern.split("/"), h)); }
    void get(String p, Handler h) { add("GET", p, h); }
    void post(String p, Handler h) { add("POST", p, h); }
    void put(String p, Handler h) { add("PUT", p, h); }
    void patch(String p, Handler h) { add("PATCH", p, h); }
    void delete(String p, Handler h) { add("DELETE", p, h); }

    /** Finds the route for the request; literal segments win over {vars} when two patterns match. */
    Handler match(String method, String[] segs, Map<String, String> vars) {
        Route best = null;
        int bestLit = -1;
        Map<String, String> bestVars = null;
        for (Route r : routes) {
            if (!r.method.equals(method) || r.parts.length != segs.length) continue;
            Map<String, String> v = new HashMap<>();
            int lit = 0;
            boolean ok = true;
            for (int i = 0; i < segs.length && ok; i++) {
                String p = r.parts[i];
                if (p.startsWith("{") && p.endsWith("}")) v.put(p.substring(1, p.length() - 1), segs[i]);
                else if (p.equals(segs[i])) lit++;
                else ok = false;
            }
            if (ok && lit > bestLit) { best = r; bestLit = lit; bestVars = v; }
        }
        if (best == null) return null;
        vars.putAll(bestVars);
        return best.h;
    }

    static String[] segments(String rawPath) {
        String p = rawPath.startsWith("/") ? rawPath.substring(1) : rawPath;
        if (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        String[] s = p.split("/", -1);
        for (int i = 0; i < s.length; i++) s[i] = URLDecoder.decode(s[i].replace("+", "%2B"), StandardCharsets.UTF_8).trim();
        return s;
    }

    /** An answer with a status other than 200 (json), or a raw body with its content type. */
    record Res(int status, String type, byte[] raw, Object json) {
        static Res json(int status, Object o) { return new Res(status, null, null, o); }
        static Res raw(String type, byte[] b) { return new Res(200, type, b, null); }
    }

    /** Thrown by handlers for an error answer {"errorCode":code,"message":msg} with an HTTP status. */
    static final class Http extends RuntimeException {
        final int status, code;
        Http(int status, int code, String msg) { super(msg); this.status = status; this.code = code; }
    }

    static final class Req {
        final HttpExchange ex;
        final Store store;
        final Map<String, String> vars = new HashMap<>();
        final Map<String, String> query = new HashMap<>();
        final byte[] body;
        final String base;

        Req(HttpExchange ex, Store store, byte[] body) {
            this.ex = ex;
            this.store = store;
            this.body = body;
            String host = ex.getRequestHeaders().getFirst("Host");
            this.base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort()) + "/";
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
                query.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }

        String v(String name) { return vars.get(name); }
        String q(String name) { return query.get(name); }
        String q(String name, String def) { String s = query.get(name); return s == null ? def : s; }
        int qi(String name, int def) { try { return Integer.parseInt(query.get(name)); } catch (Exception e) { return def; } }
        String text() { return new String(body, StandardCharsets.UTF_8); }
        String header(String n) { return ex.getRequestHeaders().getFirst(n); }

        /** The body as a JSON object (empty when absent). */
        JsonObject json() {
            String t = text().trim();
            if (t.isEmpty()) return new JsonObject();
            JsonElement e = JsonParser.parseString(t);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        JsonElement jsonAny() { String t = text().trim(); return t.isEmpty() ? new JsonObject() : JsonParser.parseString(t); }

        /** A bare-string body: Gson sends it quoted, a scalars converter or form sends it raw. */
        String bareString() {
            String t = text().trim();
            if (t.startsWith("\"")) return JsonParser.parseString(t).getAsString();
            if (t.startsWith("{")) {
                JsonObject o = JsonParser.parseString(t).getAsJsonObject();
                for (String k : o.keySet()) if (o.get(k).isJsonPrimitive()) return o.get(k).getAsString();
                return "";
            }
            int eq = t.indexOf('=');
            if (eq > 0 && !t.contains(" ") && !t.contains("@")) t = URLDecoder.decode(t.substring(eq + 1), StandardCharsets.UTF_8);
            return t;
        }

        /** Multipart form parts by name (the file part's name has its filename cut off). */
        Map<String, byte[]> parts() {
            Map<String, byte[]> out = new HashMap<>();
            String ct = header("Content-Type");
            if (ct == null || !ct.contains("boundary=")) return out;
            String boundary = "--" + ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
                int sep = part.indexOf("\r\n\r\n");
                if (sep < 0) continue;
                String head = part.substring(0, sep);
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                String name = m.find() ? m.group(1) : "file";
                String data = part.substring(sep + 4);
                if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
                out.put(head.contains("filename=") && !out.containsKey("file") ? "file" : name, data.getBytes(StandardCharsets.ISO_8859_1));
                out.putIfAbsent(name, data.getBytes(StandardCharsets.ISO_8859_1));
            }
            return out;
        }

        /** The logged-in user, null when the call is anonymous; 401 for an unknown or expired token. */
        JsonObject user() {
            String a = header("Authorization");
            if (a == null) return null;
            a = a.trim();
            if (a.regionMatches(true, 0, "Bearer ", 0, 7)) a = a.substring(7).trim();
            if (a.isEmpty() || a.equals("null")) return null;
            JsonObject u = store.userByAccessToken(a);
            if (u == null) throw new Http(401, 401, "Token vencido o inválido");
            return u;
        }

        JsonObject needUser() {
            JsonObject u = user();
            if (u == null) throw new Http(401, 401, "Se requiere iniciar sesión");
            return u;
        }

        /** Who owns carts, favourites and follows: the user, else the device. */
        String owner() {
            JsonObject u = user();
            if (u != null) return "u" + u.get("idUsuario").getAsInt();
            String d = q("deviceId", q("imei", ""));
            if (d.isEmpty()) try { d = Store.s(json(), "imei"); } catch (RuntimeException e) { d = ""; }
            return "d" + d;
        }

        /** The shop of the logged-in seller; 403 when the shop is someone else's. */
        JsonObject ownShop(String codLocal) {
            JsonObject u = needUser();
            JsonObject s = store.shop(codLocal);
            if (s == null) throw new Http(404, 404, "Local inexistente");
            if (!Store.s(s, "idUsuario").equals(Store.s(u, "idUsuario"))) throw new Http(403, 403, "El local no pertenece al usuario");
            return s;
        }
    }
}
