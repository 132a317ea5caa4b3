/*
 * Sends the command list to the sender: one line per subcommand with its syntax and a localized
 * description from TCoins.messages, framed by two identical header lines. No permission is
 * checked, so every sender sees all entries, including admin ones they may not be allowed to run.
 * TCoins.messages must already be loaded by setupLanguage.
 */
package de.evsalio.tcoins.commands.tcoins;

import de.evsalio.tcoins.TCoins;

import org.bukkit.command.CommandSender;

public class Help {

	public static void run(CommandSender sender) {
		sender.sendMessage(TCoins.prefix + "§a=== §5T-Coins Command List §a===");
		sender.sendMessage("§7/tcoins §5- §a" + TCoins.messages.getString("command_description_balanceGetOwn"));
		
		sender.sendMessage("§7/tcoins help §5- §a " + TCoins.messages.getString("command_description_help"));
		
		sender.sendMessage("§7/tcoins balance set <player> <balance> §5- §a" + TCoins.messages.getString("command_description_balanceSet"));
		sender.sendMessage("§7/tcoins balance add <player> <balance> §5- §a" + TCoins.messages.getString("command_description_balanceAdd"));
		sender.sendMessage("§7/tcoins balance remove <player> <balance> §5- §a" + TCoins.messages.getString("command_description_balanceRemove"));
		sender.sendMessage("§7/tcoins balance get <player> §5- §a" + TCoins.messages.getString("command_description_balanceGetOther"));
		
		sender.sendMessage(TCoins.prefix + "§a=== §5T-Coins Command List §a===");
	}
}
