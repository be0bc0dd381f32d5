// Stand-in for the Bukkit API (not the real one): handlers run in this order.
package org.bukkit.event;

/**
 * Bukkit also has LOWEST, LOW, HIGH and MONITOR.
 */
public enum EventPriority {
    NORMAL,
    HIGHEST
}
