/*
 * Lists contact methods in a RecyclerView. Each row shows the value with its description in
 * parentheses and an icon chosen by MedioContacto.getNewDrawable, and a tap on the text is
 * reported to OnItemClickListener. Rows get a 4 dp gap between them, with none above the first row
 * or below the last.
 */
package com.selbezo.frontend.adapters;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selbezo.R;
import com.selbezo.entities.MedioContacto;

import java.util.ArrayList;
import java.util.List;

public class AdapterMedioContacto extends RecyclerView.Adapter<AdapterMedioContacto.CustomViewHolder> {

    private List<MedioContacto> list = new ArrayList<>();
    private OnItemClickListener clickListener;

    public AdapterMedioContacto(OnItemClickListener clickListener){
        this.clickListener = clickListener;
    }

    /**
     * Replaces the list and redraws every row; a null list shows nothing.
     */
    public void updateData(List<MedioContacto> list){
        this.list = list;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public AdapterMedioContacto.CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_contacto_detalle_redesign,parent,false);

        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterMedioContacto.CustomViewHolder holder, int position) {

        MedioContacto item = list.get(position);
        // A missing or empty description leaves just the value; otherwise value "555" with
        // description "Casa" gives "555 (Casa)".
        String formattedText = (item.descripcion==null || item.descripcion.isEmpty()) ? item.valor : String.format("%s (%s)",item.valor,item.descripcion);
        holder.textViewContactNumber.setText(formattedText);

        holder.imgTextViewContactNumber.setImageResource(MedioContacto.getNewDrawable(item));

        View view = holder.itemView.findViewById(R.id.layout_textViewContactNumber);
        Resources res = view.getContext().getResources();
        float density = res.getDisplayMetrics().density;
        // Converts 4 dp to pixels, rounded to the nearest pixel: at density 2.625, 10.5 + 0.5
        // gives 11 px.
        int margin = (int) (4 * density + 0.5f);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Both margins are set on every bind because rows are recycled; a list with one item gets
        // zero on both sides.
        params.topMargin = position == 0 ? 0 : margin;
        params.bottomMargin = position == getItemCount() - 1? 0 : margin;
        view.setLayoutParams(params);

        // The listener captures the item from this bind, so a tap reports the contact currently
        // shown.
        holder.textViewContactNumber.setOnClickListener( v -> clickListener.onItemClickListener(item));

    }

    @Override
    public int getItemCount() {
        if(list == null)
            return 0;
        return list.size();
    }

    public static class CustomViewHolder extends RecyclerView.ViewHolder {

        TextView textViewContactNumber;
        ImageView imgTextViewContactNumber;

        public CustomViewHolder(View itemView) {
            super(itemView);
            textViewContactNumber = itemView.findViewById(R.id.textViewContactNumber);
            imgTextViewContactNumber = itemView.findViewById(R.id.img_textViewContactNumber);
        }
    }

    public interface OnItemClickListener{
        void onItemClickListener(MedioContacto item);
    }
}
