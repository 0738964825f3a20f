// Backend stand-in: the in-memory state, loaded from seed.json and changed by requests, plus the JSON views of it.
package com.selbezo.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

final class Store {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RND = new SecureRandom();

    final JsonObject seed;
    final String tenant;
    final List<JsonObject> users = new ArrayList<>(), shops = new ArrayList<>(), products = new ArrayList<>(),
            orders = new ArrayList<>(), ratings = new ArrayList<>(), stories = new ArrayList<>(), reports = new ArrayList<>(),
            contacts = new ArrayList<>(), contracts = new ArrayList<>();
    /** Ad slots ("admob" stories) of the story list: an ad block id and the list position they take. */
    final List<JsonObject> storyAds = new ArrayList<>();
    final Map<String, JsonObject> devices = new LinkedHashMap<>();
    /** owner → codProducto → time marked. */
    final Map<String, LinkedHashMap<String, Long>> favourites = new HashMap<>();
    /** owner → codLocal. */
    final Map<String, LinkedHashSet<String>> follows = new HashMap<>();
    /** owner → products viewed, most recent last. */
    final Map<String, LinkedHashSet<String>> history = new HashMap<>();
    /** owner → story item ids seen. */
    final Map<String, Set<Long>> seen = new HashMap<>();
    /** codLocal → metric name → count. */
    final Map<String, Map<String, Integer>> metrics = new HashMap<>();
    final Map<String, Object[]> accessTokens = new HashMap<>(), refreshTokens = new HashMap<>(); // token → {idUsuario, expiresMillis}
    final Map<String, Object[]> recoveryCodes = new HashMap<>(); // code → {idUsuario, expiresMillis}
    final Map<String, byte[]> images = new HashMap<>();
    final Map<String, JsonObject> rubroByCod = new LinkedHashMap<>();
    final JsonArray rubroTree = new JsonArray();
    private final Map<String, Integer> counters = new HashMap<>();
    final long accessTtl = Long.getLong("backend.tokenSeconds", 3600) * 1000, refreshTtl = Long.getLong("backend.refreshSeconds", 30L * 86400) * 1000;
    final Path mailDir = Path.of(System.getProperty("backend.mailDir", "stubs/backend/mail-out"));

    Store(JsonObject seed) {
        this.seed = seed;
        this.tenant = s(seed, "tenant");
        for (JsonElement e : seed.getAsJsonArray("users")) users.add(e.getAsJsonObject().deepCopy());
        for (JsonElement e : seed.getAsJsonArray("shops")) shops.add(seedShop(e.getAsJsonObject()));
        long now = System.currentTimeMillis();
        for (JsonElement e : seed.getAsJsonArray("products")) products.add(seedProduct(e.getAsJsonObject(), now));
        for (JsonElement e : seed.getAsJsonArray("stories")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            if (s(o, "tipo").equals("admob")) { storyAds.add(o); continue; }
            o.addProperty("fecha", now - o.get("horas").getAsLong() * 3600_000L);
            stories.add(o);
        }
        for (JsonElement e : seed.getAsJsonArray("contratos")) contracts.add(e.getAsJsonObject().deepCopy());
        for (JsonElement e : seed.getAsJsonArray("rubros")) rubroTree.add(rubro(e.getAsJsonObject(), null, null));
        counters.put("user", 100); counters.put("shop", 200); counters.put("product", 5000); counters.put("order", 1);
        counters.put("line", 1); counters.put("rating", 1); counters.put("story", 100); counters.put("photo", 1); counters.put("img", 1);
        counters.put("video", 1);
        Matcher m = Pattern.compile("img/([\\w.-]+)\\.png").matcher(seed.toString());
        while (m.find()) images.computeIfAbsent(m.group(1) + ".png", Store::png);
    }

