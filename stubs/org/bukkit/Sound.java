// Stand-in for the Bukkit API (not the real one): the sounds that the plug-in plays.
package org.bukkit;

public enum Sound {
    ENTITY_ARROW_HIT_PLAYER,
    BLOCK_ANVIL_PLACE
}
