/*
 * Extends Response with idVendedor, idLocal, a token and roles, which isVendedor lowercases and
 * searches.
 */
package com.selbezo.responses;

import android.os.Build;

import java.util.List;

public class ResponseLoginToken extends Response {
    public int idVendedor;
    public int idLocal;
    public List<String> roles;
    public String token;

    /**
     * Lowercases roles in place, then returns true only if it holds vendedor; for example Vendedor
     * and ADMIN become vendedor and admin and the result is true, while null roles give false.
     * roles must be mutable with non-null entries.
     */
    public boolean isVendedor() {
        // List.replaceAll needs API 24 (N); older devices take the index loop below, which gives
        // the same result.
        if (roles != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            roles.replaceAll(String::toLowerCase);
        } else if (roles != null) {
            for (int i = 0; i < roles.size(); i++) {
                roles.set(i, roles.get(i).toLowerCase());
            }
        }

        return roles != null && roles.contains("vendedor");
    }
}
