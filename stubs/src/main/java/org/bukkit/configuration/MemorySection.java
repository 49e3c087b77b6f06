// Stand-in for the Bukkit 1.4.7 API (org.bukkit.configuration.MemorySection): only the members RPG-NPC calls.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** A section kept in memory; children in insertion (file) order. */
public class MemorySection implements ConfigurationSection {
	protected final Map<String, Object> map = new LinkedHashMap<String, Object>();
	private final String name;

	protected MemorySection() {
		this("");
	}

	private MemorySection(String name) {
		this.name = name;
	}

	/** Path segments; empty ones (e.g. from a trailing dot) are skipped. */
	private static List<String> keys(String path) {
		List<String> keys = new ArrayList<String>();
		for (String key : path.split("\\.")) {
			if (!key.isEmpty()) {
				keys.add(key);
			}
		}
		return keys;
	}

	/** The section holding the last key of the path, or null (created on the way when create). */
	private MemorySection holder(List<String> keys, boolean create) {
		MemorySection section = this;
		for (String key : keys.subList(0, keys.size() - 1)) {
			Object o = section.map.get(key);
			if (!(o instanceof MemorySection)) {
				if (!create) {
					return null;
				}
				o = new MemorySection(key);
				section.map.put(key, o);
			}
			section = (MemorySection) o;
		}
		return section;
	}

	/** Maps (and sections from elsewhere) become sections of this tree; keys become strings. */
	protected Object wrap(String key, Object value) {
		Map<?, ?> m = value instanceof MemorySection ? ((MemorySection) value).map : value instanceof Map ? (Map<?, ?>) value : null;
		if (m == null) {
			return value;
		}
		MemorySection section = new MemorySection(key);
		for (Map.Entry<?, ?> e : m.entrySet()) {
			String k = String.valueOf(e.getKey());
			section.map.put(k, section.wrap(k, e.getValue()));
		}
		return section;
	}

	public Object get(String path) {
		return get(path, null);
	}

	public Object get(String path, Object def) {
		List<String> keys = keys(path);
		if (keys.isEmpty()) {
			return this;
		}
		MemorySection section = holder(keys, false);
		Object value = section == null ? null : section.map.get(keys.get(keys.size() - 1));
		return value == null ? def : value;
	}

	public void set(String path, Object value) {
		List<String> keys = keys(path);
		String last = keys.get(keys.size() - 1);
		MemorySection section = holder(keys, value != null);
		if (value == null) {
			if (section != null) {
				section.map.remove(last);
			}
		} else {
			section.map.put(last, section.wrap(last, value));
		}
	}

	public Set<String> getKeys(boolean deep) {
		return getValues(deep).keySet();
	}

	public Map<String, Object> getValues(boolean deep) {
		Map<String, Object> values = new LinkedHashMap<String, Object>();
		for (Map.Entry<String, Object> e : map.entrySet()) {
			values.put(e.getKey(), e.getValue());
			if (deep && e.getValue() instanceof MemorySection) {
				for (Map.Entry<String, Object> d : ((MemorySection) e.getValue()).getValues(true).entrySet()) {
					values.put(e.getKey() + "." + d.getKey(), d.getValue());
				}
			}
		}
		return values;
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null || value instanceof ConfigurationSection ? null : value.toString();
	}

	/** A number, or a numeric string; 0 otherwise. */
	private Number number(String path) {
		Object value = get(path);
		if (value instanceof Number) {
			return (Number) value;
		}
		try {
			String s = String.valueOf(value).trim();
			// Bukkit's getInt, getLong and getDouble return a number only for a Number value; this
			// stub also parses numeric strings, so "12" gives 12, and "1.5" becomes Double 1.5, so
			// getInt gives 1.
			return s.matches("-?\\d+") ? (Number) Long.valueOf(s) : (Number) Double.valueOf(s);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public int getInt(String path) {
		return number(path).intValue();
	}

	public long getLong(String path) {
		return number(path).longValue();
	}

	public double getDouble(String path) {
		return number(path).doubleValue();
	}

	public boolean getBoolean(String path) {
		Object value = get(path);
		// Bukkit's getBoolean is true only for a Boolean value; this stub also reads a string, so
		// "true" in any case gives true.
		return value instanceof Boolean ? (Boolean) value : value instanceof String && Boolean.parseBoolean((String) value);
	}

	public List<?> getList(String path) {
		Object value = get(path);
		return value instanceof List ? (List<?>) value : null;
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<String>();
		List<?> value = getList(path);
		if (value != null) {
			for (Object o : value) {
				if (o != null) {
					// Bukkit's getStringList keeps only strings and primitive wrappers; this stub
					// adds the toString of any non-null item, such as a nested list or map.
					list.add(o.toString());
				}
			}
		}
		return list;
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
	}

	/** This section as plain nested maps, for writing out. */
	protected Map<String, Object> toMap() {
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		for (Map.Entry<String, Object> e : map.entrySet()) {
			Object v = e.getValue();
			out.put(e.getKey(), v instanceof MemorySection ? ((MemorySection) v).toMap() : v);
		}
		return out;
	}
}
