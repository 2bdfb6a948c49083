// Stand-in for Bukkit's FileConfiguration: a tree of nested sections addressed by dotted paths.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class FileConfiguration {
	Map<String, Object> root = new LinkedHashMap<>();

	public abstract void save(File file) throws IOException;

	/**
	 * get is package-private here, while Bukkit's get(String) is public.
	 */
	Object get(String path) {
		Object o = root;
		for(String k : path.split("\\."))
			o = o instanceof Map<?, ?> m ? m.get(k) : null;
		return o;
	}
	public void set(String path, Object value) {
		String[] k = path.split("\\.");
		Map<String, Object> m = root;
		for(int i = 0; i < k.length - 1; i++)
			m = (Map<String, Object>) m.computeIfAbsent(k[i], x -> new LinkedHashMap<String, Object>());
		m.compute(k[k.length - 1], (key, old) -> value);
	}
	public boolean contains(String path) {
		return get(path) != null;
	}
	public boolean getBoolean(String path) {
		return get(path) instanceof Boolean b && b;
	}
	public int getInt(String path) {
		return get(path) instanceof Number n ? n.intValue() : 0;
	}
	public String getString(String path) {
		Object o = get(path);
		return o == null ? null : o.toString();
	}
}
