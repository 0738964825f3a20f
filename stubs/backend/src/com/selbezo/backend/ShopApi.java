// Backend stand-in: shops (seller's shop, registration, edit, logo, names/users/WhatsApp in use, galleries, address check, FAQ).
package com.selbezo.backend;

import static com.selbezo.backend.Store.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Locale;

final class ShopApi {
    private ShopApi() {}

    static void register(Router r, Store st) {
        r.get("{tenant}/locales/{idLocal}", q -> ok("data", st.localVendedor(q.ownShop(q.v("idLocal")))));

        r.get("{tenant}/locales/{idLocal}/pertenece-al-tenant", q -> {
            JsonObject u = q.needUser();
            JsonObject s = st.shop(q.v("idLocal"));
            boolean mine = s != null && i(s, "idUsuario") == i(u, "idUsuario");
            return ok("data", mine, "message", mine ? "" : "El local no pertenece a esta plataforma");
        });

        r.post("{tenant}/locales/nombre-en-uso", q -> {
            String name = q.bareString().trim();
            String self = q.q("codLocal", "");
            for (JsonObject s : st.shops)
                if (s(s, "nombre").equalsIgnoreCase(name) && !s(s, "codLocal").equals(self)) return AuthApi.errorCode(1, "Ya existe un local llamado " + s(s, "nombre"));
            return ok();
        });

        r.post("{tenant}/locales/user-en-uso", q -> {
            String name = q.bareString().trim();
            JsonObject u = st.userByLogin(name);
            if (u != null && !s(u, "idUsuario").equals(q.q("idVendedor", ""))) return AuthApi.errorCode(1, "El usuario " + name + " ya está en uso");
            return ok();
        });

        r.get("{tenant}/locales/whatsapp-en-uso/{whatsapp}", q -> ok("data", whatsappOwner(st, q.v("whatsapp")) != null));

        r.get("{tenant}/galerias", q -> ok("data", st.seed.get("galerias")));
        r.get("{tenant}/locales/faq-sugeridas", q -> {
            JsonArray faq = new JsonArray();
            for (JsonElement e : st.seed.getAsJsonArray("faqSugeridas")) faq.add(o("pregunta", e.getAsJsonArray().get(0).getAsString(), "respuesta", e.getAsJsonArray().get(1).getAsString()));
            return ok("faq", faq);
        });

        // Address check: needs street and number; matches the galleries' addresses; places the point near the tenant's centre.
        r.post("{tenant}/locales/validar-direccion", q -> {
            String dir = s(q.json(), "direccion").trim().replaceAll("\\s+", " ");
            if (!dir.matches(".*[\\p{L}].*\\s\\d+.*")) throw new Router.Http(400, 1, "Ingresá la calle y el número");
            StringBuilder norm = new StringBuilder();
            for (String w : dir.replace(".", "").trim().split(" +")) norm.append(norm.length() > 0 ? " " : "").append(w.substring(0, 1).toUpperCase(Locale.ROOT)).append(w.substring(1).toLowerCase(Locale.ROOT));
            String cod = null;
            // The point comes from the normalized text, so the app's second check (it sends the normalized text back) finds the same point.
            int h = fold(norm.toString()).hashCode();
            double lat = -34.6630 + (Math.floorMod(h, 200) - 100) / 20000.0, lng = -58.3660 + (Math.floorMod(h / 200, 200) - 100) / 20000.0;
            for (JsonElement e : st.seed.getAsJsonArray("galerias")) {
                JsonObject g = e.getAsJsonObject();
                if (fold(s(g, "direccion")).replaceAll("[^a-z0-9]", "").equals(fold(dir).replaceAll("[^a-z0-9]", ""))) { cod = s(g, "codGaleria"); lat = d(g, "latitud"); lng = d(g, "longitud"); }
            }
            boolean fuera = fold(dir).matches(".*(cordoba|mendoza|rosario|santa fe|montevideo).*");
            return ok("data", o("latitud", lat, "longitud", lng, "direccionNormalizada", norm.toString(), "estaFueraDeZona", fuera, "codGaleria", cod));
        });

        // Registration: creates the seller user and the shop, on the free plan.
        r.post("{tenant}/locales", q -> {
            JsonObject b = q.json();
            String user = s(b, "usuario").trim().toLowerCase(Locale.ROOT);
            if (user.isEmpty() || s(b, "pwd").length() < 6) throw new Router.Http(400, 2, "Usuario y contraseña (6 caracteres o más) son obligatorios");
            if (st.userByLogin(user) != null) throw new Router.Http(409, 1, "El usuario " + user + " ya está en uso");
            for (JsonObject s : st.shops) if (s(s, "nombre").equalsIgnoreCase(s(b, "nombreLocal").trim())) throw new Router.Http(409, 1, "Ya existe un local con ese nombre");
            if (!Boolean.TRUE.equals(b.has("aceptaTyC") && b.get("aceptaTyC").getAsBoolean())) throw new Router.Http(400, 3, "Tenés que aceptar los términos y condiciones");
            String mail = "";
            for (JsonElement m : a(b, "medioDeContactoList")) if (i(m.getAsJsonObject(), "tipo") == 3) mail = s(m.getAsJsonObject(), "valor");
            for (JsonElement m : a(b, "medioDeContactoList"))
                if (i(m.getAsJsonObject(), "tipo") == 1 && whatsappOwner(st, s(m.getAsJsonObject(), "valor")) != null) throw new Router.Http(409, 4, "El WhatsApp ya está en uso");
            JsonObject u = o("idUsuario", st.next("user"), "user", user, "email", mail, "password", s(b, "pwd"), "roles", new String[]{"vendedor"},
                    "nombre", s(b, "nombreLocal"), "apellido", "", "nickname", s(b, "nombreLocal"), "aceptaTyC", true);
            st.users.add(u);
            JsonObject shop = o("codLocal", String.valueOf(st.next("shop")), "idUsuario", i(u, "idUsuario"), "plan", "free", "estado", "aprobado",
                    "verificado", false, "aceptaTyC", true, "caracteristicas", new JsonArray(), "medios", new JsonArray(), "horarios", new JsonArray(), "faq", new JsonArray());
            apply(st, b, shop);
            if (has(b, "descripcion")) shop.addProperty("descripcion", s(b, "descripcion"));
            st.shops.add(shop);
            return ok("message", "Local registrado", "data", s(shop, "codLocal"));
        });

        r.put("{tenant}/locales/{idLocal}", q -> {
            JsonObject shop = q.ownShop(q.v("idLocal"));
            JsonObject b = q.json();
            if (has(b, "nombreLocal"))
                for (JsonObject s : st.shops) if (s != shop && s(s, "nombre").equalsIgnoreCase(s(b, "nombreLocal").trim())) throw new Router.Http(409, 1, "Ya existe un local con ese nombre");
            apply(st, b, shop);
            if (has(b, "desc")) shop.addProperty("descripcion", s(b, "desc"));
            if (has(b, "usuario") && !s(b, "usuario").isBlank()) {
                JsonObject other = st.userByLogin(s(b, "usuario").trim());
                JsonObject me = st.user(i(shop, "idUsuario"));
                if (other != null && other != me) throw new Router.Http(409, 1, "El usuario ya está en uso");
                me.addProperty("user", s(b, "usuario").trim().toLowerCase(Locale.ROOT));
            }
            return ok("message", "Datos guardados");
        });

        r.post("{tenant}/locales/{idLocal}/logo", q -> {
            JsonObject shop = q.ownShop(q.v("idLocal"));
            // No image: the app's "remove logo".
            if (s(q.json(), "imagenBase64").isEmpty()) { shop.addProperty("logo", ""); return ok("message", "Logo eliminado"); }
            String url = st.saveBase64(s(q.json(), "imagenBase64"));
            if (url == null) throw new Router.Http(400, 1, "La imagen no es válida");
            shop.addProperty("logo", url);
            return ok("message", "Logo actualizado", "data", url);
        });

        r.patch("{tenant}/locales/{idLocal}/no-es-minorista", q -> {
            JsonObject shop = q.ownShop(q.v("idLocal"));
            JsonArray c = new JsonArray();
            for (JsonElement e : a(shop, "caracteristicas")) if (e.getAsInt() != 2) c.add(e);
            shop.add("caracteristicas", c);
            return ok();
        });

        r.get("{tenant}/locales/{idLocal}/medios-de-contacto", q -> {
            q.user();
            JsonObject shop = st.shop(q.v("idLocal"));
            if (shop == null) throw new Router.Http(404, 404, "Local inexistente");
            return ok("data", a(shop, "medios"));
        });
    }

