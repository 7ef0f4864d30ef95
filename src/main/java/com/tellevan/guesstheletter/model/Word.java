/*
 * Plain holder of one word row, with no logic. Words fills in the name, the category id and the
 * language for a new word, and leaves id at 0.
 */
package com.tellevan.guesstheletter.model;

/**
 * A word of a category, as stored in the Words table.
 */
public class Word {

    private int id;
    private String name;
    /**
     * The id of the owning Category; getWordList(category.getId()) selects words by this value.
     */
    private int idCategory;
    private int idLanguage;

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

    public int getIdCategory() {
        return idCategory;
    }

    public void setIdCategory(int idCategory) {
        this.idCategory = idCategory;
    }

    public int getIdLanguage() {
        return idLanguage;
    }

    public void setIdLanguage(int idLanguage) {
        this.idLanguage = idLanguage;
    }
}
