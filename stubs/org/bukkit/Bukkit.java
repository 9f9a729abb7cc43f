/* Stand-in for the Minecraft server: the static entry to its console, its players and its plugin manager. */
package org.bukkit;

import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
  static CommandSender console;
  static PluginManager pluginManager;
  public static final Map<String, Player> players = new LinkedHashMap<>();

  public static CommandSender getConsoleSender() { return console; }

  public static PluginManager getPluginManager() { return pluginManager; }

  /**
   * Void here; Bukkit returns the recipient count.
   */
  public static void broadcastMessage(String message) {
    players.values().forEach(player -> player.sendMessage(message));
    console.sendMessage(message);
  }
}
