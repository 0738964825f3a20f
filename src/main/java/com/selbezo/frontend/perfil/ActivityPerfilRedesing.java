/*
 * Hosts the buyer's profile screens in one fragment container. It starts on the profile summary,
 * or goes straight to the name-editing registration step when the launching intent carries toEdit,
 * and swaps in the password, questions and edit fragments on request. The network actions
 * (password change, validation email, profile save) each read the shared profile singleton, show a
 * progress dialog, call the API asynchronously and hide the dialog before showing a result. A
 * successful password change or profile save closes the activity once the user accepts the dialog.
 */
package com.selbezo.frontend.perfil;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.selbezo.R;
import com.selbezo.entities.ConfiguracionGeneral;
import com.selbezo.entities.adapter.ContactProductEvent;
import com.selbezo.entities.adapter.VisitProductEvent;
import com.selbezo.frontend.ActivityCustom;
import com.selbezo.frontend.DialogValidacionEmail;
import com.selbezo.frontend.dialog.CustomDialogFragment;
import com.selbezo.frontend.password.FragmentChangePassword;
import com.selbezo.frontend.password.IPassword;
import com.selbezo.frontend.registro.FragmentRegistroNombre;
import com.selbezo.frontend.registro.FragmentRegistroPreguntas;
import com.selbezo.requests.RequestPerfilRespuesta;
import com.selbezo.requests.RequestRegistroComprador;
import com.selbezo.requests.changepassword.RequestChangePassword;
import com.selbezo.responses.NewResponse;
import com.selbezo.utils.Utils;
import com.selbezo.ws.ApiUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityPerfilRedesing extends ActivityCustom implements IPerfil, IPassword {

	boolean edit;
	private Bundle fBundle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_appbar_fragment_redesing_all);

		if(getProfile() == null){
			Utils.getErrorGenerico(this);
			finish();
		}

		initToolbar();

		// One bundle instance is shared by every fragment placed through replaceFragment, so each
		// of them receives edit as true.
		fBundle = new Bundle();
		fBundle.putBoolean("edit", true);

		// The extra defaults to false, and a null intent is treated the same way, so the summary
		// is the default start screen.
		boolean editPerfil = getIntent() != null && getIntent().getBooleanExtra("toEdit", false);

		if(editPerfil) toEditarPerfil(editPerfil);
		else toMainRedesing();

	}
	
	private ProfileUserComprador getProfile(){
		return UserComprador.getInstance().getProfile();
	}

	public void initToolbar(){
		((TextView) findViewById(R.id.toolbar_title)).setText(getString(R.string.modificar_perfil));
		findViewById(R.id.icon_atras).setOnClickListener(v -> onBackPressed());
	}

	private void toMainRedesing() {
		hideProgressDialog();
		replaceFragment(new FragmentPerfilRedesing(), false);
	}

	/**
	 * Replaces whatever is in fragment_container. With addToBackStack the previous fragment
	 * returns on back press; without it the replaced fragment is not restored by back.
	 */
	private void replaceFragment(Fragment fragment, boolean addToBackStack){
		fragment.setArguments(fBundle);

		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction().replace(R.id.fragment_container, fragment, null);
		if(addToBackStack) transaction.addToBackStack(null);

		transaction.commit();
	}

	/**
	 * Called by the password fragment with the current and new password; the request also carries
	 * the access token, tenant, user id and device id.
	 */
	@Override
	public void onPassword(String oldPass, String pass) {
		showProgressDialog(getString(R.string.cargando));

		ProfileUserComprador userProfile = getProfile();

		Call<Void> call = ApiUtils.getApiService()
				.changePassword(userProfile.getAccessToken(), Utils.getTenant(), String.valueOf(userProfile.id), Utils.getDeviceId(this), new RequestChangePassword(oldPass, pass));
		call.enqueue(new Callback<Void>() {
			@Override
			public void onResponse(Call<Void> call, retrofit2.Response<Void> response) {
				hideProgressDialog();
				// Only status 200 counts as success; any other code goes to showPassError, which
				// tries to read a server message from the error body.
				if(response.code() == 200) {
					Utils.showCustomDialog(getSupportFragmentManager(), "", getString(R.string.password_cambiada_ok), getString(R.string.aceptar), null,
							R.drawable.dialog_info, true, new CustomDialogFragment.ICustomDialogCallback() {
								@Override
								public void onClose() {}
								@Override
								public void onPrimaryOptionClicked() {
									// Accepting the success dialog closes the whole activity, not
									// just the password fragment.
									finish();
								}
								@Override
								public void onSecondaryOptionClicked() {}
								@Override
								public void onThirdOptionClicked() {}
							});
				}
				else{
					showPassError(response);
				}
			}

			@Override
			public void onFailure(Call<Void> call, Throwable t) {
				hideProgressDialog();
				// A null response makes showPassError fall back to the default password error
				// text.
				showPassError(null);
			}
		});
	}

	@Override
	public String getEmail() {
		return null;
	}

	@Override
	public void onCode(String code) {

	}

	@Override
	public void onNoCode() {

	}

	@Override
	public void onEmail(String email) {

	}

	@Override
	public void toValidarEmail() {
		showProgressDialog(getString(R.string.cargando));

		ProfileUserComprador profile = getProfile();

		Call<NewResponse> call = ApiUtils.getApiService().sendEmailToValidation(profile.getAccessToken(), Utils.getTenant(), String.valueOf(profile.id));

		call.enqueue(new Callback<NewResponse>() {

			@Override
			public void onResponse(Call<NewResponse> call, Response<NewResponse> response) {
				hideProgressDialog();
				// A parsed body counts as success and leads to showInfo, which opens the
				// validation-email dialog activity.
				if(response.body() != null){
					showInfo(response.body().message);
				}
				else if(response.errorBody() != null){
					Gson gson = new Gson();
					NewResponse errorResponse = null;
					// Parse errors are swallowed, so an unreadable error body ends in the generic
					// error with retry rather than a crash.
					try {
						errorResponse = gson.fromJson(response.errorBody().charStream(), NewResponse.class);
					} catch (Exception e) {
					}
					// A server message is shown in an error dialog with no retry; any other
					// failure offers a retry that calls toValidarEmail again and shows the
					// progress dialog anew.
					if(errorResponse != null && errorResponse.message != null) showErrorValidate(errorResponse.message);
					else showErrorGenerico(v -> toValidarEmail());
				}
				else showErrorGenerico(v -> toValidarEmail());
			}

			@Override
			public void onFailure(Call<NewResponse> call, Throwable t) {
				hideProgressDialog();
				showErrorGenerico(v -> toValidarEmail());
			}
		});
	}

	private void showInfo(String message){
		startActivity(new Intent(this, DialogValidacionEmail.class));
	}

	private void showErrorValidate(String message){
		Utils.showCustomDialog(getSupportFragmentManager(), getString(R.string.validate_email_error_title), message, getString(R.string.cerrar), null,
				R.drawable.dialog_error, true, new CustomDialogFragment.ICustomDialogCallback() {
					@Override
					public void onClose() {}
					@Override
					public void onPrimaryOptionClicked() {}
					@Override
					public void onSecondaryOptionClicked() {}
					@Override
					public void onThirdOptionClicked() {}
				});
	}

	@Override
	public void toCambiarPassword() {
		replaceFragment(new FragmentChangePassword(),true);
	}

	/**
	 * When edit is true (launched with toEdit), this fragment becomes the container's first entry
	 * with no back stack record. When edit is false (from the summary's button), it is added to
	 * the back stack so back returns to the summary.
	 */
	public void toEditarPerfil(boolean edit){
		((TextView) findViewById(R.id.toolbar_title)).setText(getString(R.string.modificar_perfil_button));
		FragmentRegistroNombre fragment = new FragmentRegistroNombre();
		replaceFragment(fragment,!edit);
	}

	/**
	 * Passes the profile being edited to the questions step and keeps the previous step on the
	 * back stack.
	 */
	public void toPreguntas(ProfileUserComprador compProfile){
		FragmentRegistroPreguntas fragment = new FragmentRegistroPreguntas();
		fragment.setProfile(compProfile);
		replaceFragment(fragment,true);
	}

	/**
	 * Builds the save request from the profile singleton. It copies each stored answer as a
	 * question/answer id pair, then the email, WhatsApp, nickname and location fields, plus the
	 * terms flag passed in.
	 */
	public void sendProfile(Boolean aceptaTyC){
		showProgressDialog(getString(R.string.cargando));
		ProfileUserComprador profile = getProfile();
		RequestRegistroComprador rrc = new RequestRegistroComprador();

		rrc.perfilRespuestaList = new ArrayList<>();

		for(int i = 0; i<profile.respuestas.size(); i++){
			RequestPerfilRespuesta pr = new RequestPerfilRespuesta();
			pr.idPregunta = profile.respuestas.get(i).idPregunta;
			pr.idRespuesta = profile.respuestas.get(i).idRespuesta;
			rrc.perfilRespuestaList.add(pr);
		}

		// finalOnlyMinorista is true when no pair has both question id 1 and answer id 1. For
		// pairs (1,2) and (3,1) it is true; adding (1,1) makes it false. It is captured as an
		// effectively final local so the callback can use it.
		List<RequestPerfilRespuesta> profileRequest =  new ArrayList<>();
		for(RequestPerfilRespuesta r : rrc.perfilRespuestaList){
			if(r.idPregunta == 1 && r.idRespuesta == 1){
				profileRequest.add(r);
			}
		}
		boolean finalOnlyMinorista = profileRequest.isEmpty();

		rrc.email = profile.email;
		rrc.whatsapp = profile.whatsapp;
		rrc.nickname = profile.user;
		rrc.idPais = profile.idPais;
		rrc.idProvincia = profile.idProvincia;
		rrc.idPaisWhatsapp = profile.idPaisWhatsapp;
		rrc.aceptaTyC = aceptaTyC;

		Call<Void> call = ApiUtils.getApiService().saveProfileComprador(profile.getAccessToken(), Utils.getTenant(), profile.id, Utils.getDeviceId(this), rrc);
		call.enqueue(new Callback<Void>() {
			@Override
			public void onResponse(Call<Void> call, Response<Void> response) {
				hideProgressDialog();
				if(response.code() == 200){

					// After a 200, the stored configuration gets the minorista flag and
					// chooseTypeBuy set and is written back. The events are then posted as sticky,
					// so subscribers that register later still receive them.
					ConfiguracionGeneral config = Utils.getConfiguracion(getApplicationContext());
					config.minorista = finalOnlyMinorista;
					config.chooseTypeBuy = true;
					Utils.setConfiguracion(getApplicationContext(), config);

					EventBus.getDefault().postSticky(VisitProductEvent.INSTANCE);
					EventBus.getDefault().postSticky(new ContactProductEvent());
					Utils.showCustomDialog(getSupportFragmentManager(), "", getString(R.string.modificar_perfil_exitoso), getString(R.string.aceptar), null,
							R.drawable.dialog_info, true, new CustomDialogFragment.ICustomDialogCallback() {
								@Override
								public void onClose() {}
								@Override
								public void onPrimaryOptionClicked() {
									finish();
								}
								@Override
								public void onSecondaryOptionClicked() {}
								@Override
								public void onThirdOptionClicked() {}
							});
				}
				else{
					// Retry rebuilds the request from the current profile and resends it with the
					// same aceptaTyC value.
					showErrorGenerico(v -> sendProfile(aceptaTyC));
				}
			}

			@Override
			public void onFailure(Call<Void> call, Throwable t) {
				hideProgressDialog();
				showErrorGenerico(v -> sendProfile(aceptaTyC));
			}
		});
	}

	/**
	 * Starts from the generic password error string and replaces it with the server's message when
	 * the error body parses as NewResponse with a non-null message. A null response or a parse
	 * failure keeps the default.
	 */
	private void showPassError(retrofit2.Response<Void> response) {
		String error = getString(R.string.password_cambiada_error);
		if (response != null && response.errorBody() != null) {
			try {
				Gson gson = new Gson();
				NewResponse newPassResponse = gson.fromJson(response.errorBody().charStream(), NewResponse.class);
				if (newPassResponse.message != null) error = newPassResponse.message;
			} catch (Exception e) {
			}
		}
		Utils.showCustomDialog(getSupportFragmentManager(), "", error, getString(R.string.aceptar), null,
				R.drawable.dialog_error, true, new CustomDialogFragment.ICustomDialogCallback() {
					@Override
					public void onClose() {}
					@Override
					public void onPrimaryOptionClicked() {
					}
					@Override
					public void onSecondaryOptionClicked() {}
					@Override
					public void onThirdOptionClicked() {}
				});
	}
}
