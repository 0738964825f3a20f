// Backend stand-in: stories (24-hour stories per shop and the ad slots between them, seen marks, seller status, upload and delete, story reports).
package com.selbezo.backend;

import static com.selbezo.backend.Store.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.*;

final class StoryApi {
    private StoryApi() {}

    static final long DAY = 86400_000L;

    static void register(Router r, Store st) {
        r.get("{tenant}/historias", q -> {
            String owner = q.owner();
            String only = q.q("codLocal", "");
            // historias-vendedor: whether the stories sellers make themselves (photos) come too, not only product stories.
            boolean sellerStories = Boolean.parseBoolean(q.q("historias-vendedor", "true"));
            JsonObject me = q.user();
            JsonObject myShop = me == null ? null : st.shopOf(me);
            Map<String, List<JsonObject>> byShop = new LinkedHashMap<>();
            for (JsonObject s : live(st)) {
                if (!only.isEmpty() && !s(s, "local").equals(only)) continue;
                if (!sellerStories && !s(s, "tipo").equals("producto")) continue;
                byShop.computeIfAbsent(s(s, "local"), k -> new ArrayList<>()).add(s);
            }
            Set<String> followed = st.follows.getOrDefault(owner, new LinkedHashSet<>());
            JsonArray list = new JsonArray();
            List<String> order = new ArrayList<>(byShop.keySet());
            order.sort(Comparator.comparing((String c) -> !followed.contains(c)).thenComparing(c -> allSeen(st, owner, byShop.get(c))));
            for (String c : order) {
                // The whole list (not one shop's) carries the ad slots, each before the shop at its position.
                if (only.isEmpty()) for (JsonObject ad : st.storyAds) if (i(ad, "posicion") == list.size()) list.add(adData(ad));
                list.add(storyData(st, st.shop(c), byShop.get(c), owner, myShop != null && s(myShop, "codLocal").equals(c)));
            }
            return ok("data", o("historiasList", list, "sigueTiendas", !followed.isEmpty()));
        });

        r.post("{tenant}/historias/historias-vistas", q -> {
            Set<Long> seen = st.seen.computeIfAbsent(q.owner(), k -> new HashSet<>());
            for (JsonElement e : a(q.json(), "historiasVistasList")) {
                long id = l(e.getAsJsonObject(), "id");
                for (JsonObject s : st.stories) if (l(s, "id") == id && seen.add(id)) { s.addProperty("vistas", i(s, "vistas") + 1); st.count(s(s, "local"), "vistasHistorias"); }
            }
            return ok();
        });

        r.get("{tenant}/historias/status-local/{idLocal}", q -> {
            JsonObject shop = q.ownShop(q.v("idLocal"));
            int max = i(st.seed.getAsJsonObject("planes").getAsJsonObject(s(shop, "plan")), "historiasMax");
            List<JsonObject> mine = live(st).stream().filter(s -> s(s, "local").equals(s(shop, "codLocal"))).toList();
            long today = st.stories.stream().filter(s -> s(s, "local").equals(s(shop, "codLocal")) && l(s, "fecha") > System.currentTimeMillis() - DAY).count();
            int disp = (int) Math.max(0, max - today);
            String card = !mine.isEmpty() ? "ver" : disp > 0 ? "upload" : "comprar";
            String boton = disp > 0 ? "upload" : "comprar";
            return ok("data", o("cantTotalCompradas", max, "cantTotalPublicadas", mine.size(), "cantDisponiblesParaPublicar", disp,
                    "historiasPublicadasAhora", mine.isEmpty() ? null : storyData(st, shop, mine, "", true),
                    "cardTexto", mine.isEmpty() ? "Publicá una historia para que te vean más compradores" : "Tenés " + mine.size() + " historias publicadas",
                    "botonTexto", disp > 0 ? "Subir historia" : "Conseguir más historias", "cardAccion", card, "botonAccion", boton));
        });

        r.post("{tenant}/historias", q -> {
            Map<String, byte[]> parts = q.parts();
            String cod = new String(parts.getOrDefault("codLocal", new byte[0]), java.nio.charset.StandardCharsets.UTF_8).trim().replace("\"", "");
            JsonObject shop = q.ownShop(cod);
            int max = i(st.seed.getAsJsonObject("planes").getAsJsonObject(s(shop, "plan")), "historiasMax");
            long today = st.stories.stream().filter(s -> s(s, "local").equals(cod) && l(s, "fecha") > System.currentTimeMillis() - DAY).count();
            if (today >= max) throw new Router.Http(403, 10, "No te quedan historias para publicar hoy");
            byte[] foto = parts.containsKey("foto") ? parts.get("foto") : parts.get("file");
            if (foto == null || foto.length == 0) throw new Router.Http(400, 1, "Falta la foto");
            String tipo = new String(parts.getOrDefault("tipo", "vendedor".getBytes()), java.nio.charset.StandardCharsets.UTF_8).trim().replace("\"", "");
            st.stories.add(o("id", st.next("story"), "local", cod, "tipo", tipo.isEmpty() ? "vendedor" : tipo, "titulo", s(shop, "nombre"),
                    "foto", st.saveImage(foto), "fecha", System.currentTimeMillis()));
            return null;
        });

        r.delete("{tenant}/historias/{idStory}", q -> {
            for (JsonObject s : st.stories) if (s(s, "id").equals(q.v("idStory"))) {
                q.ownShop(s(s, "local"));
                st.stories.remove(s);
                return ok("message", "Historia eliminada");
            }
            throw new Router.Http(404, 404, "Historia inexistente");
        });

        r.post("{tenant}/historias/{idHistoria}/denuncias", q -> {
            long id = Long.parseLong(q.v("idHistoria"));
            if (st.stories.stream().noneMatch(s -> l(s, "id") == id)) throw new Router.Http(404, 404, "Historia inexistente");
            JsonObject b = q.json();
            st.reports.add(o("tipo", "historia", "idHistoria", id, "motivo", i(b, "idDenunciaTipo"), "comentarios", s(b, "comentarios"), "owner", q.owner(), "fecha", System.currentTimeMillis()));
            return ok("message", "Gracias, revisaremos la historia");
        });
    }

