package com.solletix.serversocialmedia;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.StandInServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class ServerSocialMediaTest {
	private static final String DENIED = "[player] §4You do not have access to this command.";
	private static final String USAGE = "/ssm [help|website|wikia|facebook|twitter|youtube|instagram]";

	@TempDir
	File dir;

	/** Runs the stand-in server on the typed lines and returns all that it printed. */
	private List<String> run(String typed, String... nodes) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		StandInServer.run(new BufferedReader(new StringReader(typed)), new PrintStream(out, true, UTF_8), dir, nodes);
		return out.toString(UTF_8).lines().toList();
	}

	/** What the senders were sent, without the start and stop lines. */
	private List<String> replies(String typed, String... nodes) throws Exception {
		List<String> printed = run(typed, nodes);
		return printed.subList(1, printed.size() - 1);
	}

	private Path config() {
		return dir.toPath().resolve("plugins/ServerSocialMedia/config.yml");
	}

	@Test
	void enablingWritesTheDefaultConfigOnceAndLogsStartAndStop() throws Exception {
		// Empty input ends the read loop at once, so only the enable and disable log lines appear.
		assertEquals(List.of("[INFO] [ServerSocialMedia] ServerSocialMedia has been started and is running version 1.0.",
				"[INFO] [ServerSocialMedia] ServerSocialMedia has been stopped and ran version 1.0."), run(""));
		try (InputStream bundled = getClass().getResourceAsStream("/config.yml")) {
			assertArrayEquals(bundled.readAllBytes(), Files.readAllBytes(config()));
		}
		// The config is overwritten and the server run again, to show that an existing file is
		// left as it is.
		Files.writeString(config(), "Website: https://edited.example\n");
		run("stop");
		assertEquals("Website: https://edited.example\n", Files.readString(config()));
	}

	@Test
	void ssmTurnsAwayTheConsoleAndPlayersWithoutUseAndAsksForASubcommand() throws Exception {
		assertEquals(List.of("[console] You do not have access to this command.", "[console] " + USAGE), replies("ssm help"));
		// Holding `ssm.help` without `ssm.use` is still refused.
		assertEquals(List.of(DENIED, "[player] " + USAGE), replies("/ssm help", "ssm.help"));
		assertEquals(List.of("[player] §7Do /ssm help", "[player] " + USAGE), replies("/ssm", "ssm.use"));
	}

	@Test
	void helpListsTheSubcommandsInAnyCaseAndNeedsItsNode() throws Exception {
		List<String> help = replies("/ssm HeLp", "ssm.use", "ssm.help");
		// Eight lines: one per subcommand, seven in all, plus one other line.
		assertEquals(8, help.size());
		for (String sub : List.of("help", "website", "wikia", "facebook", "twitter", "youtube", "instagram")) {
			assertTrue(help.stream().anyMatch(line -> line.startsWith("[player] §7/ssm " + sub + ":")), sub);
		}
		assertEquals(List.of(DENIED, "[player] " + USAGE), replies("/ssm help", "ssm.use"));
	}

	@ParameterizedTest
	@CsvSource({ "website, Website", "wikia, Wikia", "facebook, Facebook", "twitter, Twitter", "youtube, YouTube",
			"instagram, Instagram" })
	void eachSubcommandShowsItsConfiguredLinkAndNeedsItsNode(String sub, String key) throws Exception {
		List<String> shown = replies("/ssm " + sub, "ssm.use", "ssm." + sub);
		// The link comes from the line `Key: value` in the written config; for `Website` the
		// substring starts at index 7 + 2 = 9.
		String link = Files.readAllLines(config()).stream().filter(line -> line.startsWith(key + ": ")).findFirst()
				.orElseThrow().substring(key.length() + 2);
		// The first reply line is skipped; what must remain is the link alone, prefixed by the
		// aqua and underline codes.
		assertEquals(List.of("[player] §b§n" + link), shown.subList(1, shown.size()));
		assertEquals(List.of(DENIED, "[player] " + USAGE), replies("/ssm " + sub, "ssm.use"));
	}

	@Test
	void anUnknownSubcommandGetsNoReplyAndNoUsage() throws Exception {
		// An unknown subcommand prints nothing, and onCommand returns true, since no usage
		// follows.
		assertEquals(List.of(), replies("/ssm discord", "ssm.use", "ssm.help"));
	}
}
