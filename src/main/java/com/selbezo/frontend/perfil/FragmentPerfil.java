/*
 * Read-only profile view: as soon as the view exists it fills its fields from the UserComprador
 * singleton profile. It then makes two independent Retrofit calls that turn interest answers and
 * country/province ids into names. Its buttons hand navigation to the host activity, cast to
 * ActivityPerfil or IPerfil, so it works only inside an activity implementing those.
 * Facebook-linked profiles get the remote photo, no email-validation button and no password item.
 */
package com.selbezo.frontend.perfil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selbezo.R;
import com.selbezo.frontend.ActivityCustom;
import com.selbezo.responses.PaisProvincia;
import com.selbezo.responses.PreguntasRespuestas;
import com.selbezo.utils.Utils;
import com.selbezo.ws.ApiUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentPerfil extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_perfil, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ProfileUserComprador profile = UserComprador.getInstance().getProfile();

        final TextView txtCapLetters = view.findViewById(R.id.txtCapLetters);
        // Editing goes through the host activity, which pushes the name form.
        view.findViewById(R.id.btnEditarPerfil).setOnClickListener(v -> ((ActivityPerfil)getActivity()).toEditarPerfil());
        //profile picture
        CircleImageView imgPUser = view.findViewById(R.id.imgPUser);
        // A Facebook id selects the remote photo, whose URL is built by formatting the id into a
        // string resource. Otherwise the profile's capital-letter text is shown in the photo's
        // place.
        if (profile.facebookUserId != null) {
            imgPUser.setVisibility(View.VISIBLE);
            Picasso.get().load(String.format(getString(R.string.facebook_photo_url), profile.facebookUserId)).into(imgPUser);
            txtCapLetters.setVisibility(View.GONE);
        }else{
            imgPUser.setVisibility(View.GONE);
            txtCapLetters.setText(profile.getCapLetter());
            txtCapLetters.setVisibility(View.VISIBLE);
        }

        ((TextView)view.findViewById(R.id.txtNombre)).setText(profile.user);
        //email
        ItemPerfil email = view.findViewById(R.id.itemEmail);
        email.setValue(profile.email);
        // The validation button appears only for an unvalidated email on a non-Facebook account;
        // without it the item just shows the address.
        if (!profile.emailValidado && profile.facebookUserId == null){
            email.setButtonText(getString(R.string.email_no_validado));
            email.setButtonListener(v -> ((IPerfil)getActivity()).toValidarEmail());
        }
        //whatsapp
        if (profile.codigoPaisWhatsapp != null){
            ((ItemPerfil)view.findViewById(R.id.itemWhatsapp)).setValue("+"+profile.codigoPaisWhatsapp + " " + profile.whatsapp);
        }else{
            ((ItemPerfil)view.findViewById(R.id.itemWhatsapp)).setValue(profile.whatsapp);
        }
        //password
        ItemPerfil password = view.findViewById(R.id.itemPassword);
        password.setButtonListenerPass(v -> ((IPerfil)getActivity()).toCambiarPassword());
        // Facebook accounts hide the password item entirely.
        if (profile.facebookUserId != null) password.setVisibility(View.GONE);

        // Both loads run at the same time and write into this view when they return, in either
        // order.
        getPreguntasRespuestas(view);
        getPaisProvincia(view, profile.idPais, profile.idProvincia);
    }

    private void getPreguntasRespuestas(View view){
        ApiUtils.getApiService().getPreguntas(Utils.getTenant()).enqueue(new Callback<List<PreguntasRespuestas>>() {
            @Override
            public void onResponse(Call<List<PreguntasRespuestas>> call, Response<List<PreguntasRespuestas>> response) {
                // A null body or any non-200 code shows the no-interests text instead of the list;
                // the adapter still gets an empty list, so the recycler is set up either way.
                if (response.body() == null || response.code() != 200) {
                    setPreguntasRespuestas(view, Collections.emptyList());
                    view.findViewById(R.id.recyclerViewIntereses).setVisibility(View.GONE);
                    view.findViewById(R.id.txt_no_intereses).setVisibility(View.VISIBLE);
                }else{
                    setPreguntasRespuestas(view, response.body());
                }
            }

            @Override
            public void onFailure(Call<List<PreguntasRespuestas>> call, Throwable t) {
                // A detached fragment has no activity to show the dialog, so the failure is
                // dropped; otherwise the generic error offers a retry of the same request.
                if (getActivity() == null) return;
                ((ActivityCustom)getActivity()).showErrorGenerico(v -> getPreguntasRespuestas(view));
            }
        });
    }

    private void setPreguntasRespuestas(View view, List<PreguntasRespuestas> preguntasRespuestas){
        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewIntereses);
        // Row direction with flex-start lays the answer chips out in rows from the left.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        recyclerView.setLayoutManager(flexboxLayoutManager);

        ProfileUserComprador profile = UserComprador.getInstance().getProfile();
        ArrayList<String> respuestas = new ArrayList<>();
        List<Integer> preguntas = new ArrayList<>();

        //keep only the visible questions
        for (PreguntasRespuestas pr : preguntasRespuestas){
            if (pr.pregunta.visible) preguntas.add(pr.pregunta.id);
        }

        // Chips follow the order of the profile's answers and keep only those whose question is
        // visible. For example, visible questions 1 and 3 with answers (1,10), (2,20) and (3,30)
        // give chips for answers 10 and 30. No visible questions, no profile or no answers leave
        // the list empty.
        if (!preguntas.isEmpty() && profile != null && profile.respuestas != null){
            for (PerfilRespuesta pr : profile.respuestas){
                for (int id : preguntas){
                    if (id == pr.idPregunta){
                        respuestas.add(getRespuestaById(pr.idRespuesta, preguntasRespuestas));
                    }
                }
            }
        }

        RespuestasAdapter adapter = new RespuestasAdapter(respuestas);
        //adding the chips
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Searches every question's answers for the id. The last match wins, and an unknown id gives
     * an empty string, which still becomes a chip.
     */
    private String getRespuestaById(int id, List<PreguntasRespuestas> list){
        String val = "";
        for (PreguntasRespuestas preq : list){
            for (PreguntasRespuestas.Respuesta res : preq.respuestas){
                if (res.id == id){
                    val = res.nombre;
                }
            }
        }
        return val;
    }

    private void getPaisProvincia(View view, int idPais, int idProvincia){
        ApiUtils.getApiService().getPaisesProvincias(Utils.getTenant()).enqueue(new Callback<List<PaisProvincia>>() {
            @Override
            public void onResponse(Call<List<PaisProvincia>> call, Response<List<PaisProvincia>> response) {
                // An error response has a null body, which leaves the country field empty.
                setPaisUsuario(view, idPais, idProvincia, response.body());
            }

            @Override
            public void onFailure(Call<List<PaisProvincia>> call, Throwable t) {
                // A network failure also leaves the field empty, with no retry.
                setPaisUsuario(view, 0,0, null);
            }
        });
    }

    /**
     * Finds the country by id and looks for the province only inside that country. For example,
     * country 1 "A" with province 5 "B" gives "B, A". A missing province gives just "A", and an
     * unknown country gives an empty value.
     */
    private void setPaisUsuario(View view, int idPais, int idProvincia, List<PaisProvincia> body){
        String prov = "";
        String nombrePais = "";
        if (body != null){
            for (int j = 0; j < body.size(); j++) {
                if (body.get(j).pais.id == idPais) {
                    nombrePais = body.get(j).pais.nombre;
                    for (int i = 0; i < body.get(j).provincias.size(); i++) {
                        if (body.get(j).provincias.get(i).id == idProvincia) {
                            prov = body.get(j).provincias.get(i).nombre;
                        }
                    }
                }
            }
        }

        String pais;
        if (prov != null && !prov.trim().equals("")){
            pais = prov + ", " + nombrePais;
        }else{
            pais = nombrePais;
        }
        ((ItemPerfil)view.findViewById(R.id.itemPais)).setValue(pais);
    }


}
