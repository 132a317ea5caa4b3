/*
 * Holds one player's UUID, username and balance; the UUID and username are fixed at construction,
 * and only setBalance changes the balance.
 */
package de.evsalio.tcoins.util;

import java.util.UUID;

public class Account {

	private UUID uuid;
	private String username;
	private double balance;
	
	public Account(UUID uuid, String username, double balance) {
		this.uuid = uuid;
		this.username = username;
		this.balance = balance;
	}
	
	public UUID getUUID() {
		return uuid;
	}
	
	public String getUsername() {
		return username;
	}
	
	public double getBalance() {
		return balance;
	}
	
	public void setBalance(double balance) {
		this.balance = balance;
	}
}
