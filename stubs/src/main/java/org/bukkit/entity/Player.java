// Stand-in for the Bukkit server API.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;
    private final List<String> permissions;

    public Player(String name, String... permissions) {
        this.name = name;
        this.permissions = List.of(permissions);
    }

    public String getName() {
        return name;
    }

    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    /**
     * Only prints the new state; Bukkit's setGlowing sets the entity's glowing flag.
     */
    public void setGlowing(boolean glowing) {
        System.out.println(name + " glowing: " + glowing);
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }
}
