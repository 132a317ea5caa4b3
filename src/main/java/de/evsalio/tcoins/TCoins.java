/*
 * Bootstraps the plugin and holds the state the other classes read through static fields: the chat
 * prefix, the message bundle, the YAML configs and the MySQL switch. onEnable runs in a fixed
 * order. The config is created from the bundled default if absent and then loaded, locale and
 * MySQL settings are read from it, accounts are set up, and the command and listener are
 * registered. setupLanguage and setupMySQL both dereference configC, so setupConfigs must run
 * before them. onDisable hands off to CoinManager.refreshAccounts.
 */
package de.evsalio.tcoins;

import de.evsalio.tcoins.commands.TCoinsCommand;
import de.evsalio.tcoins.listener.JoinListener;
import de.evsalio.tcoins.mysql.MySQL;
import de.evsalio.tcoins.util.CoinManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;
import java.util.ResourceBundle;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class TCoins extends JavaPlugin {
	
	public static String prefix = "§8[§bT-Coins§8]§f ";
	
	public static Locale currentLocale;
	public static ResourceBundle messages;
	
	public static File configF = new File("plugins/T-Coins/", "config.yml");
	public static FileConfiguration configC;
	
	public static File accountsF = new File("plugins/T-Coins/", "accounts.yml");
	public static FileConfiguration accountsC = YamlConfiguration.loadConfiguration(accountsF);
	
	public static boolean useMySQL = false;

	@Override
	public void onEnable() {
		Bukkit.getConsoleSender().sendMessage(prefix + "§aPlugin enabled");
		setupConfigs(this);
		setupLanguage();
		setupMySQL();
		// Runs after setupMySQL, so useMySQL and the MySQL fields already hold their final values
		// here.
		CoinManager.setupAccounts();
		registerCommands();
		registerListener();
	}
	
	@Override
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage(prefix + "§4Plugin disabled");
		CoinManager.refreshAccounts();
	}
	
	//plugin methods
	
	private void registerCommands() {
		getCommand("tcoins").setExecutor(new TCoinsCommand());
	}
	
	private void registerListener() {
		new JoinListener(this);
	}
	
	private void setupMySQL() {
		// A missing useMySQL key reads as false, which returns early and leaves useMySQL false.
		if(configC.getBoolean("useMySQL") != true) {
			return;
		}
		
		useMySQL = true;
		MySQL.host = "jdbc:mysql://" + configC.getString("db_host") + ":" + configC.getString("db_port") + "/" + configC.getString("db_name");
		MySQL.user = configC.getString("db_user");
		MySQL.password = configC.getString("db_password");
		
		MySQL.connect();
		
		// IF NOT EXISTS creates the table only on the first run, and later starts keep the
		// existing rows.
		MySQL.update("CREATE TABLE IF NOT EXISTS Accounts (UUID varchar(128), USERNAME varchar(128), BALANCE double);");
	}
	
	private void setupConfigs(TCoins pl) {
		if(!configF.exists()) {
			configF.getParentFile().mkdirs();
			copy(pl.getResource("config.yml"), configF);
		}
		
		configC = YamlConfiguration.loadConfiguration(configF);
	}
	
	private void setupLanguage() {
		String language = "";
		String country = "";
		
		// The language value must contain an underscore. For example, en_US gives language en and
		// country US, and that locale picks the lang bundle.
		language = configC.getString("language").split("_")[0];
		country = configC.getString("language").split("_")[1];
		
		currentLocale = new Locale(language, country);
		messages = ResourceBundle.getBundle("lang", currentLocale);
	}
	
	
	// some helper stuff
	public static void saveConfiguration(FileConfiguration config, File file) {
		try {
			// An IOException is printed and swallowed, so callers get no signal that the save
			// failed.
			config.options().copyDefaults();
			config.save(file);
		} catch (IOException io) {
			io.printStackTrace();
		}
	}
	
	private void copy(InputStream in, File f) {
		try {
	      OutputStream out = new FileOutputStream(f);
	      byte[] buf = new byte[1024];
	      int len;
	      // Copies in 1024-byte chunks until read reports no more bytes.
	      while((len=in.read(buf))>0){
	        out.write(buf,0,len);
	      }
	      out.close();
	      in.close();
	    }
	    catch (Exception ex) {
	      ex.printStackTrace();
	    }
	}
}
