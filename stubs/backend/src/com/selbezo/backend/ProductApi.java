// Backend stand-in: products and search (buyer listing, autocomplete, detail, recommendations, history, videos, image search, seller offers).
package com.selbezo.backend;

import static com.selbezo.backend.Store.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

final class ProductApi {
    private ProductApi() {}

    static final int PAGE = 10;

    static void register(Router r, Store st) {
        r.post("{tenant}/listado-comprador", q -> listing(st, q));

        r.post("{tenant}/listado-comprador/auto-completado", q -> {
            q.user();
            String v = fold(s(q.json(), "valor")).trim();
            JsonArray groups = new JsonArray();
            if (v.length() < 2) return ok("data", groups);
            JsonArray prods = new JsonArray(), locs = new JsonArray();
            Set<String> names = new LinkedHashSet<>();
            for (JsonObject p : st.products) if (st.visible(p) && fold(s(p, "nombre")).contains(v)) names.add(s(p, "nombre"));
            for (JsonObject rb : st.rubroByCod.values()) if (fold(s(rb, "nombre")).contains(v)) names.add(s(rb, "nombre"));
            names.stream().limit(8).forEach(n -> prods.add(o("nombre", bold(n, v), "icono", null, "data", "")));
            for (JsonObject s : st.shops) if (s(s, "estado").equals("aprobado") && fold(s(s, "nombre")).contains(v))
                locs.add(o("nombre", bold(s(s, "nombre"), v), "icono", has(s, "logo") ? s(s, "logo") : null, "data", s(s, "codLocal")));
            if (!prods.isEmpty()) groups.add(o("nombreGrupo", "", "items", prods));
            if (!locs.isEmpty()) groups.add(o("nombreGrupo", "Buscar en el local <b>" + v + "</b>", "items", locs));
            return ok("data", groups);
        });

        r.get("{tenant}/productos/{idProducto}/comprador", q -> {
            String owner = q.owner();
            JsonObject p = st.product(q.v("idProducto"));
            if (p == null || !st.visible(p)) throw new Router.Http(404, 404, "La publicación no está disponible");
            JsonObject shop = st.shop(s(p, "local"));
            p.addProperty("visitas", i(p, "visitas") + 1);
            st.count(s(shop, "codLocal"), "vistas");
            LinkedHashSet<String> h = st.history.computeIfAbsent(owner, k -> new LinkedHashSet<>());
            h.remove(s(p, "codProducto")); h.add(s(p, "codProducto"));
            JsonObject u = q.user();
            JsonArray otros = new JsonArray();
            for (JsonObject x : st.products) if (x != p && st.visible(x) && s(x, "local").equals(s(p, "local")) && otros.size() < 10) otros.add(st.historic(x, owner));
            JsonObject ord = st.openOrder(owner, s(shop, "codLocal"));
            return ok("data", o("producto", st.productoLocal(p, owner), "local", st.localVendedor(shop), "cantVisitantes", String.valueOf(i(p, "visitas")),
                    "cantSeguidores", String.valueOf(st.followers(s(shop, "codLocal"))), "cantFavoritos", String.valueOf(st.favCount(s(p, "codProducto"))),
                    "flagList", st.chips(p), "cantProductosEnCarritoLocal", ord == null ? 0 : a(ord, "lineas").size(),
                    "localSeguido", st.follows(owner, s(shop, "codLocal")), "favorito", st.isFav(owner, s(p, "codProducto")),
                    "calificacion", st.ratingSummary(s(shop, "codLocal"), null, null, u == null ? null : i(u, "idUsuario"), false),
                    "publicacionesDelLocal", otros, "tieneHistorias", st.hasStories(s(shop, "codLocal"))));
        });

        // Related products: same parent rubro first, then the same shop, never the product itself.
        r.get("{tenant}/listado-comprador/recomendaciones/productos/{idCodProducto}", q -> {
            String owner = q.owner();
            JsonObject p = st.product(q.v("idCodProducto"));
            if (p == null) throw new Router.Http(404, 404, "Producto inexistente");
            JsonObject rb = st.rubroByCod.get(s(p, "codRubro"));
            Set<String> near = st.rubroAndBelow(rb != null && has(rb, "codRubroPadre") ? s(rb, "codRubroPadre") : s(p, "codRubro"));
            List<JsonObject> l = st.products.stream().filter(x -> x != p && st.visible(x) && (near.contains(s(x, "codRubro")) || s(x, "local").equals(s(p, "local"))))
                    .sorted(Comparator.comparing((JsonObject x) -> !near.contains(s(x, "codRubro"))).thenComparing(x -> -i(x, "visitas"))).toList();
            return historicResponse(st, l, q.qi("limit", 0), owner);
        });

        r.get("{tenant}/listado-comprador/recomendaciones", q -> {
            String owner = q.owner();
            Set<String> seeds = new LinkedHashSet<>(st.history.getOrDefault(owner, new LinkedHashSet<>()));
            seeds.addAll(st.favourites.getOrDefault(owner, new LinkedHashMap<>()).keySet());
            seeds.addAll(codes(q.q("productos-iniciales", "")));
            Set<String> rubros = new HashSet<>();
            for (String c : seeds) { JsonObject p = st.product(c); if (p != null) rubros.add(s(p, "codRubro")); }
            List<JsonObject> l = st.products.stream().filter(st::visible)
                    .sorted(Comparator.comparing((JsonObject x) -> !rubros.contains(s(x, "codRubro"))).thenComparing(x -> seeds.contains(s(x, "codProducto")))
                            .thenComparing(x -> -i(x, "visitas"))).toList();
            return historicResponse(st, l, q.qi("limit", 0), owner);
        });

        r.get("{tenant}/listado-comprador/historial", q -> {
            String owner = q.owner();
            List<String> cods = new ArrayList<>(st.history.getOrDefault(owner, new LinkedHashSet<>()));
            Collections.reverse(cods);
            for (String c : codes(q.q("recientes", ""))) if (!cods.contains(c)) cods.add(c);
            List<JsonObject> l = cods.stream().map(st::product).filter(p -> p != null && st.visible(p)).toList();
            return historicResponse(st, l, q.qi("limit", 0), owner);
        });

        r.get("{tenant}/listado-comprador/videos", q -> {
            String owner = q.owner();
            boolean favs = Boolean.parseBoolean(q.q("mostrarFavoritos", "true"));
            List<JsonObject> l = st.products.stream().filter(p -> st.visible(p) && !a(p, "videos").isEmpty())
                    .sorted(Comparator.comparing((JsonObject p) -> !(favs && st.isFav(owner, s(p, "codProducto")))).thenComparing(p -> -l(p, "fechaPublicacion"))).toList();
            int off = Math.max(0, q.qi("offset", 0)), lim = q.qi("limit", 0);
            JsonArray data = new JsonArray();
            for (JsonObject p : l.subList(Math.min(off, l.size()), lim > 0 ? Math.min(l.size(), off + lim) : l.size())) {
                JsonArray vids = new JsonArray();
                for (JsonElement v : a(p, "videos")) vids.add(o("thumbnailUrl", s(v.getAsJsonObject(), "thumbnailUrl"), "streamUrl", s(v.getAsJsonObject(), "streamUrl"), "duration", d(v.getAsJsonObject(), "duration")));
                data.add(o("codProducto", s(p, "codProducto"), "codLocal", s(p, "local"), "nombre", s(p, "nombre"), "precio", d(p, "precio"), "fotos", st.fotoUrls(p),
                        "favorito", st.isFav(owner, s(p, "codProducto")), "videos", vids));
            }
            return ok("data", data);
        });

        // Image search: compares the photo's mean colour with each product's first photo and ranks their rubros.
        r.post("{tenant}/rubros/prediccion-desde-imagen", q -> {
            q.user();
            JsonArray out = new JsonArray();
            JsonElement body = q.jsonAny();
            JsonArray reqs = body.isJsonArray() ? body.getAsJsonArray() : new JsonArray();
            for (JsonElement e : reqs) {
                JsonObject x = e.getAsJsonObject();
                String b64 = null, file = "imagen";
                for (String k : x.keySet()) if (x.get(k).isJsonPrimitive()) { String v = x.get(k).getAsString(); if (v.length() > 100) b64 = v; else file = v; }
                out.add(o("filename", file, "results", b64 == null ? new JsonArray() : predict(st, Base64.getMimeDecoder().decode(b64))));
            }
            return ok("data", out);
        });

        // ---- seller offers ----
        r.get("{tenant}/productos/local/{idLocal}", q -> {
            JsonObject shop = q.ownShop(q.v("idLocal"));
            String search = fold(q.q("search", ""));
            List<JsonObject> l = new ArrayList<>(st.products.stream().filter(p -> s(p, "local").equals(s(shop, "codLocal")) && !s(p, "estado").equals("eliminado")
                    && (search.isEmpty() || fold(s(p, "nombre")).contains(search) || fold(s(p, "sku")).contains(search))).toList());
            Comparator<JsonObject> c = switch (q.qi("ordenamiento", 4)) {
                case 3 -> Comparator.comparingLong(p -> l(p, "fechaPublicacion"));
                case 1 -> Comparator.comparingInt(p -> -i(p, "visitas"));
                case 2 -> Comparator.comparingInt(p -> i(p, "visitas"));
                case 5 -> Comparator.comparingDouble(p -> d(p, "precio"));
                case 6 -> Comparator.comparingDouble(p -> -d(p, "precio"));
                case 9 -> Comparator.comparingLong(st::vence);
                default -> Comparator.comparingLong(p -> -l(p, "fechaPublicacion"));
            };
            l.sort(c);
            JsonArray data = new JsonArray();
            for (JsonObject p : l) data.add(st.productoLocal(p, ""));
            return ok("data", data);
        });

        r.get("{tenant}/productos/{codProducto}/vendedor", q -> ok("data", st.productoLocal(own(st, q, q.v("codProducto")), "")));

        r.get("{tenant}/productos/palabras-prohibidas", q -> ok("data", st.seed.get("palabrasProhibidas")));

        r.post("{tenant}/productos/sku-en-uso", q -> {
            String sku = q.bareString().trim();
            boolean used = st.products.stream().anyMatch(p -> s(p, "local").equals(q.q("idLocal", "")) && !s(p, "estado").equals("eliminado")
                    && s(p, "sku").equalsIgnoreCase(sku) && !s(p, "codProducto").equals(q.q("idProductoExcluir", "")));
            return ok("data", used);
        });

        r.post("{tenant}/productos", q -> {
            JsonObject b = q.json();
            JsonObject shop = q.ownShop(s(b, "codLocal"));
            if (st.offersAvailable(shop) <= 0) throw new Router.Http(403, 10, s(st.planConfig(shop), "premium_ABMproductos_noPuedePublicarMas"));
            JsonObject p = o("codProducto", String.valueOf(st.next("product")), "local", s(shop, "codLocal"), "estado", "activo", "visitas", 0,
                    "videos", new JsonArray(), "fotos", new JsonArray(), "fechaPublicacion", System.currentTimeMillis());
            save(st, shop, p, b);
            st.products.add(p);
            return ok("data", Integer.parseInt(s(p, "codProducto")), "message", "Publicación creada");
        });

        r.put("{tenant}/productos/{idProducto}", q -> {
            JsonObject p = own(st, q, q.v("idProducto"));
            JsonObject shop = st.shop(s(p, "local"));
            if (s(p, "estado").equals("vencido")) {
                if (st.offersAvailable(shop) <= 0) throw new Router.Http(403, 10, s(st.planConfig(shop), "premium_ABMproductos_noPuedePublicarMas"));
                p.addProperty("estado", "activo");
                p.addProperty("fechaPublicacion", System.currentTimeMillis());
            }
            save(st, shop, p, q.json());
            return ok("data", Integer.parseInt(s(p, "codProducto")), "message", "Publicación guardada");
        });

        r.delete("{tenant}/productos/{idProducto}", q -> { own(st, q, q.v("idProducto")).addProperty("estado", "eliminado"); return ok(); });
        r.post("{tenant}/productos/{idProducto}/pausar", q -> setState(own(st, q, q.v("idProducto")), "activo", "pausado"));
        r.post("{tenant}/productos/{idProducto}/despausar", q -> setState(own(st, q, q.v("idProducto")), "pausado", "activo"));
        r.post("{tenant}/productos/pausar", q -> bulk(st, q, "activo", "pausado"));
        r.post("{tenant}/productos/despausar", q -> bulk(st, q, "pausado", "activo"));
        r.delete("{tenant}/productos", q -> bulk(st, q, null, "eliminado"));

        r.post("{tenant}/productos/{idProducto}/compartir", q -> {
            JsonObject p = st.product(q.v("idProducto"));
            if (p == null) throw new Router.Http(404, 404, "Producto inexistente");
            st.count(s(p, "local"), "compartidos");
            return ok();
        });

        // Videos: stored and served back under /img/, limited by the plan's video_max_cantidad.
        r.post("{tenant}/videos/productos/{producto}", q -> {
            JsonObject p = own(st, q, q.v("producto"));
            JsonObject cfg = st.planConfig(st.shop(s(p, "local")));
            if (a(p, "videos").size() >= Integer.parseInt(s(cfg, "video_max_cantidad"))) throw new Router.Http(403, 10, s(cfg, "premium_ABMProductos_videoText"));
            byte[] file = q.parts().get("file");
            if (file == null || file.length == 0) throw new Router.Http(400, 1, "Falta el video");
            if (file.length > Long.parseLong(s(cfg, "video_max_size_mb")) * 1024 * 1024) throw new Router.Http(413, 2, "El video supera el tamaño máximo");
            int id = st.next("video");
            st.images.put("v" + id + ".mp4", file);
            String thumb = st.firstFoto(p);
            a(p, "videos").add(o("idVideo", id, "thumbnailUrl", thumb, "playbackUrl", "{base}img/v" + id + ".mp4", "streamUrl", "{base}img/v" + id + ".mp4",
                    "status", "ready", "duration", 0, "sizeBytes", file.length, "orden", a(p, "videos").size(), "activo", true, "ready", true, "fechaCarga", utc(System.currentTimeMillis())));
            return ok("message", "Video subido");
        });
        r.delete("{tenant}/videos/productos/{producto}", q -> {
            JsonObject p = own(st, q, q.v("producto"));
            if (a(p, "videos").isEmpty()) throw new Router.Http(404, 404, "La publicación no tiene video");
            for (JsonElement v : a(p, "videos")) st.images.remove("v" + i(v.getAsJsonObject(), "idVideo") + ".mp4");
            p.add("videos", new JsonArray());
            return ok();
        });
        r.post("{tenant}/videos/{idVideo}/reproduccion", q -> {
            for (JsonObject p : st.products) for (JsonElement v : a(p, "videos")) if (s(v.getAsJsonObject(), "idVideo").equals(q.v("idVideo"))) { st.count(s(p, "local"), "reproducciones"); return ok(); }
            throw new Router.Http(404, 404, "Video inexistente");
        });
    }

