/*
 * Serializable bean for one category, so a whole Category can travel in an Intent extra to Words
 * or ScreenGame. Database flags stay ints, while checked lives only on the screen.
 */
package com.tellevan.guesstheletter.model;

import java.io.Serializable;

/**
 * A word category as stored in the Categories table. The flags are ints, 0 or 1, as in the
 * database.
 */
public class Category implements Serializable {

    private int id;
    private String name;
    /**
     * 1 when the category's words may be added, edited and deleted; Words compares isEditable()
     * with 1.
     */
    private int editable;
    private int isPremium;
    private int isPurchased;
    private String instructions;
    /**
     * Not a column: it is the tick on the categories screen. It is false on every new object, so
     * Categories carries it across reloads by id.
     */
    private boolean checked;

    public Category() {
    }

    /**
     * The tick is not a parameter and starts false. Categories passes 1, 0, 0 here for a user's
     * own category.
     */
    public Category(int id, String name, int editable, int premium, int purchased, String instructions) {
        this.id = id;
        this.name = name;
        this.editable = editable;
        this.isPremium = premium;
        this.isPurchased = purchased;
        this.instructions = instructions;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the int flag, not a boolean; callers test it with == 1.
     */
    public int isEditable() {
        return editable;
    }

    public void setEditable(int editable) {
        this.editable = editable;
    }

    public int getIsPremium() {
        return isPremium;
    }

    public void setIsPremium(int isPremium) {
        this.isPremium = isPremium;
    }

    public int getIsPurchased() {
        return isPurchased;
    }

    public void setIsPurchased(int isPurchased) {
        this.isPurchased = isPurchased;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
