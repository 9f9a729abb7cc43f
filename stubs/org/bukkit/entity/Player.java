/* Stand-in for the Minecraft server: an online player; an operator holds every permission. */
package org.bukkit.entity;

import java.util.List;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
  private final boolean op;
  private final List<String> permissions;

  public Player(String name, boolean op, List<String> permissions) {
    super(name);
    this.op = op;
    this.permissions = permissions;
  }

  public boolean isOp() { return op; }

  public boolean hasPermission(String permission) { return op || permissions.contains(permission); }
}
