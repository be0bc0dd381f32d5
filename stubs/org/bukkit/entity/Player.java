// Stand-in for the Bukkit API (not the real one): an online player of the stand-in Server, who holds the
// permissions given at join. What the player receives or hears is printed by the server.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

    private final Server server;
    private final String name;
    private final UUID uniqueId;
    private final World world;
    private final Set<String> permissions;

    public Player(Server server, String name, World world, Set<String> permissions) {
        this.server = server;
        this.name = name;
        // Always the offline-mode UUID, unlike an online-mode server.
        this.uniqueId = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        this.world = world;
        this.permissions = permissions;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return name;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public World getWorld() {
        return world;
    }

    public Location getLocation() {
        return new Location();
    }

    @Override
    public boolean hasPermission(String permission) {
        return permissions.contains(permission.toLowerCase());
    }

    @Override
    public void sendMessage(String message) {
        server.print(name, message);
    }

    /**
     * Location, volume and pitch are ignored, unlike Bukkit.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        server.print(name, "*" + sound + "*");
    }
}
