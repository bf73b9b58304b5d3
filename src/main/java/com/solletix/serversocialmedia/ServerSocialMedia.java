/*
 * Bukkit plugin that answers the /ssm command with the server's social-media links, read from its
 * configuration file. onEnable writes the bundled default configuration and logs the plugin's name
 * and version, and onDisable logs the same on shutdown. onCommand accepts only players and checks
 * the ssm.use permission. It then compares the first argument, ignoring case, against each
 * subcommand word, checks that subcommand's own permission, and sends a coloured banner followed
 * by either a help list or the configured link.
 */
package com.solletix.serversocialmedia;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class ServerSocialMedia extends JavaPlugin {

	/**
	 * Runs when the server enables the plugin. saveDefaultConfig copies the bundled config.yml
	 * into the plugin's data folder only when no file exists there yet, so the server owner's
	 * edits are kept and the getConfig lookups in onCommand have a file from startup on.
	 */
	public void onEnable() {
		saveDefaultConfig();
		PluginDescriptionFile pdfFile = getDescription();
		Logger logger = getLogger();
		logger.info(pdfFile.getName() + " has been started and is running version " + pdfFile.getVersion() + ".");
	}
	public void onDisable() {
		PluginDescriptionFile pdfFile = getDescription();
		Logger logger = getLogger();
		logger.info(pdfFile.getName() + " has been stopped and ran version " + pdfFile.getVersion() + ".");
	}
	
	/**
	 * Returning false makes Bukkit also show the command's usage text from the plugin description.
	 * Each rejection path below therefore sends its own message and triggers that usage line as
	 * well.
	 */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Console and command blocks are turned away before any permission check, so only in-game
		// players reach the subcommands.
		if(!(sender instanceof Player)) {
			sender.sendMessage("You do not have access to this command.");
			return false;
		}
		// A player needs ssm.use plus the node for the chosen subcommand; for example, /ssm
		// twitter requires both ssm.use and ssm.twitter.
		if(label.equalsIgnoreCase("ssm")){
			if(!(sender.hasPermission("ssm.use"))) {
				sender.sendMessage(ChatColor.DARK_RED + "You do not have access to this command.");
				return false;
			}
			// args[0] is read by every branch below, so an empty argument list has to stop here.
			if(args.length == 0) {
				sender.sendMessage(ChatColor.GRAY + "Do /ssm help");
				return false;
			}
			// The branches are separate ifs rather than else-if, but at most one matches because
			// each compares args[0] against a different word; "Help" and "HELP" both land here.
			if(args[0].equalsIgnoreCase("help")) {
				if(!(sender.hasPermission("ssm.help"))) {
					sender.sendMessage(ChatColor.DARK_RED + "You do not have access to this command.");
					return false;
				}
				// The empty string after ChatColor.RED turns the expression into String
				// concatenation, since two enum values cannot be added with +. Each colour code
				// ends strikethrough in Minecraft chat, which is why RED is repeated before every
				// brace, and each \n starts a new chat line.
				sender.sendMessage(ChatColor.RED + "" + ChatColor.STRIKETHROUGH + "---" + ChatColor.RED + "{" + ChatColor.WHITE + "oOo" + ChatColor.RED + "}" + ChatColor.STRIKETHROUGH + "---" + ChatColor.RED + "{" + ChatColor.GOLD + "ServerSocialMedia Help" + ChatColor.RED + "}" + ChatColor.STRIKETHROUGH + "---" + ChatColor.RED + "{" + ChatColor.WHITE + "oOo" + ChatColor.RED + "}" + ChatColor.STRIKETHROUGH + "---\n" + ChatColor.GRAY + "/ssm help:" + ChatColor.DARK_AQUA + " Get SocialMedia help\n" + ChatColor.GRAY + "/ssm website:" + ChatColor.DARK_AQUA + " Get the server's website URL\n" + ChatColor.GRAY + "/ssm wikia:" + ChatColor.DARK_AQUA + " Get the server's Wikia page\n" + ChatColor.GRAY + "/ssm facebook:" + ChatColor.DARK_AQUA + " Get the server's Facebook account\n" + ChatColor.GRAY + "/ssm twitter:" + ChatColor.DARK_AQUA + " Get the server's Twitter account\n" + ChatColor.GRAY + "/ssm youtube:" + ChatColor.DARK_AQUA + " Get the server's YouTube account\n" + ChatColor.GRAY + "/ssm instagram:" + ChatColor.DARK_AQUA + " Get the server's Instagram account");
			}
			if(args[0].equalsIgnoreCase("website")) {
				if(!(sender.hasPermission("ssm.website"))) {
					sender.sendMessage(ChatColor.DARK_RED + "You do not have access to this command.");
					return false;
				}
				// The colour comes before UNDERLINE because a colour code clears earlier
				// formatting. The link text is the value of the Website key in the config, matched
				// with the capitalisation written here.
				sender.sendMessage(ChatColor.RED + "" + ChatColor.STRIKETHROUGH + "---" + ChatColor.RED + "{" + ChatColor.WHITE + "oOo" + ChatColor.RED + "}" + ChatColor.STRIKETHROUGH + "---------" + ChatColor.RED + "{" + ChatColor.GOLD + "Website" + ChatColor.RED + "}" + ChatColor.STRIKETHROUGH + "---------" + ChatColor.RED + "{" + ChatColor.WHITE + "oOo" + ChatColor.RED + "}" + ChatColor.STRIKETHROUGH + "---\n" + ChatColor.AQUA + "" + ChatColor.UNDERLINE + getConfig().getString("Website"));
			}
			if(args[0].equalsIgnoreCase("wikia")) {
				if(!(sender.hasPermission("ssm.wikia"))) {
					sender.sendMessage(ChatColor.DARK_RED + "You do not have access to this command.");
					return false;
				}
				// The dash runs around this title are longer than for Website (11 against 9),
				// padding the shorter word so the banners line up roughly.
				sender.sendMessage(ChatColor.RED + "" + ChatColor.STRIKETHROUGH + "---" + ChatColor.RED + "{" + ChatColor.WHITE + "oOo" + ChatColor.RED + "}" + ChatColor.STRIKETHROUGH + "-----------" + ChatColor.RED + "{" + ChatColor.GREEN + "Wikia" + ChatColor.RED + "}" + ChatColor.STRIKETHROUGH + "-----------" + ChatColor.RED + "{" + ChatColor.WHITE + "oOo" + ChatColor.RED + "}" + ChatColor.STRIKETHROUGH + "---\n" + ChatColor.AQUA + "" + ChatColor.UNDERLINE + getConfig().getString("Wikia"));
			}
			if(args[0].equalsIgnoreCase("facebook")) {
				if(!(sender.hasPermission("ssm.facebook"))) {
					sender.sendMessage(ChatColor.DARK_RED + "You do not have access to this command.");
					return false;
				}
				sender.sendMessage(ChatColor.RED + "" + ChatColor.STRIKETHROUGH + "---" + ChatColor.RED + "{" + ChatColor.WHITE + "oOo" + ChatColor.RED + "}" + ChatColor.STRIKETHROUGH + "--------" + ChatColor.RED + "{" + ChatColor.BLUE + "Facebook" + ChatColor.RED + "}" + ChatColor.STRIKETHROUGH + "--------" + ChatColor.RED + "{" + ChatColor.WHITE + "oOo" + ChatColor.RED + "}" + ChatColor.STRIKETHROUGH + "---\n" + ChatColor.AQUA + "" + ChatColor.UNDERLINE + getConfig().getString("Facebook"));
			}
			if(args[0].equalsIgnoreCase("twitter")) {
				if(!(sender.hasPermission("ssm.twitter"))) {
					sender.sendMessage(ChatColor.DARK_RED + "You do not have access to this command.");
					return false;
				}
				sender.sendMessage(ChatColor.RED + "" + ChatColor.STRIKETHROUGH + "---" + ChatColor.RED + "{" + ChatColor.WHITE + "oOo" + ChatColor.RED + "}" + ChatColor.STRIKETHROUGH + "----------" + ChatColor.RED + "{" + ChatColor.AQUA + "Twitter" + ChatColor.RED + "}" + ChatColor.STRIKETHROUGH + "----------" + ChatColor.RED + "{" + ChatColor.WHITE + "oOo" + ChatColor.RED + "}" + ChatColor.STRIKETHROUGH + "---\n" + ChatColor.AQUA + "" + ChatColor.UNDERLINE + getConfig().getString("Twitter"));
			}
			if(args[0].equalsIgnoreCase("youtube")) {
				if(!(sender.hasPermission("ssm.youtube"))) {
					sender.sendMessage(ChatColor.DARK_RED + "You do not have access to this command.");
					return false;
				}
				// This banner uses runs of five dashes at both ends instead of three and splits
				// the title into two colours. Its link comes from the YouTube key, whose
				// capitalisation differs from the subcommand word.
				sender.sendMessage(ChatColor.RED + "" + ChatColor.STRIKETHROUGH + "-----" + ChatColor.RED + "{" + ChatColor.WHITE + "oOo" + ChatColor.RED + "}" + ChatColor.STRIKETHROUGH + "-------" + ChatColor.RED + "{" + ChatColor.GRAY + "You" + ChatColor.DARK_RED + "Tube" + ChatColor.RED + "}" + ChatColor.STRIKETHROUGH + "-------" + ChatColor.RED + "{" + ChatColor.WHITE + "oOo" + ChatColor.RED + "}" + ChatColor.STRIKETHROUGH + "-----\n" + ChatColor.AQUA + "" + ChatColor.UNDERLINE + getConfig().getString("YouTube"));
			}
			if(args[0].equalsIgnoreCase("instagram")) {
				if(!(sender.hasPermission("ssm.instagram"))) {
					sender.sendMessage(ChatColor.DARK_RED + "You do not have access to this command.");
					return false;
				}
				// Like the other link branches, the message ends with the Instagram config value,
				// underlined in aqua.
				sender.sendMessage(ChatColor.RED + "" + ChatColor.STRIKETHROUGH + "---" + ChatColor.RED + "{" + ChatColor.WHITE + "oOo" + ChatColor.RED + "}" + ChatColor.STRIKETHROUGH + "--------" + ChatColor.RED + "{" + ChatColor.LIGHT_PURPLE + "Instagram" + ChatColor.RED + "}" + ChatColor.STRIKETHROUGH + "--------" + ChatColor.RED + "{" + ChatColor.WHITE + "oOo" + ChatColor.RED + "}" + ChatColor.STRIKETHROUGH + "---\n" + ChatColor.AQUA + "" + ChatColor.UNDERLINE + getConfig().getString("Instagram"));
			}
		}
		// Returning true tells Bukkit the command was handled, so no usage text follows the
		// subcommand's message.
		return true;
	}
}
