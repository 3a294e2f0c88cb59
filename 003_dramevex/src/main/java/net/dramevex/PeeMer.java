/*
 * A Bukkit plugin that relays private messages between online players through the pm command,
 * showing the sender a copy of what the recipient receives and logging enable and disable to the
 * server logger.
 */
package net.dramevex;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class PeeMer extends JavaPlugin {
	
	Plugin plugin;
	Logger logger = Logger.getLogger("Minecraft");
	String prefix = "=[PeeMer]=";
	ChatColor green = ChatColor.GREEN;
	ChatColor darkgreen = ChatColor.DARK_GREEN;
	ChatColor gray = ChatColor.GRAY;
	
	@Override
	public void onDisable() {
		this.logger.info(prefix + " Disabling plugin!");
	}
	
	@Override
	public void onEnable() {
		this.plugin = this;
		this.logger.info(prefix + " Enabling plugin!");
	}
	/**
	 * Non-player senders get false, which makes Bukkit reply with the command's usage; every
	 * player path returns true.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if (!(sender instanceof Player)) {
			return false;
		}
		Player p = (Player) sender;
		String command = cmd.getName();
		if(command.equalsIgnoreCase("pm")) {
			// Zero or one argument leaves no message text, so only the usage line is sent.
			if (args.length == 0)
				p.sendMessage(green + "Usage: " + darkgreen + "/pm [user] [message]");
			if (args.length == 1)
				p.sendMessage(green + "Usage: " + darkgreen + "/pm [user] [message]");
			if (args.length >= 2) {
				// Null when no online player matches args[0].
				Player to = Bukkit.getPlayer(args[0]);
				if (to != null) {
					String msg = new String();
					// Joins words from index 1 with a trailing space each, so "hi there" becomes
					// "hi there ".
					for (int i = 1; i < args.length; i++) {
						msg = msg + args[i] + " ";
					}
					p.sendMessage(green + "To " + to.getName() + gray + ": " + darkgreen + msg);
					to.sendMessage(green + "From " + p.getName() + gray + ": " + darkgreen + msg);
				}
				else {
					p.sendMessage(green + args[0] + green + " doesn't exist!");
				}
			}
		}
		return true;
	}
}
