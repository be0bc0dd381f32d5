// Stand-in for the Bukkit API (not the real one): where a sound is played; the stand-in server plays it
// to the player alone.
package org.bukkit;

/**
 * Holds no coordinates.
 */
public class Location {
}
