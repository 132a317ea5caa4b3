/*
 * Runs the plug-in on a database by copying the shipped config.yml with useMySQL switched on, then
 * reads the Accounts table over JDBC after each run.
 */
package de.evsalio.tcoins;

import static de.evsalio.tcoins.StandIn.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Needs the MariaDB database and user that README.md names. */
class MySQLTest {

	@TempDir
	Path dir;

	@Test
	void accountsInDatabase() throws Exception {
		StandIn.config(dir, Files.readString(Path.of("src/main/resources/config.yml")).replace("useMySQL: false", "useMySQL: true"));
		String name = "Tester" + (int) (Math.random() * 100000);
		String uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)).toString();
		try (Connection db = DriverManager.getConnection("jdbc:mysql://localhost:3306/tcoins", "tcoins", "tcoins")) {
			try {
				run(dir, "join " + name, "tcoins balance set " + name + " 10", "stop");
				// "1 10.0" means one row with balance 10.0; the next run must read that value back
				// and then add 1 in the same row.
				assertEquals("1 10.0", row(db, uuid));
				assertTrue(run(dir, "tcoins balance get " + name, "tcoins balance add " + name + " 1").contains("Balance of " + name + ": 10.0"));
				assertEquals("1 11.0", row(db, uuid));
			} finally {
				// Runs even when an assertion fails, so no test row is left behind in the shared
				// table.
				PreparedStatement delete = db.prepareStatement("DELETE FROM Accounts WHERE UUID = ?");
				delete.setString(1, uuid);
				delete.executeUpdate();
			}
		}
	}

	/** The number of rows for the UUID and the balance of the last. */
	private static String row(Connection db, String uuid) throws Exception {
		PreparedStatement query = db.prepareStatement("SELECT BALANCE FROM Accounts WHERE UUID = ?");
		query.setString(1, uuid);
		ResultSet rs = query.executeQuery();
		int rows = 0;
		double balance = 0;
		while (rs.next()) {
			rows++;
			balance = rs.getDouble(1);
		}
		return rows + " " + balance;
	}
}
