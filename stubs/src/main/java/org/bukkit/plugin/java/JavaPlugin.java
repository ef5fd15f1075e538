// Stand-in for the Bukkit server API.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    /**
     * Read once when the plugin is built, with none of the defaults from the jar's config.yml that
     * Bukkit's getConfig adds.
     */
    private final FileConfiguration config = new FileConfiguration(new File("plugins/"
            + new Yaml().<Map<?, ?>>load(getClass().getResourceAsStream("/plugin.yml")).get("name"), "config.yml"));

    public FileConfiguration getConfig() {
        return config;
    }

    public void saveConfig() {
        config.save();
    }

    public void onEnable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }
}
