// Stand-in for the Bukkit server: runs the plugin that plugin.yml names for one player at the console.
package org.bukkit;

import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

public class Server {
    final ScoreboardManager scoreboards = new ScoreboardManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final Map<?, ?> commands;
    private final JavaPlugin plugin;

    public Server() throws ReflectiveOperationException {
        Bukkit.server = this;
        Map<?, ?> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        commands = (Map<?, ?>) description.get("commands");
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    // Tasks wait until the command is done.
    public void dispatch(CommandSender sender, String line) {
        String[] words = line.trim().replaceFirst("^/", "").split(" +");
        if (!commands.containsKey(words[0])) {
            // Only prints to standard output; Bukkit's dispatchCommand sends the unknown-command
            // message to the sender.
            System.out.println("Unknown command");
            return;
        }
        synchronized (scheduler) {
            // The boolean from onCommand is ignored; Bukkit sends the command's usage message to
            // the sender when it is false.
            plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    public void stop() {
        scheduler.stop();
    }

    public static void main(String[] args) throws Exception {
        Player player = new Player(args[0], Arrays.copyOfRange(args, 1, args.length));
        Server server = new Server();
        Scanner console = new Scanner(System.in);
        for (String line; console.hasNextLine() && !(line = console.nextLine()).trim().equals("stop");) {
            try {
                server.dispatch(player, line);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        server.stop();
    }
}
