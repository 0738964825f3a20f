/*
 * Renders autocomplete suggestions as groups. Each row shows an optional HTML heading followed by
 * one inflated sub-row per item, and taps on those sub-rows go to the hosting Context, which is
 * cast to Searcher and so must implement it. The list comes from the constructor or setData, and
 * the Filter never narrows it, so the popup shows exactly the groups last set. Each sub-row
 * carries its NombreIconoItem as a view tag, which the shared click listener reads back to build
 * the search text.
 */
package com.selbezo.frontend.adapters;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selbezo.R;
import com.selbezo.entities.GrupoAutoCompletado;
import com.selbezo.entities.NombreIconoItem;
import com.selbezo.interfaces.Searcher;

import java.util.ArrayList;
import java.util.List;

public class AutoCompleteAdapter extends BaseAdapter implements Filterable {
    private List<GrupoAutoCompletado> data;
    private Context context;
    /**
     * One listener serves every sub-row; it tells the two tap targets apart by view id and takes
     * the item from the tag set in getView, so id and tag must both be set.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.value:{
                    NombreIconoItem item = (NombreIconoItem) v.getTag();
                    // Only the literal <b> and </b> tags are stripped from the HTML name; e.g.
                    // "<b>cam</b>isa" gives "camisa", while any other markup passes through.
                    String valor = item.nombre.replace("<b>", "").replace("</b>", "");
                    // The extra data is passed only when it is non-null and non-empty; otherwise
                    // the search gets false and an empty string.
                    boolean existeData = item.data != null && !item.data.isEmpty();
                    ((Searcher)context).searchFromSearch(existeData, valor, existeData && !item.data.isEmpty() ? item.data : "");
                    break;
                }
                // The copy icon sends the cleaned name to the search field without running a
                // search.
                case R.id.copyItemWithoutSearch:{
                    NombreIconoItem item = (NombreIconoItem) v.getTag();
                    String valor = item.nombre.replace("<b>", "").replace("</b>", "");
                    ((Searcher)context).copyToSearch(valor);
                    break;
                }
                default:{

                }
                break;
            }
        }
    };

    public AutoCompleteAdapter(List<GrupoAutoCompletado> data, Context context) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the popup shows nothing.
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return data != null ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup viewGroup) {
        Log.d("Debug_autocomplete", String.valueOf(position));
        // Only a fresh row is inflated, against the parent for its layout params but not attached;
        // recycled rows are reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.group_autocomplete, viewGroup, false);
        }

        // The row itself takes no taps; they go to the listeners on its sub-rows.
        convertView.setClickable(false);

        GrupoAutoCompletado itemGroup = data.get(position);
        TextView nombreGrupo = (TextView) convertView.findViewById(R.id.grupo);
        if (itemGroup.nombreGrupo != null && !itemGroup.nombreGrupo.trim().isEmpty()) {
            // Android N and up take an explicit parsing flag; older versions use the one-argument
            // form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                nombreGrupo.setText(Html.fromHtml(itemGroup.nombreGrupo, Html.FROM_HTML_MODE_COMPACT));
            } else {
                nombreGrupo.setText(Html.fromHtml(itemGroup.nombreGrupo));
            }
            nombreGrupo.setVisibility(View.VISIBLE);
        } else {
            // A null or blank group name hides the heading so it takes no space.
            nombreGrupo.setVisibility(View.GONE);
        }

        LinearLayout containerItemsGroup = (LinearLayout) convertView.findViewById(R.id.containerItemsGrupo);
        LayoutInflater itemInflater = LayoutInflater.from(context);

        // A recycled row still holds the sub-rows of the group it showed before, so they are
        // cleared before this group's items are added.
        containerItemsGroup.removeAllViews();
        for (int i = 0; i < itemGroup.items.size(); i++) {
            View view = itemInflater.inflate(R.layout.item_autocomplete, null);
            NombreIconoItem item = itemGroup.items.get(i);

            ImageView copyItemToSearch = view.findViewById(R.id.copyItemWithoutSearch);
            copyItemToSearch.setTag(item);
            copyItemToSearch.setOnClickListener(clickListener);

            TextView nombreIcono = view.findViewById(R.id.value);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                nombreIcono.setText(Html.fromHtml(item.nombre, Html.FROM_HTML_MODE_COMPACT));
            } else {
                nombreIcono.setText(Html.fromHtml(item.nombre));
            }
            nombreIcono.setTag(item);
            nombreIcono.setOnClickListener(clickListener);

            containerItemsGroup.addView(view);
        }

        // Clears any long-click listener left on the row.
        convertView.setOnLongClickListener(null);

        return convertView;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Tells the list not to assume every row is enabled.
        return false;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence data_back) {
                FilterResults filterResults = new FilterResults();
                filterResults.values = data;
                if (data != null) {
                    filterResults.count = data.size();
                } else {
                    filterResults.count = 0;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Only redraws; the result values are not copied back into data.
                notifyDataSetChanged();
            }
        };
    }

    /**
     * The adapter keeps this reference, so later changes to the same list appear on the next
     * redraw.
     */
    public void setData (ArrayList<GrupoAutoCompletado> data){
        this.data = data;
        notifyDataSetChanged();
    }
}
