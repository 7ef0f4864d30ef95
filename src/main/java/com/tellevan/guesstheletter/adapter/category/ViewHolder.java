/*
 * Holds one category card: the name, a checkbox, a buy button and a delete button inside a swipe
 * layout. Taps on the row, buy and delete are forwarded to the matching listener with the holder's
 * current adapter position, so the owner looks up the category itself. bind uses three integer
 * flags to decide whether the row can be swiped and whether it shows the checkbox or the buy
 * button.
 */
package com.tellevan.guesstheletter.adapter.category;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.tellevan.guesstheletter.R;
import com.tellevan.guesstheletter.adapter.listener.BuyListener;
import com.tellevan.guesstheletter.adapter.listener.ClickListener;
import com.tellevan.guesstheletter.adapter.listener.DeleteListener;
import com.tellevan.guesstheletter.utils.ElementsOnScreen;

/**
 * ViewHolder class.
 */
class ViewHolder extends RecyclerView.ViewHolder {

    private final SwipeLayout swipeLayout;
    private TextView nameCategory;
    CheckBox checkBox;

    private ClickListener clickListener;
    private DeleteListener deleteListener;
    private BuyListener buyListener;
    private RelativeLayout buy;

    ViewHolder(View view, Context context, ClickListener clickListener, DeleteListener deleteListener, BuyListener buyListener) {
        super(view);
        this.clickListener = clickListener;
        this.deleteListener = deleteListener;
        this.buyListener = buyListener;

        nameCategory = view.findViewById(R.id.nameCategory);
        TextView textBuy = view.findViewById(R.id.textBuy);
        nameCategory.setTypeface(ElementsOnScreen.getTypeFaceTwo(context));
        textBuy.setTypeface(ElementsOnScreen.getTypeFaceTwo(context));
        buy = view.findViewById(R.id.buy);
        RelativeLayout delete = view.findViewById(R.id.delete);
        RelativeLayout categoryRow      = view.findViewById(R.id.categoryRow);
        checkBox                        = view.findViewById(R.id.checkboxCategory);
        swipeLayout                     = view.findViewById(R.id.categoryLayout);

        delete.setOnClickListener(deleteCategory());
        categoryRow.setOnClickListener(categoryRow());
        buy.setOnClickListener(buyCategory());

    }

    /**
     * The position is read when the tap happens, not when the listener is built, so the listener
     * gets the row's current index even after items move.
     */
    private View.OnClickListener buyCategory() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buyListener.buy(getAdapterPosition());
            }
        };
    }

    private View.OnClickListener categoryRow() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.clickListener(getAdapterPosition());
            }
        };
    }

    private View.OnClickListener deleteCategory() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteListener.delete(getAdapterPosition());
            }
        };
    }

    void bind(String categoryName, boolean checked, int editable, int isPremium, int isPurchased) {
        nameCategory.setText(categoryName);
        checkBox.setChecked(checked);

        // Only editable == 0 locks swiping; any other value, not just 1, enables it.
        if(editable == 0){
            swipeLayout.setSwipeEnabled(false);
        }else{
            swipeLayout.setSwipeEnabled(true);
        }

        // A premium category that is not purchased (isPremium 1, isPurchased 0) is forced
        // unchecked and disabled, which overrides the checked value set just above; for example,
        // isPremium 1 with isPurchased 1 stays enabled with its saved state.
        if(isPremium == 1 && isPurchased == 0){
            checkBox.setChecked(false);
            checkBox.setEnabled(false);
        }else{
            checkBox.setEnabled(true);
        }

        // The same condition swaps the checkbox for the buy button; because holders are recycled,
        // both branches set both visibilities, so a row reused from a locked category shows its
        // checkbox again.
        if(isPremium == 1 && isPurchased == 0){
            buy.setVisibility(View.VISIBLE);
            checkBox.setVisibility(View.GONE);
        }else{
            buy.setVisibility(View.GONE);
            checkBox.setVisibility(View.VISIBLE);
        }

    }

}
