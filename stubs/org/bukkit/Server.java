/* Stand-in for the Minecraft server's console: runs the plugin of plugin.yml and the lines typed (see README). */
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Unlike Bukkit's Server, an interface, this class drives a whole run: it enables the plugin,
 * treats each typed line as a join or a command, and disables it at stop or end of input.
 */
public class Server {
  public static void main(String[] args) throws Exception {
    run(new BufferedReader(new InputStreamReader(System.in)));
  }

  public static void run(BufferedReader in) throws Exception {
    Bukkit.console = new CommandSender("console");
    Bukkit.pluginManager = new PluginManager();
    Bukkit.players.clear();
    PluginDescriptionFile description =
      new PluginDescriptionFile(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
    JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getConstructor().newInstance();
    plugin.onEnable();
    for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
      String[] words = line.trim().split(" +");
      if (words.length < 2) continue;
      String[] rest = Arrays.copyOfRange(words, 2, words.length);
      if (words[0].equals("join")) {
        List<String> permissions = List.of(rest);
        Player player = new Player(words[1], permissions.contains("op"), permissions);
        Bukkit.players.put(words[1], player);
        Bukkit.pluginManager.callEvent(new PlayerJoinEvent(player));
        continue;
      }
      CommandSender sender = words[0].equals("console") ? Bukkit.console : Bukkit.players.get(words[0]);
      Map<String, Object> command = description.getCommands().get(words[1]);
      if (sender != null && command != null && !plugin.onCommand(sender, new Command(words[1]), words[1], rest)) {
        sender.sendMessage(String.valueOf(command.get("usage")).replace("<command>", words[1]));
      }
    }
    plugin.onDisable();
  }
}
