/*
 * Handles the admin command that subtracts an amount from a named player's balance through
 * CoinManager.removeBalance. It follows the same sequence as the add and set commands: permission
 * check, amount parse, lookup, then a localized reply.
 */
package de.evsalio.tcoins.commands.tcoins;

import de.evsalio.tcoins.TCoins;
import de.evsalio.tcoins.util.CoinManager;

import java.util.UUID;

import org.bukkit.command.CommandSender;

public class BalanceRemove {

	public static void run(CommandSender sender, String username, String balanceS) {
		if (!sender.hasPermission("tcoins.commands.balance.remove")) {
			sender.sendMessage(TCoins.prefix + "§4" + TCoins.messages.getString("command_error_noperms"));
			return;
		}
		
		double balance = 0.0;
		try {
			// A non-numeric amount prints the usage line for remove and returns before any lookup.
			balance = Double.valueOf(balanceS);
		} catch (Exception ex) {
			sender.sendMessage(TCoins.prefix + "§4" + TCoins.messages.getString("command_error_incorrectUsage"));
			sender.sendMessage(TCoins.prefix + "§4" + TCoins.messages.getString("command_error_usage") + " §7/tcoins balance remove <player> <balance>");
			return;
		}
		
		// The lookup uses the lowercased name. A null UUID and a false result from removeBalance
		// both report the user as not existing.
		UUID uuid = CoinManager.getUUID(username.toLowerCase());
		if (uuid != null) {
			if (CoinManager.removeBalance(uuid, balance)) {
				sender.sendMessage(TCoins.prefix + "§a" + TCoins.messages.getString("command_information_balanceRemove") + " §7" + username);
			}
			else
				sender.sendMessage(TCoins.prefix + "§4" + TCoins.messages.getString("command_error_user_notExist"));
		}
		else
			sender.sendMessage(TCoins.prefix + "§4" + TCoins.messages.getString("command_error_user_notExist"));
	}
}
