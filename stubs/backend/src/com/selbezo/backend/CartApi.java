// Backend stand-in: carts and orders (one open order per shop and buyer, lines, totals, sending, the seller's orders and archive).
package com.selbezo.backend;

import static com.selbezo.backend.Store.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Comparator;
import java.util.List;

final class CartApi {
    private CartApi() {}

    static final int PAGE = 20;
    static final int ABIERTO = 1, ENVIADO = 2;

    static void register(Router r, Store st) {
        r.get("{tenant}/pedidos/cant-abiertos", q -> {
            String owner = q.owner();
            return ok("data", (int) st.orders.stream().filter(o -> s(o, "owner").equals(owner) && i(o, "idPedidoEstado") == ABIERTO && !a(o, "lineas").isEmpty()).count());
        });

        r.get("{tenant}/pedidos/carrito", q -> {
            JsonObject o = st.openOrder(q.owner(), q.q("codLocal", ""));
            return ok("data", o("cantProductosEnCarrito", o == null ? 0 : a(o, "lineas").size()));
        });

        r.post("{tenant}/pedidos/carrito", q -> {
            String owner = q.owner();
            JsonObject b = q.json();
            JsonObject p = st.product(s(b, "codProducto"));
            if (p == null || !st.visible(p)) throw new Router.Http(404, 404, "La publicación no está disponible");
            checkLine(st, p, i(b, "cantidad"), b(b, "compraMayorista"));
            JsonObject ord = st.openOrder(owner, s(p, "local"));
            if (ord == null) {
                ord = o("idPedido", (long) st.next("order"), "owner", owner, "codLocal", s(p, "local"), "idPedidoEstado", ABIERTO, "lineas", new JsonArray(),
                        "idUsuario", owner.startsWith("u") ? Integer.parseInt(owner.substring(1)) : 0, "idPais", 1, "idProvincia", 0, "idPedidoTipoRetiro", 0, "idPedidoTipoDireccion", 0);
                st.orders.add(ord);
            }
            JsonObject line = null;
            for (JsonElement e : a(ord, "lineas"))
                if (s(e.getAsJsonObject(), "codProducto").equals(s(p, "codProducto")) && b(e.getAsJsonObject(), "compraMayorista") == b(b, "compraMayorista")) line = e.getAsJsonObject();
            if (line == null) {
                line = o("idPedidoProducto", (long) st.next("line"), "codProducto", s(p, "codProducto"), "cantidad", 0, "compraMayorista", b(b, "compraMayorista"));
                a(ord, "lineas").add(line);
            }
            line.addProperty("cantidad", i(line, "cantidad") + i(b, "cantidad"));
            line.addProperty("observaciones", s(b, "observaciones"));
            return ok("message", "Agregaste " + i(b, "cantidad") + " " + s(p, "nombre") + " al pedido de " + s(st.shop(s(p, "local")), "nombre"));
        });

        r.put("{tenant}/pedidos/carrito", q -> {
            JsonObject b = q.json();
            Object[] found = line(st, q.owner(), l(b, "idPedidoProducto"));
            JsonObject ln = (JsonObject) found[1];
            JsonObject p = st.product(s(ln, "codProducto"));
            if (p == null || !st.visible(p)) throw new Router.Http(409, 2, "La publicación ya no está disponible");
            checkLine(st, p, i(b, "cantidad"), b(b, "compraMayorista"));
            ln.addProperty("cantidad", i(b, "cantidad"));
            ln.addProperty("compraMayorista", b(b, "compraMayorista"));
            ln.addProperty("observaciones", s(b, "observaciones"));
            return ok("message", "Pedido actualizado");
        });

        r.delete("{tenant}/pedidos/{idPedido}/carrito/{idPedidoProducto}", q -> {
            Object[] found = line(st, q.owner(), Long.parseLong(q.v("idPedidoProducto")));
            JsonObject ord = (JsonObject) found[0];
            if (l(ord, "idPedido") != Long.parseLong(q.v("idPedido"))) throw new Router.Http(404, 404, "El producto no está en ese pedido");
            a(ord, "lineas").remove((JsonElement) found[1]);
            if (a(ord, "lineas").isEmpty()) st.orders.remove(ord);
            return ok("message", "Producto quitado del pedido");
        });

        r.delete("{tenant}/pedidos/{idPedido}", q -> {
            JsonObject ord = mine(st, q.owner(), Long.parseLong(q.v("idPedido")));
            if (i(ord, "idPedidoEstado") != ABIERTO) throw new Router.Http(409, 1, "El pedido ya fue enviado");
            st.orders.remove(ord);
            return ok("message", "Pedido eliminado");
        });

        r.get("{tenant}/pedidos/datos-usuario-formulario", q -> {
            String owner = q.owner();
            JsonArray data = new JsonArray();
            st.orders.stream().filter(o -> s(o, "owner").equals(owner) && i(o, "idPedidoEstado") == ENVIADO)
                    .sorted(Comparator.comparingLong(o -> -l(o, "enviado"))).limit(3).forEach(o -> data.add(st.orderView(o)));
            return ok("data", data);
        });

        r.get("{tenant}/pedidos/{idPedido}", q -> {
            String owner = q.owner();
            JsonObject ord = st.order(Long.parseLong(q.v("idPedido")));
            if (ord == null || !(s(ord, "owner").equals(owner) || sellerOf(st, q, ord))) {
                if (Boolean.parseBoolean(q.q("devolver-200-si-no-existe", "false"))) return o("data", null);
                throw new Router.Http(404, 404, "Pedido inexistente");
            }
            return o("data", st.orderView(ord));
        });

        // Buyer's carts ("abiertos", optionally the given shop first) and sent orders ("historicos").
        r.get("{tenant}/pedidos", q -> {
            if (q.q("tipo", "").equals("local")) return sellerOrders(st, q, true);
            String owner = q.owner();
            boolean open = !q.q("tipo", "abiertos").equals("historicos");
            List<JsonObject> l = st.orders.stream().filter(o -> s(o, "owner").equals(owner) && (i(o, "idPedidoEstado") == ABIERTO) == open && !a(o, "lineas").isEmpty())
                    .sorted(Comparator.comparingLong(o -> -(open ? l(o, "idPedido") : l(o, "enviado")))).toList();
            return page(st, l, q.qi("pagina", 1));
        });
        r.get("{tenant}/pedidos/v2", q -> sellerOrders(st, q, false));

        r.post("{tenant}/pedidos/{idPedido}", q -> {
            JsonObject ord = mine(st, q.owner(), Long.parseLong(q.v("idPedido")));
            if (i(ord, "idPedidoEstado") != ABIERTO) throw new Router.Http(409, 1, "El pedido ya fue enviado");
            JsonObject b = q.json();
            if (s(b, "nombre").isBlank()) throw new Router.Http(400, 2, "Completá tu nombre");
            JsonObject view = st.orderView(ord);
            JsonArray lines = view.getAsJsonArray("productoList");
            JsonArray keep = new JsonArray();
            for (JsonElement e : lines) {
                JsonObject ln = e.getAsJsonObject();
                if (!b(ln, "disponible")) continue;
                for (JsonElement x : a(ord, "lineas")) if (l(x.getAsJsonObject(), "idPedidoProducto") == l(ln, "idPedidoProducto")) {
                    x.getAsJsonObject().addProperty("precioUnitario", d(ln, "precioUnitario"));
                    x.getAsJsonObject().addProperty("nombre", s(ln, "nombre"));
                    keep.add(x);
                }
            }
            if (keep.isEmpty()) throw new Router.Http(409, 3, "Ningún producto del pedido sigue disponible");
            ord.add("lineas", keep);
            for (String k : new String[]{"idPedidoTipoRetiro", "nombre", "apellido", "idPais", "idProvincia", "localidad", "codigoPostal", "direccion", "transporteContacto",
                    "transporteNombre", "observaciones", "documento", "idPedidoTipoDireccion", "idPaisWhatsapp", "whatsapp"})
                if (has(b, k)) ord.add(k, b.get(k));
            ord.addProperty("compradorWhatsapp", s(b, "whatsapp"));
            ord.addProperty("idPedidoEstado", ENVIADO);
            long now = System.currentTimeMillis();
            ord.addProperty("enviado", now);
            ord.addProperty("fechaEnvio", utc(now));
            ord.addProperty("codigo", "P" + l(ord, "idPedido"));
            st.count(s(ord, "codLocal"), "pedidos");
            JsonObject shop = st.shop(s(ord, "codLocal"));
            StringBuilder msg = new StringBuilder("Hola " + s(shop, "nombre") + ", te envío el pedido " + s(ord, "codigo") + ":\n");
            for (JsonElement e : st.orderView(ord).getAsJsonArray("productoList")) {
                JsonObject ln = e.getAsJsonObject();
                msg.append("- ").append(i(ln, "cantidad")).append(" x ").append(s(ln, "nombre")).append(" ($").append(String.format(java.util.Locale.ROOT, "%.2f", d(ln, "precioUnitario"))).append(")\n");
            }
            msg.append("Total: $").append(String.format(java.util.Locale.ROOT, "%.2f", d(st.orderView(ord), "total"))).append("\n").append(s(b, "nombre")).append(" ").append(s(b, "apellido"));
            JsonArray wa = new JsonArray();
            for (JsonElement m : a(shop, "medios")) if (i(m.getAsJsonObject(), "tipo") == 1) wa.add(m);
            return ok("data", o("idPedido", l(ord, "idPedido"), "mensajeWhatsapp", msg.toString(), "numeroWhatsappList", wa));
        });

        r.post("{tenant}/pedidos/{idPedidos}/archivar", q -> archive(st, q, true));
        r.post("{tenant}/pedidos/{idPedidos}/desarchivar", q -> archive(st, q, false));
    }

