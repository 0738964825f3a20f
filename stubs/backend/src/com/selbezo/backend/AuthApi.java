// Backend stand-in: auth and users (login, tokens and refresh, logout, availability, password change and recovery by mail).
package com.selbezo.backend;

import static com.selbezo.backend.Store.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class AuthApi {
    private AuthApi() {}

    static void register(Router r, Store st) {
        r.post("{tenant}/auth/login", q -> {
            JsonObject b = q.json();
            JsonObject u;
            if (!s(b, "facebookUserId").isEmpty()) {
                u = null;
                for (JsonObject x : st.users) if (s(x, "facebookUserId").equals(s(b, "facebookUserId"))) u = x;
                if (u == null) throw new Router.Http(401, 401, "No hay una cuenta asociada a ese Facebook");
            } else {
                u = st.userByLogin(s(b, "user").trim());
                if (u == null || !s(u, "password").equals(s(b, "pwd"))) throw new Router.Http(401, 401, "Usuario o contraseña incorrectos");
            }
            remember(st, u, q.q("deviceId", s(b, "imei")), s(b, "push_id"));
            return st.login(u);
        });

        // The legacy seller token is an access token issued earlier (expired or not); it is exchanged for a fresh pair.
        r.post("{tenant}/auth/login-token-legacy", q -> {
            JsonObject b = q.json();
            Object[] v = st.accessTokens.get(s(b, "token"));
            JsonObject u = v != null ? st.user((int) v[0]) : st.userByLogin(s(b, "user"));
            if (u == null || (v == null && !s(u, "password").equals(s(b, "pwd")))) throw new Router.Http(401, 401, "Sesión vencida");
            remember(st, u, s(b, "imei"), s(b, "push_id"));
            return st.login(u);
        });

        // Rotates the pair: the old refresh token stops working.
        r.get("{tenant}/auth/refreshToken/{refreshToken}", q -> {
            Object[] v = st.refreshTokens.remove(q.v("refreshToken"));
            if (v == null || (long) v[1] < System.currentTimeMillis()) throw new Router.Http(401, 401, "Refresh token inválido o vencido");
            return st.login(st.user((int) v[0]));
        });

        r.get("{tenant}/auth/logout/{refreshToken}", q -> {
            JsonObject u = q.needUser();
            Object[] v = st.refreshTokens.get(q.v("refreshToken"));
            if (v != null && (int) v[0] == i(u, "idUsuario")) st.logout(q.v("refreshToken"));
            JsonObject d = st.devices.get(q.q("deviceId", ""));
            if (d != null) d.remove("idUsuario");
            return null;
        });

        r.get("{tenant}/auth/usuario/{username}/disponible", q -> {
            String name = q.v("username").trim();
            if (!name.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return Router.Res.json(200, errorCode(2, "El email no es válido"));
            if (st.userByLogin(name) != null) return Router.Res.json(200, errorCode(1, "Ya existe una cuenta con " + name + ". ¿Querés recuperar la contraseña?"));
            return ok("message", "Disponible");
        });

        r.patch("{tenant}/auth/usuario/{idUsuario}/cambiar-contrasenia", q -> {
            JsonObject u = q.needUser();
            if (!q.v("idUsuario").equals(s(u, "idUsuario"))) throw new Router.Http(403, 403, "No podés cambiar la contraseña de otro usuario");
            JsonObject b = q.json();
            if (!s(u, "password").equals(s(b, "contraseniaVieja"))) throw new Router.Http(400, 1, "La contraseña actual no es correcta");
            if (s(b, "contraseniaNueva").length() < 5) throw new Router.Http(400, 2, "La contraseña nueva debe tener al menos 5 caracteres");
            u.addProperty("password", s(b, "contraseniaNueva"));
            return null;
        });

        // Password recovery: a 6-digit code goes out by mail (the mail stand-in writes it to a file).
        r.post("{tenant}/auth/recuperar/enviar-dado-usuario", q -> sendCode(st, st.userByLogin(q.bareString().trim())));
        r.post("{tenant}/auth/recuperar/enviar-dado-contacto", q -> {
            String c = q.bareString().trim();
            JsonObject u = st.userByLogin(c);
            if (u == null) {
                String digits = c.replaceAll("\\D", "");
                for (JsonObject s : st.shops)
                    for (JsonElement m : a(s, "medios"))
                        if (!digits.isEmpty() && s(m.getAsJsonObject(), "valor").replaceAll("\\D", "").endsWith(digits)) u = st.user(i(s, "idUsuario"));
            }
            if (u != null && !st.isSeller(u)) u = null;
            // The seller screens read an error's message only from a 500.
            if (u == null) throw new Router.Http(500, 3, "No encontramos un local con esos datos");
            return sendCode(st, u);
        });
        r.get("{tenant}/auth/recuperar/validar/{code}", q -> {
            JsonObject u = codeUser(st, q.v("code"));
            return ok("data", s(u, "user"));
        });
        r.post("{tenant}/auth/recuperar/cambiar/{code}", q -> {
            JsonObject u = codeUser(st, q.v("code"));
            String pwd = q.bareString();
            if (pwd.length() < 5) throw new Router.Http(400, 2, "La contraseña debe tener al menos 5 caracteres");
            u.addProperty("password", pwd);
            st.recoveryCodes.remove(q.v("code"));
            return null;
        });
    }

    static JsonObject errorCode(int code, String msg) { JsonObject o = o("message", msg); o.addProperty("errorCode", code); return o; }

    private static void remember(Store st, JsonObject u, String deviceId, String push) {
        if (deviceId == null || deviceId.isEmpty()) return;
        JsonObject d = st.devices.computeIfAbsent(deviceId, k -> o("deviceId", k, "alta", System.currentTimeMillis()));
        d.addProperty("idUsuario", i(u, "idUsuario"));
        if (!push.isEmpty()) d.addProperty("pushToken", push);
        // What the device did anonymously (carts, favourites, views) now belongs to the user.
        String dev = "d" + deviceId, me = "u" + i(u, "idUsuario");
        for (JsonObject o : new java.util.ArrayList<>(st.orders)) {
            if (!s(o, "owner").equals(dev)) continue;
            JsonObject mine = i(o, "idPedidoEstado") == CartApi.ABIERTO ? st.openOrder(me, s(o, "codLocal")) : null;
            if (mine != null) { a(mine, "lineas").addAll(a(o, "lineas")); st.orders.remove(o); }
            else { o.addProperty("owner", me); o.addProperty("idUsuario", i(u, "idUsuario")); }
        }
        java.util.LinkedHashMap<String, Long> favs = st.favourites.remove(dev);
        if (favs != null) st.favourites.computeIfAbsent(me, k -> new java.util.LinkedHashMap<>()).putAll(favs);
        java.util.LinkedHashSet<String> seen = st.history.remove(dev);
        if (seen != null) st.history.computeIfAbsent(me, k -> new java.util.LinkedHashSet<>()).addAll(seen);
    }

    private static Object sendCode(Store st, JsonObject u) {
        if (u == null) throw new Router.Http(404, 3, "No encontramos una cuenta con esos datos");
        String code;
        do code = String.format("%06d", (int) (Math.random() * 1_000_000)); while (st.recoveryCodes.containsKey(code));
        st.recoveryCodes.put(code, new Object[]{i(u, "idUsuario"), System.currentTimeMillis() + 3600_000L});
        st.mail(s(u, "email"), "Código para recuperar tu contraseña",
                "Hola " + s(u, "nombre") + ",\n\nTu código para recuperar la contraseña del usuario " + s(u, "user") + " es: " + code + "\n\nVence en una hora.");
        return ok("message", "Te enviamos un código a " + mask(s(u, "email")));
    }

    private static String mask(String email) { int at = email.indexOf('@'); return at <= 1 ? email : email.charAt(0) + "***" + email.substring(at); }

    private static JsonObject codeUser(Store st, String code) {
        Object[] v = st.recoveryCodes.get(code);
        if (v == null || (long) v[1] < System.currentTimeMillis()) throw new Router.Http(400, 1, "El código no es válido o venció");
        return st.user((int) v[0]);
    }
}
