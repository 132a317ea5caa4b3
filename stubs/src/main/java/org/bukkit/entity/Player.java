package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.command.CommandSender;

/** Stand-in for the Bukkit API: a connected player. */
public interface Player extends CommandSender {

	UUID getUniqueId();
}
