// Stand-in for the Bukkit API (not the real one): a command that plugin.yml declares, with its usage,
// its permission and the executor that the stand-in server runs it with.
package org.bukkit.command;

public class PluginCommand extends Command {

    private final String usage;
    private final String permission;
    private CommandExecutor executor;

    public PluginCommand(String name, String usage, String permission, CommandExecutor owner) {
        super(name);
        this.usage = usage;
        this.permission = permission;
        this.executor = owner;
    }

    /**
     * Null stays null here; Bukkit substitutes the owning plugin.
     */
    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public CommandExecutor getExecutor() {
        return executor;
    }

    public String getUsage() {
        return usage;
    }

    public String getPermission() {
        return permission;
    }
}