    static List<JsonObject> live(Store st) {
        long from = System.currentTimeMillis() - DAY;
        return st.stories.stream().filter(s -> l(s, "fecha") > from).sorted(Comparator.comparingLong(s -> l(s, "fecha"))).toList();
    }

    private static boolean allSeen(Store st, String owner, List<JsonObject> items) {
        Set<Long> seen = st.seen.getOrDefault(owner, Set.of());
        return items.stream().allMatch(s -> seen.contains(l(s, "id")));
    }

    /** StoryData of an ad slot: the app loads the ad of its block id; the one item is what keeps the story in the app's list. */
    private static JsonObject adData(JsonObject ad) {
        JsonArray items = new JsonArray();
        items.add(o("id", l(ad, "id"), "tipo", "vendedor", "titulo", s(ad, "titulo"), "idVisitaOrigen", l(ad, "id")));
        return o("tipo", "admob", "codLocal", null, "nombre", s(ad, "titulo"), "logoUrl", null, "logoAlt", "", "recomendado", false,
                "primerIndexSinLeer", null, "itemList", items, "meta", o("id-bloque-anuncios", s(ad, "idBloqueAnuncios")));
    }

    /** StoryData for one shop, with the index of the first item the caller has not seen. */
    private static JsonObject storyData(Store st, JsonObject shop, List<JsonObject> items, String owner, boolean mine) {
        Set<Long> seen = st.seen.getOrDefault(owner, Set.of());
        JsonArray list = new JsonArray();
        Integer first = null;
        for (JsonObject s : items) {
            JsonObject p = s(s, "tipo").equals("producto") ? st.product(s(s, "producto")) : null;
            if (first == null && !seen.contains(l(s, "id"))) first = list.size();
            list.add(o("id", l(s, "id"), "tipo", p == null ? "vendedor" : "producto", "fotoUrl", p == null ? s(s, "foto") : st.firstFoto(p), "titulo", p == null ? s(s, "titulo") : s(p, "nombre"),
                    "descripcion", p == null ? null : s(p, "descripcion"), "link", null, "fotoThumbUrl", p == null ? s(s, "foto") : st.firstFoto(p),
                    "precio", p == null ? 0 : d(p, "precio"), "precioSinDto", p == null ? null : d(p, "precioSinDto"), "precioMinorista", p == null ? 0 : d(p, "precioMinorista"),
                    "idVisitaOrigen", l(s, "id"), "eliminable", mine, "favorito", p != null && st.isFav(owner, s(p, "codProducto")),
                    "codProducto", p == null ? null : s(p, "codProducto"), "localSeguido", st.follows(owner, s(shop, "codLocal")),
                    "moneda", p == null ? "$" : s(st.moneda(s(p, "moneda")), "simbolo")));
        }
        String nombre = s(shop, "nombre");
        return o("tipo", "local", "codLocal", s(shop, "codLocal"), "nombre", nombre, "logoUrl", has(shop, "logo") ? s(shop, "logo") : null,
                "logoAlt", nombre.isEmpty() ? "" : nombre.substring(0, 1).toUpperCase(), "recomendado", !st.follows(owner, s(shop, "codLocal")),
                "primerIndexSinLeer", first == null ? 0 : first, "itemList", list, "meta", null);
    }
}
