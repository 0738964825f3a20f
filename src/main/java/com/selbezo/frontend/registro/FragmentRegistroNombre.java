/*
 * Collects the nickname, WhatsApp number and country/province for either a new registration or an
 * edit of the current buyer profile. onCreateView picks the mode from the "edit" argument, and
 * onViewCreated fills the fields from the profile or from RegistroSingleton, then starts an
 * asynchronous fetch of countries with their provinces. When the fetch returns, setPaises fills
 * both country spinners, and the main country spinner's listener fills the province spinner
 * through setProvincias. On Next, isValidForm checks the fields, then the values go into the
 * profile (passed to ActivityPerfilRedesing.toPreguntas) or into RegistroSingleton (followed by
 * IRegistro.onNameCompleted). A failed or empty fetch shows a generic error whose callback calls
 * the fetch again.
 */
package com.selbezo.frontend.registro;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.Group;
import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;

import com.selbezo.R;
import com.selbezo.entities.ConfiguracionGeneral;
import com.selbezo.frontend.ActivityCustom;
import com.selbezo.frontend.adapters.denuncia.CountryAdapter;
import com.selbezo.frontend.perfil.ActivityPerfilRedesing;
import com.selbezo.frontend.perfil.ProfileUserComprador;
import com.selbezo.frontend.perfil.UserComprador;
import com.selbezo.responses.Pais;
import com.selbezo.responses.PaisProvincia;
import com.selbezo.responses.Provincia;
import com.selbezo.utils.Utils;
import com.selbezo.ws.ApiUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentRegistroNombre extends Fragment {

    /**
     * Set only in onCreateView; it decides whether the fields are read from and written to the
     * shared profile or RegistroSingleton.
     */
    private boolean               isEditMode           = false;
    private TextView title, labelMail;
    private TextView contadorCaracteresNombreApodo, contadorWapp; // campos para nombre/apodo con limite de caracteres
    private Group groupProvincia;
    private AppCompatEditText editMail, editNombre, editWhatsapp;
    /**
     * Country/province pairs from the last successful response; null until onResponse stores it,
     * so setPaises and the country listener work only after a response arrived.
     */
    private List<PaisProvincia> list;
    /**
     * Non-null only in edit mode; setPaises uses that to choose which stored country ids to
     * preselect.
     */
    private ProfileUserComprador  profile              = null;
    private AppCompatSpinner spinnerPais;
    private AppCompatSpinner spinnerPaisWapp; // spinner de Pais para whatsapp
    private AppCompatSpinner spinnerProvincia;
    /**
     * Rebuilt in setPaises with just the countries whose longitudWhatsapp is positive.
     */
    private java.util.List<Pais> paisesWhatsappEntities = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null && getArguments().getBoolean("edit", false)) {
            isEditMode = true;
            // The profile object from UserComprador is edited in place when Next is pressed, not
            // copied.
            profile = UserComprador.getInstance().getProfile();
        }
        return inflater.inflate(R.layout.fragment_registro_nombre_redesing, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        title =  view.findViewById(R.id.labelRegistroMailIntro);
        labelMail =  view.findViewById(R.id.label_mail);
        editMail = view.findViewById(R.id.edit_mail);
        editNombre = view.findViewById(R.id.edit_nombre);
        contadorCaracteresNombreApodo = view.findViewById(R.id.contador_nombre_apodo); // label para el contador de caracters del nombre
        editWhatsapp = view.findViewById(R.id.editWhatsapp);
        contadorWapp = view.findViewById(R.id.contador_wapp);
        spinnerPaisWapp = view.findViewById(R.id.spinner_pais_wapp); // pais para whatsapp
        spinnerPais = view.findViewById(R.id.spinnerPais);
        spinnerProvincia = view.findViewById(R.id.spinnerProvincia);
        groupProvincia = view.findViewById(R.id.groupProvincia);

        ConfiguracionGeneral generalData = Utils.getConfiguracion(getContext());

        // Nothing is written anywhere unless isValidForm passes, so a rejected form leaves the
        // profile or RegistroSingleton untouched.
        view.findViewById(R.id.btnNext).setOnClickListener(v -> {
            if (isValidForm()) {
                if (isEditMode) {
                    profile.user = editNombre.getText().toString();
                    profile.whatsapp = editWhatsapp.getText().toString().trim();
                    // Guardar país whatsapp si seleccionado
                    if (spinnerPaisWapp != null) {
                        Pais paisWapp = (Pais) spinnerPaisWapp.getSelectedItem();
                        if (paisWapp != null) {
                            // With no WhatsApp country selected, the profile keeps its previous
                            // idPaisWhatsapp.
                            profile.idPaisWhatsapp = paisWapp.id;
                        }
                        // Actualizar también el país principal
                        profile.idPais = ((Pais) spinnerPais.getSelectedItem()).id;
                    }
                    // Visibility serves as the sign that the chosen country has provinces; a
                    // country without provinces stores province id 0.
                    if(spinnerProvincia.getVisibility() == View.VISIBLE) {
                        profile.idProvincia = ((Provincia)spinnerProvincia.getSelectedItem()).id;
                    }
                    else {
                        profile.idProvincia = 0;
                    }
                    if (getActivity() != null) {
                        ((ActivityPerfilRedesing)getActivity()).toPreguntas(profile);
                    }
                } else {
                    labelMail.setVisibility(View.GONE);
                    editMail.setVisibility(View.GONE);
                    // Registration values live in RegistroSingleton so the later steps of the
                    // hosting activity can read them; the activity must implement IRegistro.
                    RegistroSingleton.getInstance().nickname = editNombre.getText().toString();
                    RegistroSingleton.getInstance().whatsapp = editWhatsapp.getText().toString().trim();
                    // Guardar país whatsapp si seleccionado
                    if (spinnerPaisWapp != null) {
                        Pais paisWapp = (Pais) spinnerPaisWapp.getSelectedItem();
                        if (paisWapp != null) {
                            RegistroSingleton.getInstance().idPaisWhatsapp = paisWapp.id;
                        }
                    }
                    RegistroSingleton.getInstance().pais = ((Pais) spinnerPais.getSelectedItem()).id;
                    if(spinnerProvincia.getVisibility() == View.VISIBLE) {
                        RegistroSingleton.getInstance().provincia = ((Provincia) spinnerProvincia.getSelectedItem()).id;
                    }
                    else {
                        RegistroSingleton.getInstance().provincia = 0;
                    }
                    if (getActivity() != null) {
                        ((IRegistro)getActivity()).onNameCompleted();
                    }
                }
            }
        });

            // Edit mode shows the email read-only and hides the later registration steps, while
            // registration mode keeps the email hidden.
            if (isEditMode) {
                title.setText(R.string.title_editar_perfil);
                view.findViewById(R.id.step_2).setEnabled(false);
                view.findViewById(R.id.separator_step_2).setVisibility(View.GONE);
                view.findViewById(R.id.step_3).setVisibility(View.GONE);
                labelMail.setVisibility(View.VISIBLE);
                editMail.setVisibility(View.VISIBLE);
                editMail.setText(profile.email);

                editMail.setEnabled(false);
                editNombre.setText(profile.user);
                // The nickname is locked when a Facebook user id is linked; registration applies
                // the same rule using the Facebook token.
                editNombre.setEnabled(profile.facebookUserId != null ? false : true);
                editWhatsapp.setText(profile.whatsapp);
            } else {
                labelMail.setVisibility(View.GONE);
                editMail.setVisibility(View.GONE);
                editNombre.setText(RegistroSingleton.getInstance().nickname);
                editNombre.setEnabled(RegistroSingleton.getInstance().facebookToken != null ? false : true);
                editWhatsapp.setText(RegistroSingleton.getInstance().whatsapp);
            }

        // mostrar contador localizado para whatsapp
        if (generalData.pais.longitudWhatsapp > 0) {
            // Until a WhatsApp country is selected, the counter uses the length from the general
            // configuration; the WhatsApp spinner's listener later replaces it with that country's
            // length, or hides it when the length is 0.
            Utils.setContador(getContext(), editWhatsapp, contadorWapp, generalData.pais.longitudWhatsapp);
            if (contadorWapp != null) contadorWapp.setVisibility(View.VISIBLE);
        } else {
            if (contadorWapp != null) contadorWapp.setVisibility(View.GONE);
        }

        // Configurar contador de caracteres para nombre/apodo
        int maxLongitudNick = getResources().getInteger(R.integer.max_longitud_nick);
        // The same resource limit is enforced again in isValidForm, so the counter and the
        // validation stay in step.
        Utils.setContador(getContext(), editNombre, contadorCaracteresNombreApodo, maxLongitudNick);

        // Runs after the fields are filled, so the spinners are the only parts still waiting for
        // data.
        getPaisesProvincias();
    }

    private void getPaisesProvincias() {
        Call<List<PaisProvincia>> call = ApiUtils.getApiService().getPaisesProvincias(Utils.getTenant());

        call.enqueue(new Callback<java.util.List<PaisProvincia>>() {

            @Override
            public void onResponse(Call<java.util.List<PaisProvincia>> call, retrofit2.Response<java.util.List<PaisProvincia>> response) {
                // Retrofit returns a null body for non-success responses, so those are handled the
                // same way as a network failure.
                if (response.body() == null) {
                    showErrorPaises();
                    return;
                }
                list = response.body();
                setPaises();
            }

            @Override
            public void onFailure(Call<java.util.List<PaisProvincia>> call, Throwable t) {
                showErrorPaises();
            }
        });
    }

    private void setPaises() {
        // The request may finish after the fragment was detached; returning here avoids building
        // adapters without a context.
        if (!isAdded() || getContext() == null) {
            return;
        }

        List<Pais> paises = new ArrayList<Pais>();
        int paisPosition = 0;
        int paisWhatsappPosition = 0;
        // Positions default to 0 when no id matches, so a stored id with no matching country
        // selects the first one; with ids [3, 7, 9] and stored id 7, paisPosition becomes 1, and
        // with duplicate ids the last match wins.
        int paisIdToCompare = (profile != null) ? profile.idPais : RegistroSingleton.getInstance().pais;
        int paisWappIdToCompare = (profile != null) ? profile.idPaisWhatsapp : RegistroSingleton.getInstance().idPaisWhatsapp;
        
        for (int i = 0; i < list.size(); i++) {
            paises.add(i, list.get(i).pais);
            if (list.get(i).pais.id == paisIdToCompare) {
                paisPosition = i;
            }
            if (list.get(i).pais.id == paisWappIdToCompare) {
                paisWhatsappPosition = i;
            }
        }

        Context context = getContext();
        if (context == null) {
            return;
        }

        ArrayAdapter<Pais> paisesAdapter = new ArrayAdapter<Pais>(context, R.layout.spinner_item, paises);
        paisesAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        spinnerPais.setAdapter(paisesAdapter);
        spinnerPais.setSelection(paisPosition);

        spinnerPais.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Looks up the selected country's entry by id and passes its provinces on, so the
                // province spinner always follows the current country.
                for(int i=0; i<list.size(); i++) {
                    if(list.get(i).pais.id == ((Pais)spinnerPais.getSelectedItem()).id) {
                        setProvincias(list.get(i).provincias);
                        break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Construir lista para spinner whatsapp de países (mostrar nombre + código)
        List<String> paisWappDisplay = new ArrayList<>();
        paisesWhatsappEntities = new ArrayList<>();

        // Each display entry is name plus dialing code, e.g. a country with codigoPais 54 shows as
        // "Name (+54)".
        for (Pais p : paises) {
            if (p.longitudWhatsapp > 0) {
                paisWappDisplay.add(p.nombre + " (+" + p.codigoPais + ")");
                paisesWhatsappEntities.add(p);
            }
        }

        // Usar adapter personalizado que muestra nombre+código
        CountryAdapter paisWappAdapter = new CountryAdapter(getContext(), R.layout.spinner_item, paises);
        paisWappAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        if (spinnerPaisWapp != null) {
            spinnerPaisWapp.setAdapter(paisWappAdapter);
            spinnerPaisWapp.setSelection(paisWhatsappPosition);

            // Listener para actualizar contador según país seleccionado
            spinnerPaisWapp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Changing the WhatsApp country resets the counter to that country's length,
                    // e.g. 10 allows a counter up to 10, while 0 hides it.
                    Pais selectedPais = (Pais) spinnerPaisWapp.getSelectedItem();
                    if (selectedPais != null) {
                        int longitudEsperada = selectedPais.longitudWhatsapp;
                        if (longitudEsperada > 0) {
                            Utils.setContador(getContext(), editWhatsapp, contadorWapp, longitudEsperada);
                            if (contadorWapp != null) contadorWapp.setVisibility(View.VISIBLE);
                        } else {
                            if (contadorWapp != null) contadorWapp.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    // No action needed
                }
            });
        }
    }

    private void setProvincias(List<Provincia> provincias) {
        if (!isAdded() || getContext() == null) {
            return;
        }

        // An empty province list hides the province group, which also makes the Next handler store
        // province 0.
        if(!provincias.isEmpty()) {
            int provinciaPosition = 0;
            // Only edit mode preselects the stored province; in registration the spinner starts at
            // the first province.
            if (isEditMode) {
                for (int i = 0; i < provincias.size(); i++) {
                    // The last matching id wins; with no match the first province stays selected.
                    if (provincias.get(i).id == profile.idProvincia) {
                        provinciaPosition = i;
                    }
                }
            }
            groupProvincia.setVisibility(View.VISIBLE);
            Context context = getContext();
            if (context == null) {
                return;
            }
            ArrayAdapter<Provincia> provinciaAdapter = new ArrayAdapter<Provincia>(context, R.layout.spinner_item, provincias);
            provinciaAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

            spinnerProvincia.setAdapter(provinciaAdapter);
            spinnerProvincia.setSelection(provinciaPosition);
        }
        else {
            groupProvincia.setVisibility(View.GONE);
        }
    }

    private boolean isValidForm() {
        // Whitespace-only names count as empty and are rejected.
        if (editNombre.getText().toString().trim().equals("")) {
            ((ActivityCustom) getActivity()).showError(getString(R.string.nombre_invalido));
            return false;
        }
        // Validar longitud máxima del nombre/apodo
        int maxLongitudNick = getResources().getInteger(R.integer.max_longitud_nick);
        // The length is measured on the untrimmed text, so spaces count; with a limit of 20, "abc"
        // followed by 18 spaces (21 characters) is rejected.
        if (editNombre.getText().toString().length() > maxLongitudNick) {
            ((ActivityCustom) getActivity()).showError("El nombre o apodo excede el límite de " + maxLongitudNick + " caracteres");
            return false;
        }

        // Validar WhatsApp según el código del país seleccionado
        if (spinnerPaisWapp != null) {
            Pais selectedPaisWapp = (Pais) spinnerPaisWapp.getSelectedItem();
            if (selectedPaisWapp == null) {
                ((ActivityCustom) getActivity()).showError(getString(R.string.whatsapp_invalido));
                return false;
            }

            // The trimmed number must have exactly the selected country's length, e.g. with 10 a
            // 9-digit entry fails; countries with length 0 skip the check and accept any text,
            // including empty.
            int longitudEsperada = selectedPaisWapp.longitudWhatsapp;
            if (longitudEsperada > 0) {
                String whatsappNumber = editWhatsapp.getText().toString().trim();
                if (whatsappNumber.length() != longitudEsperada) {
                    ((ActivityCustom) getActivity()).showError(getString(R.string.whatsapp_invalido));
                    return false;
                }
            }
        } else {
            // Si no hay spinner de países whatsapp, mostrar error
            showErrorPaises();
            return false;
        }
        return true;
    }

    /**
     * The generic error's callback repeats the request, so the user dismisses one prompt before
     * getPaisesProvincias runs again.
     */
    private void showErrorPaises() {
        // With no attached activity nothing is shown and no retry is scheduled, so the country
        // spinners stay empty.
        if (getActivity() != null) {
            ((ActivityCustom) getActivity()).showErrorGenerico(new Consumer<Void>() {
                @Override
                public void accept(Void unused) {
                    getPaisesProvincias();
                }
            });
        }
    }
}
