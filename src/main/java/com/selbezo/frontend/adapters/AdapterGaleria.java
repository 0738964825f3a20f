/*
 * Supplies list rows for galleries, each with the gallery's name in upper case, its address, an
 * optional detail line, and a check image when it is the selected gallery. The selection is not
 * held here: getView reads Fragment_reg_02_galeria.galeria_seleccionada_id each time, so the list
 * has to be redrawn after that value changes.
 */
package com.selbezo.frontend.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selbezo.R;
import com.selbezo.frontend.fragments.Fragment_reg_02_galeria;
import com.selbezo.responses.ResponseGetGalerias;

import java.util.ArrayList;

public class AdapterGaleria extends BaseAdapter {

    private static class ViewHolder {
        TextView nombre_galeria, direccion_galeria, detalle_galeria;
        ImageView seleccionada;
    }

    private final Context context;
    private final ArrayList<ResponseGetGalerias.Galeria> galerias;

    public AdapterGaleria(Context context, ArrayList<ResponseGetGalerias.Galeria> galerias) {
        this.context = context;
        this.galerias = galerias;
    }

    @Override
    public int getCount() {
        return galerias.size();
    }

    @Override
    public ResponseGetGalerias.Galeria getItem(int position) {
        return galerias.get(position);
    }

    @Override
    public long getItemId(int positon) {
        return positon;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        // A row is inflated only when no recycled view is given, and its holder keeps the
        // looked-up views in the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.galeria_item_rediseno, parent, false);
            holder = new ViewHolder();
            holder.nombre_galeria = (TextView) view.findViewById(R.id.nombre_galeria);
            holder.direccion_galeria = (TextView) view.findViewById(R.id.direccion_galeria);
            holder.detalle_galeria = (TextView) view.findViewById(R.id.detalle_galeria);
            holder.seleccionada = (ImageView) view.findViewById(R.id.image_selected);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        ResponseGetGalerias.Galeria galeria = galerias.get(position);
        // A null name or address becomes empty text, so a recycled row never shows the previous
        // gallery's values.
        holder.nombre_galeria.setText(galeria.nombre != null ? galeria.nombre.toUpperCase() : "");
        holder.direccion_galeria.setText(galeria.direccion != null ? galeria.direccion :  "");
        // The null check lets binding continue when the inflated layout has no detail view.
        if (holder.detalle_galeria != null) {
            // A blank detail, such as spaces only, counts as missing and is hidden with GONE, so
            // it takes no space.
            if (galeria.detalle != null && galeria.detalle.trim().length() > 0) {
                holder.detalle_galeria.setText(galeria.detalle);
                holder.detalle_galeria.setVisibility(View.VISIBLE);
            } else {
                holder.detalle_galeria.setText("");
                holder.detalle_galeria.setVisibility(View.GONE);
            }
        }
        // Matched with equals on codGaleria; a null selected id leaves the check hidden on every
        // row.
        if (Fragment_reg_02_galeria.galeria_seleccionada_id != null && Fragment_reg_02_galeria.galeria_seleccionada_id.equals(galeria.codGaleria)) {
            holder.seleccionada.setVisibility(View.VISIBLE);
        } else {
            holder.seleccionada.setVisibility(View.GONE);
        }
        return view;

    }
}
