/*
 * Binds a list of words to word_row rows. Each holder shows only the word's name. At creation each
 * holder also takes the click listener, the delete listener and the editable flag, which decide
 * whether the row reacts. The constructor keeps the caller's list reference, so the screen changes
 * that list in place and then notifies the adapter.
 */
package com.tellevan.guesstheletter.adapter.word;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tellevan.guesstheletter.R;
import com.tellevan.guesstheletter.adapter.listener.ClickListener;
import com.tellevan.guesstheletter.adapter.listener.DeleteListener;
import com.tellevan.guesstheletter.model.Word;

import java.util.List;

/**
 * Class that manages the rows of a category's words. Only the words of an editable category can be
 * tapped and swiped.
 */
public class WordAdapter extends RecyclerView.Adapter<ViewHolder> {

    /**
     * The caller's own list. Changes the caller makes show up after a notify call.
     */
    private List<Word> words;
    private Context context;
    /**
     * Fixed at construction, so every holder receives the same value.
     */
    private boolean isEditable;
    private ClickListener clickListener;
    private DeleteListener deleteListener;

    public WordAdapter(List<Word> words, Context context, boolean isEditable) {
        this.words = words;
        this.context = context;
        this.isEditable = isEditable;
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the name reaches the row; id, category and language are not shown.
        holder.bind(words.get(position).getName());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.word_row, parent, false);
        // Listeners are captured when a holder is created, so the setters must be called first.
        return new ViewHolder(view, clickListener, context, deleteListener, isEditable);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }
}
