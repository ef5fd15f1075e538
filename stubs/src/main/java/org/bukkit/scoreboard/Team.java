// Stand-in for the Bukkit server API.
package org.bukkit.scoreboard;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.entity.Player;

public class Team {
    private final Set<Player> players = new HashSet<>();

    public void addPlayer(Player player) {
        players.add(player);
    }
}
