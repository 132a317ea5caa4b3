package de.evsalio.tcoins.listener;

import de.evsalio.tcoins.TCoins;
import de.evsalio.tcoins.util.CoinManager;

import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener {
	
	/**
	 * @Description	Add JoinListener to the plugin
	 * @param		TCoins object
	 */
	
	public JoinListener(TCoins pl) {
		// The constructor registers this listener, so creating the object is enough for it to
		// receive join events.
		pl.getServer().getPluginManager().registerEvents(this, pl);
	}
	
	/**
	 * @Description	Caches the player's UUID and creates an account for them if they don't have one yet
	 * @param		PlayerJoinEvent object
	 */
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		// Retrieve player informations from the event
		Player p = e.getPlayer();
		UUID uuid = p.getUniqueId();
		String username = p.getName();
		double balance = 0.00;
		// Add player's UUID to the UUID cache
		if(CoinManager.getUUID(username) == null) CoinManager.addUUID(username, uuid);
		// Add player's account if they don't already have one
		if(CoinManager.accountExists(uuid)) return;
		// Reached only on a player's first join, because an existing account returns above; the
		// zero balance is then shown to them.
		CoinManager.addNewAccount(uuid, username, balance);
		p.sendMessage(TCoins.prefix + "§a" + TCoins.messages.getString("info_accountAdded"));
		p.sendMessage(TCoins.prefix + "§a" + TCoins.messages.getString("info_balance") + " §7" + balance);
	}
	
}