    static Store load(Path seedFile) throws IOException {
        if (seedFile != null && Files.exists(seedFile))
            try (Reader r = Files.newBufferedReader(seedFile)) { return new Store(JsonParser.parseReader(r).getAsJsonObject()); }
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IOException("seed.json not found (set backend.seed)");
            return new Store(JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject());
        }
    }

    int next(String counter) { return counters.merge(counter, 1, Integer::sum); }

    // ---- small JSON helpers ----
    static String s(JsonObject o, String k) { JsonElement e = o == null ? null : o.get(k); return e == null || e.isJsonNull() ? "" : e.getAsString(); }
    static int i(JsonObject o, String k) { JsonElement e = o == null ? null : o.get(k); try { return e == null || e.isJsonNull() ? 0 : e.getAsInt(); } catch (Exception x) { return 0; } }
    static long l(JsonObject o, String k) { JsonElement e = o == null ? null : o.get(k); try { return e == null || e.isJsonNull() ? 0 : e.getAsLong(); } catch (Exception x) { return 0; } }
    static double d(JsonObject o, String k) { JsonElement e = o == null ? null : o.get(k); try { return e == null || e.isJsonNull() ? 0 : e.getAsDouble(); } catch (Exception x) { return 0; } }
    static boolean b(JsonObject o, String k) { JsonElement e = o == null ? null : o.get(k); return e != null && !e.isJsonNull() && e.getAsBoolean(); }
    static JsonArray a(JsonObject o, String k) { JsonElement e = o == null ? null : o.get(k); return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray(); }
    static boolean has(JsonObject o, String k) { return o != null && o.has(k) && !o.get(k).isJsonNull(); }

    /** Builds an object from key/value pairs; values go through Gson. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement e ? e : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonArray arr(Collection<?> items) { JsonArray a = new JsonArray(); for (Object x : items) a.add(x instanceof JsonElement e ? e : GSON.toJsonTree(x)); return a; }

    /** The standard success envelope {"errorCode":0,"message":"",...}. */
    static JsonObject ok(Object... kv) { JsonObject o = o(kv); o.addProperty("errorCode", 0); if (!o.has("message")) o.addProperty("message", ""); return o; }

    static String fold(String t) {
        return java.text.Normalizer.normalize(t == null ? "" : t, java.text.Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    static String utc(long millis) { SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); f.setTimeZone(TimeZone.getTimeZone("UTC")); return f.format(new Date(millis)); }
    static String token() { byte[] b = new byte[24]; RND.nextBytes(b); return Base64.getUrlEncoder().withoutPadding().encodeToString(b); }

    // ---- images ----
    static byte[] png(String name) {
        int h = name.hashCode();
        Color c = Color.getHSBColor((h & 0xff) / 255f, 0.45f + ((h >> 8) & 0x3f) / 255f, 0.75f + ((h >> 16) & 0x1f) / 255f);
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { ImageIO.write(img, "png", out); } catch (IOException e) { throw new RuntimeException(e); }
        return out.toByteArray();
    }

    /** Stores an uploaded image (raw bytes or base64 text) and returns its URL with the {base} marker. */
    String saveImage(byte[] bytes) {
        boolean png = bytes.length > 4 && bytes[0] == (byte) 0x89 && bytes[1] == 'P';
        String name = "u" + next("img") + (png ? ".png" : ".jpg");
        images.put(name, bytes);
        return "{base}img/" + name;
    }

    String saveBase64(String b64) {
        if (b64 == null || b64.isBlank()) return null;
        String t = b64.contains(",") && b64.startsWith("data:") ? b64.substring(b64.indexOf(',') + 1) : b64;
        t = t.replaceAll("\\s", "");
        try { return saveImage(Base64.getDecoder().decode(t)); } catch (IllegalArgumentException e) { return saveImage(Base64.getUrlDecoder().decode(t)); }
    }

    // ---- mail ----
    void mail(String to, String subject, String body) {
        try {
            Files.createDirectories(mailDir);
            String name = System.currentTimeMillis() + "-" + to.replaceAll("[^\\w.@-]", "_") + ".txt";
            Files.writeString(mailDir.resolve(name), "To: " + to + "\nSubject: " + subject + "\n\n" + body + "\n");
        } catch (IOException e) { throw new RuntimeException(e); }
    }

    // ---- users and tokens ----
    JsonObject user(int id) { for (JsonObject u : users) if (i(u, "idUsuario") == id) return u; return null; }
    JsonObject userByLogin(String login) {
        for (JsonObject u : users) if (s(u, "user").equalsIgnoreCase(login) || s(u, "email").equalsIgnoreCase(login)) return u;
        return null;
    }
    boolean isSeller(JsonObject u) { for (JsonElement r : a(u, "roles")) if (r.getAsString().equalsIgnoreCase("vendedor")) return true; return false; }
    JsonObject shopOf(JsonObject u) { for (JsonObject s : shops) if (i(s, "idUsuario") == i(u, "idUsuario")) return s; return null; }

    JsonObject userByAccessToken(String t) {
        Object[] v = accessTokens.get(t);
        if (v == null || (long) v[1] < System.currentTimeMillis()) return null;
        return user((int) v[0]);
    }

    /** Issues a new access and refresh token pair: the ResponseLogin shape. */
    JsonObject login(JsonObject u) {
        long now = System.currentTimeMillis();
        String at = token(), rt = token();
        accessTokens.put(at, new Object[]{i(u, "idUsuario"), now + accessTtl});
        refreshTokens.put(rt, new Object[]{i(u, "idUsuario"), now + refreshTtl});
        JsonObject shop = shopOf(u);
        return ok("accessToken", at, "accessTokenVencimiento", utc(now + accessTtl), "refreshToken", rt,
                "idUsuario", i(u, "idUsuario"), "nickname", s(u, "nickname"), "roles", a(u, "roles"),
                "codLocal", shop == null ? null : s(shop, "codLocal"), "idVendedor", isSeller(u) ? i(u, "idUsuario") : 0);
    }

    void logout(String refresh) { Object[] v = refreshTokens.remove(refresh); if (v != null) accessTokens.values().removeIf(x -> x[0].equals(v[0])); }

    // ---- rubros ----
    private JsonObject rubro(JsonObject src, JsonObject parent, JsonObject grand) {
        String nombre = s(src, "nombre");
        JsonObject r = o("codRubro", s(src, "cod"), "nombre", nombre, "nombreAnalytics", fold(nombre).replace(' ', '_'),
                "nombreCompleto", parent == null ? nombre : s(parent, "nombreCompleto") + " > " + nombre,
                "nombrePadre", parent == null ? null : s(parent, "nombre"), "codRubroPadre", parent == null ? null : s(parent, "codRubro"),
                "nombreAbuelo", grand == null ? null : s(grand, "nombre"), "keywords", s(src, "keywords"),
                "urlImagen", "{base}img/rubro-" + s(src, "cod") + ".png", "urlIcono", "{base}img/rubro-" + s(src, "cod") + ".png",
                "precioMinimo", 0, "unidadDeMedidaList", seed.get("unidades"), "monedaList", seed.get("monedas"), "listable", true);
        images.computeIfAbsent("rubro-" + s(src, "cod") + ".png", Store::png);
        JsonArray kids = new JsonArray();
        for (JsonElement e : a(src, "hijos")) kids.add(rubro(e.getAsJsonObject(), r, parent));
        r.add("rubros", kids);
        rubroByCod.put(s(src, "cod"), r);
        return r;
    }

    /** A rubro code and every code below it. */
    Set<String> rubroAndBelow(String cod) {
        Set<String> out = new HashSet<>();
        JsonObject r = rubroByCod.get(cod);
        if (r == null) { out.add(cod); return out; }
        Deque<JsonObject> q = new ArrayDeque<>(List.of(r));
        while (!q.isEmpty()) { JsonObject x = q.pop(); out.add(s(x, "codRubro")); for (JsonElement e : a(x, "rubros")) q.push(e.getAsJsonObject()); }
        return out;
    }

    // ---- shops ----
    private JsonObject seedShop(JsonObject src) {
        JsonObject s = src.deepCopy();
        JsonArray medios = new JsonArray();
        for (JsonElement e : a(src, "medios")) { JsonArray m = e.getAsJsonArray(); medios.add(o("tipo", m.get(0).getAsInt(), "valor", m.get(1).getAsString(), "descripcion", m.get(2).getAsString(), "prefijo", m.get(3).getAsString())); }
        s.add("medios", medios);
        JsonArray horarios = new JsonArray();
        String[] dias = {"Lunes", "Martes", "Miércoles", "Jueves", "Viernes", "Sábado", "Domingo"};
        for (int d = 0; d < 7; d++) horarios.add(o("idDia", d + 1, "dia", dias[d], "nombre", dias[d], "id", d + 1, "cerrado", d == 6, "horario", d == 6 ? "" : s(src, "horario")));
        s.add("horarios", horarios);
        JsonArray faq = new JsonArray();
        for (JsonElement e : a(src, "faq")) faq.add(o("pregunta", e.getAsJsonArray().get(0).getAsString(), "respuesta", e.getAsJsonArray().get(1).getAsString()));
        s.add("faq", faq);
        s.addProperty("plan", "free");
        s.addProperty("aceptaTyC", true);
        s.addProperty("estado", "aprobado");
        return s;
    }

    JsonObject shop(String cod) { for (JsonObject s : shops) if (s(s, "codLocal").equals(cod)) return s; return null; }

    JsonObject galeria(String cod) { for (JsonElement e : seed.getAsJsonArray("galerias")) if (s(e.getAsJsonObject(), "codGaleria").equals(cod)) return e.getAsJsonObject(); return null; }

    /** The shop's plan settings as NameValueItem entries; every shop is on the plan it has, and nothing changes it. */
    JsonObject planConfig(JsonObject shop) { return seed.getAsJsonObject("planes").getAsJsonObject(s(shop, "plan")).getAsJsonObject("config"); }
    int planLimit(JsonObject shop) { return Integer.parseInt(s(planConfig(shop), "maxPublicaciones")); }
    long productCount(JsonObject shop) { return products.stream().filter(p -> s(p, "local").equals(s(shop, "codLocal")) && !s(p, "estado").equals("eliminado") && !s(p, "estado").equals("vencido")).count(); }
    int offersAvailable(JsonObject shop) { return (int) Math.max(0, planLimit(shop) - productCount(shop)); }

    void count(String codLocal, String metric) { metrics.computeIfAbsent(codLocal, k -> new HashMap<>()).merge(metric, 1, Integer::sum); }
    int metric(String codLocal, String metric) { return metrics.getOrDefault(codLocal, Map.of()).getOrDefault(metric, 0); }

    JsonArray caracteristicasOf(JsonObject shop) {
        Set<Integer> on = new HashSet<>();
        for (JsonElement e : a(shop, "caracteristicas")) on.add(e.getAsInt());
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("caracteristicasVendedor")) {
            JsonObject c = e.getAsJsonObject();
            out.add(o("id", i(c, "caracteristicaLocalId"), "nombre", s(c, "nombre"), "activo", on.contains(i(c, "caracteristicaLocalId"))));
        }
        return out;
    }

    boolean hasCaracteristica(JsonObject shop, int id) { for (JsonElement e : a(shop, "caracteristicas")) if (e.getAsInt() == id) return true; return false; }

    String shareLink(JsonObject shop) { return "{base}s/" + s(shop, "codLocal") + "-" + fold(s(shop, "nombre")).replaceAll("[^a-z0-9]+", "-"); }

    String galeriaNombre(JsonObject shop) { JsonObject g = galeria(s(shop, "codGaleria")); return g == null ? null : s(g, "nombre"); }

    /** LocalHeader view. */
    JsonObject localHeader(JsonObject shop) {
        return o("codLocal", s(shop, "codLocal"), "nombre", s(shop, "nombre"), "direccion", s(shop, "direccion"), "latitud", d(shop, "latitud"),
                "longitud", d(shop, "longitud"), "galeria", galeriaNombre(shop), "shareLink", shareLink(shop), "logo", has(shop, "logo") ? s(shop, "logo") : null,
                "virtual", b(shop, "virtual"));
    }

    /** LocalComprador view. */
    JsonObject localComprador(JsonObject shop) {
        JsonObject o = localHeader(shop);
        o.add("medioDeContactoList", a(shop, "medios"));
        o.add("horarioList", a(shop, "horarios"));
        o.addProperty("descripcion", s(shop, "descripcion"));
        o.add("caracteristicasList", caracteristicasOf(shop));
        o.add("faq", a(shop, "faq"));
        o.addProperty("compraMinimaParaEnvio", s(shop, "compraMinimaParaEnvio"));
        o.addProperty("enGaleria", !s(shop, "codGaleria").isEmpty());
        return o;
    }

    /** LocalVendedor view (the seller's own shop, with the plan's settings). */
    JsonObject localVendedor(JsonObject shop) {
        JsonObject o = localComprador(shop);
        JsonObject plan = seed.getAsJsonObject("planes").getAsJsonObject(s(shop, "plan"));
        JsonArray config = new JsonArray();
        for (Map.Entry<String, JsonElement> e : planConfig(shop).entrySet()) config.add(o("name", e.getKey(), "value", e.getValue().getAsString()));
        JsonArray ubic = new JsonArray();
        JsonObject g = galeria(s(shop, "codGaleria"));
        for (JsonElement e : a(shop, "ubicacionEnGaleria")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            if (g != null) for (JsonElement de : a(g, "estructura")) if (i(de.getAsJsonObject(), "idGaleriaEstructuraDimension") == i(u, "idGaleriaEstructuraDimension"))
                for (String k : de.getAsJsonObject().keySet()) if (!u.has(k)) u.add(k, de.getAsJsonObject().get(k));
            ubic.add(u);
        }
        JsonObject u = user(i(shop, "idUsuario"));
        o.addProperty("idVendedor", i(shop, "idUsuario"));
        o.addProperty("codGaleria", s(shop, "codGaleria"));
        o.addProperty("usuario", s(u, "user"));
        o.addProperty("verificado", b(shop, "verificado"));
        o.addProperty("cuentaTipoNombre", s(plan, "nombre"));
        o.add("config", config);
        o.addProperty("aceptaTyC", b(shop, "aceptaTyC"));
        o.addProperty("tamanioMaxFotoNormal", "800x600");
        o.add("ubicacionEnGaleria", ubic);
        o.addProperty("statusFlags", s(shop, "estado").equals("aprobado") ? "a" : "p"); // the app reads "a" active, "r" inactive, anything else pending
        o.addProperty("scoring", String.format(Locale.ROOT, "%.1f", scoring(s(shop, "codLocal"))));
        o.addProperty("observacionesEstado", "");
        return o;
    }

    // ---- products ----
    private JsonObject seedProduct(JsonObject src, long now) {
        JsonObject p = o("codProducto", s(src, "cod"), "local", s(src, "local"), "codRubro", s(src, "rubro"), "nombre", s(src, "nombre"),
                "descripcion", s(src, "descripcion"), "precio", d(src, "precio"), "precioSinDto", d(src, "precioSinDto"), "precioMinorista", d(src, "precioMinorista"),
                "sku", has(src, "sku") ? s(src, "sku") : null, "talles", s(src, "talles"), "moneda", "ARS", "idUnidadDeMedida", 1,
                "estado", has(src, "estado") ? s(src, "estado") : "activo", "fechaPublicacion", now - l(src, "dias") * 86400_000L,
                "visitas", i(src, "visitas"), "videos", new JsonArray());
        JsonArray fotos = new JsonArray();
        for (int n = 1; n <= i(src, "fotos"); n++) fotos.add(o("id", next("photo"), "url", "{base}img/p" + s(src, "cod") + "-" + n + ".png", "desc", ""));
        for (JsonElement f : fotos) images.computeIfAbsent(s(f.getAsJsonObject(), "url").substring("{base}img/".length()), Store::png);
        p.add("fotos", fotos);
        return p;
    }

    JsonObject product(String cod) { for (JsonObject p : products) if (s(p, "codProducto").equals(cod) && !s(p, "estado").equals("eliminado")) return p; return null; }
    boolean visible(JsonObject p) { JsonObject s = shop(s(p, "local")); return s(p, "estado").equals("activo") && s != null && s(s, "estado").equals("aprobado"); }
    long vence(JsonObject p) { return l(p, "fechaPublicacion") + 30L * 86400_000L; }

    /** Marks products past their 30 days as expired. */
    void expire() { long now = System.currentTimeMillis(); for (JsonObject p : products) if (s(p, "estado").equals("activo") && vence(p) < now) p.addProperty("estado", "vencido"); }

    JsonObject moneda(String iso) { for (JsonElement e : seed.getAsJsonArray("monedas")) if (s(e.getAsJsonObject(), "isoCode").equals(iso)) return e.getAsJsonObject(); return seed.getAsJsonArray("monedas").get(0).getAsJsonObject(); }
    JsonObject unidad(int id) { for (JsonElement e : seed.getAsJsonArray("unidades")) if (i(e.getAsJsonObject(), "idUnidadDeMedida") == id) return e.getAsJsonObject(); return seed.getAsJsonArray("unidades").get(0).getAsJsonObject(); }
    List<String> fotoUrls(JsonObject p) { List<String> l = new ArrayList<>(); for (JsonElement f : a(p, "fotos")) l.add(s(f.getAsJsonObject(), "url")); return l; }
    String firstFoto(JsonObject p) { List<String> l = fotoUrls(p); return l.isEmpty() ? null : l.get(0); }
    boolean isFav(String owner, String cod) { return favourites.getOrDefault(owner, new LinkedHashMap<>()).containsKey(cod); }
    boolean follows(String owner, String codLocal) { return follows.getOrDefault(owner, new LinkedHashSet<>()).contains(codLocal); }
    boolean hasStories(String codLocal) { long now = System.currentTimeMillis(); return stories.stream().anyMatch(st -> s(st, "local").equals(codLocal) && l(st, "fecha") > now - 86400_000L); }

    JsonArray chips(JsonObject p) {
        JsonArray c = new JsonArray();
        if (d(p, "precioSinDto") > d(p, "precio")) c.add(o("left", "#E53935", "right", Math.round(100 - 100 * d(p, "precio") / d(p, "precioSinDto")) + "% OFF"));
        if (System.currentTimeMillis() - l(p, "fechaPublicacion") < 3 * 86400_000L) c.add(o("left", "#43A047", "right", "Nuevo"));
        return c;
    }

    /** entities.Producto view used by the buyer listing. */
    JsonObject producto(JsonObject p, String owner) {
        JsonObject shop = shop(s(p, "local"));
        return o("codProducto", s(p, "codProducto"), "codLocal", s(shop, "codLocal"), "codGaleria", s(shop, "codGaleria"), "codRubro", s(p, "codRubro"),
                "nombre", s(p, "nombre"), "galeria", galeriaNombre(shop), "local", s(shop, "nombre"), "numeroLocal", numeroLocal(shop),
                "direccion", s(shop, "direccion"), "logo", has(shop, "logo") ? s(shop, "logo") : null, "precio", d(p, "precio"), "precioSinDto", d(p, "precioSinDto"),
                "informacionPrecio", s(p, "aclaracionPrecio"), "monedaSimbolo", s(moneda(s(p, "moneda")), "simbolo"), "fotos", fotoUrls(p),
                "latitud", d(shop, "latitud"), "longitud", d(shop, "longitud"), "flags", chips(p), "favorito", isFav(owner, s(p, "codProducto")),
                "tieneHistorias", hasStories(s(shop, "codLocal")), "virtual", b(shop, "virtual"), "verificado", b(shop, "verificado"), "destacado", false);
    }

    String numeroLocal(JsonObject shop) { JsonArray u = a(shop, "ubicacionEnGaleria"); return u.isEmpty() ? null : s(u.get(0).getAsJsonObject(), "valor"); }

    /** HistoricRecommendedProduct view. */
    JsonObject historic(JsonObject p, String owner) {
        JsonObject x = producto(p, owner);
        x.remove("flags"); x.remove("informacionPrecio"); x.remove("nombre_lugar");
        x.addProperty("galeria", Objects.requireNonNullElse(galeriaNombre(shop(s(p, "local"))), ""));
        return x;
    }

    JsonArray fotosProducto(JsonObject p) {
        JsonArray out = new JsonArray();
        int n = 0;
        for (JsonElement e : a(p, "fotos")) {
            JsonObject f = e.getAsJsonObject();
            out.add(o("orden", n, "titulo", s(p, "nombre"), "idfotoProducto", i(f, "id"), "descripcion", s(f, "desc"), "url", s(f, "url"), "url_thumb", s(f, "url"),
                    "principal", n == 0, "nombre_producto", s(p, "nombre"), "descripcion_producto", s(p, "descripcion")));
            n++;
        }
        return out;
    }

    /** ProductoLocal view (detail), with the ProductLocalExt additions for the seller. */
    JsonObject productoLocal(JsonObject p, String owner) {
        JsonObject shop = shop(s(p, "local"));
        JsonObject rub = rubroByCod.get(s(p, "codRubro"));
        String link = "{base}oferta/" + s(p, "codProducto") + "-" + fold(s(p, "nombre")).replaceAll("[^a-z0-9]+", "-");
        return ok("codProducto", s(p, "codProducto"), "nombre", s(p, "nombre"), "descripcion", s(p, "descripcion"), "codRubro", s(p, "codRubro"),
                "rubroNombreAnalytics", rub == null ? "" : s(rub, "nombreAnalytics"), "rubro", rub == null ? null : o("codRubro", s(rub, "codRubro"), "nombre", s(rub, "nombre"), "nombreCompleto", s(rub, "nombreCompleto"), "nombreAnalytics", s(rub, "nombreAnalytics")),
                "fotosProducto", fotosProducto(p), "moneda", moneda(s(p, "moneda")), "monedaSimbolo", s(moneda(s(p, "moneda")), "simbolo"), "sku", has(p, "sku") ? s(p, "sku") : null,
                "local", s(shop, "nombre"), "nombreLocal", s(shop, "nombre"), "precio", d(p, "precio"), "precioSinDto", d(p, "precioSinDto"), "precioMinorista", d(p, "precioMinorista"),
                "shareLink", link, "shareLinkMinorista", link + "?m=ino", "informacionPrecio", s(p, "aclaracionPrecio"), "flags", chips(p),
                "favorito", isFav(owner, s(p, "codProducto")), "fechaPublicacion", l(p, "fechaPublicacion"), "foto", firstFoto(p), "fotoUrlThumb", firstFoto(p),
                "talles", s(p, "talles"), "atributos", new JsonArray(), "unidadDeMedida", unidad(i(p, "idUnidadDeMedida")), "videosProducto", a(p, "videos"),
                "pausado", s(p, "estado").equals("pausado"), "vencido", s(p, "estado").equals("vencido"), "aprobado", true, "rechazado", false,
                "fechaVencimiento", vence(p), "cantVisitas", i(p, "visitas"), "cantFavoritos", favCount(s(p, "codProducto")));
    }

    int favCount(String cod) { int n = 0; for (LinkedHashMap<String, Long> m : favourites.values()) if (m.containsKey(cod)) n++; return n; }
    int followers(String codLocal) { int n = 0; for (Set<String> s : follows.values()) if (s.contains(codLocal)) n++; return n; }

    // ---- ratings ----
    /** Average score of a shop's ratings (0 when none). */
    double scoring(String codLocal) {
        return ratings.stream().filter(r -> s(r, "codLocal").equals(codLocal)).mapToDouble(r -> d(r, "puntaje")).average().orElse(0);
    }

    JsonObject leaf(int id) {
        Deque<JsonObject> q = new ArrayDeque<>(List.of(seed.getAsJsonObject("calificacionArbol")));
        while (!q.isEmpty()) { JsonObject x = q.pop(); if (i(x, "id") == id) return x; for (JsonElement e : a(x, "hijos")) q.push(e.getAsJsonObject()); }
        return null;
    }

    /** ResponseCalificacionLocalVendedor for a shop: per-attribute averages, the list, and the caller's own rating. */
    JsonObject ratingSummary(String codLocal, Integer atributo, String sentimiento, Integer viewerId, boolean seller) {
        JsonArray porAtributo = new JsonArray();
        for (Map.Entry<String, JsonElement> at : seed.getAsJsonObject("atributos").entrySet()) {
            int id = Integer.parseInt(at.getKey());
            List<JsonObject> rs = ratings.stream().filter(r -> s(r, "codLocal").equals(codLocal) && i(r, "atributo") == id).toList();
            porAtributo.add(o("idCalificacionAtributo", id, "nombre", at.getValue().getAsString(), "puntaje", rs.stream().mapToDouble(r -> d(r, "puntaje")).average().orElse(0), "votos", rs.size()));
        }
        JsonArray list = new JsonArray();
        JsonObject propia = null;
        for (JsonObject r : ratings) {
            if (!s(r, "codLocal").equals(codLocal)) continue;
            JsonObject v = ratingView(r, seller);
            if (viewerId != null && i(r, "idUsuario") == viewerId) propia = v;
            if (atributo != null && atributo != 0 && i(r, "atributo") != atributo) continue; // 0: all attributes
            if (sentimiento != null && !sentimiento.isEmpty() && b(r, "positiva") != sentimiento.toLowerCase(Locale.ROOT).startsWith("pos")) continue;
            list.add(v);
        }
        return o("calificacionXatributoList", porAtributo, "calificacionesList", list, "calificacionPropia", propia, "comentario", "", "comentarios", "", "fecha", "", "positiva", false, "idRespuestaPosible", 0);
    }

    JsonObject ratingView(JsonObject r, boolean seller) {
        JsonObject v = r.deepCopy();
        v.remove("codLocal"); v.remove("atributo"); v.remove("puntaje"); v.remove("denuncias");
        v.addProperty("puedeResponder", seller && !has(r, "respuestaLocal"));
        v.addProperty("afectaPuntaje", true);
        JsonObject u = user(i(r, "idUsuario"));
        v.addProperty("compradorWhatsapp", seller && u != null ? (int) Math.min(Integer.MAX_VALUE, Long.parseLong("0" + s(u, "whatsapp").replaceAll("\\D", ""))) : 0);
        return v;
    }

    // ---- orders ----
    JsonObject order(long id) { for (JsonObject o : orders) if (l(o, "idPedido") == id) return o; return null; }
    JsonObject openOrder(String owner, String codLocal) {
        for (JsonObject o : orders) if (s(o, "owner").equals(owner) && s(o, "codLocal").equals(codLocal) && i(o, "idPedidoEstado") == 1) return o;
        return null;
    }

    /** ResponseShoppingCartItem view with lines and totals per currency. */
    JsonObject orderView(JsonObject ord) {
        JsonObject shop = shop(s(ord, "codLocal"));
        JsonArray lines = new JsonArray();
        Map<String, Double> totals = new LinkedHashMap<>();
        double total = 0;
        for (JsonElement e : a(ord, "lineas")) {
            JsonObject ln = e.getAsJsonObject();
            JsonObject p = product(s(ln, "codProducto"));
            double unit = p == null ? d(ln, "precioUnitario") : (b(ln, "compraMayorista") || d(p, "precioMinorista") <= 0 ? d(p, "precio") : d(p, "precioMinorista"));
            if (i(ord, "idPedidoEstado") != 1) unit = d(ln, "precioUnitario");
            boolean disp = p != null && visible(p);
            String iso = p == null ? "ARS" : s(p, "moneda");
            if (disp || i(ord, "idPedidoEstado") != 1) { totals.merge(iso, unit * i(ln, "cantidad"), Double::sum); total += unit * i(ln, "cantidad"); }
            lines.add(o("cantidad", i(ln, "cantidad"), "idPedidoProducto", l(ln, "idPedidoProducto"), "codProducto", s(ln, "codProducto"),
                    "idRubro", p == null ? 0 : Integer.parseInt("0" + s(p, "codRubro").replaceAll("\\D", "")), "nombre", p == null ? s(ln, "nombre") : s(p, "nombre"),
                    "observaciones", s(ln, "observaciones"), "compraMayorista", b(ln, "compraMayorista"), "precioUnitario", unit,
                    "fotoUrlThumb", p == null ? null : firstFoto(p), "unidadDeMedida", unidad(p == null ? 1 : i(p, "idUnidadDeMedida")), "disponible", disp, "moneda", moneda(iso)));
        }
        JsonArray tot = new JsonArray();
        for (Map.Entry<String, Double> t : totals.entrySet()) tot.add(o("moneda", moneda(t.getKey()), "total", t.getValue()));
        JsonObject v = ord.deepCopy();
        v.remove("owner"); v.remove("lineas"); v.remove("archivado");
        for (String k : List.of("apellido", "codigoPostal", "direccion", "localidad", "nombre", "observaciones", "transporteContacto", "transporteNombre"))
            if (!has(v, k)) v.addProperty(k, "");
        v.addProperty("localNombre", s(shop, "nombre"));
        v.addProperty("localDireccion", s(shop, "direccion"));
        v.addProperty("localCompraMinimaEnvio", s(shop, "compraMinimaParaEnvio"));
        v.addProperty("total", total);
        v.add("totales", tot);
        v.add("productoList", lines);
        return v;
    }

    int cartCount(String owner) {
        int n = 0;
        for (JsonObject o : orders) if (s(o, "owner").equals(owner) && i(o, "idPedidoEstado") == 1) n += a(o, "lineas").size();
        return n;
    }

    /** The stored tenant config as ResponseTenantData. */
    JsonObject tenantData() {
        JsonArray cfg = new JsonArray();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("config").entrySet()) cfg.add(o("name", e.getKey(), "value", e.getValue().getAsString()));
        return o("pais", seed.get("pais"), "nombrePlataforma", s(seed, "nombrePlataforma"), "config", cfg);
    }

    JsonObject anuncio(int id) { for (JsonElement e : seed.getAsJsonArray("anuncios")) if (i(e.getAsJsonObject(), "idAnuncio") == id) return e.getAsJsonObject(); return null; }
    List<JsonObject> anuncios(int... tipos) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("anuncios")) for (int t : tipos) if (i(e.getAsJsonObject(), "idAnuncioTipo") == t) l.add(e.getAsJsonObject());
        l.sort(Comparator.comparingInt(x -> i(x, "orden")));
        return l;
    }
}
