// Stand-in for the Bukkit API (not the real one): the stand-in server keeps one World per name, so
// players in the same world hold the same object.
package org.bukkit;

public class World {
}
