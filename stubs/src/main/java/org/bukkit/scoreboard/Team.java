// Stand-in for the Bukkit server API.
package org.bukkit.scoreboard;

import org.bukkit.entity.Player;

public class Team {
    /**
     * Ignored here, unlike Bukkit.
     */
    public void addPlayer(Player player) {
    }
}
