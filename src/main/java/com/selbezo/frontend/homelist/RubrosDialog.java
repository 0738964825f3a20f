/*
 * Shows the child categories of one parent category (`rubroPadre`) in a grid inside a fully
 * expanded bottom sheet, and passes the user's choice to a `DialogOptionListener`. `newInstance`
 * puts the parent in the argument bundle and the listener in a field, and `onCreate` reads the
 * parent back before any view is built. `onCreateView` sorts the children by name, sets the title,
 * sets up the "see all publications" button, and then builds the grid. The button and each grid
 * cell both report a `Rubro` to the listener and then dismiss the sheet. `onResume` widens the
 * dialog window to the full screen width.
 */
package com.selbezo.frontend.homelist;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selbezo.R;
import com.selbezo.entities.Rubro;
import com.selbezo.interfaces.DialogOptionListener;
import com.selbezo.responses.ResponseGetHomeComprador;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Collections;
import java.util.Comparator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RubrosDialog extends BottomSheetDialogFragment {

    /**
     * Set only by `newInstance` and never placed in the arguments, so every use below checks it
     * for null; with no listener, a selection just dismisses the sheet.
     */
    private DialogOptionListener listener;
    /**
     * Read from the arguments in `onCreate` and then used in `onCreateView` with no null check, so
     * the bundle must always carry it under the key "rubroPadre".
     */
    private Rubro rubroPadre;
    private ResponseGetHomeComprador responseComprador;
    private static final String SPORT_CLOTHES = "Ropa deportiva";
    private RubrosAdapter rubrosAdapter;
    private static final int SUCCESS_CODE=200;

    public static RubrosDialog newInstance(Rubro rubroPadre, DialogOptionListener listener) {
        RubrosDialog fragment = new RubrosDialog();
        fragment.listener = listener;
        Bundle args = new Bundle();
        args.putSerializable("rubroPadre",rubroPadre);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            rubroPadre = (Rubro) getArguments().getSerializable("rubroPadre");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bottom-sheet behavior belongs to the container that holds this fragment's view, not
        // to the view itself. Forcing `STATE_EXPANDED` opens the sheet at full height instead of
        // partly collapsed.
        View parent = (View) view.getParent();
        BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from(parent);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_rubros_redesign, container, false);
        // Sorts the parent's own child list in place before `submitList` below, so the grid
        // receives the children in alphabetical order.
        cargarRubros();
        TextView txtTituloSession = view.findViewById(R.id.txtTituloSession);
        txtTituloSession.setText(rubroPadre.getNombre());

        Button close = view.findViewById(R.id.close_button);
        close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Resolves the theme's selectable background and applies it to the pressed button
                // just before the sheet is dismissed.
                TypedValue outValue = new TypedValue();
                getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
                v.setBackgroundResource(outValue.resourceId);
                dismiss();
            }
        });

        View.OnClickListener verTodasPublicacionesClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!= null) {
                    // If the clicked view carries a `Rubro` tag, that category is reported;
                    // otherwise the parent itself is reported, meaning all of its publications.
                    Rubro rubroSelected =(Rubro) view.getTag();
                    if(rubroSelected != null){
                        listener.objeto_seleccionado(rubroSelected);
                    }else {
                        listener.objeto_seleccionado(rubroPadre);
                    }
                }

                dismiss();

            }
        };
        Button verTodasPublicaciones = view.findViewById(R.id.btnVerPublicaciones);
        // The "see all" button is shown only when the parent is listable; its label is the "see
        // all publications of" string followed by the parent's name.
        if(rubroPadre.getListable()) {
            verTodasPublicaciones.setOnClickListener(verTodasPublicacionesClick);
            verTodasPublicaciones.setText(getString(R.string.ver_todas_las_publicaciones_de)+" "+rubroPadre.getNombre());
            verTodasPublicaciones.setVisibility(View.VISIBLE);
        }else{
            verTodasPublicaciones.setVisibility(View.GONE);
        }


        int spanCount = 3; // number of columns in the grid
        // With 1, 2 or 4 children the grid uses two columns, so 4 children form a 2x2 block. With
        // 3 or 5 or more it uses three columns, so 5 children become a row of 3 plus a row of 2.
        // The same span count is also passed to the adapter.
        if (rubroPadre.getRubros().size()==1 || rubroPadre.getRubros().size()==2 || rubroPadre.getRubros().size()==4) {
            spanCount = 2;
        }

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
        RecyclerView rubrosRecyclerView = view.findViewById(R.id.rubrosRecyclerView);
        rubrosRecyclerView.setLayoutManager(layoutManager);
        rubrosAdapter = new RubrosAdapter(selectedRubro -> {
            if (listener != null) {
                listener.objeto_seleccionado(selectedRubro);
            }
            dismiss();
            // The selection callback must return a value, so it returns null after reporting the
            // category and dismissing the sheet.
            return null;
        }, true,spanCount);
        rubrosRecyclerView.setAdapter(rubrosAdapter);



        rubrosAdapter.submitList(rubroPadre.getRubros());

        return view;
    }
    /**
     * Builds a Retrofit callback for the home-buyer response. A code other than 200 only logs to
     * Crashlytics and stops; otherwise the body is stored in `responseComprador`, and a null body
     * is also logged and stops.
     */
    private void onClickSubCategory(){
       Callback callback = new Callback<ResponseGetHomeComprador>() {
           @Override
           public void onResponse(Call<ResponseGetHomeComprador> call, Response<ResponseGetHomeComprador> response) {
               if (response.code() != SUCCESS_CODE) {
                   FirebaseCrashlytics.getInstance().log("response devolvió != 200");
                   return;
               }

               responseComprador = response.body();
               if (responseComprador == null) {
                   FirebaseCrashlytics.getInstance().log("getHomeComprador devolvió null");
                   return;
               }

               // Logged only when both conditions hold: a non-zero error code and a null or empty
               // category list.
               if (responseComprador.getErrorCode() != 0 && (responseComprador.getRubros() == null || responseComprador.getRubros().isEmpty())) {
                   FirebaseCrashlytics.getInstance().log("getHomeComprador no devolvió rubros");
               }
           }

           @Override
           public void onFailure(Call<ResponseGetHomeComprador> call, Throwable t) {
               Toast.makeText(getContext(), "Hubo un error",Toast.LENGTH_SHORT).show();
           }
       };
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        if (window != null) {
            // Runs on every resume. It centers the dialog window and sets its width to the screen
            // width in pixels, so the sheet spans the whole display.
            Resources resources = getResources();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            int screenWidth = displayMetrics.widthPixels;
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = screenWidth;
            window.setAttributes(params);
        } else {
            Toast.makeText(getContext(), "Hubo un error", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sorts case-insensitively by name, so "bolsos", "Abrigos", "calzado" become "Abrigos",
     * "bolsos", "calzado". Every child must have a non-null name, or `compareToIgnoreCase` throws.
     */
    private void cargarRubros(){
        Collections.sort(rubroPadre.getRubros(), new Comparator<Rubro>() {
            @Override
            public int compare(Rubro o1, Rubro o2) {
                return o1.getNombre().compareToIgnoreCase(o2.getNombre());
            }
        });

    }

}
