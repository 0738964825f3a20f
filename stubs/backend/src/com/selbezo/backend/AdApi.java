// Backend stand-in: ads and metrics (seller home ads, ad views and clicks, the shop's metrics and plan allowance).
package com.selbezo.backend;

import static com.selbezo.backend.Store.*;

import com.google.gson.JsonObject;
import java.util.List;

final class AdApi {
    private AdApi() {}

    static void register(Router r, Store st) {
        r.get("{tenant}/anuncios/home-vendedor/{codLocal}", q -> {
            q.ownShop(q.v("codLocal"));
            List<JsonObject> home = st.anuncios(6), premium = st.anuncios(8);
            List<JsonObject> all = new java.util.ArrayList<>(home);
            all.addAll(premium);
            return ok("data", arr(all), "anuncios", arr(home), "banner", home.isEmpty() ? null : home.get(0), "premiumFullscreen", arr(premium));
        });

        r.post("{tenant}/anuncios/{idAnuncio}/interaccion", q -> {
            if (st.anuncio(Integer.parseInt(q.v("idAnuncio"))) == null) throw new Router.Http(404, 404, "Anuncio inexistente");
            st.count("anuncio-" + q.v("idAnuncio"), Boolean.parseBoolean(q.q("click-accion", "false")) ? "clicks" : "vistas");
            return ok();
        });

        // Offers available = the plan's limit minus the shop's current products; nothing here changes the plan.
        r.get("{tenant}/metricas/locales/{idLocal}", q -> {
            JsonObject shop = q.ownShop(q.v("idLocal"));
            String cod = s(shop, "codLocal");
            int activas = 0, vencidas = 0, vistas = 0, total = 0, favs = 0;
            for (JsonObject p : st.products) {
                if (!s(p, "local").equals(cod) || s(p, "estado").equals("eliminado")) continue;
                if (s(p, "estado").equals("activo")) { activas++; vistas += i(p, "visitas"); }
                if (s(p, "estado").equals("vencido")) vencidas++;
                total += i(p, "visitas");
                favs += st.favCount(s(p, "codProducto"));
            }
            int pedidos = (int) st.orders.stream().filter(o -> s(o, "codLocal").equals(cod) && i(o, "idPedidoEstado") == CartApi.ENVIADO).count();
            return ok("cantOfertas", activas, "cantOfertasDisp", st.offersAvailable(shop), "cantOfertasVencidas", vencidas, "cantVistas", vistas,
                    "cantSeguidores", st.followers(cod), "cantPedidos", pedidos, "cantFavoritosProductos", favs, "cantVistasTotales", total + st.metric(cod, "vistasLocal"));
        });
    }
}
