/*
 * Supplies a list view with one text row per address response, showing its normalized address and
 * reusing row views through a view holder kept in the view's tag.
 */
package com.selbezo.frontend.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selbezo.R;
import com.selbezo.frontend.ActivityCustom;
import com.selbezo.responses.direccion.ResponseDireccionData;

import java.util.List;

public class AdapterDirecciones extends BaseAdapter {

    private final Context context;
    private final List<ResponseDireccionData> direcciones;

    public AdapterDirecciones(Context context, List<ResponseDireccionData> direcciones) {
        this.context = context;
        this.direcciones = direcciones;
    }

    @Override
    public int getCount() {
        return direcciones.size();
    }

    @Override
    public ResponseDireccionData getItem(int position) {
        return direcciones.get(position);
    }

    /**
     * Ids are only positions, so they change whenever the list changes.
     */
    @Override
    public long getItemId(int positon) {
        return positon;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        // A row is inflated only when there is no view to recycle. The holder lookup and the
        // condensed font are set up once here, and the holder is kept in the tag for later reuse.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.direccion_norm_item, parent, false);
            holder = new ViewHolder();
            holder.direccion = (TextView) view.findViewById(R.id.direccion_norm);
            holder.direccion.setTypeface(ActivityCustom.helvetica_neue_lt_std_medium_condensed);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        ResponseDireccionData direccion = direcciones.get(position);
        holder.direccion.setText(direccion.getDireccionNormalizada());
        return view;
    }

    private static class ViewHolder {
        TextView direccion;
    }
}
