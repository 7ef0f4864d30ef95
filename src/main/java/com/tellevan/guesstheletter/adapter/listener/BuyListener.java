package com.tellevan.guesstheletter.adapter.listener;

/**
 * Listener class for the purchase of a premium category.
 */
public interface BuyListener {

    /**
     * Receives the adapter position of the row whose buy button was tapped.
     */
    void buy(int position);

}
