// Backend stand-in: start-up and configuration (startup, tenants, devices, wizard, rubros, características, buyer home).
package com.selbezo.backend;

import static com.selbezo.backend.Store.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class StartupApi {
    private StartupApi() {}

    static void register(Router r, Store st) {
        r.get("{tenant}/startup", q -> ok("data", o("tenant", st.tenantData(), "versionAndroidActual", s(st.seed, "versionAndroidActual"),
                "wizard", wizard(st), "rubros", st.rubroTree, "caracteristicasComprador", st.seed.get("caracteristicasComprador"),
                "caracteristicasVendedor", st.seed.get("caracteristicasVendedor"))));
        r.get("tenants/{tenant}", q -> ok("data", st.tenantData()));
        r.get("{tenant}/wizard", q -> ok("data", wizard(st)));
        r.get("{tenant}/rubros", q -> ok("data", st.rubroTree));
        r.get("{tenant}/locales/caracteristicas", q -> ok("data", st.seed.get(
                q.q("filtro", "").toLowerCase().contains("compr") ? "caracteristicasComprador" : "caracteristicasVendedor")));

        // The device registry: role, push token and description per device id, tied to the user when logged in.
        r.put("{tenant}/dispositivos/{deviceId}", q -> {
            JsonObject b = q.json();
            String rol = s(b, "rol");
            if (!rol.isEmpty() && !rol.matches("comprador-minorista|comprador-mayorista|vendedor|comprador"))
                throw new Router.Http(400, 400, "Rol inválido: " + rol);
            JsonObject d = st.devices.computeIfAbsent(q.v("deviceId"), k -> o("deviceId", k, "alta", System.currentTimeMillis()));
            for (String k : b.keySet()) if (!k.equals("clave") && !b.get(k).isJsonNull()) d.add(k, b.get(k));
            JsonObject u = q.user();
            if (u != null) d.addProperty("idUsuario", i(u, "idUsuario"));
            d.addProperty("actualizado", System.currentTimeMillis());
            return ok();
        });

        // Buyer home: rubros and the home banners and campaigns.
        r.get("{tenant}/compradores/home", q -> {
            q.user();
            JsonObject res = ok("rubros", st.rubroTree, "anuncios", arr(st.anuncios(1, 7)));
            return res;
        });
    }

    static JsonArray wizard(Store st) {
        JsonArray out = new JsonArray();
        JsonObject w = st.seed.getAsJsonObject("wizard");
        for (String role : w.keySet()) {
            JsonArray items = new JsonArray();
            for (JsonElement e : w.getAsJsonArray(role))
                items.add(o("titulo", e.getAsJsonArray().get(0).getAsString(), "urlFoto", "{base}" + e.getAsJsonArray().get(1).getAsString()));
            out.add(o("name", role, "list", items));
        }
        return out;
    }
}
