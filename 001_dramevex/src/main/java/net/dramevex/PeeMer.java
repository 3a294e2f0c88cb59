/*
 * Adds a /pm command for private messages between online players, and a toggle that lets a player
 * refuse them. The static declined map is the shared state: toggle adds or removes a player,
 * onCommand checks the recipient against it, and the listener reads it to tag join messages and
 * chat names.
 */
package net.dramevex;

import java.util.HashMap;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class PeeMer extends JavaPlugin {

	Plugin plugin;
	Logger logger = Logger.getLogger("Minecraft");
	String prefix = "=[PeeMer]=";
	static ChatColor green = ChatColor.GREEN;
	static ChatColor darkgreen = ChatColor.DARK_GREEN;
	ChatColor gray = ChatColor.GRAY;
	/**
	 * One listener instance, registered in onEnable for join and chat events.
	 */
	private final static playerL pl = new playerL();
	/**
	 * Only key presence means a player refuses PMs; the stored value is always true.
	 */
	public static HashMap<Player, Boolean> declined = new HashMap<Player, Boolean>();
	
	@Override
	public void onDisable() {
		logger.info(prefix + " Disabling plugin!");
		logger.info(prefix + " " + declined.size() + " player(s) was ignoring PM's when you reloaded");
	}

	@Override
	public void onEnable() {
		this.plugin = this;
		logger.info(prefix + " Enabling plugin!");
		
		//Registering the Listeners
		PluginManager pm = this.getServer().getPluginManager();
		pm.registerEvent(Event.Type.PLAYER_JOIN, pl, Event.Priority.Monitor, this);
		pm.registerEvent(Event.Type.PLAYER_CHAT, pl, Event.Priority.Monitor, this);

	}
	
	/* Switches whether the player accepts PMs and announces the change */
	public static void toggle(Player p) {
		// The first call adds the player and announces them unavailable; the next removes them, so
		// calls alternate.
		if (!declined.containsKey(p)) {
			declined.put(p, true);
			p.getServer().broadcastMessage(darkgreen + "[PeeMer] " + ChatColor.RED + p.getName() + " is now unavailable!");
		} else {
			declined.remove(p);
			p.getServer().broadcastMessage(darkgreen + "[PeeMer] " + green + p.getName() + " is now available!");
		}
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// The console and other non-player senders get false, because the code needs a Player to
		// reply to.
		if (!(sender instanceof Player)) {
			return false;
		}
		Player p = (Player) sender;

		if (cmd.getName().equalsIgnoreCase("pm")) {
			//Usage
			if (args.length == 0) {
				p.sendMessage(green + "Usage: " + darkgreen + "/pm [user] [message]");
			}
			//Toggle whether this player accepts PMs
			if(args.length == 1) {
				if (args[0].equalsIgnoreCase("toggle")) {
					toggle(p);
				} else {
					p.sendMessage(green + "Usage: " + darkgreen + "/pm [user] [message]");
				}
			}
			
			// The first argument names the recipient; every later argument is part of the message.
			if (args.length >= 2) {
				Player to = Bukkit.getPlayer(args[0]);
				if (to != null) {
					String msg = new String();
					// Each word gets a trailing space, so /pm Alex hi there gives msg "hi there ".
					for (int i = 1; i < args.length; i++) {
						msg += args[i] + " ";
					}
					// A refusing recipient gets nothing; only the sender is told.
					if (declined.containsKey(to)){
						p.sendMessage(darkgreen + "[PeeMer] " + ChatColor.RED + "That person is not accepting PM's right now!");
						return true;
					}
					p.sendMessage(green + "To " + to.getName() + gray + ": " + darkgreen + msg);
					to.sendMessage(green + "From " + p.getName() + gray + ": " + darkgreen + msg);
				} else {
					p.sendMessage(green + args[0] + green + " doesn't exist!");
				}
			}
		}
		// Also returned after usage replies, so Bukkit prints no usage text of its own.
		return true;
	}

}
