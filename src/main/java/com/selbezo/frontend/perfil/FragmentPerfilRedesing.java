/*
 * Shows the buyer's profile read from the UserComprador singleton: avatar or initials, name,
 * email, WhatsApp, location and chosen interests. Static fields are filled at once in
 * onViewCreated. Questions and the country/province list are fetched asynchronously and fill the
 * interests list and location row when they return. Edit, email validation and password actions go
 * to the hosting activity, which the casts require to be an ActivityPerfilRedesing implementing
 * IPerfil.
 */
package com.selbezo.frontend.perfil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentPerfilRedesing extends Fragment {

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_perfil_redesing, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		ProfileUserComprador profile = UserComprador.getInstance().getProfile();

		TextView txtCapLetters = (TextView) view.findViewById(R.id.txtCapLetters);

		// Passing false keeps the edit fragment on the back stack, so back returns here.
		view.findViewById(R.id.btnEditarPerfil).setOnClickListener(v -> ((ActivityPerfilRedesing) getActivity()).toEditarPerfil(false));

		CircleImageView imgPUser = (CircleImageView) view.findViewById(R.id.imgPUser);

		LinearLayout layoutItems = (LinearLayout) view.findViewById(R.id.layoutItems);

		ItemPerfil itemPais = (ItemPerfil) view.findViewById(R.id.itemPais);

		// A single space holds the location row until getPaisProvincia completes.
		itemPais.setValue(" ");

		// Facebook users get their photo loaded by Picasso from the formatted URL, with the
		// initials hidden; other users see the initials from getCapLetter.
		if(profile.facebookUserId != null){
			imgPUser.setVisibility(View.VISIBLE);
			String url = String.format(getString(R.string.facebook_photo_url), profile.facebookUserId);
			Picasso.get().load(url).into(imgPUser);
			txtCapLetters.setVisibility(View.GONE);
		}
		else{
			imgPUser.setVisibility(View.GONE);
			txtCapLetters.setText(profile.getCapLetter());
			txtCapLetters.setVisibility(View.VISIBLE);
		}

		((TextView) view.findViewById(R.id.txtNombre)).setText(profile.user);
		
		ItemPerfil itemEmail = (ItemPerfil) view.findViewById(R.id.itemEmail);
		itemEmail.setValue(profile.email);

		// The error state and its validate button appear only for unvalidated emails of
		// non-Facebook accounts.
		if(!profile.emailValidado && profile.facebookUserId == null){
			itemEmail.showError();
			itemEmail.setButtonListenerError(v -> ((IPerfil) getActivity()).toValidarEmail());
		}

		((ItemPerfil) view.findViewById(R.id.itemWhatsapp)).setValue(profile.whatsapp);

		// Password change is offered only for non-Facebook accounts; otherwise the row keeps its
		// layout visibility.
		if(profile.facebookUserId == null){
			ItemPerfil itemPassword = (ItemPerfil) view.findViewById(R.id.itemPassword);
			itemPassword.setVisibility(View.VISIBLE);
			itemPassword.setButtonText(getString(R.string.modificar_editar_perfil));
			itemPassword.setButtonListenerPass(v -> ((IPerfil) getActivity()).toCambiarPassword());
		}

		getPreguntasRespuestas(view);

		getPaisProvincia(view, profile.idPais, profile.idProvincia);
	}

	private void getPreguntasRespuestas(View view){
		Call<List<PreguntasRespuestas>> call = ApiUtils.getApiService().getPreguntas(Utils.getTenant());
		call.enqueue(new Callback<List<PreguntasRespuestas>>() {
			@Override
			public void onResponse(Call<List<PreguntasRespuestas>> call, Response<List<PreguntasRespuestas>> response) {
				// A non-200 status or a missing body still installs an empty adapter, then hides
				// the list and shows the no-interests text.
				if(response.body() != null && response.code() == 200){
					setPreguntasRespuestas(view, response.body());
				}
				else{
					setPreguntasRespuestas(view, new ArrayList<>());

					((RecyclerView) view.findViewById(R.id.recyclerViewIntereses)).setVisibility(View.GONE);
					((TextView) view.findViewById(R.id.txt_no_intereses)).setVisibility(View.VISIBLE);

				}
			}

			@Override
			public void onFailure(Call<List<PreguntasRespuestas>> call, Throwable t) {
				// Skips the retry dialog when the fragment is no longer attached, since the cast
				// needs a live activity.
				if (getActivity() == null) return;
				((ActivityCustom) getActivity()).showErrorGenerico(v -> getPreguntasRespuestas(view));
			}
		});
	}

	private void setPreguntasRespuestas(View view, List<PreguntasRespuestas> listPregRes){
		RecyclerView recyclerViewIntereses = (RecyclerView) view.findViewById(R.id.recyclerViewIntereses);
		FlexboxLayoutManager flex = new FlexboxLayoutManager(getContext());
		flex.setFlexDirection( FlexDirection.ROW);
		flex.setJustifyContent(JustifyContent.FLEX_START);

		recyclerViewIntereses.setLayoutManager(flex);

		ProfileUserComprador profile = UserComprador.getInstance().getProfile();

		List<Integer> idPreguntas = new ArrayList<>();

		ArrayList<String> answers = new ArrayList<>();

		// Only visible questions count, so an answer whose question is hidden or not listed is
		// left out.
		for(PreguntasRespuestas preg : listPregRes) if(preg.pregunta.visible) idPreguntas.add(preg.pregunta.id);

		if(!idPreguntas.isEmpty() && profile != null && profile.respuestas != null){

			// Answer names keep the order of profile.respuestas. If questions 2 and 5 are visible
			// and the profile answered 5, 7 and 2, only the answers to 5 and 2 appear, in that
			// order.
			for(PerfilRespuesta respon: profile.respuestas){
				for(Integer idPreg : idPreguntas) if(idPreg == respon.idPregunta) answers.add(getRespuestaById(respon.idRespuesta, listPregRes));
			}
		}

		RespuestasAdapterRedesing adapter = new RespuestasAdapterRedesing(answers);
		recyclerViewIntereses.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Searches the answers of every question. The last match wins, and an unknown id yields an
	 * empty string.
	 */
	private String getRespuestaById(int id, List<PreguntasRespuestas> listPregRes){
		String nombre = "";
		for(PreguntasRespuestas pre : listPregRes){
			for(PreguntasRespuestas.Respuesta res : pre.respuestas){
				if(res.id == id) nombre = res.nombre;
			}
		}
		return nombre;
	}

	private void getPaisProvincia(View view, int idPais, int idProvincia){
		Call<List<PaisProvincia>> call = ApiUtils.getApiService().getPaisesProvincias(Utils.getTenant());
		call.enqueue(new Callback<List<PaisProvincia>>() {
			@Override
			public void onResponse(Call<List<PaisProvincia>> call, Response<List<PaisProvincia>> response) {
				// An error response has a null body, which leaves both names empty.
				setPaisUsuario(view, idPais, idProvincia, response.body());
			}

			@Override
			public void onFailure(Call<List<PaisProvincia>> call, Throwable t) {
				// Ids 0 and a null list leave the location row empty.
				setPaisUsuario(view, 0, 0, null);
			}
		});
	}

	private void setPaisUsuario(View view, int idPais, int idProvincia, List<PaisProvincia> paisProvinciaList){

		String pais = "";
		String provincia = "";
		String paisProvincia;

		if(paisProvinciaList != null){
			for(int i=0;i<paisProvinciaList.size();i++){

				if(paisProvinciaList.get(i).pais.id == idPais){

					pais = paisProvinciaList.get(i).pais.nombre;
					for(int j = 0; j < paisProvinciaList.get(i).provincias.size(); j++){
						if(paisProvinciaList.get(i).provincias.get(j).id == idProvincia){
							provincia = paisProvinciaList.get(i).provincias.get(j).nombre;
						}
					}
				}

			}
		}

		// With province Norte and country Sur the row reads "Norte, Sur"; without a matching
		// province only the country is shown.
		if (provincia == null || provincia.trim().equals("")) paisProvincia = pais;
		else paisProvincia = provincia + ", " + pais;

		((ItemPerfil) view.findViewById(R.id.itemPais)).setValue(paisProvincia);
	}

	@Override
	public void onResume() {
		// Resets the toolbar title on return, because toEditarPerfil changes it before this
		// fragment is replaced.
		super.onResume();

		((ActivityPerfilRedesing) getActivity()).initToolbar();

	}
}
