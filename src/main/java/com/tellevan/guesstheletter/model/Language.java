/*
 * Plain holder of a language's id and name, with no logic; a word carries its language only as the
 * int idLanguage.
 */
package com.tellevan.guesstheletter.model;

/**
 * A language of the words, as stored in the Languages table.
 */
public class Language {

    private int id;
    private String name;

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
}
