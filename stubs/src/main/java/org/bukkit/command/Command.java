package org.bukkit.command;

/** Stand-in for the Bukkit API: a command as the server hands it to its executor. */
public class Command {
}