    static JsonObject whatsappOwner(Store st, String number) {
        String digits = number.replaceAll("\\D", "");
        if (digits.length() < 6) return null;
        for (JsonObject s : st.shops)
            for (JsonElement m : a(s, "medios"))
                if (i(m.getAsJsonObject(), "tipo") == 1) {
                    String v = s(m.getAsJsonObject(), "valor").replaceAll("\\D", "");
                    if (v.endsWith(digits) || digits.endsWith(v)) return s;
                }
        return null;
    }

    /** Copies the fields that RequestInsertLocal and RequestEditLocal share into the shop. */
    private static void apply(Store st, JsonObject b, JsonObject shop) {
        if (has(b, "nombreLocal")) shop.addProperty("nombre", s(b, "nombreLocal").trim());
        for (String k : new String[]{"direccion", "latitud", "longitud", "compraMinimaParaEnvio"}) if (has(b, k)) shop.add(k, b.get(k));
        if (b.has("codGaleria")) shop.addProperty("codGaleria", s(b, "codGaleria"));
        if (has(b, "caracteristicasId")) shop.add("caracteristicas", b.get("caracteristicasId"));
        if (has(b, "ubicacionEnGaleria")) shop.add("ubicacionEnGaleria", b.get("ubicacionEnGaleria"));
        if (has(b, "faq")) shop.add("faq", b.get("faq"));
        if (has(b, "medioDeContactoList") && !a(b, "medioDeContactoList").isEmpty()) shop.add("medios", b.get("medioDeContactoList"));
        if (has(b, "horarioList")) {
            JsonArray h = new JsonArray();
            String[] dias = {"Lunes", "Martes", "Miércoles", "Jueves", "Viernes", "Sábado", "Domingo"};
            for (JsonElement e : a(b, "horarioList")) {
                JsonObject x = e.getAsJsonObject().deepCopy();
                int d = Math.max(1, Math.min(7, i(x, "idDia")));
                x.addProperty("dia", dias[d - 1]); x.addProperty("nombre", dias[d - 1]); x.addProperty("id", d);
                if (!has(x, "horario")) x.addProperty("horario", "");
                h.add(x);
            }
            shop.add("horarios", h);
        }
        if (b.has("galeriaPropuesta") && b.get("galeriaPropuesta").getAsBoolean())
            st.reports.add(o("tipo", "galeria-propuesta", "codLocal", s(shop, "codLocal"), "nombre", s(b, "galeriaPropuestaNombre"), "direccion", s(b, "galeriaPropuestaDireccion")));
    }
}
