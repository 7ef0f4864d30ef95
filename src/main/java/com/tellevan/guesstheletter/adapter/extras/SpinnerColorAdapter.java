/*
 * Feeds the colour spinner one plain View per entry of ElementsOnScreen's colour table. Count,
 * item and view all read that table by position, so spinner position n is table index n.
 */
package com.tellevan.guesstheletter.adapter.extras;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.tellevan.guesstheletter.utils.ElementsOnScreen;

/**
 * Adapter for the team colour spinner: one swatch for each colour of ElementsOnScreen, in the
 * same order as TeamLayout's team names.
 */
public class SpinnerColorAdapter extends BaseAdapter {

    private Context context;

    public SpinnerColorAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return ElementsOnScreen.getColorCount();
    }

    @Override
    public Object getItem(int position) {
        return ElementsOnScreen.getColor(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View swatch = convertView;
        if (swatch == null) {
            swatch = new View(context);
            // 40 dp converted to pixels: at a density of 2.0 the swatch is 80 pixels high. It is
            // set only on a new view; a recycled view keeps its layout params.
            int height = (int) (40 * context.getResources().getDisplayMetrics().density);
            swatch.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        // Always repainted, because a recycled view may have shown another position before.
        swatch.setBackgroundColor(Color.parseColor(ElementsOnScreen.getColor(position)));
        return swatch;
    }
}
