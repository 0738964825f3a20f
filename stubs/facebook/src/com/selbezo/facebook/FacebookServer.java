// Facebook stand-in: Facebook's servers as the Facebook SDK reaches them over HTTPS, the log-in dialog
// (m.facebook.com/vX/dialog/oauth) and the Graph API's "me" (graph.facebook.com/vX/me), for the accounts
// it holds and the one signed in to Facebook on this phone. https URLs to Facebook's hosts are answered
// here; all other URLs keep the JDK's own handler.
package com.selbezo.facebook;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import org.json.JSONException;
import org.json.JSONObject;

public final class FacebookServer {
    private FacebookServer() {}

    /** The Facebook accounts: id, first name, last name, e-mail. */
    private static final String[][] ACCOUNTS = {
        {"10160000000000005", "Lucía", "Romero", "lucia.romero@correo.example"},
        {"10160000000000007", "Bruno", "Díaz", "bruno.diaz@correo.example"},
    };
    private static final long TOKEN_SECONDS = 60L * 24 * 3600;

    private static volatile String[] signedIn;
    /** Access token to {account, granted scopes}. */
    private static final Map<String, Object[]> tokens = new ConcurrentHashMap<>();
    /** The secret Facebook signs an app's signed_request with; made up at start. */
    private static final byte[] appSecret = new byte[32];
    private static boolean installed;

    /** A new Facebook for each start: nobody signed in on the phone, no tokens given. */
    public static synchronized void start() {
        signedIn = null;
        tokens.clear();
        new SecureRandom().nextBytes(appSecret);
        if (installed) return;
        installed = true;
        try {
            URL jdkHttps = new URL("https://localhost/"); // made before the factory, so it keeps the JDK's handler
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL u) throws IOException {
                    String host = u.getHost();
                    return host.equals("facebook.com") || host.endsWith(".facebook.com") ? new Connection(u) : new URL(jdkHttps, u.toString()).openConnection();
                }
            });
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } catch (Error alreadySet) {
            // another sandbox of this JVM set the factory: its stand-in answers
        }
    }

    /** The person at the phone signs in to Facebook with this account's e-mail. */
    public static void signIn(String email) {
        for (String[] a : ACCOUNTS) if (a[3].equalsIgnoreCase(email)) signedIn = a;
    }

    /** Answers one request: {status, content type, body, location}. */
    private static Object[] answer(String method, URL url) {
        Map<String, String> q = query(url.getQuery());
        String path = url.getPath().replaceFirst("^/v\\d+\\.\\d+", "");
        if (method.equals("GET") && path.equals("/dialog/oauth")) {
            String[] account = signedIn;
            if (account == null) return new Object[]{200, "text/html", "<html><body>Iniciá sesión en Facebook</body></html>", null};
            Set<String> scopes = new LinkedHashSet<>();
            scopes.add("public_profile");
            for (String s : q.getOrDefault("scope", "").split(",")) if (!s.isEmpty()) scopes.add(s);
            String token = "EAA" + UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, new Object[]{account, scopes});
            long now = System.currentTimeMillis() / 1000;
            Map<String, String> r = new LinkedHashMap<>();
            r.put("access_token", token);
            r.put("data_access_expiration_time", String.valueOf(now + 90L * 24 * 3600));
            r.put("expires_in", String.valueOf(TOKEN_SECONDS));
            r.put("granted_scopes", String.join(",", scopes));
            r.put("denied_scopes", "");
            r.put("graph_domain", "facebook");
            r.put("signed_request", signedRequest(json("algorithm", "HMAC-SHA256", "issued_at", now, "user_id", account[0])));
            if (q.containsKey("state")) r.put("state", q.get("state"));
            StringBuilder loc = new StringBuilder(q.getOrDefault("redirect_uri", "fbconnect://success")).append('#');
            for (Map.Entry<String, String> e : r.entrySet()) loc.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8)).append('&');
            return new Object[]{302, "text/html", "", loc.substring(0, loc.length() - 1)};
        }
        if (method.equals("GET") && path.equals("/me")) {
            Object[] t = tokens.get(q.getOrDefault("access_token", ""));
            if (t == null) return error(190, "OAuthException", "Invalid OAuth access token.");
            String[] a = (String[]) t[0];
            @SuppressWarnings("unchecked") Set<String> scopes = (Set<String>) t[1];
            JSONObject me = new JSONObject();
            try {
                for (String f : q.getOrDefault("fields", "id,name").split(",")) {
                    switch (f.trim()) {
                        case "first_name": me.put("first_name", a[1]); break;
                        case "last_name": me.put("last_name", a[2]); break;
                        case "name": me.put("name", a[1] + " " + a[2]); break;
                        case "email": if (scopes.contains("email")) me.put("email", a[3]); break;
                        default: break; // fields these accounts lack are left out
                    }
                }
                me.put("id", a[0]);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            return new Object[]{200, "application/json", me.toString(), null};
        }
        return error(100, "GraphMethodException", "Unsupported " + method.toLowerCase() + " request.");
    }

    private static Object[] error(int code, String type, String message) {
        return new Object[]{400, "application/json", "{\"error\":" + json("message", message, "type", type, "code", code) + "}", null};
    }

    private static String json(Object... kv) {
        JSONObject o = new JSONObject();
        try {
            for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o.toString();
    }

    /** signature.payload, each in unpadded base64url, the signature an HMAC-SHA256 of the payload with the app's secret. */
    private static String signedRequest(String payload) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(appSecret, "HmacSHA256"));
            Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
            String p = b64.encodeToString(payload.getBytes(StandardCharsets.UTF_8));
            return b64.encodeToString(mac.doFinal(p.getBytes(StandardCharsets.US_ASCII))) + "." + p;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> query(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s != null) for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    /** An HTTPS connection to Facebook: the request is answered when its status or body is first read. */
    private static final class Connection extends HttpURLConnection {
        private final ByteArrayOutputStream sent = new ByteArrayOutputStream();
        private Object[] answer;

        Connection(URL u) {
            super(u);
        }

        private Object[] answer() {
            if (answer == null) answer = FacebookServer.answer(getRequestMethod(), url);
            return answer;
        }

        @Override public void connect() { connected = true; }
        @Override public void disconnect() {}
        @Override public boolean usingProxy() { return false; }
        @Override public OutputStream getOutputStream() { return sent; }
        @Override public int getResponseCode() { return (int) answer()[0]; }

        @Override
        public String getHeaderField(String name) {
            if ("Location".equalsIgnoreCase(name)) return (String) answer()[3];
            return "Content-Type".equalsIgnoreCase(name) ? (String) answer()[1] : null;
        }

        @Override
        public InputStream getInputStream() throws IOException {
            if (getResponseCode() >= 400) throw new IOException("Server returned HTTP response code: " + getResponseCode() + " for URL: " + url);
            return new ByteArrayInputStream(((String) answer()[2]).getBytes(StandardCharsets.UTF_8));
        }

        @Override
        public InputStream getErrorStream() {
            return getResponseCode() >= 400 ? new ByteArrayInputStream(((String) answer()[2]).getBytes(StandardCharsets.UTF_8)) : null;
        }
    }
}
