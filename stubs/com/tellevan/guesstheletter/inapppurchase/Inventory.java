/*
 * Stand-in for the in-app billing helper's inventory (billing is not rebuilt here): the products
 * the stand-in owns.
 */
package com.tellevan.guesstheletter.inapppurchase;

import java.util.HashMap;
import java.util.Map;

/**
 * Lacks the real one's product details.
 */
public class Inventory {

    private final Map<String, Purchase> purchases = new HashMap<>();

    void addPurchase(Purchase purchase) {
        purchases.put(purchase.getSku(), purchase);
    }

    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
