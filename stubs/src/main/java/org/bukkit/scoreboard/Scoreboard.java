// Stand-in for the Bukkit server API.
package org.bukkit.scoreboard;

import java.util.HashMap;
import java.util.Map;

public class Scoreboard {
    private final Map<String, Team> teams = new HashMap<>();
    private final Map<String, Objective> objectives = new HashMap<>();

    public Team registerNewTeam(String name) {
        return teams.computeIfAbsent(name, key -> new Team());
    }

    public Objective registerNewObjective(String name, String criteria) {
        return objectives.computeIfAbsent(name, key -> new Objective());
    }
}
