// Backend stand-in: buyers (registration, profile, countries and provinces, profile questions, mail validation).
package com.selbezo.backend;

import static com.selbezo.backend.Store.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.Map;

final class BuyerApi {
    private BuyerApi() {}

    private static final String[] PROFILE = {"nombre", "apellido", "idPais", "idProvincia", "whatsapp", "idPaisWhatsapp", "nickname", "aceptaTyC", "facebookUserId"};

    static void register(Router r, Store st) {
        Map<String, Integer> mailTokens = new HashMap<>();

        r.get("{tenant}/compradores/paisesprovincias", q -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.seed.getAsJsonArray("paises")) {
                JsonArray prov = new JsonArray();
                for (JsonElement p : e.getAsJsonObject().getAsJsonArray("provincias"))
                    prov.add(o("id", p.getAsJsonArray().get(0).getAsInt(), "nombre", p.getAsJsonArray().get(1).getAsString()));
                out.add(o("pais", e.getAsJsonObject().get("pais"), "provinciasList", prov));
            }
            return out;
        });

        r.get("{tenant}/compradores/preguntas", q -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.seed.getAsJsonArray("preguntas")) {
                JsonObject p = e.getAsJsonObject();
                JsonArray resp = new JsonArray();
                for (JsonElement x : a(p, "respuestas")) resp.add(o("id", x.getAsJsonArray().get(0).getAsInt(), "nombre", x.getAsJsonArray().get(1).getAsString()));
                out.add(o("pregunta", o("id", i(p, "id"), "nombre", s(p, "nombre"), "visible", b(p, "visible")), "respuestasPosiblesList", resp));
            }
            return out;
        });

        r.post("{tenant}/compradores", q -> {
            JsonObject b = q.json();
            String email = s(b, "email").isEmpty() ? s(b, "user") : s(b, "email");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Router.Http(400, 2, "El email no es válido");
            if (st.userByLogin(email) != null) throw new Router.Http(409, 1, "Ya existe una cuenta con " + email);
            if (s(b, "password").length() < 5 && s(b, "facebookUserId").isEmpty()) throw new Router.Http(400, 3, "La contraseña debe tener al menos 5 caracteres");
            JsonObject u = o("idUsuario", st.next("user"), "user", email, "email", email, "password", s(b, "password"), "roles", new String[]{"comprador"},
                    "emailValidado", false, "perfilRespuestaList", answers(b));
            copyProfile(b, u);
            st.users.add(u);
            JsonObject res = ok("data", s(u, "idUsuario"));
            res.remove("message"); // the app counts a sign-up as done only when message is null
            return res;
        });

        r.get("{tenant}/compradores/{userId}", q -> userData(st, self(q, q.v("userId"))));

        r.put("{tenant}/compradores/{userId}", q -> {
            JsonObject u = self(q, q.v("userId"));
            JsonObject b = q.json();
            copyProfile(b, u);
            if (b.has("perfilRespuestaList")) u.add("perfilRespuestaList", answers(b));
            String email = s(b, "email");
            if (!email.isEmpty() && !email.equalsIgnoreCase(s(u, "email"))) {
                if (st.userByLogin(email) != null) throw new Router.Http(409, 1, "Ya existe una cuenta con " + email);
                u.addProperty("email", email);
                u.addProperty("user", email);
                u.addProperty("emailValidado", false);
            }
            return null;
        });

        r.get("{tenant}/compradores/validarMail/enviar/{userId}", q -> {
            JsonObject u = self(q, q.v("userId"));
            String t = token();
            mailTokens.put(t, i(u, "idUsuario"));
            st.mail(s(u, "email"), "Validá tu email", "Hola " + s(u, "nombre") + ",\n\nAbrí este enlace para validar tu email:\n" + q.base + st.tenant + "/compradores/validarMail/validar/" + t);
            return ok("message", "Te enviamos un mail a " + s(u, "email"));
        });
        r.get("{tenant}/compradores/validarMail/validar/{token}", q -> {
            Integer id = mailTokens.remove(q.v("token"));
            if (id == null) throw new Router.Http(404, 1, "El enlace no es válido o ya se usó");
            st.user(id).addProperty("emailValidado", true);
            return Router.Res.raw("text/html; charset=utf-8", "<!doctype html><meta charset=utf-8><p>Email validado.</p>".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });
    }

    static JsonObject self(Router.Req q, String userId) {
        JsonObject u = q.needUser();
        if (!userId.equals(s(u, "idUsuario"))) throw new Router.Http(403, 403, "No podés ver los datos de otro usuario");
        return u;
    }

    private static void copyProfile(JsonObject from, JsonObject to) {
        for (String k : PROFILE) if (has(from, k)) to.add(k, from.get(k));
    }

    private static JsonArray answers(JsonObject b) {
        JsonArray out = new JsonArray();
        for (JsonElement e : a(b, "perfilRespuestaList")) {
            JsonObject x = e.getAsJsonObject();
            out.add(o("idPregunta", i(x, "idPregunta"), "idRespuestaPosible", i(x, "idRespuestaPosible")));
        }
        return out;
    }

    /** ResponseUserData view. */
    static JsonObject userData(Store st, JsonObject u) {
        JsonObject out = u.deepCopy();
        out.remove("password");
        out.remove("roles");
        for (String k : new String[]{"nombre", "apellido", "whatsapp", "nickname"}) if (!has(out, k)) out.addProperty(k, "");
        out.addProperty("codigoPaisWhatsapp", "");
        for (JsonElement e : st.seed.getAsJsonArray("paises")) {
            JsonObject pais = e.getAsJsonObject().getAsJsonObject("pais");
            if (i(pais, "id") == i(u, "idPaisWhatsapp")) out.addProperty("codigoPaisWhatsapp", s(pais, "codigoWhatsapp"));
        }
        if (!has(out, "perfilRespuestaList")) out.add("perfilRespuestaList", new JsonArray());
        return out;
    }
}
