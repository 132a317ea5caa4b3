package de.evsalio.tcoins.util;

import de.evsalio.tcoins.TCoins;
import de.evsalio.tcoins.mysql.MySQL;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * All accounts live in static maps in memory; refreshAccounts writes them back to MySQL or the
 * YAML file.
 */
public class CoinManager {

	private static HashMap<UUID, Account> accounts = new HashMap<>();
	/**
	 * getUUID lowercases the name before lookup, so a key stored with capitals is never found.
	 */
	private static HashMap<String, UUID> uuidCache = new HashMap<>();
	
	/**
	 * @Description	Returns a user's UUID from the cache
	 * @param		Username
	 * @return		UUID
	 */
	
	public static UUID getUUID(String username) {
		if(uuidCache.containsKey(username.toLowerCase())) {
			return uuidCache.get(username.toLowerCase());
		}
		return null;
	}
	
	/**
	 * @Description	Adds a username and its UUID to the UUID cache
	 * @param		Username
	 * @param		UUID
	 */
	
	public static void addUUID(String username, UUID uuid) {
		uuidCache.put(username.toLowerCase(), uuid);
	}
	
	/**
	 * @Description	Sets up the accounts from either MySQL or a YAML file
	 */
	
	public static void setupAccounts() {
		// Setting up with YAML file
		if(!TCoins.useMySQL) {
			// Without a saved list there is nothing to load, and both maps stay empty.
			if(!TCoins.accountsC.contains("accounts.list")) return;
			List<String> uuidList = TCoins.accountsC.getStringList("accounts.list");
			for(String uuid : uuidList) {
				// Retrieve user informations from the accounts configuration
				String username = TCoins.accountsC.getString("accounts." + uuid + ".username").toLowerCase();
				double balance = TCoins.accountsC.getDouble("accounts." + uuid + ".balance");
				// Store informations inside an Account object
				Account acc = new Account(UUID.fromString(uuid), username, balance);
				// Each list entry must parse as a UUID; one malformed entry throws and stops
				// loading the entries after it.
				accounts.put(UUID.fromString(uuid), acc);
				uuidCache.put(username, UUID.fromString(uuid));
			}
		}
		// Setting up with MySQL
		else {
			ResultSet rs = MySQL.getResultSet("SELECT * FROM Accounts;");
			try {
				// An SQLException ends the loop early; rows read before it stay in the maps.
				while(rs.next()) {
					// Retrieve user informations from the accounts MySQL table
					String uuid = rs.getString("UUID");
					String username = rs.getString("USERNAME").toLowerCase();
					double balance = rs.getDouble("BALANCE");
					// Store informations inside an Account object
					Account acc = new Account(UUID.fromString(uuid), username, balance);
					accounts.put(UUID.fromString(uuid), acc);
					uuidCache.put(username, UUID.fromString(uuid));
				}
			} catch (SQLException sql) {
				sql.printStackTrace();
			}
		}
	}
	
	/**
	 * @Description	Escapes a value for use inside a quoted SQL string literal
	 * @param		Value
	 * @return		Escaped value
	 */
	
	private static String escapeSql(String value) {
		if(value == null) return null;
		// Doubles backslashes and single quotes, so a'b\c becomes a''b\\c. Null is returned as
		// null.
		return value.replace("\\", "\\\\").replace("'", "''");
	}
	
	/**
	 * @Description	Refreshes the accounts inside either MySQL or a YAML file
	 */
	
