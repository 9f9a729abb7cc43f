/* Stand-in for the Minecraft server: a plugin's plugin.yml. */
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.List;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
  private final Map<String, Object> values;

  public PluginDescriptionFile(InputStream stream) { values = new Yaml().load(stream); }

  public String getName() { return String.valueOf(values.get("name")); }

  public String getVersion() { return String.valueOf(values.get("version")); }

  public String getMain() { return String.valueOf(values.get("main")); }

  /**
   * Reads only the author key, as one item; Bukkit's also takes an authors list.
   */
  public List<String> getAuthors() { return List.of(String.valueOf(values.get("author"))); }

  @SuppressWarnings("unchecked")
  public Map<String, Map<String, Object>> getCommands() {
    return (Map<String, Map<String, Object>>) values.getOrDefault("commands", Map.of());
  }
}
