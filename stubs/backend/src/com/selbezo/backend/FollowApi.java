// Backend stand-in: favourites and follows (product favourites, followed shops and their latest products).
package com.selbezo.backend;

import static com.selbezo.backend.Store.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

final class FollowApi {
    private FollowApi() {}

    static void register(Router r, Store st) {
        // Toggles the product in the caller's favourites (user, or device when anonymous).
        r.post("{tenant}/favoritos/producto/{idProducto}", q -> {
            JsonObject p = st.product(q.v("idProducto"));
            if (p == null) throw new Router.Http(404, 404, "Producto inexistente");
            LinkedHashMap<String, Long> favs = st.favourites.computeIfAbsent(q.owner(), k -> new LinkedHashMap<>());
            boolean now = favs.remove(s(p, "codProducto")) == null;
            if (now) { favs.put(s(p, "codProducto"), System.currentTimeMillis()); st.count(s(p, "local"), "favoritos"); }
            return ok("message", now ? "Agregado a favoritos" : "Quitado de favoritos", "data", now);
        });

        // Follows belong to the user, or to the device when anonymous; data is the shop's new follower count.
        r.post("{tenant}/locales-seguidos/{localId}", q -> {
            JsonObject s = st.shop(q.v("localId"));
            if (s == null) throw new Router.Http(404, 404, "Local inexistente");
            if (st.follows.computeIfAbsent(q.owner(), k -> new LinkedHashSet<>()).add(s(s, "codLocal"))) st.count(s(s, "codLocal"), "seguidores");
            return ok("data", String.valueOf(st.followers(s(s, "codLocal"))), "message", "Ahora seguís a " + s(s, "nombre"));
        });

        r.delete("{tenant}/locales-seguidos/{localId}", q -> {
            JsonObject s = st.shop(q.v("localId"));
            if (s == null) throw new Router.Http(404, 404, "Local inexistente");
            st.follows.computeIfAbsent(q.owner(), k -> new LinkedHashSet<>()).remove(s(s, "codLocal"));
            return ok("data", String.valueOf(st.followers(s(s, "codLocal"))), "message", "Dejaste de seguir a " + s(s, "nombre"));
        });

        r.get("{tenant}/locales-seguidos/cantidad", q -> ok("data", st.followers(q.q("idLocal", ""))));

        // Followed shops, most recently followed first, each with its five newest products.
        r.get("{tenant}/locales-seguidos", q -> {
            List<String> cods = new ArrayList<>(st.follows.getOrDefault(q.owner(), new LinkedHashSet<>()));
            java.util.Collections.reverse(cods);
            JsonArray data = new JsonArray();
            for (String c : cods) {
                JsonObject s = st.shop(c);
                if (s == null) continue;
                JsonArray prods = new JsonArray();
                st.products.stream().filter(p -> st.visible(p) && s(p, "local").equals(c)).sorted((a, b) -> Long.compare(l(b, "fechaPublicacion"), l(a, "fechaPublicacion")))
                        .limit(5).forEach(p -> prods.add(o("codProducto", s(p, "codProducto"), "nombre", s(p, "nombre"), "foto", st.firstFoto(p), "precio", d(p, "precio"),
                                "monedaSimbolo", s(st.moneda(s(p, "moneda")), "simbolo"))));
                data.add(o("local", st.localHeader(s), "productosList", prods, "tieneHistorias", st.hasStories(c)));
            }
            return ok("data", data);
        });
    }
}
