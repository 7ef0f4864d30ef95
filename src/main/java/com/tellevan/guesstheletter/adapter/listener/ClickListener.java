package com.tellevan.guesstheletter.adapter.listener;

/**
 * Listener class for row click in RecyclerView
 */
public interface ClickListener {

    /**
     * Receives the adapter position of the row that was tapped.
     */
    void clickListener(int position);
}
