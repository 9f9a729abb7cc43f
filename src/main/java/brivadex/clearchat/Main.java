/*
 * Bukkit plugin that clears chat by sending configured filler lines and greets players who join.
 * onEnable writes the default config and registers this object as its own join listener, which is
 * what lets onJoin run. onEnable and onDisable print a framed console banner built from the name,
 * author and version fields. onCommand reads every message text from config on each call and turns
 * '&' into '§' color codes, so a reload shows up on the next command. /ecc with no argument clears
 * everyone's chat, and the single arguments reload, lines, help and personal pick the other
 * actions, each gated by its own ecc.* permission.
 */
package brivadex.clearchat;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener
{
  public static final Logger log = Logger.getLogger("Minecraft");

  /**
   * These initializers run when the plugin object is constructed, before onEnable, and read
   * plugin.yml through getDescription; name, author and version then stay fixed for every banner.
   */
  PluginDescriptionFile pdffile = getDescription();
  public String version = this.pdffile.getVersion();
  public String name = ChatColor.GRAY + "[" + ChatColor.DARK_PURPLE + 
    this.pdffile.getName() + ChatColor.GRAY + "]";
  /**
   * getAuthors returns a list, so the authors print in list form, for example "[Name]".
   */
  public String author = ChatColor.WHITE + "(" + this.pdffile.getAuthors() + 
    ChatColor.WHITE + ")";
  public void onEnable()
  {
    // saveDefaultConfig writes the bundled config.yml only when none exists on disk, so the keys
    // read in onCommand have their shipped values.
    saveDefaultConfig();
    // Without this registration onJoin would never receive PlayerJoinEvent.
    Bukkit.getPluginManager().registerEvents(this, this);
    Bukkit.getConsoleSender().sendMessage(this.name + ChatColor.RED + 
      "-------------------------------------------------");
    Bukkit.getConsoleSender().sendMessage(
      this.name + ChatColor.YELLOW + 
      " the plugin has been activated");
    Bukkit.getConsoleSender().sendMessage(
      this.name + ChatColor.YELLOW + 
      " Plugin by:" + this.author);
    Bukkit.getConsoleSender().sendMessage(
      this.name + ChatColor.YELLOW + 
      " Version:" + ChatColor.WHITE + this.version);
    Bukkit.getConsoleSender().sendMessage(this.name + ChatColor.RED + 
      "-------------------------------------------------");
  }

  public void onDisable() {
    saveDefaultConfig();
    Bukkit.getConsoleSender().sendMessage(this.name + ChatColor.RED + 
      "-------------------------------------------------");
    Bukkit.getConsoleSender().sendMessage(
      this.name + ChatColor.YELLOW + 
      " the plugin has been disabled");
    Bukkit.getConsoleSender().sendMessage(
      this.name + ChatColor.YELLOW + 
      " Plugin by:" + this.author);
    Bukkit.getConsoleSender().sendMessage(
      this.name + ChatColor.YELLOW + 
      " Version:" + ChatColor.WHITE + this.version);
    Bukkit.getConsoleSender().sendMessage(this.name + ChatColor.RED + 
      "-------------------------------------------------");
  }

  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    // Console senders get a notice and false, which Bukkit treats as a failed command.
    if (!(sender instanceof Player)) {
      Bukkit.getConsoleSender().sendMessage(
        this.name + ChatColor.YELLOW + 
        " You cannot run messages from the console");
      return false;
    }
    // Config texts use '&' as the color code marker
    String Personal = getConfig().getString("personal").replaceAll("&", "§");
    String prefix = getConfig().getString("Prefix").replaceAll("&", "§");
    // Lines is read twice: here as raw text for the lines subcommand, and below as an int for the
    // loop count; getInt yields 0 when the value is not a number.
    String linesmsg = getConfig().getString("Lines");
    String CleanMS = getConfig().getString("Clean").replaceAll("&", "§");
    String NoPerms = getConfig().getString("No-permissions").replaceAll("&", "§");
    String Reload = getConfig().getString("Reload").replaceAll("&", "§");
    String MSG = getConfig().getString("Message").replaceAll("&", "§");
    int lines = getConfig().getInt("Lines");
    Player player = (Player)sender;
    if (cmd.getName().equalsIgnoreCase("ecc")) {
      if (args.length == 0) {
        if (player.hasPermission("ecc.clear")) {
          // Each broadcast reaches every online player, so with Lines set to 100, everyone
          // receives 100 copies of the Clean text and older chat scrolls away; 0 or a negative
          // count skips the loop.
          for (int i = 0; i < lines; i++) {
            Bukkit.broadcastMessage(CleanMS);
          }
          // The closing notice names the player who cleared the chat.
          Bukkit.broadcastMessage(prefix + " " + 
            player.getName() + " " + 
            MSG);
        } else {
          // This denial, like the ones in the other branches, is broadcast, so every player sees
          // it.
          Bukkit.broadcastMessage(prefix + " " + 
            NoPerms);
        }
      }
      else if (args.length == 1) if (args[0].equalsIgnoreCase("reload")) {
          if (player.hasPermission("ecc.reload")) {
            // reloadConfig rereads config.yml from disk, but the Reload text sent next was read
            // before the reload, so it still shows the old wording.
            reloadConfig();
            Bukkit.broadcastMessage(prefix + " " + 
              Reload);
          } else {
            Bukkit.broadcastMessage(prefix + " " + 
              NoPerms);
          }
        }
        else if (args.length == 1) {
          if (args[0].equalsIgnoreCase("lines")) {
            if (player.hasPermission("ecc.lines")) {
              // The count is shown exactly as written in config, with no color-code conversion.
              player.sendMessage(ChatColor.RED + 
                "Lines: " + 
                linesmsg);
            } else {
              Bukkit.broadcastMessage(prefix + 
                " " + NoPerms);
            }
          }
          else if (args.length == 1) if (args[0].equalsIgnoreCase("help"))
            {
              if (player.hasPermission("ecc.help")) {
                player.sendMessage(ChatColor.BLUE + 
                  "=========" + ChatColor.DARK_GRAY + 
                  " [ " + ChatColor.DARK_RED + 
                  "HELP" + ChatColor.DARK_GRAY + 
                  " ] " + ChatColor.BLUE + 
                  "=========");
                player.sendMessage(ChatColor.GOLD + 
                  "Command: " + ChatColor.WHITE + 
                  "/ecc help - check the commands.");
                player.sendMessage(ChatColor.GOLD + 
                  "Command: " + ChatColor.WHITE + 
                  "/ecc lines - Lines of message.");
                player.sendMessage(ChatColor.GOLD + 
                  "Command: " + ChatColor.WHITE + 
                  "/ecc reload - Reload config files.");
                player.sendMessage(ChatColor.GOLD + 
                  "Command: " + ChatColor.WHITE + 
                  "/ecc personal - Clear personal chat.");
                player.sendMessage(ChatColor.GOLD + 
                  "Command: " + ChatColor.WHITE + 
                  "/ecc - Clear all chat.");
                player.sendMessage(ChatColor.BLUE + 
                  "=========" + ChatColor.DARK_GRAY + 
                  " [ " + ChatColor.DARK_RED + 
                  "HELP" + ChatColor.DARK_GRAY + 
                  " ] " + ChatColor.BLUE + 
                  "=========");
              } else {
                Bukkit.broadcastMessage(prefix + 
                  " " + NoPerms);
              }
            } else if (args.length == 1) if (args[0].equalsIgnoreCase("personal")) {
                if (player.hasPermission("ecc.personal")) {
                  // The personal clear sends blank messages only to the caller, using the same
                  // count as the global clear.
                  for (int i = 0; i < lines; i++) {
                    player.sendMessage("");
                  }
                  player.sendMessage(prefix + 
                    " " + Personal);
                } else {
                  Bukkit.broadcastMessage(prefix + 
                    " " + NoPerms);
                }
              }
        }
    }
    return false;
  }

  @EventHandler
  public void onJoin(PlayerJoinEvent e)
  {
    Player player = e.getPlayer();
    String web = ChatColor.GOLD + 
      "https://plugins.example/resources/clearchat/";
    String oriprefix = ChatColor.DARK_GRAY + 
      "[" + ChatColor.GOLD + "ClearChat" + ChatColor.DARK_GRAY + 
      "]" + ChatColor.GRAY + " ";
    // Only operators who also hold ecc.updates get the update banner; every other player gets the
    // one-line version notice from plugin.yml.
    if ((player.isOp()) && (player.hasPermission("ecc.updates"))) {
      player.sendMessage(ChatColor.DARK_GRAY + 
        "===============================");
      player.sendMessage(oriprefix + 
        "Check more updates in: " + 
        web);
      player.sendMessage(ChatColor.DARK_GRAY + 
        "===============================");
      // The extra banner goes only to such operators whose name contains this fixed substring.
      if (player.getName().contains("_ExamplePlayer_")) {
        player.sendMessage(ChatColor.DARK_GRAY + 
          "================================");
        player.sendMessage(oriprefix + 
          ChatColor.RED + ChatColor.BOLD + 
          "servidor usa tu plugin! " + oriprefix);
        player.sendMessage(ChatColor.DARK_GRAY + 
          "================================");
      }
    } else {
      player.sendMessage(oriprefix + 
        "This server is now protected for: ClearChat v" + 
        getDescription().getVersion());
    }
  }
}
