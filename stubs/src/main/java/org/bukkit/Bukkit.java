package org.bukkit;

import org.bukkit.command.CommandSender;

/** Stand-in for the Bukkit API's static access to the one running stand-in Server. */
public final class Bukkit {

	static Server server;

	public static Server getServer() {
		return server;
	}

	public static CommandSender getConsoleSender() {
		return server.console;
	}
}
