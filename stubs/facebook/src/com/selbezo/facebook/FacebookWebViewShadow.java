// Facebook stand-in: the system WebView loading Facebook's pages (Robolectric's WebView loads none). A
// page of a Facebook host is fetched over HTTPS (FacebookServer answers it); a redirect goes to the
// page's WebViewClient as the WebView's navigation would, any other page ends its load. Other URLs are
// left to Robolectric's WebView.
package com.selbezo.facebook;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

@Implements(WebView.class)
public class FacebookWebViewShadow extends ShadowWebView {
    @RealObject private WebView view;

    @Implementation
    @Override
    protected void loadUrl(String url) {
        super.loadUrl(url);
        String host = android.net.Uri.parse(url).getHost();
        if (host == null || !(host.equals("facebook.com") || host.endsWith(".facebook.com"))) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            WebViewClient client = getWebViewClient();
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                c.setInstanceFollowRedirects(false);
                int status = c.getResponseCode();
                String location = c.getHeaderField("Location");
                if (status / 100 == 3 && location != null) {
                    if (client == null || !client.shouldOverrideUrlLoading(view, location)) view.loadUrl(location);
                } else if (client != null) {
                    client.onPageFinished(view, url);
                }
            } catch (IOException e) {
                if (client != null) client.onReceivedError(view, WebViewClient.ERROR_CONNECT, e.toString(), url);
            }
        });
    }
}
