// Stand-in for the game server (Bukkit 1.4.7 host): it does the host's part for RPG-NPC and no more. It loads the
// stand-in Vault and Spout plug-ins and the given plug-in, runs console actions (Actions) and prints what happens.
package standin.server;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarFile;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.plugin.SimpleServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class StandInServer implements Server {
	final PrintStream out;
	final File folder;
	final Scheduler scheduler = new Scheduler(this);
	final StandInWorld world = new StandInWorld(this, "world");
	final Map<String, StandInPlayer> players = new LinkedHashMap<String, StandInPlayer>(); // every player seen this run
	final Set<String> banned = new HashSet<String>(); // lower-case names refused at login
	private final SimplePluginManager pluginManager = new SimplePluginManager(this);
	private final SimpleServicesManager services = new SimpleServicesManager();
	private final ConsoleSender console = new ConsoleSender(this);
	private final Logger logger = Logger.getAnonymousLogger();
	private final Actions actions = new Actions(this);
	private final File playedFile;
	private boolean stopped;

	public StandInServer(File serverFolder, PrintStream out) {
		this.folder = serverFolder;
		this.out = out;
		this.playedFile = new File(serverFolder, "players.txt");
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			public void publish(LogRecord r) {
				print("[" + r.getLevel() + "] " + r.getMessage());
				if (r.getThrown() != null) r.getThrown().printStackTrace(out);
			}

			public void flush() {
			}

			public void close() {
			}
		});
		Bukkit.setServer(this);
	}

	void print(String line) {
		out.println(line);
	}

	// Loads Vault, Spout, then the plug-in jar or class folder given (or every jar in ./plugins when null), and enables them.
	public void start(File plugin) throws Exception {
		List<JavaPlugin> loaded = new ArrayList<JavaPlugin>();
		loaded.add(load(new net.milkbowl.vault.Vault(), new PluginDescriptionFile("Vault", "1.2.22", "net.milkbowl.vault.Vault"), null, getClass().getClassLoader()));
		loaded.add(load(new org.getspout.spout.Spout(), new PluginDescriptionFile("Spout", "1.4.7", "org.getspout.spout.Spout"), null, getClass().getClassLoader()));
		if (plugin == null) (plugin = new File(folder, "plugins")).mkdirs();
		// Jars load in file-name order, and the depend and softdepend lists of plugin.yml are not
		// read, unlike Bukkit, which orders loading by them.
		File[] files = plugin.isDirectory() && !new File(plugin, "plugin.yml").exists() ? plugin.listFiles((d, n) -> n.endsWith(".jar")) : new File[] { plugin };
		if (files == null) files = new File[0];
		Arrays.sort(files);
		for (File f : files) {
			ClassLoader loader = new URLClassLoader(new URL[] { f.toURI().toURL() }, getClass().getClassLoader());
			PluginDescriptionFile desc;
			try (InputStream in = f.isDirectory() ? new FileInputStream(new File(f, "plugin.yml")) : null; JarFile jar = f.isDirectory() ? null : new JarFile(f)) {
				desc = new PluginDescriptionFile(in != null ? in : jar.getInputStream(jar.getEntry("plugin.yml")));
			}
			JavaPlugin p = (JavaPlugin) Class.forName(desc.getMain(), true, loader).getDeclaredConstructor().newInstance();
			loaded.add(load(p, desc, f, loader));
		}
		for (JavaPlugin p : loaded) {
			logger.info("[" + p.getName() + "] Enabling " + p.getName() + " v" + p.getDescription().getVersion());
			pluginManager.enablePlugin(p);
		}
	}

	private JavaPlugin load(JavaPlugin p, PluginDescriptionFile desc, File file, ClassLoader loader) {
		// onLoad is never called here, unlike Bukkit, which calls it for each plug-in after
		// loading and before any plug-in is enabled.
		p.initialize(this, desc, new File(folder, "plugins/" + desc.getName()), file, loader);
		pluginManager.addPlugin(p);
		return p;
	}

	// Runs one console action; everything it answers goes to out.
	public void handle(String line) {
		if (stopped) return;
		try {
			actions.handle(line.trim());
		} catch (Throwable t) {
			print("[SEVERE] " + line + ": " + t);
			t.printStackTrace(out);
		}
	}

	public void stop() {
		if (stopped) return;
		stopped = true;
		logger.info("Stopping the server");
		pluginManager.disablePlugins();
	}

	public boolean isStopped() {
		return stopped;
	}

	boolean playedBefore(String name) throws Exception {
		return playedFile.exists() && Files.readAllLines(playedFile.toPath()).contains(name);
	}

	void markPlayed(String name) throws Exception {
		if (!playedBefore(name)) Files.write(playedFile.toPath(), (name + "\n").getBytes(), java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.APPEND);
	}

	public String getBukkitVersion() {
		return "1.4.7-R1.0";
	}

	public Player[] getOnlinePlayers() {
		List<Player> online = new ArrayList<Player>();
		for (StandInPlayer p : players.values()) if (p.isOnline()) online.add(p);
		return online.toArray(new Player[0]);
	}

	public Player getPlayer(String name) {
		// Only a whole name matches, ignoring case; Bukkit's getPlayer also accepts a prefix,
		// picking the online name that starts with it and is closest in length.
		for (Player p : getOnlinePlayers()) if (p.getName().equalsIgnoreCase(name)) return p;
		return null;
	}

	public World getWorld(String name) {
		// The match is case-sensitive here, while Bukkit looks worlds up by lower-cased name.
		return world.getName().equals(name) ? world : null;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public ServicesManager getServicesManager() {
		return services;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	// "label args...": the plug-in command by name runs with the typed label.
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand command = getPluginCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"help\" for help.");
			return false;
		}
		try {
			return command.execute(sender, words[0].toLowerCase(), Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			sender.sendMessage("An internal error occurred while attempting to perform this command");
			print("[SEVERE] Unhandled exception executing command '" + commandLine + "' in plugin " + command.getPlugin().getName());
			e.printStackTrace(out);
			return false;
		}
	}

	public PluginCommand getPluginCommand(String name) {
		for (Plugin p : pluginManager.getPlugins()) {
			PluginCommand c = p instanceof JavaPlugin ? ((JavaPlugin) p).getCommand(name.toLowerCase()) : null;
			if (c != null) return c;
		}
		return null;
	}

	public Logger getLogger() {
		return logger;
	}

	public File getUpdateFolderFile() {
		return new File(folder, "plugins/update");
	}
}
