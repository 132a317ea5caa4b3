package de.evsalio.tcoins;

import static de.evsalio.tcoins.StandIn.count;
import static de.evsalio.tcoins.StandIn.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TCoinsCommandTest {

	@TempDir
	Path dir;

	@Test
	void ownBalance() throws Exception {
		// Plain "tcoins" sent by the player is the zero-argument form, which shows the sender's
		// own balance.
		assertTrue(run(dir, "join Steve", "tcoins balance set Steve 3", "Steve: tcoins").contains("Steve> [T-Coins] Your balance: 3.0"));
	}

	@Test
	void help() throws Exception {
		String out = run(dir, "tcoins help");
		assertTrue(out.contains("/tcoins - Shows your balance"));
		assertTrue(out.contains("/tcoins balance get <player> - Shows a player's balance"));
	}

	@Test
	void balanceGet() throws Exception {
		assertTrue(run(dir, "join Steve", "tcoins balance get steve").contains("[T-Coins] Balance of steve: 0.0"));
	}

	@Test
	void balanceSet() throws Exception {
		String out = run(dir, "join Steve", "tcoins balance set Steve 10", "tcoins balance get Steve");
		assertTrue(out.contains("Balance set for Steve") && out.contains("Balance of Steve: 10.0"));
	}

	@Test
	void balanceAdd() throws Exception {
		String out = run(dir, "join Steve", "tcoins balance add steve 2.5", "tcoins balance add Steve 1", "tcoins balance get Steve");
		// Both adds land on one account whatever the case of the name: 0 + 2.5 + 1 = 3.5.
		assertTrue(out.contains("Coins added to the balance of steve") && out.contains("Balance of Steve: 3.5"));
	}

	@Test
	void balanceRemove() throws Exception {
		String out = run(dir, "join Steve", "tcoins balance remove Steve 1", "tcoins balance get Steve");
		// Removing more than the balance is accepted: 0 - 1 gives -1.0.
		assertTrue(out.contains("Coins removed from the balance of Steve") && out.contains("Balance of Steve: -1.0"));
	}

	@Test
	void otherForm() throws Exception {
		String out = run(dir, "tcoins pay", "tcoins balance set Steve");
		// The forms "1 pay" and "3 balance set" match no case, so each gets the general usage
		// error.
		assertEquals(2, count(out, "Incorrect usage of this command.\n[T-Coins] Usage: /tcoins help"));
	}

	@Test
	void playerWithoutPermission() throws Exception {
		String out = run(dir, "join Steve", "join Alex", "Alex: tcoins balance set Steve 5", "Alex: tcoins balance add Steve 5",
				"Alex: tcoins balance remove Steve 5", "Alex: tcoins balance get Steve", "Alex: tcoins balance get alex", "tcoins balance get Steve");
		// Only the four commands aimed at Steve are refused; get with Alex's own name is answered
		// as his own balance, and Steve stays at 0.0.
		assertEquals(4, count(out, "Alex> [T-Coins] You don't have permission to do that."));
		assertTrue(out.contains("Alex> [T-Coins] Your balance: 0.0") && out.contains("Balance of Steve: 0.0"));
	}

	@Test
	void amountNotANumber() throws Exception {
		String out = run(dir, "join Steve", "tcoins balance set Steve ten", "tcoins balance add Steve ten", "tcoins balance remove Steve ten",
				"tcoins balance get Steve");
		assertEquals(3, count(out, "Incorrect usage of this command."));
		assertTrue(out.contains("Usage: /tcoins balance set <player> <balance>") && out.contains("Usage: /tcoins balance add <player> <balance>")
				&& out.contains("Usage: /tcoins balance remove <player> <balance>") && out.contains("Balance of Steve: 0.0"));
	}

	@Test
	void unknownPlayer() throws Exception {
		String out = run(dir, "tcoins balance get Herobrine", "tcoins balance set Herobrine 1", "tcoins balance add Herobrine 1",
				"tcoins balance remove Herobrine 1");
		// Herobrine never joined, so all four subcommands report him as unknown.
		assertEquals(4, count(out, "This player does not exist."));
	}
}
