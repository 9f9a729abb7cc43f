/* Stand-in for the Minecraft server: whoever gets messages; it prints them as "[NAME] text" and keeps them. */
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender {
  private final String name;
  /**
   * Bukkit keeps no such list.
   */
  public final List<String> received = new ArrayList<>();

  public CommandSender(String name) { this.name = name; }

  public String getName() { return name; }

  public void sendMessage(String message) {
    received.add(message);
    System.out.println("[" + name + "] " + message);
  }
}
