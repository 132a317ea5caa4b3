package de.evsalio.tcoins;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Pattern;

import org.bukkit.Server;

/** Runs the stand-in server with the built plug-in in a folder, as a user starts it. */
class StandIn {

	/** Starts a new server process in dir, types the lines into its console and returns what it printed. */
	static String run(Path dir, String... lines) throws Exception {
		String server = Path.of(Server.class.getProtectionDomain().getCodeSource().getLocation().toURI()).toString();
		Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-jar", server,
				Path.of("target", "classes").toAbsolutePath().toString()).directory(dir.toFile()).redirectErrorStream(true).start();
		try (OutputStream in = p.getOutputStream()) {
			in.write(String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
		}
		String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		p.waitFor();
		return out;
	}

	static void config(Path dir, String yaml) throws Exception {
		Files.createDirectories(dir.resolve("plugins/T-Coins"));
		Files.writeString(dir.resolve("plugins/T-Coins/config.yml"), yaml);
	}

	static int count(String out, String text) {
		return out.split(Pattern.quote(text), -1).length - 1;
	}
}
