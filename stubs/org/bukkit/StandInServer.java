// Stands in for a Minecraft server, which can't be had here: it loads the plug-in that plugin.yml names,
// hands it the commands typed on standard input, and prints what each sender is sent.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer {
	private static class Sender implements CommandSender {
		private final String mark;
		private final List<String> nodes;
		private final PrintStream out;

		Sender(String mark, List<String> nodes, PrintStream out) {
			this.mark = mark;
			this.nodes = nodes;
			this.out = out;
		}

		public void sendMessage(String message) {
			for (String line : message.split("\n")) {
				out.println(mark + line);
			}
		}

		public boolean hasPermission(String node) {
			// A null node list, as the console gets, grants every node.
			return nodes == null || nodes.contains(node);
		}
	}

	private static class PlayerSender extends Sender implements Player {
		PlayerSender(List<String> nodes, PrintStream out) {
			super("[player] ", nodes, out);
		}
	}

	/** The arguments are the permission nodes that the player holds. */
	public static void main(String[] args) throws Exception {
		run(new BufferedReader(new InputStreamReader(System.in)), System.out, new File("."), args);
	}

	public static void run(BufferedReader in, PrintStream out, File workDir, String... nodes) throws Exception {
		PluginDescriptionFile description;
		try (InputStream yml = StandInServer.class.getResourceAsStream("/plugin.yml")) {
			description = new PluginDescriptionFile(yml);
		}
		Logger logger = Logger.getAnonymousLogger();
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			public void publish(LogRecord record) {
				out.println("[" + record.getLevel() + "] [" + description.getName() + "] " + record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		});
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(description, new File(workDir, "plugins/" + description.getName()), logger);
		plugin.onEnable();
		Sender console = new Sender("[console] ", null, out);
		Sender player = new PlayerSender(Arrays.asList(nodes), out);
		String line;
		while ((line = in.readLine()) != null && !line.equals("stop")) {
			Sender sender = line.startsWith("/") ? player : console;
			String[] words = line.substring(sender == player ? 1 : 0).trim().split("\\s+");
			String label = words[0];
			String name = label.toLowerCase();
			// Only the lower-cased name is looked up, so aliases from plugin.yml are not resolved,
			// unlike Bukkit, which registers declared aliases too.
			Map<String, Object> declared = description.getCommands().get(name);
			if (declared == null) {
				sender.sendMessage("Unknown command");
				continue;
			}
			Command command = new Command(name, String.valueOf(declared.getOrDefault("usage", "")));
			if (!plugin.onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length))) {
				sender.sendMessage(command.getUsage().replace("<command>", label));
			}
		}
		plugin.onDisable();
	}
}
