/*
 * Shows a seller's own offers in a vertical RecyclerView and relays item events to the hosting
 * activity. onCreateView builds the adapter with an empty list and a callback. That callback opens
 * the offer detail screen on tap and forwards long-press and pause/resume state to
 * ActivityListaOfertasVendedor. The host then pushes data through cargarLista, which replaces the
 * adapter contents and switches between the list and the empty-results view. checkShowWizard shows
 * a one-time multi-selection coach mark once the list has more than one item, and cancelWizard
 * lets the host close it.
 */
package com.selbezo.frontend.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selbezo.R;
import com.selbezo.entities.ConfiguracionGeneral;
import com.selbezo.entities.ProductLocalExt;
import com.selbezo.frontend.ActivityCustom;
import com.selbezo.frontend.ActivityDetalleOfertaVendedor;
import com.selbezo.frontend.ActivityListaOfertasVendedor;
import com.selbezo.frontend.adapters.AdapterOfertasVendedorNuevo;
import com.selbezo.utils.Utils;

import java.util.ArrayList;

import me.toptas.fancyshowcase.FancyShowCaseQueue;
import me.toptas.fancyshowcase.FancyShowCaseView;
import me.toptas.fancyshowcase.FocusShape;
import me.toptas.fancyshowcase.listener.OnCompleteListener;
import me.toptas.fancyshowcase.listener.OnViewInflateListener;

public class FragmentListadoOfertasVendedor extends Fragment {

    /**
     * Created in onCreateView; resetLista and getOfertasSeleccionadas dereference it without a
     * null check, so they may only be called after the view exists.
     */
    private AdapterOfertasVendedorNuevo mAdapter;

    private RecyclerView mRecyclerView;

    /**
     * Holds the coach mark queue; it stays null until showWizardSelecionMulti actually builds one,
     * which cancelWizard relies on.
     */
    private FancyShowCaseQueue mQueue;

    /**
     * Implemented by the anonymous callback in onCreateView; every handler returns early when the
     * fragment is detached.
     */
    public interface CallbackOfertaVendedor {

        void onClickOferta(String idProducto);

        void onLongClickOferta(String idProducto);

        void onAllPausadas(boolean allPausadas);

        void onAllReanudadas(boolean allReanudadas);
    }


    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        View view = paramLayoutInflater.inflate(R.layout.fragment_listado_vendedor_ofertas_rediseno, paramViewGroup, false);

        this.mRecyclerView = (RecyclerView) view.findViewById(R.id.lista_ofertas);

        // The retail flag of the configured local becomes the adapter's last constructor argument,
        // so the configuration and its local must be present here.
        ConfiguracionGeneral configugracion = Utils.getConfiguracion(getContext());

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        this.mRecyclerView.setLayoutManager(mLayoutManager);
        this.mAdapter = new AdapterOfertasVendedorNuevo((ActivityCustom) getActivity(), new ArrayList<>(), new CallbackOfertaVendedor() {
            @Override
            public void onClickOferta(String idProducto) {

                // Clicks can still arrive after the fragment is detached, when getActivity() is
                // null and getIntent() would throw.
                if (getActivity() == null) {
                    return;
                }

                Intent intent = new Intent(getContext(), ActivityDetalleOfertaVendedor.class);

                intent.putExtra("productId", idProducto);

                // Forwards the host's "puedePublicarMas" extra, defaulting to false when it is
                // absent, so the detail screen gets the same value.
                boolean mostrar = getActivity().getIntent().getBooleanExtra("puedePublicarMas", false);
                intent.putExtra("puedePublicarMas", mostrar);

                startActivity(intent);
            }

            @Override
            public void onLongClickOferta(String idProducto) {

                if (getActivity() == null) {
                    return;
                }

                // Assumes the host is ActivityListaOfertasVendedor; lets it mirror the adapter's
                // multi-selection mode after the long press.
                ActivityListaOfertasVendedor activity = (ActivityListaOfertasVendedor) getActivity();
                activity.setMultiSelectionEnable(mAdapter.isMultiSelectionEnable());
            }

            @Override
            public void onAllPausadas(boolean allPausadas) {

                if (getActivity() == null) {
                    return;
                }

                ActivityListaOfertasVendedor activity = (ActivityListaOfertasVendedor) getActivity();
                activity.onAllPausadas(allPausadas);
            }

            @Override
            public void onAllReanudadas(boolean allReanudadas) {

                if (getActivity() == null) {
                    return;
                }

                ActivityListaOfertasVendedor activity = (ActivityListaOfertasVendedor) getActivity();
                activity.onAllReanudadas(allReanudadas);
            }
        }, configugracion.local.esMinorista());
        this.mRecyclerView.setAdapter(this.mAdapter);
        mAdapter.notifyDataSetChanged();

