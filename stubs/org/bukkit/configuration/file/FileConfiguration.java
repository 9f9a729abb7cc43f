/* Stand-in for the Minecraft server: a plugin's config.yml as read from its file. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
  private final Map<String, Object> values;

  public FileConfiguration(File file) {
    try (Reader reader = Files.newBufferedReader(file.toPath())) {
      values = new Yaml().load(reader);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /**
   * Looks up only top-level keys, whereas Bukkit's configuration follows dotted paths into nested
   * sections.
   */
  public String getString(String path) {
    Object value = values.get(path);
    return value == null ? null : String.valueOf(value);
  }

  public int getInt(String path) { return values.get(path) instanceof Number n ? n.intValue() : 0; }
}
