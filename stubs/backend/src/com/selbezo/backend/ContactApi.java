// Backend stand-in: contact (buyer and seller messages to the platform, manual password recovery, buyer-to-seller contact log).
package com.selbezo.backend;

import static com.selbezo.backend.Store.*;

import com.google.gson.JsonObject;

final class ContactApi {
    private ContactApi() {}

    static void register(Router r, Store st) {
        r.post("{tenant}/contactos/comprador", q -> {
            JsonObject b = q.json();
            if (s(b, "descripcion").isBlank()) throw new Router.Http(400, 1, "Escribí tu consulta");
            if (s(b, "email").isBlank() && s(b, "whatsapp").isBlank()) throw new Router.Http(400, 2, "Dejanos un email o WhatsApp para responderte");
            return record(st, q, "comprador", b, "Consulta de " + s(b, "nombre"));
        });

        r.post("{tenant}/contactos/local/{idLocal}", q -> {
            JsonObject shop = q.ownShop(q.v("idLocal"));
            JsonObject b = q.json();
            if (s(b, "descripcion").isBlank()) throw new Router.Http(400, 1, "Escribí tu consulta");
            b.addProperty("codLocal", s(shop, "codLocal"));
            return record(st, q, "vendedor", b, "Consulta del local " + s(shop, "nombre"));
        });

        r.post("{tenant}/contactos/recuperar-manualmente-vendedor", q -> {
            JsonObject b = q.json();
            if (s(b, "nombreLocal").isBlank() || (s(b, "mail").isBlank() && s(b, "whatsapp").isBlank())) throw new Router.Http(400, 1, "Completá el nombre del local y un contacto");
            JsonObject found = null;
            for (JsonObject s : st.shops) if (s(s, "nombre").equalsIgnoreCase(s(b, "nombreLocal").trim())) found = s;
            b.addProperty("localEncontrado", found == null ? "" : s(found, "codLocal"));
            return record(st, q, "recuperar-vendedor", b, "Pedido manual de recuperación: " + s(b, "nombreLocal"));
        });

        // Logs that a buyer contacted a shop (WhatsApp, phone or mail) for the shop's metrics.
        r.post("{tenant}/comprador/contactar-vendedor", q -> {
            JsonObject b = q.json();
            JsonObject shop = st.shop(s(b, "codLocal"));
            if (shop == null) { JsonObject p = st.product(s(b, "codProducto")); shop = p == null ? null : st.shop(s(p, "local")); }
            if (shop == null) throw new Router.Http(404, 404, "Local inexistente");
            st.count(s(shop, "codLocal"), "contactos");
            st.contacts.add(o("tipo", "contacto-vendedor", "codLocal", s(shop, "codLocal"), "codProducto", s(b, "codProducto"), "medio", i(b, "idContactoMedio"),
                    "owner", q.owner(), "fecha", System.currentTimeMillis()));
            return null;
        });
    }

    private static JsonObject record(Store st, Router.Req q, String tipo, JsonObject b, String subject) {
        JsonObject c = b.deepCopy();
        c.remove("clave"); c.remove("token");
        c.addProperty("tipo", tipo);
        c.addProperty("owner", q.owner());
        c.addProperty("fecha", System.currentTimeMillis());
        st.contacts.add(c);
        StringBuilder body = new StringBuilder();
        for (String k : c.keySet()) body.append(k).append(": ").append(c.get(k).isJsonPrimitive() ? c.get(k).getAsString() : c.get(k).toString()).append('\n');
        st.mail(s(st.seed.getAsJsonObject("config"), "mail_info"), subject, body.toString());
        return ok("message", "Recibimos tu mensaje. Te responderemos a la brevedad.");
    }
}
