/*
 * Bootstraps the plugin on a Bukkit server. onEnable checks the server version and requires a
 * Vault economy. It copies bundled default YAML files into the data folder when they are absent,
 * loads them, fills in missing or moved config keys, and saves config.yml only if something
 * changed. It then builds the settings and managers, registers the listeners and the command
 * executor under the command names that settings allow, spawns NPCs, and optionally runs the
 * updater and metrics. An early failure sets forceShutdown; otherwise onDisable unloads NPCs,
 * saves players and cancels this plugin's scheduled tasks.
 */
package me.evlaren.rpgnpc;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.logging.Logger;

import me.evlaren.npclib.NPCManager;
import me.evlaren.rpgnpc.external.BukkitMetrics;
import me.evlaren.rpgnpc.external.Updater;
import me.evlaren.rpgnpc.listeners.BookListener;
import me.evlaren.rpgnpc.listeners.NPCChunkListener;
import me.evlaren.rpgnpc.listeners.NPCDamageListener;
import me.evlaren.rpgnpc.listeners.PlayerBlockListener;
import me.evlaren.rpgnpc.listeners.PlayerChanterListener;
import me.evlaren.rpgnpc.listeners.PlayerCommandListener;
import me.evlaren.rpgnpc.listeners.PlayerDeathListener;
import me.evlaren.rpgnpc.listeners.PlayerEntityListener;
import me.evlaren.rpgnpc.listeners.PlayerMovementListener;
import me.evlaren.rpgnpc.settings.Settings;
import me.evlaren.rpgnpc.utils.Utilities;
import me.evlaren.rpgnpc.utils.YamlBridge;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class QuesterMain extends JavaPlugin {

	/**
	 * Both are filled from Vault's service registrations during onEnable; while econ is null the
	 * whole setup block in onEnable is skipped.
	 */
	public Permission perms = null;
	public Economy econ = null;
	/**
	 * Created after settings and before questManager, questNPCManager and activePlayerManager.
	 */
	public NPCManager m;

	// Versions
	private final String version = "1.4.7";

	// State
	private boolean forceShutdown = false;

	// Files
	public File configFile;
	/**
	 * These point at files inside the plugin data folder and are assigned only once an economy has
	 * been found.
	 */
	public File questFile;
	public File usersFile;
	public File npcFile;

	/**
	 * In-memory YAML copies of the four files; this class writes only config back, and only when
	 * onEnable added or moved keys.
	 */
	public FileConfiguration config;
	public FileConfiguration quest;
	public FileConfiguration users;
	public FileConfiguration npcs;

	// Utility Classes
	public Variables var = new Variables(this);
	/**
	 * Field initializers run at construction, before onEnable, so these helpers and the listeners
	 * below get the plugin while its files and managers are still null.
	 */
	public Utilities tool = new Utilities(this);
	public YamlBridge ybridge = new YamlBridge(this);

	/**
	 * Created in onEnable in the order questManager, questNPCManager, activePlayerManager;
	 * onDisable calls questNPCManager and activePlayerManager whenever forceShutdown is false.
	 */
	public QuestNPCManager questNPCManager;
	public ActivePlayerManager activePlayerManager;
	public QuestManager questManager;
	public Settings settings;

	// Listeners
	public PlayerCommandListener pclistener = new PlayerCommandListener(this);
	/**
	 * Every listener is built eagerly but registered only in onEnable, and the movement listener
	 * only when the Spout class was found.
	 */
	public PlayerEntityListener pelistener = new PlayerEntityListener(this);
	public NPCChunkListener nclistener = new NPCChunkListener(this);
	public NPCDamageListener ndlistener = new NPCDamageListener(this);
	public PlayerDeathListener dlistener = new PlayerDeathListener(this);
	public PlayerBlockListener pblistener = new PlayerBlockListener(this);
	public PlayerChanterListener pchlistener = new PlayerChanterListener(this);
	public PlayerMovementListener pmlistener = new PlayerMovementListener(this);
	public BookListener blistener = new BookListener(this);

	// command executor
	private QuesterCE qce;

	/**
	 * hasSpout is set in onEnable when the Spout class loads; nothing in this class sets hasFCRPG.
	 */
	public boolean hasSpout = false;
	public boolean hasFCRPG = false;


	public Logger logger; 

	/**
	 * Streams the input into the file in 1024-byte chunks until read returns zero or less, then
	 * closes both streams; any exception is printed and not rethrown, so callers are not told the
	 * copy failed.
	 */
	public void copy(InputStream in, File file) {
		try {
			OutputStream out = new FileOutputStream(file);
			byte[] buf = new byte[1024];
			int len;
			while((len = in.read(buf))>0){
				out.write(buf,0,len);
			}
			out.close();
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Copies each bundled resource only when its target file is absent, creating parent folders
	 * first, so existing files are never overwritten.
	 */
	private void firstRun() throws Exception {

		if(!configFile.exists()){
			configFile.getParentFile().mkdirs();
			copy(getResource("config.yml"), configFile);
		}

		if(!questFile.exists()){
			questFile.getParentFile().mkdirs();
			copy(getResource("quest.yml"), questFile);
		}

		if(!usersFile.exists()){
			usersFile.getParentFile().mkdirs();
			copy(getResource("users.yml"), usersFile);
		}

		if(!npcFile.exists()){
			npcFile.getParentFile().mkdirs();
			copy(getResource("npc.yml"), npcFile);
		}
	}

	/**
	 * forceShutdown is set wherever onEnable disables the plugin before any manager exists.
	 */
	public void onDisable() {

		// unloadNPCs runs only when econ is set, since NPCs are loaded only after an economy was
		// found.
		if(!forceShutdown) {
			if(econ != null) {
				questNPCManager.unloadNPCs();
			}
			activePlayerManager.savePlayers();
			getServer().getScheduler().cancelTasks(this);
		}
	}

	public void onEnable() {

		// initializing variables
		logger = this.getLogger();
		
		// Takes the server's Bukkit version up to the first hyphen and compares it with the
		// version field; for example "1.4.7-R1.0" gives "1.4.7", which matches, while any other
		// release disables the plugin.
		if (!getServer().getBukkitVersion().split("-")[0].equals(version)){
			logger.severe("WRONG BUKKIT SERVER VERSION!!");
			logger.severe("RPG-NPC IS DISABLING, this release is for: " + version);
			logger.severe("Your version: " + getServer().getBukkitVersion());

			// forceShutdown used, so onDisable skips the cleanup
			// of managers that were never created
			forceShutdown = true;
			getServer().getPluginManager().disablePlugin(this);
			return;
		}

		// setupEconomy both stores econ and reports success, so the econ != null check below
		// passes whenever this returns true.
		if(!setupEconomy()) {
			logger.severe(" No economy found");
			forceShutdown = true;
			getServer().getPluginManager().disablePlugin(this);
			return;
		}
		
		RegisteredServiceProvider<Permission> rsp = getServer().getServicesManager().getRegistration(Permission.class);
		perms = rsp.getProvider();
		
		if(econ != null) {

			configFile = new File(this.getDataFolder(),"config.yml");
			questFile = new File(this.getDataFolder(),"quest.yml");
			usersFile = new File(this.getDataFolder(),"users.yml");
			npcFile = new File(this.getDataFolder(),"npc.yml");

			// firstRun errors are only printed; the load below decides whether the files are
			// usable.
			try {
				firstRun();
			} catch (Exception e) {
				e.printStackTrace();
			}
			config = new YamlConfiguration();
			quest = new YamlConfiguration();
			users  = new YamlConfiguration();
			npcs  = new YamlConfiguration();
			// A read or parse error in any of the four files disables the plugin before the
			// managers are built, which is why forceShutdown is set here as well.
			try {
				config.load(configFile);
				quest.load(questFile);
				users.load(usersFile);
				npcs.load(npcFile);
			} catch (Exception e) {
				forceShutdown = true;
				getServer().getPluginManager().disablePlugin(this);
				logger.severe("Loading the Yaml files ");
				return;
			}

			// Each block below writes defaults only when its marker key is missing, so existing
			// values stay, and changed records whether config.yml must be saved.
			boolean changed = false;
			if(!config.contains("updater")) {
				config.set("updater.state", false);
				config.set("updater.show-progress", false);
				config.set("updater.no-download", true);
				config.set("updater.allow-output", true);
				changed = true;
			}
			// If either key is missing, both are set to false, including one that was already
			// present.
			if(!config.contains("books.global.respawn.onLogin") || !config.contains("books.global.respawn.onFirstLogin")) {
				config.set("books.global.respawn.onLogin", false);
				config.set("books.global.respawn.onFirstLogin", false);
				changed = true;
			}
			if(!config.contains("statistics.state")) {
				config.set("statistics.state", false);
				changed = true;
			}
			if(!config.contains("database.player-saving-interval")) {
				config.set("database.player-saving-interval", 60);
				changed = true;
			}
			if(!config.contains("books.questinfobook.spawn.onAccept")) {
				config.set("books.questinfobook.spawn.onAccept", false);
				config.set("books.questinfobook.refresh.onAccept", false);
				changed = true;
			}
			// Only the presence of limitedquests is checked; when it is missing, both it and the
			// premium permission limit of 5 are written.
			if(!config.contains("players.global.limitedquests")) {
				
				config.set("players.global.limitedquestsperms.premium", 5);
				config.set("players.global.limitedquests", -1);
				
				changed = true;
			}
			// Only commands.rpg is checked, so the other five command switches are set to true
			// whenever it is missing.
			if(!config.contains("commands.rpg")) {
				config.set("commands.rpg", true);
				config.set("commands.rn", true);
				config.set("commands.rp", true);
				config.set("commands.quest", true);
				config.set("commands.q", true);
				config.set("commands.aQuest", true);
				
				changed = true;
			}
			// Moves the old book price settings into the books section. Once moved, the
			// settings.questinfobook key is gone and this block will not run again.
			if(config.contains("settings.questinfobook")) {
				// The old values are read before their keys are cleared; for example
				// settings.questinfobook: 10 becomes books.questinfobook.price: 10.0.
				double infoBookPrice = config.getDouble("settings.questinfobook");
				double logBookPrice = config.getDouble("settings.questlogbook");
				double listBookPrice = config.getDouble("settings.questlistbook");
				config.set("settings.questinfobook", null);
				config.set("settings.questlogbook", null);
				config.set("settings.questlistbook", null);
				config.set("books.questinfobook.price", infoBookPrice);
				config.set("books.questlogbook.price", logBookPrice);
				config.set("books.questlistbook.price", listBookPrice);
				config.set("books.questinfobook.refresh.onOpen", false);
				config.set("books.global.respawn.onRespawn", false);
				changed = true;
			}
			
			// Saving happens only when a default was added or a key moved, so an up-to-date file
			// is left untouched; a save error is printed and enabling continues.
			if(changed) {
				try {
					config.save(configFile);
					logger.info("Updated the config.yml file!");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
			// Constructed after the config is updated and saved; the command, updater and metrics
			// checks below all query it.
			settings = new Settings(this);
			
			m = new NPCManager(this);

			questManager = new QuestManager(this);

			questNPCManager = new QuestNPCManager(this);
			activePlayerManager = new ActivePlayerManager(this);

			// Spout is detected by class lookup; if it is absent, a warning is logged and hasSpout
			// stays false.
			try {
				Class.forName("org.getspout.spout.Spout");
				hasSpout = true;
			} catch (ClassNotFoundException e) {
				logger.warning(" Could not find spout! proceeding without...");
			}

			// initializing command executor
			qce = new QuesterCE(this);

			// setup listeners
			PluginManager pm = getServer().getPluginManager();
			pm.registerEvents(pclistener, this);
			pm.registerEvents(pelistener, this);
			pm.registerEvents(nclistener, this);
			pm.registerEvents(ndlistener, this);
			pm.registerEvents(pblistener, this);
			pm.registerEvents(dlistener, this);
			pm.registerEvents(pchlistener, this);
			if(hasSpout) pm.registerEvents(pmlistener, this);
			pm.registerEvents(blistener, this);

			// register commands
			if(settings.hasRpCommand()) this.getCommand("rp").setExecutor(qce);
			// rn is bound only when rp is also enabled.
			if(settings.hasRnCommand() && settings.hasRpCommand()) this.getCommand("rn").setExecutor(qce);
			if(settings.hasRpgCommand()) this.getCommand("rpg").setExecutor(qce);
			if(settings.hasQuestCommand()) this.getCommand("quest").setExecutor(qce);
			if(settings.hasaQuestCommand()) this.getCommand("aquest").setExecutor(qce);
			if(settings.hasqCommand()) this.getCommand("q").setExecutor(qce);

			// spawn npcs
			questNPCManager.loadNPCs();

			// Enable update through config.yml
			if(settings.hasUpdaterState()) {
				Updater updater = null;
				// When hasUpdaterDownload() is true the updater runs with NO_DOWNLOAD, otherwise
				// with DEFAULT; both pass the show-progress setting.
				if(settings.hasUpdaterDownload()) updater = new Updater(this, "rpg-npc", this.getFile(), Updater.UpdateType.NO_DOWNLOAD, settings.hasUpdaterShowProgress());
				else updater = new Updater(this, "rpg-npc", this.getFile(), Updater.UpdateType.DEFAULT, settings.hasUpdaterShowProgress());

				if(settings.hasUpdaterAllowOutput()) {
					// Results go to the console only when allow-output is enabled, and results
					// with no case here print nothing.
					switch (updater.getResult()) {
					case SUCCESS:
						getServer().getConsoleSender().sendMessage("[RPG-NPC] " + ChatColor.YELLOW + "Updated RPG-NPC to version: " + ChatColor.GREEN + updater.getLatestVersionString());
						getServer().getConsoleSender().sendMessage("[RPG-NPC] " + ChatColor.YELLOW + "Update will be applied next restart.");
						break;
					case NO_UPDATE:
						getServer().getConsoleSender().sendMessage("[RPG-NPC] " + ChatColor.GREEN + "RPG-NPC is up-to-date!");
						break;
					case FAIL_DOWNLOAD:
						getServer().getConsoleSender().sendMessage("[RPG-NPC] " + ChatColor.DARK_RED + "Downloading RPG-NPC failed!");
						break;
					case FAIL_DBO:
						getServer().getConsoleSender().sendMessage("[RPG-NPC] " + ChatColor.DARK_RED + "RPG-NPC updater could not reach dev.bukkit.org! is it down?");
						break;
					case FAIL_NOVERSION:
						getServer().getConsoleSender().sendMessage("[RPG-NPC] " + ChatColor.DARK_RED + "Download error! RPG-NPC formatting failed!");
						break;
					case FAIL_BADSLUG:
						getServer().getConsoleSender().sendMessage("[RPG-NPC] " + ChatColor.DARK_RED + "Bad slug! Did RPG-NPC change page?");
						break;
					case UPDATE_AVAILABLE:
						getServer().getConsoleSender().sendMessage("[RPG-NPC] " + ChatColor.YELLOW + "Update for RPG-NPC available!");
						getServer().getConsoleSender().sendMessage("[RPG-NPC] " + ChatColor.YELLOW + "New version: " + ChatColor.GREEN + updater.getLatestVersionString());
						break;
					default:
						break;
					}
				}
			}

			// Enable statistics
			if(settings.hasMetrics()) {
				// An IOException while starting metrics only prints its message, and enabling
				// continues.
				BukkitMetrics metrics;
				try {
					metrics = new BukkitMetrics(this);
					metrics.start();
				} catch (IOException e) {
					System.out.println(e.getMessage());
				}
			}

			// start the active player manager
			activePlayerManager.reloadManager();
		}
	}
	
	/**
	 * Returns false when Vault is not loaded, no economy provider is registered, or the provider
	 * is null, so econ is non-null exactly when this returns true.
	 */
	private boolean setupEconomy() {

		if (getServer().getPluginManager().getPlugin("Vault") == null) {
			return false;
		}
		RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
		if (rsp == null) return false;
		econ = rsp.getProvider();
		if(econ != null) {
			return true;
		} else {
			return false;
		}
    }
}
