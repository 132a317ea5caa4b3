/*
 * Dispatches /tcoins to a handler class picked by the argument count plus the first two arguments,
 * and passes on the sender and the remaining arguments as raw strings. Any other shape gets two
 * error lines, each built from TCoins.prefix and a text from TCoins.messages.
 */
package de.evsalio.tcoins.commands;

import de.evsalio.tcoins.TCoins;
import de.evsalio.tcoins.commands.tcoins.BalanceAdd;
import de.evsalio.tcoins.commands.tcoins.BalanceGet;
import de.evsalio.tcoins.commands.tcoins.BalanceRemove;
import de.evsalio.tcoins.commands.tcoins.BalanceSet;
import de.evsalio.tcoins.commands.tcoins.Help;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class TCoinsCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// The form is the number of arguments and the first two of them, e.g. "4 balance set".
		String form = args.length + (args.length > 0 ? " " + args[0] : "") + (args.length > 1 ? " " + args[1] : "");
		// Lower-casing only affects the two words in the form, so "4 BALANCE Set" still matches,
		// while the names and amounts read from args keep their case.
		switch (form.toLowerCase()) {
		case "0":
			BalanceGet.run(sender, sender.getName());
			break;
		case "1 help":
			Help.run(sender);
			break;
		case "3 balance get":
			BalanceGet.run(sender, args[2]);
			break;
		case "4 balance set":
			BalanceSet.run(sender, args[2], args[3]);
			break;
		case "4 balance add":
			BalanceAdd.run(sender, args[2], args[3]);
			break;
		case "4 balance remove":
			BalanceRemove.run(sender, args[2], args[3]);
			break;
		default:
			sender.sendMessage(TCoins.prefix + "§4" + TCoins.messages.getString("command_error_incorrectUsage"));
			sender.sendMessage(TCoins.prefix + "§4" + TCoins.messages.getString("command_error_usage") + " §7/tcoins help");
		}
		return true;
	}
}
