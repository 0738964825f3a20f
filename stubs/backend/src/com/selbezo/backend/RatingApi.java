// Backend stand-in: ratings and reports (rating tree, rate/delete, seller list and replies, reports on reviews, products and shops).
package com.selbezo.backend;

import static com.selbezo.backend.Store.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

final class RatingApi {
    private RatingApi() {}

    static void register(Router r, Store st) {
        r.get("{tenant}/calificaciones/arbol", q -> ok("data", tree(st.seed.getAsJsonObject("calificacionArbol"), null)));

        // One rating per buyer and shop: a new one replaces the previous. The chosen leaf gives attribute, score and sentiment.
        r.post("{tenant}/calificaciones", q -> {
            JsonObject u = q.needUser();
            if (s(u, "nombre").isBlank()) throw new Router.Http(403, 5, "Completá tu perfil para calificar");
            JsonObject b = q.json();
            String cod = has(b, "codProducto") && !s(b, "codProducto").isEmpty() ? s(b, "codProducto") : s(b, "idProductoPedido");
            JsonObject p = st.product(cod);
            if (p == null) throw new Router.Http(404, 404, "Producto inexistente");
            int leafId = i(b, "idSubItems") > 0 ? i(b, "idSubItems") : i(b, "idRespuestaPosible");
            List<JsonObject> path = path(st.seed.getAsJsonObject("calificacionArbol"), leafId);
            // The tree alternates questions and options (root question, option, follow-up question, option...): the leaf is an option.
            if (path == null || path.size() % 2 != 0 || !a(path.get(path.size() - 1), "hijos").isEmpty()) throw new Router.Http(400, 1, "Elegí una opción de la calificación");
            JsonObject leaf = path.get(path.size() - 1);
            JsonArray answers = new JsonArray();
            // Answers go deepest question first (the buyer's views reverse them into form order).
            for (int n = path.size() - 1; n > 0; n -= 2) answers.add(o("name", s(path.get(n - 1), "titulo"), "value", s(path.get(n), "titulo")));
            JsonObject prev = null;
            for (JsonObject x : st.ratings) if (i(x, "idUsuario") == i(u, "idUsuario") && s(x, "codLocal").equals(s(p, "local"))) prev = x;
            if (prev != null) st.ratings.remove(prev);
            JsonObject rating = o("idCalificacion", prev != null ? i(prev, "idCalificacion") : st.next("rating"), "codProducto", cod, "codLocal", s(p, "local"),
                    "idUsuario", i(u, "idUsuario"), "idRespuestaPosible", leafId, "compradorNombre", (s(u, "nombre") + " " + s(u, "apellido")).trim(),
                    "titulo", s(leaf, "titulo"), "comentarios", s(b, "comentarios"), "fecha", System.currentTimeMillis(), "positiva", i(leaf, "puntaje") >= 3,
                    "preguntasYrespuestasRespondidas", answers, "atributo", i(leaf, "atributo"), "puntaje", d(leaf, "puntaje"));
            st.ratings.add(rating);
            st.count(s(p, "local"), "calificaciones");
            return ok("message", prev != null ? "Actualizaste tu calificación" : "¡Gracias por calificar!");
        });

        r.delete("{tenant}/calificaciones/{idCalificacion}", q -> {
            JsonObject u = q.needUser();
            JsonObject x = rating(st, q.v("idCalificacion"));
            if (i(x, "idUsuario") != i(u, "idUsuario")) throw new Router.Http(403, 403, "La calificación no es tuya");
            st.ratings.remove(x);
            return null;
        });

        r.get("{tenant}/calificaciones/local/{idLocal}/vendedor", q -> {
            JsonObject shop = q.ownShop(q.v("idLocal"));
            Integer at = q.q("atributo") == null || q.q("atributo").isEmpty() ? null : Integer.valueOf(q.q("atributo"));
            return ok("data", st.ratingSummary(s(shop, "codLocal"), at, q.q("sentimiento", ""), null, true));
        });

        r.post("{tenant}/calificaciones/{idCalificacion}/responder", q -> {
            JsonObject x = rating(st, q.v("idCalificacion"));
            q.ownShop(s(x, "codLocal"));
            JsonObject b = q.json();
            if (s(b, "respuesta").isBlank()) throw new Router.Http(400, 1, "Escribí una respuesta");
            x.addProperty("respuestaLocal", s(b, "respuesta"));
            x.addProperty("respuestaLocalFecha", System.currentTimeMillis());
            x.addProperty("respuestaLocalPublica", b(b, "esPublica"));
            return null;
        });

        r.get("{tenant}/calificaciones/denuncias/motivos", q -> {
            JsonArray data = new JsonArray();
            int n = 0;
            for (JsonElement e : st.seed.getAsJsonArray("denunciaOpinionMotivos"))
                data.add(o("idCalificacionDenunciaMotivo", e.getAsJsonArray().get(0).getAsInt(), "nombre", e.getAsJsonArray().get(1).getAsString(), "orden", ++n));
            return ok("data", data);
        });

        r.post("{tenant}/calificaciones/{idcalificacion}/denuncias", q -> {
            JsonObject x = rating(st, q.v("idcalificacion"));
            JsonObject b = q.json();
            JsonObject u = q.user();
            st.reports.add(o("tipo", "calificacion", "idCalificacion", i(x, "idCalificacion"), "motivo", i(b, "idDenunciaTipo"), "comentarios", s(b, "comentarios"),
                    "owner", q.owner(), "idUsuario", u == null ? 0 : i(u, "idUsuario"), "fecha", System.currentTimeMillis()));
            return ok("message", "Gracias, revisaremos la opinión");
        });

        r.get("{tenant}/contacto/denuncia-tipo", q -> {
            JsonArray tipos = new JsonArray();
            for (JsonObject t : options(st.seed.getAsJsonArray("denunciaTipos"))) tipos.add(o("denunciaTipoId", i(t, "denunciaTipoId"), "nombre", s(t, "nombre"), "orden", i(t, "orden")));
            return ok("tipos", tipos);
        });
        r.get("{tenant}/contacto/denuncia-tipo-agrupados", q -> ok("data", groups(st.seed.getAsJsonArray("denunciaTipos"))));
        r.get("{tenant}/historias/denuncias/motivos", q -> ok("data", arr(options(st.seed.getAsJsonArray("denunciaHistoriaMotivos")))));

        Router.Handler report = q -> {
            JsonObject b = q.json();
            JsonObject tipo = null;
            for (JsonObject t : options(st.seed.getAsJsonArray("denunciaTipos"))) if (i(t, "denunciaTipoId") == i(b, "idDenunciaTipo")) tipo = t;
            if (tipo == null) throw new Router.Http(400, 1, "Elegí un motivo");
            JsonObject p = st.product(s(b, "codProducto"));
            JsonObject rep = b.deepCopy();
            rep.remove("clave"); rep.remove("token");
            rep.addProperty("tipo", "denuncia");
            rep.addProperty("codLocal", p == null ? "" : s(p, "local"));
            rep.addProperty("owner", q.owner());
            rep.addProperty("fecha", System.currentTimeMillis());
            st.reports.add(rep);
            return ok("message", s(tipo, "mensajeExitoso"));
        };
        r.post("{tenant}/contacto/denuncia", report);
        r.post("{tenant}/contacto/denuncia-web", report);
    }