        return view;
    }


    public void cargarLista(ArrayList<ProductLocalExt> paramArrayList) {
        cargarOfertas(paramArrayList);
    }


    /**
     * Before onCreateView the adapter is null and the list is not stored; after the view is
     * destroyed the adapter still gets it but the visibility switch is skipped. A null list throws
     * at size().
     */
    private void cargarOfertas(ArrayList<ProductLocalExt> paramArrayList) {
        if (this.mAdapter != null) {
            this.mAdapter.setOfertas(paramArrayList);
        }

        if (getView() == null) {
            return;
        }

        // Example: an empty list shows the "no results" view and hides the RecyclerView; a list of
        // one or more offers does the opposite.
        if (paramArrayList.size() == 0) {
            getView().findViewById(R.id.lista_ofertas_vendedor_sin_resultados).setVisibility(View.VISIBLE);
            this.mRecyclerView.setVisibility(View.GONE);
        } else {
            getView().findViewById(R.id.lista_ofertas_vendedor_sin_resultados).setVisibility(View.GONE);
            this.mRecyclerView.setVisibility(View.VISIBLE);
        }
    }


    public void resetLista() {
        this.mAdapter.resetLista();
    }


    public void checkShowWizard() {
        // Needs at least two items, so with zero or one offer no coach mark is shown.
        if (mAdapter != null && mAdapter.getItemCount() > 1) {
            showWizardSelecionMulti();
        }
    }


    public boolean cancelWizard() {
        // Returns true only when a coach mark was on screen and got hidden, so the caller can tell
        // whether anything was closed.
        if (mQueue != null && mQueue.getCurrent() != null && mQueue.getCurrent().isShown()) {
            mQueue.getCurrent().hide();

            return true;
        }
        return false;
    }


    public ArrayList<ProductLocalExt> getOfertasSeleccionadas() {
        return this.mAdapter.checkList();
    }


    private void showWizardSelecionMulti() {
        final Handler handler = new Handler();
        // The 500 ms delay and the extra post let the RecyclerView lay out its first row. The same
        // checks run again inside post because the fragment may detach or row 0 may vanish between
        // the two callbacks.
        handler.postDelayed(() -> {

            if (getActivity() != null && mRecyclerView != null && mRecyclerView.findViewHolderForAdapterPosition(0) != null) {

                mRecyclerView.post(() -> {

                    if (getActivity() != null && mRecyclerView != null && mRecyclerView.findViewHolderForAdapterPosition(0) != null) {

                        mQueue = new FancyShowCaseQueue();

                        View viewToFocusWizard = mRecyclerView.findViewHolderForAdapterPosition(0).itemView;

                        // With showOnce, the library skips this coach mark once it has already
                        // been shown under the "Selection-Multiple" id.
                        FancyShowCaseView withSelection = new FancyShowCaseView.Builder(getActivity())
                                .fitSystemWindows(true)
                                .focusOn(viewToFocusWizard)
                                .focusShape(FocusShape.ROUNDED_RECTANGLE)
                                .showOnce("Selection-Multiple")
                                .customView(R.layout.layout_fancy_view_centered, new OnViewInflateListener() {
                                    @Override
                                    public void onViewInflated(View view) {
                                        ((TextView) view.findViewById(R.id.fancyViewText)).setText(getString(R.string.coach_seleccion_multi));

                                        // In the custom layout the skip button is hidden and the
                                        // help element shown.
                                        view.findViewById(R.id.saltarFancyView).setVisibility(View.GONE);
                                        view.findViewById(R.id.fancyViewHelp).setVisibility(View.VISIBLE);
                                    }
                                })
                                .build();

                        mQueue.setCompleteListener(new OnCompleteListener() {
                            @Override
                            public void onComplete() {

                            }
                        });

                        // The queue holds just this one view; keeping it in mQueue is what lets
                        // cancelWizard hide it.
                        mQueue.add(withSelection).show();


                    }

                });
            }
        }, 500);
    }
}
