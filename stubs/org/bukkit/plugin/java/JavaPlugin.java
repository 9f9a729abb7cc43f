/* Stand-in for the Minecraft server: the base of a plugin, with its plugin.yml and its plugins/NAME/config.yml. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
  private final PluginDescriptionFile description =
    new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
  private final File configFile = new File(new File("plugins", description.getName()), "config.yml");
  private FileConfiguration config;

  public PluginDescriptionFile getDescription() { return description; }

  public void saveDefaultConfig() {
    if (configFile.exists()) return;
    configFile.getParentFile().mkdirs();
    try (InputStream stream = getClass().getClassLoader().getResourceAsStream("config.yml")) {
      Files.copy(stream, configFile.toPath());
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public FileConfiguration getConfig() {
    if (config == null) reloadConfig();
    return config;
  }

  /**
   * Reads only the file and throws if it is missing; Bukkit's gives an empty config then, with
   * defaults from the jar's config.yml.
   */
  public void reloadConfig() { config = new FileConfiguration(configFile); }

  public void onEnable() {}

  public void onDisable() {}

  public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
}
