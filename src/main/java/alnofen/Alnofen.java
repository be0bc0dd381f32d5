/*
 * Bukkit plugin entry point. On enable it stores the running instance in a static field, writes
 * the default config, creates the event listener and command executor, and broadcasts two coloured
 * notices. It then compares each line fetched from the configured update_url against the built-in
 * version, checks config_version, and looks up a Chat provider. The instance and the provider are
 * exposed through getInstance and getChat. On disable it broadcasts an unloaded notice.
 */
package alnofen;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Scanner;
import java.util.logging.Logger;

import net.milkbowl.vault.chat.Chat;

import org.bukkit.Bukkit;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public final class Alnofen extends JavaPlugin {

    public static Alnofen instance;
    private static final Logger log = Logger.getLogger("Minecraft");  
    private static Chat chat = null; 
    
    @Override
    public void onEnable() {

    // Set before anything else so getInstance returns this plugin for the rest of startup,
    // including the config_version check below.
    instance = this;
    saveDefaultConfig();    
    new MyEventListener(this);
    new MyCommandExecutor(this);
    // Messages start with the plugin name in hex-coloured gradient letters
    Bukkit.broadcastMessage("§x§f§f§0§0§0§0§l" + "T§x§f§f§2§d§0§0§l" + "N§x§f§f§5§b§0§0§l" + "P§x§f§f§8§8§0§0§l" + "C§x§f§f§b§6§0§0§l" + "H§x§f§f§e§4§0§0§l" + "A§x§d§b§f§f§0§0§l" + "T §x§7§f§f§f§0§0§l"+ "U§x§2§4§f§f§0§0§l" + "L§x§0§0§f§4§3§7§l" +
    "T§x§0§0§e§1§9§2§l"+ "I§x§0§0§c§f§e§d§l" + "M§x§4§9§9§1§f§f§l" + "A§x§a§4§4§8§f§e§l" + "T§x§f§f§0§0§f§e§l" + "E §8>>§a Loaded! Created by SampleMaker, Version: " + version.version);
    Bukkit.broadcastMessage("§x§f§f§0§0§0§0§l" + "T§x§f§f§2§d§0§0§l" + "N§x§f§f§5§b§0§0§l" + "P§x§f§f§8§8§0§0§l" + "C§x§f§f§b§6§0§0§l" + "H§x§f§f§e§4§0§0§l" + "A§x§d§b§f§f§0§0§l" + "T §x§7§f§f§f§0§0§l"+ "U§x§2§4§f§f§0§0§l" + "L§x§0§0§f§4§3§7§l" +
    "T§x§0§0§e§1§9§2§l"+ "I§x§0§0§c§f§e§d§l" + "M§x§4§9§9§1§f§f§l" + "A§x§a§4§4§8§f§e§l" + "T§x§f§f§0§0§f§e§l" + "E §8>>§a By using AlnoFen, you agree to it's EULA.");
    log.info("[AlnoFen] Checking for updates...");
    try {
    URL u = new URL(getConfig().getString("update_url"));
    Scanner s = new Scanner(openUpdateStream(u));
    while (s.hasNext()) {
    // Every line of the fetched text is compared and logged on its own. Stripping spaces lets a
    // line such as " Alpha-1.0.3 " match the built-in version.
    String currentversion = s.nextLine().replaceAll(" ","");
    if (!(currentversion.equals(version.version)))
    {
    log.severe("[AlnoFen] There is a new AlnoFen version available: " + currentversion);
    }
    else log.info("[AlnoFen] No updates found.");
     }
    s.close();
            } 
    catch (IOException e) {
    log.severe("[AlnoFen] Error while checking for updates.");
            } 
    // getInt gives 0 when the key is missing, so a config without config_version is reported as
    // outdated.
    if (!(getInstance().getConfig().getInt("config_version") == version.configversion)){
    log.severe("[AlnoFen] CONFIG FILE IS NOT UPDATED. To update the config file, delete the config file to allow the plugin to recreate a new one.");
            }
    setupChat();
   
      }
    /**
     * onEnable ignores the returned flag. The provider is reached through getChat, which stays
     * null when none is registered.
     */
    private boolean setupChat() {
    RegisteredServiceProvider<Chat> rsp = getServer().getServicesManager().getRegistration(Chat.class);
    if (rsp != null) {
    chat = rsp.getProvider();
    log.info("[AlnoFen] VAULT DETECTED. You will be able to use prefixes and suffixes in the chat format.");
            } 
    else
    {
    log.warning("[AlnoFen] VAULT NOT DETECTED. You will not be abl to use prefixes and suffixes in the chat format.");   
            }
    return chat != null;
      }
    @Override
    public void onDisable() {
    Bukkit.broadcastMessage("§x§f§f§0§0§0§0§l" + "T§x§f§f§2§d§0§0§l" + "N§x§f§f§5§b§0§0§l" + "P§x§f§f§8§8§0§0§l" + "C§x§f§f§b§6§0§0§l" + "H§x§f§f§e§4§0§0§l" + "A§x§d§b§f§f§0§0§l" + "T §x§7§f§f§f§0§0§l"+ "U§x§2§4§f§f§0§0§l" + "L§x§0§0§f§4§3§7§l" +
    "T§x§0§0§e§1§9§2§l"+ "I§x§0§0§c§f§e§d§l" + "M§x§4§9§9§1§f§f§l" + "A§x§a§4§4§8§f§e§l" + "T§x§f§f§0§0§f§e§l" + "E §8>>§c Unloaded!");

    }
   public static Alnofen getInstance() {
   return instance; 
        } 
   public static Chat getChat() {
   return chat;
    }
   /**
    * Opens the update text with connect and read timeouts, so a host that never answers can't hold a thread.
    */
   public static InputStream openUpdateStream(URL url) throws IOException {
   URLConnection connection = url.openConnection();
   // Both limits are in milliseconds, so connecting and each blocking read may wait up to five
   // seconds.
   connection.setConnectTimeout(5000);
   connection.setReadTimeout(5000);
   return connection.getInputStream();
    }
}
