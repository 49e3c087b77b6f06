/*
 * Bukkit plugin entry point that connects Vault's economy and permission services, four YAML data
 * files, the NPC managers, the command executor and the event listeners. onEnable runs startup in
 * a fixed order. Vault comes first, and only when an economy is found does it build the quest NPC
 * manager, load the YAML files, migrate old config keys, probe for Spout, register listeners and
 * commands, and finally load NPCs. The helpers and listeners receive this instance and read its
 * public fields, so the files and managers are shared through the plugin object. A failed YAML
 * load sets forceShutdown, which both onEnable and onDisable check.
 */
package me.evlaren.rpg;

import com.topcat.npclib.NPCManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import me.evlaren.api.QuestNPCManager;
import me.evlaren.listeners.bookListener;
import me.evlaren.listeners.deathListener;
import me.evlaren.listeners.npcChunkListener;
import me.evlaren.listeners.npcDamageListener;
import me.evlaren.listeners.playerBlockListener;
import me.evlaren.listeners.playerChanterListener;
import me.evlaren.listeners.playerCommandListener;
import me.evlaren.listeners.playerEntityListener;
import me.evlaren.listeners.playerMovementListener;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class QuesterMain extends JavaPlugin {
	public Permission perms = null;
	public Economy econ = null;
	public NPCManager m;
	public File configFile;
	public File questFile;
	public File usersFile;
	public File npcFile;
	public FileConfiguration config;
	public FileConfiguration quest;
	public FileConfiguration users;
	public FileConfiguration npcs;
	/**
	 * These are built with the plugin instance at construction, before onEnable runs, so
	 * configFile, config, m and questNPCManager are still null at that point.
	 */
	public Variables var = new Variables(this);
	public Tools tool = new Tools(this);
	public YamlBridge ybridge = new YamlBridge(this);
	public QuestNPCManager questNPCManager;
	public playerCommandListener pclistener = new playerCommandListener(this);
	public playerEntityListener pelistener = new playerEntityListener(this);
	public npcChunkListener nclistener = new npcChunkListener(this);
	public npcDamageListener ndlistener = new npcDamageListener(this);
	public deathListener dlistener = new deathListener(this);
	public playerBlockListener pblistener = new playerBlockListener(this);
	public playerChanterListener pchlistener = new playerChanterListener(this);
	public playerMovementListener pmlistener = new playerMovementListener(this);
	public bookListener blistener = new bookListener(this);
	private QuesterCE qce;
	public boolean hasSpout = false;
	/**
	 * Set when a YAML file fails to load; it makes onEnable stop early and onDisable skip
	 * unloading NPCs.
	 */
	private boolean forceShutdown = false;

	/**
	 * Streams the resource into the file in 1 KB chunks until read reports no more bytes, then
	 * closes both streams; errors are printed and swallowed, so callers never see them.
	 */
	public void copy(InputStream in, File file) {
		try {
			OutputStream out = new FileOutputStream(file);
			byte[] buf = new byte[1024];
			int len;
			while ((len = in.read(buf)) > 0) {
				out.write(buf, 0, len);
			}
			out.close();
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes the bundled default for each of the four files only when that file is absent,
	 * creating the data folder first, so an existing file is never overwritten.
	 */
	private void firstRun() throws Exception {
		if (!configFile.exists()) {
			this.configFile.getParentFile().mkdirs();
			copy(getResource("config.yml"), this.configFile);
		}
		if (!questFile.exists()) {
			this.questFile.getParentFile().mkdirs();
			copy(getResource("quest.yml"), this.questFile);
		}
		if (!usersFile.exists()) {
			this.usersFile.getParentFile().mkdirs();
			copy(getResource("users.yml"), this.usersFile);
		}
		if (!npcFile.exists()) {
			this.npcFile.getParentFile().mkdirs();
			copy(getResource("npc.yml"), this.npcFile);
		}
	}
	
	private void getSpout()
	{
		try
		{
			// Probing by class name detects Spout without linking against it; hasSpout stays false
			// when the class is missing.
			Class.forName("org.getspout.spout.Spout");
			this.hasSpout = true;
		} 
		catch(ClassNotFoundException e) 
		{
			Bukkit.getServer().getLogger().warning("[RPG-NPC] Could not find spout! proceeding without...");
		}
	}

	private void getyamls() {
		// The paths must be set before firstRun, which checks them and fills any that are missing.
		this.configFile = new File(this.getDataFolder(), "config.yml");
		this.questFile = new File(this.getDataFolder(), "quest.yml");
		this.usersFile = new File(this.getDataFolder(), "users.yml");
		this.npcFile = new File(this.getDataFolder(), "npc.yml");
		try {
			firstRun();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Fresh empty configurations are created here, so loadYamls fills new objects rather than
		// adding to earlier ones.
		this.config = new YamlConfiguration();
		this.quest = new YamlConfiguration();
		this.users = new YamlConfiguration();
		this.npcs = new YamlConfiguration();
		loadYamls();
	}
	
	// moves the old book price settings into the books section
	private void checkConfig()
	{
		boolean changed = false;
		// The old flat key acts as the marker: once it is removed and saved, later starts skip
		// this migration.
		if(config.contains("settings.questinfobook"))
		{
			// Bukkit's getDouble gives 0.0 for a missing key, so an absent log or list price moves
			// over as 0.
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
		if(changed)
		{
			try {
				config.save(configFile);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private void loadCommands() {
		// All four command names go to the same executor, which onEnable creates just before
		// calling this.
		getCommand("rpg").setExecutor(qce);
		getCommand("quest").setExecutor(qce);
		getCommand("aquest").setExecutor(qce);
		getCommand("q").setExecutor(qce);
	}

	private void loadListeners() {
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(pclistener, this);
		pm.registerEvents(pelistener, this);
		pm.registerEvents(nclistener, this);
		pm.registerEvents(ndlistener, this);
		pm.registerEvents(pblistener, this);
		pm.registerEvents(dlistener, this);
		pm.registerEvents(pchlistener, this);
		pm.registerEvents(pmlistener, this);
		pm.registerEvents(blistener, this);
	}

	private void loadVault() {
		// Without an economy the plugin disables itself and returns before setting up permissions,
		// leaving econ null for onEnable and onDisable to check.
		if (!setupEconomy()) {
			System.out.println("[RPG-NPC] No economy found");
			getServer().getPluginManager().disablePlugin(this);
			return;
		}
		setupPermission();
	}

	private void loadYamls() {
		// One shared try means a failure in an earlier file stops the later files from loading,
		// so the plugin is disabled rather than run, and later save, on the files left empty.
		try {
			this.config.load(this.configFile);
			this.quest.load(this.questFile);
			this.users.load(this.usersFile);
			this.npcs.load(this.npcFile);
		} catch (Exception e) {
			e.printStackTrace();
			forceShutdown = true;
			getServer().getPluginManager().disablePlugin(this);
		}
	}

	public void onDisable() {
		// questNPCManager is only created when econ was set in onEnable, so the same check avoids
		// calling unloadNPCs on a null manager. After a failed load, m was never made either.
		if (this.econ != null && !forceShutdown) {
			questNPCManager.unloadNPCs();
		}
	}

	public void onEnable() {
		loadVault();
		// econ is still null when loadVault disabled the plugin, so nothing else is set up.
		if (this.econ != null) {
			this.questNPCManager = new QuestNPCManager(this);
			// This loads the files that checkConfig reads and may rewrite, so it must come first.
			getyamls();
			if (forceShutdown) {
				return;
			}
			checkConfig();
			getSpout();
			// The NPC manager, executor, listeners and commands are set up only after the files
			// load, and loadNPCs runs last, after the listeners are registered.
			this.m = new NPCManager(this);
			qce = new QuesterCE(this);
			loadListeners();
			loadCommands();
			questNPCManager.loadNPCs();
		}
	}

	private boolean setupEconomy() {
		// Vault itself must be present before its service registry can hold an Economy provider.
		if (getServer().getPluginManager().getPlugin("Vault") == null) {
			return false;
		}
		RegisteredServiceProvider<Economy> rsp = getServer()
				.getServicesManager().getRegistration(Economy.class);
		if (rsp == null) {
			return false;
		}
		this.econ = rsp.getProvider();
		if (this.econ != null) {
			return true;
		}
		return false;
	}

	private boolean setupPermission() {
		// Called only after an economy was found; loadVault does not use the boolean result.
		RegisteredServiceProvider<Permission> rsp = getServer()
				.getServicesManager().getRegistration(Permission.class);
		this.perms = rsp.getProvider();
		if (this.perms != null) {
			return true;
		}
		return false;
	}
}
