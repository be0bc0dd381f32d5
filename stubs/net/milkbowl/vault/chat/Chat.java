// Stand-in for the Vault API (not the real one): the chat service whose prefixes and suffixes the chat
// format shows. A permissions plug-in provides it; here the console host or a test does.
package net.milkbowl.vault.chat;

import org.bukkit.entity.Player;

public abstract class Chat {

    public abstract String getPlayerPrefix(Player player);

    public abstract String getPlayerSuffix(Player player);
}
