// Stand-in for the Bukkit server API.
package org.bukkit.scoreboard;

/**
 * Duplicate names never throw here, unlike Bukkit.
 */
public class Scoreboard {
    public Team registerNewTeam(String name) {
        return new Team();
    }

    public Objective registerNewObjective(String name, String criteria) {
        return new Objective();
    }
}
