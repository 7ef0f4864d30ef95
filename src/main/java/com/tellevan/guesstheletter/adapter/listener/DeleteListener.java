package com.tellevan.guesstheletter.adapter.listener;

/**
 * Listener class for deleting an element
 */
public interface DeleteListener {

    /**
     * Receives the adapter position of the row whose delete was tapped.
     */
    void delete(int position);

}
