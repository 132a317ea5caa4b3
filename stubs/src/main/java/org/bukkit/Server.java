/*
 * Runs as its own process: loads each plug-in folder named in args, registers the commands its
 * plugin.yml declares and enables it, then reads stdin lines as joins, player commands or console
 * commands until stop or the end of input, and finally disables the plug-ins.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileDescriptor;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.command.CommandExecutor;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for a Minecraft server, the plug-ins' host: loads the plug-ins named on the command
 * line, enables them and reads console lines from standard input (see README.md).
 */
public class Server {

	final Sender console = new Sender("CONSOLE", null);
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<String, Sender> players = new HashMap<>();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		Server server = Bukkit.server = new Server();
		List<JavaPlugin> plugins = new ArrayList<>();
		for (String arg : args) {
			URLClassLoader loader = new URLClassLoader(new URL[] { new File(arg).toURI().toURL() }, Server.class.getClassLoader());
			Map<String, Object> description;
			try (InputStream in = loader.findResource("plugin.yml").openStream()) {
				description = new Yaml().load(in);
			}
			Object declared = description.get("commands");
			if (declared instanceof Map) {
				for (Object name : ((Map<?, ?>) declared).keySet()) {
					server.commands.put(name.toString().toLowerCase(), new PluginCommand());
				}
			}
			JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
			plugins.add(plugin);
			plugin.onEnable();
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			line = line.trim();
			if (line.startsWith("join ")) {
				String name = line.substring(5).trim();
				Sender player = new Sender(name, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
				server.players.put(name, player);
				server.pluginManager.callEvent(new PlayerJoinEvent(player));
			} else if (line.matches("\\S+: .*")) {
				String name = line.substring(0, line.indexOf(':'));
				Sender player = server.players.get(name);
				if (player == null) System.out.println(name + " is not online");
				else server.dispatch(player, line.substring(name.length() + 1).trim());
			} else if (!line.isEmpty()) {
				server.dispatch(server.console, line);
			}
		}
		for (JavaPlugin plugin : plugins) plugin.onDisable();
		System.exit(0);
	}

	private void dispatch(Sender sender, String line) {
		String[] words = line.split("\\s+");
		String[] args = new String[words.length - 1];
		System.arraycopy(words, 1, args, 0, args.length);
		PluginCommand command = getPluginCommand(words[0]);
		CommandExecutor executor = command == null ? null : command.getExecutor();
		// The boolean that onCommand returns is dropped here, unlike Bukkit, which sends the
		// command's plugin.yml usage text when it is false.
		if (executor == null) System.out.println("Unknown command: " + words[0]);
		else executor.onCommand(sender, command, words[0], args);
	}

	/** The console, which holds every permission, or a player, who holds none. */
	static class Sender implements Player {

		private final String name;
		private final UUID uuid;

		Sender(String name, UUID uuid) {
			this.name = name;
			this.uuid = uuid;
		}

		public void sendMessage(String message) {
			System.out.println((uuid == null ? "" : name + "> ") + message.replaceAll("§.", ""));
		}

		public boolean hasPermission(String permission) {
			return uuid == null;
		}

		public String getName() {
			return name;
		}

		public UUID getUniqueId() {
			return uuid;
		}
	}
}
