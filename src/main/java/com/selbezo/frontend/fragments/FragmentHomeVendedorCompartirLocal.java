/*
 * Lets a seller share the link to their store: copy it, or send it through WhatsApp, Facebook,
 * Instagram or Gmail. The link lives in the static shareLink, which is cleared on create and
 * destroy. loadShareLink fills it from the stored ConfiguracionGeneral, either on resume when
 * ActivityMiLocal reports its data loaded or when the host calls onDataLocalReady while this
 * fragment is resumed. onClick checks for the link first and, without it, asks the host
 * ActivityMiLocal to show its no-connection screen with retry. Each share action logs an analytics
 * event before acting.
 */
package com.selbezo.frontend.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.selbezo.R;
import com.selbezo.entities.ConfiguracionGeneral;
import com.selbezo.frontend.ActivityCustom;
import com.selbezo.frontend.ActivityMiLocal;
import com.selbezo.services.AnalyticsService;
import com.selbezo.utils.Utils;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import java.util.List;

public class FragmentHomeVendedorCompartirLocal extends Fragment implements View.OnClickListener {

    /**
     * Static, so every instance reads and writes the same value; anularDatos resets it to null.
     */
    public static String shareLink;

    public FragmentHomeVendedorCompartirLocal() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing here means a link left from an earlier instance is never used before
        // loadShareLink runs.
        anularDatos();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_home_vendedor_compartir_local_rediseno, container, false);

        // All registered buttons route to onClick, which dispatches on the view id.
        rootView.findViewById(R.id.instagram).setOnClickListener(this);
        rootView.findViewById(R.id.btn_download).setOnClickListener(this);
        rootView.findViewById(R.id.btn_share).setOnClickListener(this);
        rootView.findViewById(R.id.copiar_portapapeles).setOnClickListener(this);
        rootView.findViewById(R.id.face).setOnClickListener(this);
        rootView.findViewById(R.id.whatsapp).setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onPause() {
        // Hides any progress dialog when leaving; the cast needs the host to be an ActivityCustom.
        if (getActivity() != null)
            ((ActivityCustom) getActivity()).hideProgressDialog();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers local data that finished loading before this fragment resumed; onDataLocalReady
        // covers data that arrives while it is resumed.
        if (ActivityMiLocal.isDataLocalLoaded())
            loadShareLink();
    }

    public void onDataLocalReady() {
        // Ignored when not resumed, since the next onResume loads the link anyway.
        if (isResumed())
            loadShareLink();
    }

    private void loadShareLink() {
        ConfiguracionGeneral config = Utils.getConfiguracion(getContext());
        // When any step of the chain is null, shareLink keeps its previous value, which may be
        // null.
        if (config.local != null && config.local.getData() != null && config.local.getData().getShareLink() != null)
            shareLink = config.local.getData().getShareLink();
    }

    @Override
    public void onDestroy() {
        anularDatos();
        super.onDestroy();
    }

    private void anularDatos() {
        shareLink = null;
    }

    /**
     * The progress dialog is hidden either way; only when show is true is the host, which must be
     * an ActivityMiLocal, asked to show the message.
     */
    private void toggleNoConnectionScreen(boolean show, boolean enableRetry, String msg) {
        if (getActivity() != null)
            ((ActivityCustom) getActivity()).hideProgressDialog();

        if (show && getActivity() != null)
            ((ActivityMiLocal) getActivity()).toggleNoConnectionScreen(show, enableRetry, msg);
    }

    @Override
    public void onClick(View view) {

        // A null or empty link blocks every button and shows the retry screen instead.
        if (shareLink == null || shareLink.isEmpty()) {
            toggleNoConnectionScreen(true, true, "Hubo un problema al obtener el link a tu catálogo\n\nPor favor tocá en el botón \"Reintentar\" y volvé a intentarlo\n\nSi el problema persiste, contactate con nosotros");
            return;
        }

        switch (view.getId()) {
            case R.id.copiar_portapapeles:
                callAnswers("Portapapeles");
                // getSystemService can return null, which is handled with the longer toast below.
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("link_to_local", shareLink);
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(getContext(), "Link copiado en portapapeles", Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(getContext(), "No se puede copiar al portapapeles. Por favor reiniciá tu teléfono o utilizá otra opción para compartir", Toast.LENGTH_LONG).show();
                break;
            case R.id.gmail:
                callAnswers("Mail");
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setType("text/html");
                String packageClass = null;
                // Searches the ACTION_SEND text/html handlers for the Gmail package and stops at
                // the first entry with a non-empty activity name.
                List<ResolveInfo> resInfo = getContext().getPackageManager().queryIntentActivities(emailIntent, 0);
                if (resInfo != null) {
                    for (ResolveInfo info : resInfo) {
                        if (info.activityInfo.packageName.equals("com.google.android.gm")) {
                            packageClass = info.activityInfo.name;
                            if (packageClass != null && !packageClass.isEmpty()) {
                                break;
                            }
                        }
                    }
                }

                if (packageClass != null) {
                    emailIntent.setClassName("com.google.android.gm", packageClass);
                    emailIntent.putExtra(Intent.EXTRA_TEXT, getText());
                    startActivity(emailIntent);
                } else
                    Toast.makeText(getContext(), "Necesitás tener Gmail instalado", Toast.LENGTH_SHORT).show();
                break;
            case R.id.whatsapp:
                callAnswers("Whatsapp");
                if (Utils.isWhatsappInstalled(getContext())) {
                    // Intent para abrir whatsapp
                    Uri uri = Uri.parse(String.format("https://api.whatsapp.com/send?text=%s", getText()));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } else
                    Toast.makeText(getContext(), "Necesitás tener instalado el Whatsapp", Toast.LENGTH_SHORT).show();
                break;
            case R.id.face:
                callAnswers("Facebook");
                compartirFace();
                break;
            case R.id.instagram:
                callAnswers("Instagram");
                compartirInstagram();
                break;
        }
    }

    /**
     * Builds a Facebook link share with the store URL, intro quote and hashtag; Mode.AUTOMATIC
     * lets the SDK choose between the native app and the web dialog.
     */
    private void compartirFace() {
        ShareHashtag hashtag = new ShareHashtag.Builder()
                .setHashtag("#TiendaPortal")
                .build();

        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(shareLink))
                .setQuote(getString(R.string.share_link_intro))
                .setShareHashtag(hashtag)
                .build();

        ShareDialog shareDialog;
        shareDialog = new ShareDialog(this);
        shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);
    }

    /**
     * Sends a fixed image URL as the stream plus the share text, aimed at the Instagram package.
     */
    private void compartirInstagram() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");

        String image = "https://www.tiendaportal.example/images/logo_brand.png";

        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(image));
        intent.putExtra(Intent.EXTRA_TEXT, getText());
        intent.setPackage("com.instagram.android");
        try {
            // getPackageInfo throws when Instagram is not installed, and the catch then opens a
            // chooser for the same intent.
            if (getContext().getPackageManager().getPackageInfo("com.instagram.android", 0) != null) {
                startActivity(intent);
            }
        } catch (Exception e) {
            startActivity(Intent.createChooser(intent, "Compartir"));
        }
    }


    /**
     * Requires the stored config to hold local data, since the store name is read without null
     * checks.
     */
    private void callAnswers(String type) {
        ConfiguracionGeneral config = Utils.getConfiguracion(getContext());
        AnalyticsService.compartirListadoOfertas(getContext(), config.local.getData().getNombre(), type);
    }

    private String getText() {
        return getString(R.string.share_link_intro) + " " + shareLink;
    }
}
