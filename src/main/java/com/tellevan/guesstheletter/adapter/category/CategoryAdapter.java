/*
 * Shows a list of Category objects in a RecyclerView, one category_row card each. The three
 * listeners must be set before rows are created, because onCreateViewHolder passes their current
 * values into each ViewHolder; setting one later leaves rows already created with the old value.
 * The checkbox writes its checked state straight back into the list the caller passed in, so the
 * caller reads the user's choices from that same list.
 */
package com.tellevan.guesstheletter.adapter.category;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.tellevan.guesstheletter.R;
import com.tellevan.guesstheletter.adapter.listener.BuyListener;
import com.tellevan.guesstheletter.adapter.listener.ClickListener;
import com.tellevan.guesstheletter.adapter.listener.DeleteListener;
import com.tellevan.guesstheletter.model.Category;

import java.util.List;

/**
 * Class that manages the creation of cards for the created categories.
 */
public class CategoryAdapter extends RecyclerView.Adapter<ViewHolder> {

    private List<Category> categories;
    private Context context;
    private ClickListener clickListener;
    private DeleteListener deleteListener;
    private BuyListener buyListener;

    /**
     * Keeps the caller's list by reference; getItemCount and the checkbox handler both read it
     * directly.
     */
    public CategoryAdapter(List<Category> categories, Context context) {
        this.categories = categories;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The checkbox listener below is replaced on every bind, so a recycled holder only updates
        // the category it currently shows.
        holder.bind(categories.get(position).getName(), categories.get(position).isChecked(), categories.get(position).isEditable(), categories.get(position).getIsPremium(), categories.get(position).getIsPurchased());

        // On checkbox click
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Compares the position at tap time with both ends of the list, so neither an
                // unknown position (-1, while the list waits for its next layout) nor an index past
                // the end of a shrunken list is used.
                if(holder.getAdapterPosition() >= 0 && holder.getAdapterPosition() < categories.size()){
                    categories.get(holder.getAdapterPosition()).setChecked(isChecked);
                }
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_row, parent, false);
        // Listeners are captured once here, not at bind time.
        return new ViewHolder(view, this.context, this.clickListener, this.deleteListener, this.buyListener);
    }

    public void setBuyListener(BuyListener buyListener) {
        this.buyListener = buyListener;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

}
