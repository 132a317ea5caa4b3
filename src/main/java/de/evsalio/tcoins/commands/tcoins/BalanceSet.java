/*
 * Handles the admin command that replaces a named player's balance with a given amount through
 * CoinManager.setBalance. It is guarded by the set permission and a numeric parse of the amount,
 * and replies with localized messages.
 */
package de.evsalio.tcoins.commands.tcoins;

import de.evsalio.tcoins.TCoins;
import de.evsalio.tcoins.util.CoinManager;

import java.util.UUID;

import org.bukkit.command.CommandSender;

public class BalanceSet {

	public static void run(CommandSender sender, String username, String balanceS) {
		if (!sender.hasPermission("tcoins.commands.balance.set")) {
			sender.sendMessage(TCoins.prefix + "§4" + TCoins.messages.getString("command_error_noperms"));
			return;
		}
		
		double balance = 0.0;
		try {
			// Double.valueOf also accepts forms like 1e3, which sets 1000.0. Anything it rejects
			// prints the set usage and ends the command.
			balance = Double.valueOf(balanceS);
		} catch (Exception ex) {
			sender.sendMessage(TCoins.prefix + "§4" + TCoins.messages.getString("command_error_incorrectUsage"));
			sender.sendMessage(TCoins.prefix + "§4" + TCoins.messages.getString("command_error_usage") + " §7/tcoins balance set <player> <balance>");
			return;
		}
		
		// The name is lowercased, as in the other balance commands, before it is resolved to a
		// UUID.
		UUID uuid = CoinManager.getUUID(username.toLowerCase());
		if (uuid != null) {
			if (CoinManager.setBalance(uuid, balance)) {
				sender.sendMessage(TCoins.prefix + "§a" + TCoins.messages.getString("command_information_balanceSet") + " §7" + username);
			}
			else
				sender.sendMessage(TCoins.prefix + "§4" + TCoins.messages.getString("command_error_user_notExist"));
		}
		else
			sender.sendMessage(TCoins.prefix + "§4" + TCoins.messages.getString("command_error_user_notExist"));
	}
}
