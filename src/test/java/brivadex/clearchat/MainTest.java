/*
 * Each test gives Server.run a script of console lines, which enables the plugin named in
 * plugin.yml, replays joins and commands, and disables it; the assertions then read the messages
 * each sender kept in its received list. Tests count on fixed positions in those lists, so the
 * join lines always come first and the config file is removed before each run.
 */
package brivadex.clearchat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Runs Main in the stand-in server, with alice (an operator) and bob (a plain player) online.
 */
class MainTest
{
  static final File config = new File("plugins/ClearChat/config.yml");
  /**
   * Server sends this, the usage from plugin.yml with ecc in place of <command>, each time
   * onCommand returns false.
   */
  static final String usage = "/ecc [reload|lines|help|personal]";

  /**
   * Without this, a config left at Lines: 3 by the reload test would change the blank-line counts
   * of later tests.
   */
  @BeforeEach
  void removeConfig() { config.delete(); }

  /** Runs the lines after alice and bob join; on reading a reload line, Lines in the config becomes 3. */
  static void run(String... lines) throws Exception {
    String script = "join alice op ecc.updates\njoin bob\n" + String.join("\n", lines);
    Server.run(new BufferedReader(new StringReader(script)) {
      @Override
      public String readLine() throws IOException {
        String line = super.readLine();
        // The file is edited as the reload line is read, before the plugin handles it, so only
        // commands after it can see Lines: 3.
        if (line != null && line.endsWith("reload")) {
          Files.writeString(config.toPath(), Files.readString(config.toPath()).replace("Lines: 100", "Lines: 3"));
        }
        return line;
      }
    });
  }

  static List<String> got(String name) {
    return name.equals("console") ? Bukkit.getConsoleSender().received : Bukkit.players.get(name).received;
  }

  @Test
  void enableAndDisablePrintBannersAndWriteConfig() throws Exception {
    run();
    List<String> console = got("console");
    assertEquals("§7[§5ClearChat§7]§e the plugin has been activated", console.get(1));
    assertEquals("§7[§5ClearChat§7]§e Plugin by:§f([brivadex]§f)", console.get(2));
    assertEquals("§7[§5ClearChat§7]§e Version:§f1.0", console.get(3));
    assertEquals("§7[§5ClearChat§7]§e the plugin has been disabled", console.get(6));
    assertTrue(config.exists());
  }

  @Test
  void joinGreetsOperatorsWithUpdatesAndOthersWithVersion() throws Exception {
    run();
    assertTrue(got("alice").get(1).endsWith("Check more updates in: §6https://plugins.example/resources/clearchat/"));
    assertEquals(List.of("§8[§6ClearChat§8]§7 This server is now protected for: ClearChat v1.0"), got("bob"));
  }

  @Test
  void eccClearsEveryonesChat() throws Exception {
    run("alice ecc");
    List<String> bob = got("bob");
    // Index 0 is bob's join greeting, so the 100 blank lines fill indexes 1 to 100 and the notice
    // comes at 101.
    assertEquals(Collections.nCopies(100, " "), bob.subList(1, 101));
    assertEquals("§8[§6ClearChat§8] alice §7has cleared the chat.", bob.get(101));
    assertEquals(105, got("alice").size());
  }

  @Test
  void linesAndReloadReadTheConfigAgainOnlyAfterReload() throws Exception {
    run("alice ecc lines", "alice ecc reload", "alice ecc lines", "alice ecc");
    // Each usage line follows a reply whose onCommand returned false, which makes Server add the
    // usage text.
    assertEquals(List.of("§cLines: 100", usage, "§8[§6ClearChat§8] §aThe config has been reloaded.", usage, "§cLines: 3"),
      got("alice").subList(3, 8));
    // Only three blanks reach bob, since the last ecc runs after the reload.
    assertEquals(3, Collections.frequency(got("bob"), " "));
  }

  @Test
  void helpAndPersonalAnswerTheSenderOnly() throws Exception {
    run("alice ecc help", "alice ecc personal");
    List<String> alice = got("alice");
    assertEquals("§6Command: §f/ecc personal - Clear personal chat.", alice.get(7));
    // Personal clearing sends empty strings, not the single spaces of the broadcast.
    assertEquals(Collections.nCopies(100, ""), alice.subList(11, 111));
    assertEquals("§8[§6ClearChat§8] §aYour chat has been cleared.", alice.get(111));
    // Only bob's join greeting is there: help and personal sent him nothing.
    assertEquals(1, got("bob").size());
  }

  @Test
  void playerWithoutPermissionGetsEveryoneTheNoPermissionsText() throws Exception {
    run("bob ecc", "bob ecc reload", "bob ecc lines", "bob ecc help", "bob ecc personal");
    String noPerms = "§8[§6ClearChat§8] §cYou do not have permission.";
    assertEquals(5, Collections.frequency(got("alice"), noPerms));
    assertEquals(11, got("bob").size());
  }

  @Test
  void consoleIsRefused() throws Exception {
    run("console ecc");
    assertEquals(List.of("§7[§5ClearChat§7]§e You cannot run messages from the console", usage),
      got("console").subList(5, 7));
    assertEquals(1, got("bob").size());
  }
}
