/*
 * A Bukkit plugin that gives players two toggleable perks, steady glowing and timed flashing,
 * driven by chat commands and config-driven messages. On enable it writes default settings if
 * absent, then reads the flash interval. The command handler tracks who has each perk in two
 * in-memory name sets. Turning flash on schedules a repeating task per player that flips glowing
 * each period and cancels itself once that player's name leaves the flash set.
 */
package me.gardador.api;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.Team;

public class Main extends JavaPlugin {
    
    /**
     * Captured when the plugin object is constructed; genConfig writes defaults into this same
     * object, so later reads see them.
     */
    FileConfiguration config = this.getConfig();
    
    //Generates config upon plugin load.
    @Override
    public void onEnable() {
        //Calls the config generation method.
        this.genConfig();
        //Reads the timer again now that the defaults are in place.
        seconds = config.getInt("Settings.flash.timer");
        //Saves the config for futer use.
        this.saveConfig();
    }

    /**
     * This initializer runs at construction, before onEnable has written defaults, so onEnable
     * assigns it again afterwards.
     */
    private int seconds = config.getInt("Settings.flash.timer");
    private int t;
    private boolean rotate;
    private boolean bflash;

    Set<String> glow = new HashSet<>();
    Set<String> flash = new HashSet<>();
    
    //On command implementation. Handles the plugin's commands.
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        // A non-player sender, such as the console, yields null, so it skips both perk branches
        // and can only get a reply from glowinfo.
        Player p = sender instanceof Player ? (Player) sender : null;
        
        //Glow toggle messages.
        String glowon = config.getString("Settings.glow.toggleon");
        String glowoff = config.getString("Settings.glow.toggleoff");
        
        //Flash toggle messages.
        String flashon = config.getString("Settings.flash.toggleon");
        String flashoff = config.getString("Settings.flash.toggleoff");
        
        //Invalid permissions alert.
        String perms = config.getString("Settings.messages.invalid-permissions");

        //Glow command.
        if (p != null && cmd.getName().equalsIgnoreCase("glow")) {
            // Membership in the set, not the player's current glowing state, decides whether this
            // call turns the effect on or off.
            boolean bglow = glow.contains(p.getName());
            
            //Permission testing.
            if(p.hasPermission("c.glow")){
                if(!bglow) {
                    //glow enable.
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', glowon));
                    p.setGlowing(true);
                    glow.add(p.getName());
                }else {
                    //glow disable.
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', glowoff));
                    p.setGlowing(false);
                    glow.remove(p.getName());
                }
            } else {
                //Sends an alert if the player doesn't have proper permissions.
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', perms));
            }
            return true;
        }
        
        //Flash command.
        if (p != null && cmd.getName().equalsIgnoreCase("flash")) {
            bflash = flash.contains(p.getName());
            
            //Permission testing.
            if(p.hasPermission("c.flash")){
                if(!bflash) {
                    //Flash enable.
                    enableFlash(p);
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', flashon));
                    bflash = true;
                    flash.add(p.getName());
                }else {
                    //Flash disable.
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', flashoff));
                    bflash = false;
                    flash.remove(p.getName());
                }
            } else {
                //Sends an alert if the player doesn't have proper permissions.
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', perms));
            }
            return true;
        }
        
        //Glow info command
        if (cmd.getName().equalsIgnoreCase("glowinfo")) {
            // Unlike the perk commands, this reply goes to any sender, console included.
            sender.sendMessage(ChatColor.RED + "Developed by ExampleDev on spigotmc.");
            return true;
        }
        return true;
    }
    //Flash handler.
    public void enableFlash(Player p){
        rotate = false;
        // A one-element array lets the anonymous task read its own id, which only exists after
        // scheduling returns, because captured locals must be effectively final.
        int[] id = {0};
         // Only the most recently scheduled id is kept here; each call overwrites it.
         t = id[0] = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable(){
            // Shadows the field so each player's task keeps its own on/off phase.
            boolean rotate;
            @Override
            public void run(){
                if (flash.contains(p.getName())){
                    if (!rotate) {
                        p.setGlowing(true);
                        rotate = true;
                    }else {
                        p.setGlowing(false);
                        rotate = false;
                    }
                }else{
                    // Once the flash command removes the name, the next run clears the glow and
                    // stops this task, so disabling never cancels the task directly.
                    p.setGlowing(false);
                    Bukkit.getServer().getScheduler().cancelTask(id[0]);
                }
            }
        }, 0l, this.getTicks(seconds));
    }
    
    //Builds a test sidebar scoreboard with a team for the player.
    public void sb(Player p){
        ScoreboardManager sm = Bukkit.getScoreboardManager();
        // Builds a fresh board with a team named after the player and a sidebar objective showing
        // "test" at score 1.
        Scoreboard sb = sm.getNewScoreboard();
        Team t = sb.registerNewTeam(p.getName());
        t.addPlayer(p);
        Objective obj = sb.registerNewObjective("t", "dummy");
        obj.setDisplaySlot(DisplaySlot.SIDEBAR);
        Score score = obj.getScore("test");
        score.setScore(1);
    }
    
    //Gets the flash delay based off of the user-configurable value in the config.
    public int getTicks(int seconds){
        // Converts seconds to server ticks at 20 per second, for example 3 becomes 60.
        return seconds * 20;
    }
    
    //Generates the config.
    public void genConfig(){
        // Defaults are written only when this check finds nothing, so values already in the file
        // are kept.
        if(!this.config.contains("Settings.")){
            this.config.set("Settings.glow.toggleon", "&3Glow effect enabled!");
            this.config.set("Settings.glow.toggleoff", "&3Glow effect disabled!");
            this.config.set("Settings.flash.toggleon", "&3Flash effect enabled!");
            this.config.set("Settings.flash.toggleoff", "&3Flash effect disabled!");
            this.config.set("Settings.flash.timer", 1);
            this.config.set("Settings.messages.invalid-permissions", "&dThis perk is donator exclusive.");
            this.saveConfig();
        }
    }
    
}
