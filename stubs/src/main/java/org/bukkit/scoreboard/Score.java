// Stand-in for the Bukkit server API.
package org.bukkit.scoreboard;

public class Score {
    public void setScore(int score) {
    }
}
