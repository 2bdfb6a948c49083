// Stand-in for Bukkit's YamlConfiguration: reads and writes the configuration tree as YAML with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration c = new YamlConfiguration();
		try {
			// Malformed YAML throws here; Bukkit logs it and returns an empty configuration.
			if(file.exists() && new Yaml().load(Files.readString(file.toPath())) instanceof Map m)
				c.root = m;
		} catch(IOException e) {
			e.printStackTrace();
		}
		return c;
	}
	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), new Yaml().dump(root));
	}
}