    private static void checkLine(Store st, JsonObject p, int cantidad, boolean mayorista) {
        if (cantidad <= 0) throw new Router.Http(400, 1, "La cantidad debe ser mayor a cero");
        JsonObject shop = st.shop(s(p, "local"));
        if (!mayorista && (!st.hasCaracteristica(shop, 2) || d(p, "precioMinorista") <= 0)) throw new Router.Http(400, 3, "El local no vende este producto por menor");
        if (mayorista && !st.hasCaracteristica(shop, 1)) throw new Router.Http(400, 4, "El local no vende por mayor");
    }

    private static JsonObject mine(Store st, String owner, long id) {
        JsonObject ord = st.order(id);
        if (ord == null || !s(ord, "owner").equals(owner)) throw new Router.Http(404, 404, "Pedido inexistente");
        return ord;
    }

    private static Object[] line(Store st, String owner, long idLine) {
        for (JsonObject o : st.orders)
            if (s(o, "owner").equals(owner) && i(o, "idPedidoEstado") == ABIERTO)
                for (JsonElement e : a(o, "lineas")) if (l(e.getAsJsonObject(), "idPedidoProducto") == idLine) return new Object[]{o, e.getAsJsonObject()};
        throw new Router.Http(404, 404, "El producto no está en tu pedido");
    }

