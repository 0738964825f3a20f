/*
 * Reads the Firebase Dynamic Link that launched this activity and forwards its campaign to
 * ActivityTabs. onCreate shows a layout and then asks FirebaseDynamicLinks to resolve the
 * launching intent. The success callback parses the link path into a campaign id and a category
 * name, and puts them into an intent for ActivityTabs along with default search parameters. It
 * then starts that screen, logs an analytics event and closes. A missing link, an unparsable path
 * or a failed lookup each show an "Error" toast and close, so every outcome ends in finish().
 */
package com.selbezo.frontend.deeplinkhandler;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.selbezo.R;
import com.selbezo.entities.ParametrosBusqueda;
import com.selbezo.frontend.ActivityTabs;
import com.selbezo.services.AnalyticsService;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import java.util.List;

public class ActivityDeepLinkHandlerCampania extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is only visible while the asynchronous lookup runs, because every callback
        // below finishes the activity.
        setContentView(R.layout.activity_deep_link_handler);


        // Both listeners are registered with this activity, so Play Services removes them if the
        // activity stops before the lookup completes.
        FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent())
                .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        // Get deep link from result (may be null if no link is found)
                        Uri deepLink = null;
                        // A null result means the intent carried no dynamic link, and the else
                        // branch below handles that case.
                        if (pendingDynamicLinkData != null) {
                            deepLink = pendingDynamicLinkData.getLink();

                            //Obtenemos el id de la campaña
                            List<String> pathSegment = deepLink.getPathSegments();
                            // The path must end in .../<categoria>/<id>. For example, /x/comida/42
                            // gives id 42 and categoria "comida". A non-numeric last segment, or
                            // fewer than two segments, shows the error toast and closes.
                            int idCampania;
                            String categoriaNombre;
                            try {
                                // Integer.valueOf accepts a leading sign, so a last segment such
                                // as "-3" gives a negative id that is passed on unchanged.
                                idCampania = Integer.valueOf(pathSegment.get(pathSegment.size() - 1));
                                categoriaNombre = String.valueOf(pathSegment.get(pathSegment.size() - 2));
                            } catch (NumberFormatException | IndexOutOfBoundsException e) {
                                Toast.makeText(ActivityDeepLinkHandlerCampania.this, "Error", Toast.LENGTH_SHORT).show();
                                finish();
                                // finish() does not end this callback, so without the return the
                                // code would go on to start ActivityTabs with unset values.
                                return;
                            }

                            Intent intent = new Intent(ActivityDeepLinkHandlerCampania.this, ActivityTabs.class);

                            intent.putExtra("campaniaId", idCampania);

                            // The default search parameters are sent under the key that
                            // getIntentExtraName returns, rather than under a literal key like the
                            // other extras.
                            ParametrosBusqueda parametros = ParametrosBusqueda.getDefaultDynamicLinkHandlerParams();

                            intent.putExtra("categoria_nombre", categoriaNombre);
                            // This flag goes with the campaign id and category name as a third
                            // extra, telling the next screen that a link opened it.
                            intent.putExtra("fromDeepLink", true);
                            intent.putExtra(ParametrosBusqueda.getIntentExtraName(), parametros);

                            startActivity(intent);

                            //Analytics
                            AnalyticsService.listadoDeOfertasDeUnLocal(getApplicationContext(), categoriaNombre);
                            // Finishing after startActivity keeps this handler out of the back
                            // stack, so Back from ActivityTabs does not return to it.
                            finish();

                        } else {
                            Toast.makeText(ActivityDeepLinkHandlerCampania.this, "Error", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // A failed lookup is handled the same way as a missing link: a toast, then
                        // close.
                        Toast.makeText(ActivityDeepLinkHandlerCampania.this, "Error", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });


    }

}
