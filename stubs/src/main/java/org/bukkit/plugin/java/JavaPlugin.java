package org.bukkit.plugin.java;

import java.io.InputStream;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;

/** Stand-in for the Bukkit API: the main class of a plug-in, which the stand-in Server creates. */
public abstract class JavaPlugin {

	public void onEnable() {
	}

	public void onDisable() {
	}

	public PluginCommand getCommand(String name) {
		return getServer().getPluginCommand(name);
	}

	public InputStream getResource(String name) {
		return getClass().getClassLoader().getResourceAsStream(name);
	}

	public Server getServer() {
		return Bukkit.getServer();
	}
}
