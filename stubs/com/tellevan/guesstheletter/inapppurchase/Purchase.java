/*
 * Stand-in for the in-app billing helper's purchase (billing is not rebuilt here).
 */
package com.tellevan.guesstheletter.inapppurchase;

public class Purchase {

    private final String sku;

    Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
