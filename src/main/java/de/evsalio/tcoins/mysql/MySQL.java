package de.evsalio.tcoins.mysql;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class MySQL {

	public static String host;
	public static String user;
	public static String password;
	
	private static Connection con;
	
	/**
	 * @Description	Connects to the database that host names, a whole JDBC URL
	 */
	
	public static void connect() {
		try {
			con = DriverManager.getConnection(host, user, password);
		} catch (SQLException sql) {
			sql.printStackTrace();
		}
	}
	
	/**
	 * @Description	Runs a statement that changes the database
	 * @param		SQL
	 */
	
	public static void update(String sql) {
		try (Statement st = con.createStatement()) {
			st.executeUpdate(sql);
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * @Description	Runs a query
	 * @param		SQL
	 * @return		ResultSet, or null when the query fails
	 */
	
	public static ResultSet getResultSet(String sql) {
		try {
			return con.createStatement().executeQuery(sql);
		} catch (SQLException ex) {
			ex.printStackTrace();
			return null;
		}
	}
}
