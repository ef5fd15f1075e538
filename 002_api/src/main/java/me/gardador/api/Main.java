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

public class Main extends JavaPlugin{
	
	FileConfiguration config = getConfig();
	
	//flash task id
	private int t;

	//state of effects
	private boolean rotate;
	private boolean bflash;

	public void onEnable(){
		
		genConfig();
		saveConfig();
	}
	
	//List of players (by name) with the glow and flash effects
	Set<String> glow = new HashSet<String>();
	Set<String> flash = new HashSet<String>();
	
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){

			// Console senders get null; only glowinfo works for them.
			Player p = sender instanceof Player ? (Player)sender : null;
			
			//takes variables from config
			final String glowon = config.getString("Settings.glow.toggleon");
			final String glowoff = config.getString("Settings.glow.toggleoff");
			final String flashon = config.getString("Settings.flash.toggleon");
			final String flashoff = config.getString("Settings.flash.toggleoff");
			final String perms = config.getString("Settings.messages.invalid-permissions");
			
			//executed if command is glow
			if(p != null && cmd.getName().equalsIgnoreCase("glow")){
				boolean bglow = glow.contains(p.getName());
				if(p.hasPermission("c.glow")){
					if(!bglow){
						//add colorcodes to variable from config and sends
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', glowon));
						p.setGlowing(true);
						glow.add(p.getName());
					}else{
						//Toggles effect off and executes the message
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', glowoff));
						p.setGlowing(false);
						glow.remove(p.getName());
					}
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', perms));
				}
				return true;
			}
			//executes if command is flash
			else if(p != null && cmd.getName().equalsIgnoreCase("flash")){
				bflash = flash.contains(p.getName());
				if(p.hasPermission("c.flash")){
					if(!bflash){
						// The task first runs on a later tick, so the name added below is present
						// by then.
						enableFlash(p);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', flashon));
						bflash = true;
						flash.add(p.getName());
					}else{
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', flashoff));
						bflash = false;
						flash.remove(p.getName());
					}
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', perms));
				}
				return true;
			}
			else if(cmd.getName().equalsIgnoreCase("glowinfo")){
				sender.sendMessage(ChatColor.RED + "Developed by PixelSmith on spigotmc.");
			}
		
		return true;
		}
	
	//Task that toggles the glow effect every 20 ticks while flash is on, cancelling itself once it is off
	public void enableFlash(final Player p){
		rotate = false;
		// Held in an array so the anonymous task can read its own id, which is only known after
		// scheduling returns.
		final int[] id = {0};
		// Period 20 ticks: glow switches once a second, so one on/off cycle takes two seconds.
		t = id[0] = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
			// Each task keeps its own phase; this shadows the field of the same name.
			boolean rotate;
			
			public void run() {
				// Membership in the flash set is the only stop signal; removing the name ends the
				// task on its next run.
				if(flash.contains(p.getName())){
					if(!rotate){
						p.setGlowing(true);
						rotate = true;
					}else{
						p.setGlowing(false);
						rotate = false;
					}
				}else{
					p.setGlowing(false);
					Bukkit.getServer().getScheduler().cancelTask(id[0]);
				}
			}
		}, 0L, 20L);
	}
	
	//Adds values to config if not already existing
	public void genConfig(){
		
		// Defaults are written only when the whole section is absent; single missing keys are not
		// filled in.
		if(!config.contains("Settings.")){
			config.set("Settings.glow.toggleon", "&3Glow effect enabled!");
			config.set("Settings.glow.toggleoff", "&3Glow effect disabled!");
			config.set("Settings.flash.toggleon", "&3Flash effect enabled!");
			config.set("Settings.flash.toggleoff", "&3Flash effect disabled!");
			config.set("Settings.messages.invalid-permissions", "&dThis perk is donator exclusive.");
			
			saveConfig();
		}
	}
}
