/*
 * Reports a player's balance. The get permission is required only when asking about someone else.
 * The name is then resolved to a UUID, and the reply wording differs for one's own balance versus
 * another player's.
 */
package de.evsalio.tcoins.commands.tcoins;

import de.evsalio.tcoins.TCoins;
import de.evsalio.tcoins.util.CoinManager;

import java.util.UUID;

import org.bukkit.command.CommandSender;

public class BalanceGet {

	public static void run(CommandSender sender, String username) {
		if (!sender.hasPermission("tcoins.commands.balance.get")) {
			// The comparison ignores case, so a sender named Steve may run /tcoins balance get
			// steve without the permission.
			if (!sender.getName().equalsIgnoreCase(username)) {
				sender.sendMessage(TCoins.prefix + "§4" + TCoins.messages.getString("command_error_noperms"));
				return;
			}
		}
		
		
		UUID uuid = CoinManager.getUUID(username.toLowerCase());
		if (uuid != null) {
			double balance = CoinManager.getBalance(uuid);
			if (sender.getName().equalsIgnoreCase(username))
				sender.sendMessage(TCoins.prefix + "§a" + TCoins.messages.getString("info_balance") + " §7" + balance);
			else
				sender.sendMessage(TCoins.prefix + "§a" + TCoins.messages.getString("info_balanceOf") + " " + username + "§a:" + " §7" + balance);
		}
		else
			sender.sendMessage(TCoins.prefix + "§4" + TCoins.messages.getString("command_error_user_notExist"));
	}
}
