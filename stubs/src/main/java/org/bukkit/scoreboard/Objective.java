// Stand-in for the Bukkit server API.
package org.bukkit.scoreboard;

public class Objective {
    public void setDisplaySlot(DisplaySlot slot) {
    }

    public Score getScore(String entry) {
        return new Score();
    }
}