    private static boolean sellerOf(Store st, Router.Req q, JsonObject ord) {
        JsonObject u = q.user();
        JsonObject s = st.shop(s(ord, "codLocal"));
        return u != null && s != null && i(s, "idUsuario") == i(u, "idUsuario") && i(ord, "idPedidoEstado") == ENVIADO;
    }

    private static JsonObject sellerOrders(Store st, Router.Req q, boolean archivedParam) {
        JsonObject shop = q.ownShop(q.q("codLocal", ""));
        boolean archived = archivedParam && Boolean.parseBoolean(q.q("archivados", "false"));
        List<JsonObject> l = st.orders.stream().filter(o -> s(o, "codLocal").equals(s(shop, "codLocal")) && i(o, "idPedidoEstado") == ENVIADO && b(o, "archivado") == archived)
                .sorted(Comparator.comparingLong(o -> -l(o, "enviado"))).toList();
        return page(st, l, q.qi("pagina", 1));
    }

    private static JsonObject page(Store st, List<JsonObject> l, int page) {
        page = Math.max(1, page);
        JsonArray data = new JsonArray();
        for (JsonObject o : l.subList(Math.min(l.size(), (page - 1) * PAGE), Math.min(l.size(), page * PAGE))) data.add(st.orderView(o));
        return o("pageSize", PAGE, "pageCount", (l.size() + PAGE - 1) / PAGE, "hasNextPage", page * PAGE < l.size(), "data", data);
    }

    private static JsonObject archive(Store st, Router.Req q, boolean on) {
        JsonObject ord = st.order(Long.parseLong(q.v("idPedidos")));
        if (ord == null || i(ord, "idPedidoEstado") != ENVIADO) throw new Router.Http(404, 404, "Pedido inexistente");
        q.ownShop(s(ord, "codLocal"));
        if (b(ord, "archivado") == on) throw new Router.Http(409, 1, on ? "El pedido ya está archivado" : "El pedido no está archivado");
        ord.addProperty("archivado", on);
        return ok("message", on ? "Pedido archivado" : "Pedido desarchivado");
    }
}
