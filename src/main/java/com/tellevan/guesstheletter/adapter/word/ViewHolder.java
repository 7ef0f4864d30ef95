/*
 * Holds one word row: the word text, a delete button, a click area and a swipe layout. The
 * isEditable flag is fixed at construction. It turns swiping on or off, and it gates row clicks,
 * so rows that are not editable ignore taps. Delete taps forward the current adapter position to
 * the delete listener.
 */
package com.tellevan.guesstheletter.adapter.word;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.tellevan.guesstheletter.R;
import com.tellevan.guesstheletter.adapter.listener.ClickListener;
import com.tellevan.guesstheletter.adapter.listener.DeleteListener;
import com.tellevan.guesstheletter.utils.ElementsOnScreen;

/**
 * ViewHolder class.
 */
class ViewHolder extends RecyclerView.ViewHolder {

    private TextView wordName;
    private boolean isEditable;
    private DeleteListener deleteWord;
    private ClickListener clickListener;
    private SwipeLayout swipe;

    ViewHolder(View view, ClickListener clickListener, Context context, DeleteListener deleteWord, boolean isEditable) {
        super(view);
        this.deleteWord     = deleteWord;
        this.clickListener  = clickListener;
        this.isEditable     = isEditable;

        wordName = view.findViewById(R.id.word);
        RelativeLayout categoryRow = view.findViewById(R.id.wordLayout);
        RelativeLayout delete = view.findViewById(R.id.delete);
        wordName.setTypeface(ElementsOnScreen.getTypeFaceTwo(context));

        categoryRow.setOnClickListener(clickListener());
        delete.setOnClickListener(deleteWord());

        swipe = view.findViewById(R.id.wordRow);
        // Swiping is set once here rather than in bind, so every holder built with the same flag
        // keeps that editability; bind only changes the text.
        swipe.setSwipeEnabled(isEditable);

    }

    private View.OnClickListener clickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rows that are not editable drop the tap without calling the listener.
                if(isEditable){
                    clickListener.clickListener(getAdapterPosition());
                }
            }
        };
    }

    private View.OnClickListener deleteWord() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("onClick","...");
                deleteWord.delete(getAdapterPosition());
            }
        };
    }

    void bind(String word) {
        wordName.setText(word);
    }

}
