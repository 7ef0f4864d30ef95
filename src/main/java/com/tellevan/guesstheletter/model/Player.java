/*
 * Serializable holder of one player's name and score, so it can travel inside a Team in an Intent
 * extra; score starts at 0.
 */
package com.tellevan.guesstheletter.model;

import java.io.Serializable;

/**
 * A player of a team and the score of his turn.
 */
public class Player implements Serializable {

    private String name;
    private int score;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
