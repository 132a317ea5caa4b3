/*
 * Handles the admin command that adds an amount to a named player's balance. It checks the add
 * permission, parses the amount, resolves the name to a UUID and passes both to
 * CoinManager.addBalance, reporting the result with strings from TCoins.messages.
 */
package de.evsalio.tcoins.commands.tcoins;

import de.evsalio.tcoins.TCoins;
import de.evsalio.tcoins.util.CoinManager;

import java.util.UUID;

import org.bukkit.command.CommandSender;

public class BalanceAdd {

	public static void run(CommandSender sender, String username, String balanceS) {
		if (!sender.hasPermission("tcoins.commands.balance.add")) {
			sender.sendMessage(TCoins.prefix + "§4" + TCoins.messages.getString("command_error_noperms"));
			return;
		}
		
		double balance = 0.0;
		try {
			// Any parse failure, such as abc, prints the usage text and stops, while 12.5 parses
			// to 12.5.
			balance = Double.valueOf(balanceS);
		} catch (Exception ex) {
			sender.sendMessage(TCoins.prefix + "§4" + TCoins.messages.getString("command_error_incorrectUsage"));
			sender.sendMessage(TCoins.prefix + "§4" + TCoins.messages.getString("command_error_usage") + " §7/tcoins balance add <player> <balance>");
			return;
		}
		
		// Lowercasing means Steve and steve resolve alike. An unknown name and a false result from
		// addBalance show the same message.
		UUID uuid = CoinManager.getUUID(username.toLowerCase());
		if (uuid != null) {
			if (CoinManager.addBalance(uuid, balance)) {
				sender.sendMessage(TCoins.prefix + "§a" + TCoins.messages.getString("command_information_balanceAdd") + " §7" + username);
			}
			else
				sender.sendMessage(TCoins.prefix + "§4" + TCoins.messages.getString("command_error_user_notExist"));
		}
		else
			sender.sendMessage(TCoins.prefix + "§4" + TCoins.messages.getString("command_error_user_notExist"));
	}
}
