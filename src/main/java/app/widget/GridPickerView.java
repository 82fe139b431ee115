/*
 * Grid view that takes its column count from a resource, inflates a layout of twelve text buttons
 * into itself, and keeps the buttons in an array so that one listener can serve them all.
 */
package app.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.areej.shah.urdu.novels.offline.R;

/**
 * A grid of twelve text buttons laid out in columns.
 */
public class GridPickerView extends b1.a {

    /**
     * This order fixes each button's index in buttons, from bsp_text0 at index 0 to bsp_text11 at
     * index 11.
     */
    public static final int[] buttonIds = {
            R.id.bsp_text0, R.id.bsp_text1, R.id.bsp_text2,
            R.id.bsp_text3, R.id.bsp_text4, R.id.bsp_text5,
            R.id.bsp_text6, R.id.bsp_text7, R.id.bsp_text8,
            R.id.bsp_text9, R.id.bsp_text10, R.id.bsp_text11
    };

    /**
     * Sized from buttonIds, so both arrays always have the same length.
     */
    public final TextView[] buttons = new TextView[buttonIds.length];

    public GridPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, 0);
        Resources res = context.getResources();
        setColumnCount(res.getInteger(R.integer.bsp_gridpicker_column_count));
        // With a non-null root, inflate attaches the layout to this view and returns this view, so
        // the findViewById calls search the inflated buttons.
        View root = inflate(context, R.layout.bsp_gridpicker_text_buttons, this);
        for (int i = 0; i < buttonIds.length; i++) {
            buttons[i] = root.findViewById(buttonIds[i]);
        }
    }

    /**
     * Every button gets the same listener, so the listener must tell them apart by the clicked
     * view, for example by its id.
     */
    public final void setOnButtonClickListener(OnClickListener listener) {
        for (int i = 0; i < buttonIds.length; i++) {
            buttons[i].setOnClickListener(listener);
        }
    }

}