    private static JsonObject rating(Store st, String id) {
        for (JsonObject x : st.ratings) if (s(x, "idCalificacion").equals(id)) return x;
        throw new Router.Http(404, 404, "Calificación inexistente");
    }

    /** The seed tree as ResponseCalificaciones: {idPreguntaPadre, item, hijos}. */
    private static JsonObject tree(JsonObject n, Integer parent) {
        JsonArray kids = new JsonArray();
        for (JsonElement e : a(n, "hijos")) kids.add(tree(e.getAsJsonObject(), i(n, "id")));
        return o("idPreguntaPadre", parent, "item", o("id", i(n, "id"), "titulo", s(n, "titulo"), "subtitulo", s(n, "subtitulo"),
                "labelComentarios", has(n, "labelComentarios") ? s(n, "labelComentarios") : null, "introductoria", b(n, "introductoria")), "hijos", kids);
    }

    private static List<JsonObject> path(JsonObject n, int id) {
        if (i(n, "id") == id) return new ArrayList<>(List.of(n));
        for (JsonElement e : a(n, "hijos")) {
            List<JsonObject> p = path(e.getAsJsonObject(), id);
            if (p != null) { p.add(0, n); return p; }
        }
        return null;
    }

    /** Seed groups [name, [[id, nombre, mensaje]...]] as GruposTipoAgrupados. */
    private static JsonArray groups(JsonArray seed) {
        JsonArray out = new JsonArray();
        int n = 0;
        for (JsonElement g : seed) {
            JsonArray opts = new JsonArray();
            for (JsonElement e : g.getAsJsonArray().get(1).getAsJsonArray()) opts.add(option(e.getAsJsonArray(), ++n));
            out.add(o("nombreGrupo", g.getAsJsonArray().get(0).getAsString(), "opcionesList", opts));
        }
        return out;
    }

    private static List<JsonObject> options(JsonArray seed) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement g : groups(seed)) for (JsonElement e : a(g.getAsJsonObject(), "opcionesList")) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonObject option(JsonArray e, int orden) {
        return o("denunciaTipoId", e.get(0).getAsInt(), "nombre", e.get(1).getAsString(), "orden", orden, "scoring", 0.0, "mensajeExitoso", e.get(2).getAsString());
    }
}