	public static void refreshAccounts() {
		if(TCoins.useMySQL) {
			for(Map.Entry<UUID, Account> entry : accounts.entrySet()) {
				// Retrieve user informations from the Account object
				Account acc = entry.getValue();
				String uuid = acc.getUUID().toString();
				String username = escapeSql(acc.getUsername());
				double balance = acc.getBalance();
				// Check if their account already exists inside the MySQL
				ResultSet rs = MySQL.getResultSet("SELECT * FROM Accounts WHERE UUID = '" + uuid + "';");
				System.out.println(balance);
				try {
					// If it exists, update their account
					if(rs.next()) {
						System.out.println("UPDATE");
						MySQL.update("UPDATE Accounts SET BALANCE = '" + balance + "', USERNAME = '" + username + "' WHERE UUID = '" + uuid + "';");
					}
					// If it doesn't exist, create their account
					else {
						System.out.println("INSERT");
						MySQL.update("INSERT INTO Accounts(UUID, USERNAME, BALANCE) VALUES ('" + uuid + "', '" + username + "', '" + balance + "');");
					}
				} catch (SQLException sql) {
					sql.printStackTrace();
				}
			}
		}
		else {
			// Clear the stored data before writing the current accounts
			TCoins.accountsC.set("accounts", null);
			ArrayList<String> uuidList = new ArrayList<String>();
			for(Map.Entry<UUID, Account> entry : accounts.entrySet()) {
				// Retrieve user informations from the Account object
				Account acc = entry.getValue();
				String uuid = acc.getUUID().toString();
				String username = acc.getUsername();
				double balance = acc.getBalance();
				uuidList.add(uuid);
				// Set new values inside the configuration
				TCoins.accountsC.set("accounts." + uuid + ".username", username.toLowerCase());
				TCoins.accountsC.set("accounts." + uuid + ".balance", balance);
			}
			// setupAccounts loads only the UUIDs in this list, so it must name every account
			// written in the loop.
			TCoins.accountsC.set("accounts.list", uuidList);
			TCoins.saveConfiguration(TCoins.accountsC, TCoins.accountsF);
		}
	}
	
	/**
	 * @Description	Adds a new Account
	 * @param		UUID
	 * @param		Username
	 * @param		Balance
	 * @return		Boolean
	 */
	
	public static boolean addNewAccount(UUID uuid, String username, double balance) {
		// An existing account is never overwritten; the caller gets false and the old balance
		// stays.
		if(accounts.containsKey(uuid)) return false;
		Account acc = new Account(uuid, username, balance);
		accounts.put(uuid, acc);
		uuidCache.put(username.toLowerCase(), uuid);
		return true;
	}
	
	/**
	 * @Description	Removes an existing Account
	 * @param		UUID
	 * @return		Boolean
	 */
	
	public static boolean removeAccount(UUID uuid) {
		// Only the account map is changed; the username entry stays in uuidCache.
		if(!accounts.containsKey(uuid)) return false;
		accounts.remove(uuid);
		return true;
	}
	
	/**
	 * @Description	Checks if there is a player account with this UUID
	 * @param		UUID
	 * @return		Boolean
	 */
	
	public static boolean accountExists(UUID uuid) {
		return accounts.containsKey(uuid);
	}
	
	/**
	 * @Description	Retrieve the balance of the provided account
	 * @param		UUID
	 * @return		Balance
	 */
	
	public static double getBalance(UUID uuid) {
		// An unknown account reads as 0.00, the same as an empty one; use accountExists to tell
		// them apart.
		if(!accounts.containsKey(uuid)) return 0.00;
		return accounts.get(uuid).getBalance();
	}
	
	/**
	 * @Description	Sets the balance of the provided account (overwrites the current balance)
	 * @param		UUID
	 * @param		Balance
	 * @return		Boolean
	 */
	
	public static boolean setBalance(UUID uuid, double balance) {
		if(!accounts.containsKey(uuid)) return false;
		accounts.get(uuid).setBalance(balance);
		return true;
	}
	
	/**
	 * @Description	Adds an amount to the balance of the provided account
	 * @param		UUID
	 * @param		Balance to add
	 * @return		Boolean
	 */
	
	public static boolean addBalance(UUID uuid, double balance) {
		if(!accounts.containsKey(uuid)) return false;
		accounts.get(uuid).setBalance(accounts.get(uuid).getBalance() + balance);
		return true;
	}
	
	/**
	 * @Description	Removes an amount from the balance of the provided account
	 * @param		UUID
	 * @param		Balance to remove
	 * @return		Boolean
	 */
	
	public static boolean removeBalance(UUID uuid, double balance) {
		if(!accounts.containsKey(uuid)) return false;
		// No lower bound is checked, so removing 5 from a balance of 3 leaves -2.
		accounts.get(uuid).setBalance(accounts.get(uuid).getBalance() - balance);
		return true;
	}
	
}
