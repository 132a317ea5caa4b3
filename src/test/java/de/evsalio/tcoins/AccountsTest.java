/*
 * Checks accounts through whole server runs in a temp folder: a balance kept across a restart, one
 * account per player despite repeated joins, CoinManager's calls made directly with no server
 * running, and German texts picked by config.yml.
 */
package de.evsalio.tcoins;

import static de.evsalio.tcoins.StandIn.count;
import static de.evsalio.tcoins.StandIn.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.evsalio.tcoins.util.CoinManager;

import java.nio.file.Path;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AccountsTest {

	@TempDir
	Path dir;

	@Test
	void balanceSurvivesRestart() throws Exception {
		// Typing stop makes the server call onDisable before it exits, so the next run in the same
		// folder must load the saved balance.
		run(dir, "join Steve", "tcoins balance set Steve 7", "stop");
		assertTrue(run(dir, "tcoins balance get steve").contains("Balance of steve: 7.0"));
	}

	@Test
	void onlyFirstJoinMakesAccount() throws Exception {
		String out = run(dir, "join Steve", "join Steve");
		// The second join must neither create the account again nor print another balance line.
		assertEquals(1, count(out, "Steve> [T-Coins] Your account has been created.\nSteve> [T-Coins] Your balance: 0.0"));
		assertEquals(1, count(out, "Your balance"));
	}

	@Test
	void accountsOfAnotherPlugin() {
		UUID uuid = UUID.randomUUID();
		assertTrue(CoinManager.addNewAccount(uuid, "Notch", 5));
		assertEquals(uuid, CoinManager.getUUID("Notch"));
		assertTrue(CoinManager.removeAccount(uuid));
		assertFalse(CoinManager.accountExists(uuid));
		assertFalse(CoinManager.removeAccount(uuid));
	}

	@Test
	void germanMessages() throws Exception {
		StandIn.config(dir, "language: de_DE\n");
		assertTrue(run(dir, "tcoins help").contains("/tcoins balance get <player> - Zeigt den Kontostand eines Spielers"));
	}
}