    private static JsonObject listing(Store st, Router.Req q) {
        String owner = q.owner();
        JsonObject b = q.json();
        String tenants = s(b, "tenants");
        Set<Integer> car = new HashSet<>();
        for (JsonElement e : a(b, "caracteristicas")) car.add(e.getAsInt());
        String codLocal = s(b, "codLocal").isEmpty() && l(b, "idLocal") > 0 ? s(b, "idLocal") : s(b, "codLocal");
        JsonObject shop = codLocal.isEmpty() ? null : st.shop(codLocal);
        if (!codLocal.isEmpty() && shop == null) throw new Router.Http(404, 404, "Local inexistente");
        String codRubro = s(b, "codRubro").replaceAll("[\\[\\]]", ""); // a plain id or the bracketed form "[2]"
        Set<String> rub = codRubro.isEmpty() ? null : st.rubroAndBelow(codRubro);
        if (i(b, "idCampania") > 0) // an ad's data is its campaign id, as the banner and the links send it
            for (JsonObject ad : st.anuncios(7)) if (i(ad, "data") == i(b, "idCampania")) rub = st.rubroAndBelow(s(ad, "rubro"));
        boolean retail = car.contains(2) && !car.contains(1);
        String[] words = fold(s(b, "search")).trim().split("\\s+");
        LinkedHashMap<String, Long> favs = st.favourites.getOrDefault(owner, new LinkedHashMap<>());
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : st.products) {
            if (!st.visible(p)) continue;
            JsonObject ps = st.shop(s(p, "local"));
            if (!tenants.isEmpty() && !Arrays.asList(tenants.split(",")).contains(st.tenant)) continue;
            if (shop != null && ps != shop) continue;
            if (rub != null && !rub.contains(s(p, "codRubro"))) continue;
            if (b(b, "conFavoritos") && !favs.containsKey(s(p, "codProducto"))) continue;
            if (!car.stream().allMatch(c -> st.hasCaracteristica(ps, c))) continue;
            if (i(b, "tipoLugar") == 2 && !s(ps, "codGaleria").isEmpty()) continue;
            if (i(b, "tipoLugar") == 3 && !st.follows(owner, s(ps, "codLocal"))) continue;
            double price = price(p, retail);
            if (i(b, "precioDesde") > 0 && price < i(b, "precioDesde")) continue;
            if (i(b, "precioHasta") > 0 && price > i(b, "precioHasta")) continue;
            JsonObject rb = st.rubroByCod.get(s(p, "codRubro"));
            String text = fold(s(p, "nombre") + " " + s(p, "descripcion") + " " + s(ps, "nombre") + " " + s(p, "sku") + " " + (rb == null ? "" : s(rb, "nombreCompleto") + " " + s(rb, "keywords")));
            if (!Arrays.stream(words).allMatch(text::contains)) continue;
            l.add(p);
        }
        Comparator<JsonObject> c = switch (i(b, "ordenamiento")) {
            case 1 -> Comparator.comparingLong(p -> -l(p, "fechaPublicacion"));
            case 4 -> Comparator.comparingDouble(p -> price(p, retail));
            case 5 -> Comparator.comparingDouble(p -> -price(p, retail));
            case 6 -> Comparator.comparingLong(p -> -favs.getOrDefault(s(p, "codProducto"), 0L));
            default -> Comparator.comparingInt(p -> -(i(p, "visitas") + 5 * st.favCount(s(p, "codProducto"))));
        };
        l.sort(c.thenComparing(p -> s(p, "codProducto")));
        int page = Math.max(1, i(b, "page"));
        JsonArray esp = new JsonArray();
        for (JsonObject p : l.subList(Math.min(l.size(), (page - 1) * PAGE), Math.min(l.size(), page * PAGE))) {
            JsonObject v = st.producto(p, owner);
            v.addProperty("precio", price(p, retail));
            esp.add(o("template", 1, "publicacion", v));
        }
        if (shop != null && page == 1) st.count(codLocal, "vistasLocal");
        JsonObject rb = codRubro.isEmpty() ? null : st.rubroByCod.get(codRubro);
        return ok("data", o("hayMasPaginas", page * PAGE < l.size(), "page", page, "espacios", esp, "local", shop == null ? null : st.localComprador(shop),
                "cantSeguidores", shop == null ? 0 : st.followers(codLocal), "mayorista", shop != null && st.hasCaracteristica(shop, 1),
                "localSeguido", shop != null && st.follows(owner, codLocal), "rubroNombreAnalytics", rb == null ? "todas" : s(rb, "nombreAnalytics"),
                "requestEspaciosThreshold", 4, "requestEspaciosPageSize", PAGE));
    }

    static double price(JsonObject p, boolean retail) { return retail && d(p, "precioMinorista") > 0 ? d(p, "precioMinorista") : d(p, "precio"); }

    static String bold(String name, String v) {
        int at = fold(name).indexOf(v);
        return at < 0 ? name : name.substring(0, at) + "<b>" + name.substring(at, at + v.length()) + "</b>" + name.substring(at + v.length());
    }

    /** A list of product codes, plain CSV or "~~" + URL-safe base64 of the CSV. */
    static List<String> codes(String raw) {
        if (raw == null || raw.isBlank()) return List.of();
        String csv = raw.startsWith("~~") ? new String(Base64.getUrlDecoder().decode(raw.substring(2)), StandardCharsets.UTF_8) : raw;
        return Arrays.stream(csv.split(",")).map(String::trim).filter(x -> !x.isEmpty()).collect(Collectors.toList());
    }

    private static JsonObject historicResponse(Store st, List<JsonObject> l, int limit, String owner) {
        JsonArray data = new JsonArray();
        for (JsonObject p : limit > 0 ? l.subList(0, Math.min(limit, l.size())) : l) data.add(st.historic(p, owner));
        return ok("data", data, "errorMessage", null);
    }

    private static JsonObject own(Store st, Router.Req q, String cod) {
        JsonObject p = st.product(cod);
        if (p == null) throw new Router.Http(404, 404, "Publicación inexistente");
        q.ownShop(s(p, "local"));
        return p;
    }

    private static JsonObject setState(JsonObject p, String from, String to) {
        if (from != null && !s(p, "estado").equals(from)) throw new Router.Http(409, 1, "La publicación está " + s(p, "estado"));
        p.addProperty("estado", to);
        return ok();
    }

    private static JsonObject bulk(Store st, Router.Req q, String from, String to) {
        List<JsonObject> ps = new ArrayList<>();
        for (String c : codes(q.q("codes", ""))) ps.add(own(st, q, c));
        int n = 0;
        for (JsonObject p : ps) if (from == null || s(p, "estado").equals(from)) { p.addProperty("estado", to); n++; }
        return ok("message", n + " publicaciones actualizadas");
    }

    /** Applies RequestInsertOferta / RequestEditOferta: forbidden words, SKU, photos (kept by id or new base64) up to the plan's limit. */
    private static void save(Store st, JsonObject shop, JsonObject p, JsonObject b) {
        String nombre = s(b, "nombre").trim();
        if (nombre.isEmpty() || d(b, "precio") <= 0) throw new Router.Http(400, 1, "Nombre y precio son obligatorios");
        if (!st.rubroByCod.containsKey(s(b, "codRubro"))) throw new Router.Http(400, 2, "Rubro inexistente");
        for (JsonElement g : st.seed.getAsJsonArray("palabrasProhibidas")) {
            JsonObject grp = g.getAsJsonObject();
            if (s(grp, "accion").equals("bloquear"))
                for (JsonElement w : a(grp, "palabraList")) if (fold(nombre + " " + s(b, "detalle")).contains(fold(w.getAsString()))) throw new Router.Http(400, 3, s(grp, "mensaje"));
        }
        String sku = s(b, "sku").trim();
        if (!sku.isEmpty() && st.products.stream().anyMatch(x -> x != p && s(x, "local").equals(s(shop, "codLocal")) && !s(x, "estado").equals("eliminado") && s(x, "sku").equalsIgnoreCase(sku)))
            throw new Router.Http(409, 4, "El SKU " + sku + " ya está en uso");
        int max = Integer.parseInt(s(st.planConfig(shop), "maxFotosXPublicacion"));
        if (b.has("listaImagenes") && !b.get("listaImagenes").isJsonNull()) {
            Map<Integer, JsonObject> old = new HashMap<>();
            for (JsonElement f : a(p, "fotos")) old.put(i(f.getAsJsonObject(), "id"), f.getAsJsonObject());
            JsonArray fotos = new JsonArray();
            for (JsonElement e : a(b, "listaImagenes")) {
                if (fotos.size() >= max) break;
                JsonObject f = e.getAsJsonObject();
                JsonObject kept = old.get(i(f, "idfotoProducto"));
                if (!s(f, "imagenBase64").isEmpty()) fotos.add(o("id", st.next("photo"), "url", st.saveBase64(s(f, "imagenBase64")), "desc", s(f, "desc")));
                else if (kept != null) { kept.addProperty("desc", s(f, "desc")); fotos.add(kept); }
            }
            p.add("fotos", fotos);
        }
        p.addProperty("nombre", nombre);
        p.addProperty("codRubro", s(b, "codRubro"));
        p.addProperty("descripcion", s(b, "detalle"));
        p.addProperty("precio", d(b, "precio"));
        p.addProperty("precioSinDto", d(b, "precioSinDto"));
        p.addProperty("precioMinorista", d(b, "precioMinorista"));
        p.addProperty("aclaracionPrecio", s(b, "aclaracionPrecio"));
        p.addProperty("talles", s(b, "talles"));
        if (!sku.isEmpty()) p.addProperty("sku", sku); else p.remove("sku");
        p.addProperty("moneda", s(b, "isoCodeMoneda").isEmpty() ? "ARS" : st.moneda(s(b, "isoCodeMoneda")).get("isoCode").getAsString());
        p.addProperty("idUnidadDeMedida", l(b, "idUnidadDeMedida") > 0 ? i(b, "idUnidadDeMedida") : 1);
    }

    private static JsonArray predict(Store st, byte[] img) {
        int[] c = mean(img);
        JsonArray out = new JsonArray();
        if (c == null) return out;
        Map<String, Double> best = new HashMap<>();
        for (JsonObject p : st.products) {
            String f = st.firstFoto(p);
            if (f == null || !st.visible(p)) continue;
            int[] pc = mean(st.images.get(f.substring(f.lastIndexOf('/') + 1)));
            if (pc == null) continue;
            double dist = Math.sqrt(Math.pow(c[0] - pc[0], 2) + Math.pow(c[1] - pc[1], 2) + Math.pow(c[2] - pc[2], 2)) / 441.7;
            best.merge(s(p, "codRubro"), 1 - dist, Math::max);
        }
        double sum = best.values().stream().mapToDouble(Double::doubleValue).sum();
        best.entrySet().stream().sorted(Map.Entry.<String, Double>comparingByValue().reversed()).limit(3).forEach(e ->
                out.add(o("category", s(st.rubroByCod.get(e.getKey()), "nombreCompleto"), "probability", sum == 0 ? 0 : e.getValue() / sum, "similarity", e.getValue(), "codRubro", e.getKey())));
        return out;
    }

    private static int[] mean(byte[] bytes) {
        try {
            BufferedImage im = bytes == null ? null : ImageIO.read(new ByteArrayInputStream(bytes));
            if (im == null) return null;
            long r = 0, g = 0, bl = 0, n = 0;
            for (int y = 0; y < im.getHeight(); y += Math.max(1, im.getHeight() / 32))
                for (int x = 0; x < im.getWidth(); x += Math.max(1, im.getWidth() / 32)) { int v = im.getRGB(x, y); r += v >> 16 & 255; g += v >> 8 & 255; bl += v & 255; n++; }
            return new int[]{(int) (r / n), (int) (g / n), (int) (bl / n)};
        } catch (Exception e) { return null; }
    }
}
