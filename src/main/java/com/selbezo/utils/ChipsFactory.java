/*
 * Builds a small labelled chip view by inflating R.layout.chip, writing the upper-cased title into
 * its TextView and colouring it with one of six pairs of background drawable and text colour. The
 * string overload only maps a colour name to the matching int constant and delegates to the int
 * overload, which does all the inflation and styling. The type constants are instance fields, so
 * callers refer to them through a factory instance.
 */
package com.selbezo.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.selbezo.R;

public class ChipsFactory {

    /**
     * Type codes accepted by createChip(int, String); each of the values 1 to 6 selects one pair
     * of background drawable and text colour.
     */
    public final int CHIPTYPE_ROJO = 1;
    public final int CHIPTYPE_AZUL = 2;
    public final int CHIPTYPE_CELESTE = 3;
    public final int CHIPTYPE_VERDE = 4;
    public final int CHIPTYPE_AMARILLO = 5;
    public final int CHIPTYPE_NARANJA = 6;

    /**
     * Context used both for inflating the layout and for looking up the colour resources.
     */
    private Context _context;

    public ChipsFactory(Context context)
    {
        this._context = context;
    }

    public View createChip(int chipType, String titulo)
    {
        if (_context == null)
        {
            Log.e("ChipsFactory", "El contexto es nulo");
        }
        LayoutInflater inflater = LayoutInflater.from(_context);
        // Inflated with no parent, so the root's layout parameters are not applied here; the
        // caller attaches the returned view.
        View view = inflater.inflate(R.layout.chip, null);
        TextView tv = view.findViewById(R.id.chip);
        // Upper-cased with the default locale; a null title throws here.
        tv.setText(titulo.toUpperCase());

        // An unknown type leaves textColor at 0 and background at null, and both are still applied
        // below: the text becomes fully transparent and any background is cleared.
        int textColor = 0;
        Drawable background = null;
        switch (chipType)
        {
            case CHIPTYPE_ROJO:
                background = _context.getResources().getDrawable(R.drawable.bg_chips_rojo);
                textColor = _context.getResources().getColor(R.color.chips_rojo);
                break;
            case CHIPTYPE_AZUL:
                background = _context.getResources().getDrawable(R.drawable.bg_chips_azul);
                textColor = _context.getResources().getColor(R.color.chips_azul);
                break;
            case CHIPTYPE_CELESTE:
                background = _context.getResources().getDrawable(R.drawable.bg_chips_celeste);
                textColor = _context.getResources().getColor(R.color.chips_celeste);
                break;
            case CHIPTYPE_VERDE:
                background = _context.getResources().getDrawable(R.drawable.bg_chips_verde);
                textColor = _context.getResources().getColor(R.color.chips_verde);
                break;
            case CHIPTYPE_AMARILLO:
                background = _context.getResources().getDrawable(R.drawable.bg_chips_amarillo);
                textColor = _context.getResources().getColor(R.color.chips_amarillo);
                break;
            case CHIPTYPE_NARANJA:
                background = _context.getResources().getDrawable(R.drawable.bg_chips_naranja);
                textColor = _context.getResources().getColor(R.color.chips_naranja);
                break;
            default:
                Log.e("ChipsFactory", "El chiptype no existe");
        }
        tv.setTextColor(textColor);
        tv.setBackground(background);

        return view;
    }

    /**
     * Only the exact lower-case names match. Any other string, including "Rojo", falls back to
     * CHIPTYPE_ROJO, and a null chipType throws because a switch on a String dereferences it.
     */
    public View createChip(String chipType, String titulo)
    {
        int type;
        switch (chipType)
        {
            case "rojo":
                type = CHIPTYPE_ROJO;
                break;
            case "azul":
                type = CHIPTYPE_AZUL;
                break;
            case "celeste":
                type = CHIPTYPE_CELESTE;
                break;
            case "verde":
                type = CHIPTYPE_VERDE;
                break;
            case "amarillo":
                type = CHIPTYPE_AMARILLO;
                break;
            case "naranja":
                type = CHIPTYPE_NARANJA;
                break;
            default:
                type = CHIPTYPE_ROJO;
                break;
        }
        return createChip(type,titulo);
    }
}
