/*
 * Serializable holder of a team, sent in the "teamList" extra from team setup through Categories
 * to ScreenGame. Nothing here keeps totalScore equal to the sum of the players' scores, so whoever
 * changes a score must update it. The players list must itself be serializable for a Team to
 * serialize.
 */
package com.tellevan.guesstheletter.model;

import java.io.Serializable;
import java.util.List;

/**
 * A team: its name, its colour as "#RRGGBB", its players and the total of their scores.
 */
public class Team implements Serializable {

    private String name;
    private String color;
    private List<Player> players;
    private int totalScore;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public List<Player> getPlayers() {
        return players;
    }

    public void setPlayers(List<Player> players) {
        this.players = players;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }
}
