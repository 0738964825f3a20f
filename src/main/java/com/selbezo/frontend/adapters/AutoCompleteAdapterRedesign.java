/*
 * Shows grouped autocomplete suggestions with redesigned layouts, a divider between item sub-rows,
 * and recolored highlighting. On Android N and up, each <b>…</b> in a name becomes a font tag in
 * the autocomplete_item_text_highlighted color, while older versions render it bold. A tap on the
 * name runs a search and a tap on the copy icon fills the search field, both through the Context
 * cast to Searcher. The Filter passes the list from the constructor or setData through unchanged.
 */
package com.selbezo.frontend.adapters;

import android.content.Context;
import android.content.res.Resources;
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

public class AutoCompleteAdapterRedesign extends BaseAdapter implements Filterable {
    private List<GrupoAutoCompletado> data;
    private Context context;
    /**
     * Both tap targets share this listener; the item comes from the view tag set in getView.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.value:{
                    NombreIconoItem item = (NombreIconoItem) v.getTag();
                    // The raw name is cleaned here, not the recolored one; e.g. "<b>cam</b>isa" is
                    // sent on as "camisa".
                    String valor = item.nombre.replace("<b>", "").replace("</b>", "");
                    // Extra data goes through only when it is present and non-empty; otherwise
                    // false and "" are passed.
                    boolean existeData = item.data != null && !item.data.isEmpty();
                    ((Searcher)context).searchFromSearch(existeData, valor, existeData && !item.data.isEmpty() ? item.data : "");
                    break;
                }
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

    public AutoCompleteAdapterRedesign(List<GrupoAutoCompletado> data, Context context) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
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
        // Built on each getView call from the current resource value; e.g. a color of 0xFF2196F3
        // yields <font color="#2196F3">.
        String openFontColorTag = "<font color=\""+hexStringColor(context.getResources(),R.color.autocomplete_item_text_highlighted)+"\">";
        Log.d("Debug_autocomplete", String.valueOf(position));
        // Only new rows are inflated; the parent supplies layout params but the view is not
        // attached to it.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.group_autocomplete_redesign, viewGroup, false);
        }

        convertView.setClickable(false);

        GrupoAutoCompletado itemGroup = data.get(position);
        TextView nombreGrupo = (TextView) convertView.findViewById(R.id.grupo);
        if (itemGroup.nombreGrupo != null && !itemGroup.nombreGrupo.trim().isEmpty()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Each <b> becomes the colored opening tag and each </b> a closing </font>, so the
                // pairs stay matched for the HTML parser.
                nombreGrupo.setText(Html.fromHtml(itemGroup.nombreGrupo.replace("<b>",openFontColorTag).replace("</b>","</font>"), Html.FROM_HTML_MODE_COMPACT));
            } else {
                // Below N the name is parsed unchanged, so highlighted parts show bold rather than
                // colored.
                nombreGrupo.setText(Html.fromHtml(itemGroup.nombreGrupo));
            }
            nombreGrupo.setVisibility(View.VISIBLE);
        } else {
            // Hides the heading when the group name is null or blank.
            nombreGrupo.setVisibility(View.GONE);
        }

        LinearLayout containerItemsGroup = (LinearLayout) convertView.findViewById(R.id.containerItemsGrupo);
        LayoutInflater itemInflater = LayoutInflater.from(context);

        // Recycled rows keep their previous group's sub-rows, so these are cleared before new ones
        // are added.
        containerItemsGroup.removeAllViews();
        for (int i = 0; i < itemGroup.items.size(); i++) {
            View view = itemInflater.inflate(R.layout.item_autocomplete_redesign, null);
            NombreIconoItem item = itemGroup.items.get(i);

            ImageView copyItemToSearch = view.findViewById(R.id.copyItemWithoutSearch);
            copyItemToSearch.setTag(item);
            copyItemToSearch.setOnClickListener(clickListener);

            TextView nombreIcono = view.findViewById(R.id.value);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                nombreIcono.setText(Html.fromHtml(item.nombre.replace("<b>",openFontColorTag).replace("</b>","</font>"), Html.FROM_HTML_MODE_COMPACT));
            } else {
                nombreIcono.setText(Html.fromHtml(item.nombre));
            }
            nombreIcono.setTag(item);
            nombreIcono.setOnClickListener(clickListener);

            // The divider shows under every item but the last; with 3 items, i=0 and i=1 show it
            // and i=2 hides it.
            if(i + 1 < itemGroup.items.size()){
                view.findViewById(R.id.itemLine).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.itemLine).setVisibility(View.GONE);
            }

            containerItemsGroup.addView(view);
        }

        // Clears any long-click listener left on the row.
        convertView.setOnLongClickListener(null);

        return convertView;
    }

    /**
     * Masks off the alpha byte and formats the remaining bits as six uppercase hex digits,
     * matching the #RRGGBB form the font tag uses; e.g. 0x80FF0000 becomes "#FF0000".
     */
    private static String hexStringColor(Resources res, int resourceColor){
        return String.format("#%06X", (0xFFFFFF & res.getColor(resourceColor)));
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
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Replaces the list reference and redraws the popup.
     */
    public void setData (ArrayList<GrupoAutoCompletado> data){
        this.data = data;
        notifyDataSetChanged();
    }
}
