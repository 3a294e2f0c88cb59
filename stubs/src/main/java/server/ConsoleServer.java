// Stand-in for the Minecraft server, which is not rebuilt here: it loads the plug-in that plugin.yml
// on the class path names, and plays at a console what players do (the lines are in README).
package server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class ConsoleServer implements Server, PluginManager {
	/** Every player who ever joined, by lower-case name, so that a rejoin is the same Player. */
	private final Map<String, Online> known = new HashMap<>();
	private final Map<String, Online> online = new LinkedHashMap<>();
	private final Map<Event.Type, List<Listener>> listeners = new EnumMap<>(Event.Type.class);
	private final List<String> commands = new ArrayList<>();
	private final CommandSender console = message -> say("console", message);
	private JavaPlugin plugin;
	private PrintStream out;

	public static void main(String[] args) throws Exception {
		new ConsoleServer().run(new BufferedReader(new InputStreamReader(System.in)), new PrintStream(System.out, true, "UTF-8"));
	}

	/** Starts the plug-in, plays each line until stop or the end of the input, then stops it. */
	public void run(BufferedReader in, PrintStream out) throws Exception {
		this.out = out;
		String main = null;
		boolean inCommands = false;
		BufferedReader yml = new BufferedReader(new InputStreamReader(getClass().getClassLoader().getResourceAsStream("plugin.yml"), "UTF-8"));
		for (String line; (line = yml.readLine()) != null;) {
			if (!line.startsWith(" ")) {
				inCommands = line.startsWith("commands:");
				if (line.startsWith("main:"))
					main = line.substring(5).trim();
			} else if (inCommands && line.matches("  \\w+:.*")) {
				commands.add(line.trim().split(":")[0]);
			}
		}
		Bukkit.setServer(this);
		plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		for (String line; (line = in.readLine()) != null && !(line = line.trim()).equals("stop");) {
			String[] words = line.split("\\s+", 2);
			String rest = words.length > 1 ? words[1] : "";
			Player p = getPlayer(words[0]);
			if (line.isEmpty()) {
				continue;
			} else if (line.startsWith("/")) {
				command(console, line.substring(1));
			} else if (words[0].equals("join")) {
				join(rest);
			} else if (words[0].equals("quit")) {
				// A quit only drops the player from the online map: no quit event or leave message
				// is sent, unlike a Bukkit server, which fires a quit event and broadcasts that
				// the player left.
				online.remove(rest.toLowerCase());
			} else if (p == null) {
				console.sendMessage(words[0] + " is not online");
			} else if (rest.startsWith("/")) {
				command(p, rest.substring(1));
			} else {
				chat(p, rest);
			}
		}
		plugin.onDisable();
	}

	private void command(CommandSender sender, String text) {
		String[] words = text.split("\\s+");
		if (commands.contains(words[0])) {
			plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
		} else {
			sender.sendMessage("Unknown command: " + words[0]);
		}
	}

	private void join(String name) {
		Online p = known.computeIfAbsent(name.toLowerCase(), key -> new Online(name));
		online.put(name.toLowerCase(), p);
		PlayerJoinEvent event = new PlayerJoinEvent(p, p.getName() + " joined the game");
		for (Listener listener : listeners(Event.Type.PLAYER_JOIN))
			((PlayerListener) listener).onPlayerJoin(event);
		broadcastMessage(event.getJoinMessage());
	}

	private void chat(Player p, String text) {
		PlayerChatEvent event = new PlayerChatEvent(p, text);
		for (Listener listener : listeners(Event.Type.PLAYER_CHAT))
			((PlayerListener) listener).onPlayerChat(event);
		broadcastMessage("<" + p.getDisplayName() + "> " + event.getMessage());
	}

	private List<Listener> listeners(Event.Type type) {
		return listeners.getOrDefault(type, Collections.<Listener>emptyList());
	}

	private void say(String name, String message) {
		out.println("[" + name + "] " + message);
	}

	public PluginManager getPluginManager() {
		return this;
	}

	/**
	 * The priority and plugin are ignored and listeners run in registration order, whereas Bukkit
	 * calls them in order of priority.
	 */
	public void registerEvent(Event.Type type, Listener listener, Event.Priority priority, Plugin plugin) {
		listeners.computeIfAbsent(type, key -> new ArrayList<>()).add(listener);
	}

	public void broadcastMessage(String message) {
		for (Player p : online.values())
			p.sendMessage(message);
	}

	public Collection<? extends Player> getOnlinePlayers() {
		return online.values();
	}

	/**
	 * Only an exact name, ignoring case, is found here, whereas Bukkit's getPlayer also matches
	 * the start of a name.
	 */
	public Player getPlayer(String name) {
		return online.get(name.toLowerCase());
	}

	private class Online implements Player {
		private final String name;
		private String displayName;

		Online(String name) {
			this.name = name;
			this.displayName = name;
		}

		public String getName() {
			return name;
		}

		public Server getServer() {
			return ConsoleServer.this;
		}

		public String getDisplayName() {
			return displayName;
		}

		public void setDisplayName(String name) {
			displayName = name;
		}

		public void sendMessage(String message) {
			say(name, message);
		}
	}
}
