/* Stand-in for the Minecraft server: the chat colours that the plugin uses. */
package org.bukkit;

public enum ChatColor {
  /**
   * Fewer constants than Bukkit's ChatColor.
   */
  DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'), DARK_GRAY('8'), BLUE('9'), RED('c'), YELLOW('e'),
  WHITE('f'), BOLD('l');

  private final char code;

  ChatColor(char code) { this.code = code; }

  @Override
  public String toString() { return "§" + code; }
}
