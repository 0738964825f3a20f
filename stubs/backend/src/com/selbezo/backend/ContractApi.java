// Backend stand-in: contracts (a shop's contracts, listed with their unpaid balance; nothing here takes payments).
package com.selbezo.backend;

import static com.selbezo.backend.Store.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class ContractApi {
    private ContractApi() {}

    static void register(Router r, Store st) {
        r.get("contratos/local/{codLocal}", q -> {
            if (st.shop(q.v("codLocal")) == null) throw new Router.Http(404, 404, "Local inexistente");
            JsonArray out = new JsonArray();
            for (JsonObject c : st.contracts) {
                if (!s(c, "local").equals(q.v("codLocal"))) continue;
                boolean debe = d(c, "saldo") < 0;
                out.add(o("idContrato", i(c, "idContrato"), "productoNombre", s(c, "productoNombre"), "cantidad", i(c, "cantidad"), "saldo", d(c, "saldo"),
                        "estadoNombre", debe ? "Pendiente de pago" : "Pagado", "colorEstado", debe ? "#E53935" : "#43A047", "colorProducto", "#FF7A00",
                        "fechaInicioFormateada", s(c, "inicio"), "fechaFinFormateada", s(c, "fin"), "boton", debe ? "Pagar" : null, "botonCTA", debe ? "Pagar" : null,
                        "accionesUsuarioList", acciones(debe, i(c, "idContrato"))));
            }
            return out;
        });
    }

    /** An unpaid contract offers one action: pay through the link of its payment preference (named after the contract). */
    private static JsonArray acciones(boolean debe, int idContrato) {
        JsonArray a = new JsonArray();
        if (debe) a.add(o("accion", "pagar", "payload", o("linkPago", "{base}pago?preference-id=" + idContrato)));
        return a;
    }
}
