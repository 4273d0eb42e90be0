// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraftforge.common;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

/** The settings of one config file, kept in a TOML file through night-config. */
public class ForgeConfigSpec {
	private final List<ConfigValue<?>> values;
	private CommentedFileConfig config;

	private ForgeConfigSpec(List<ConfigValue<?>> values) {
		this.values = values;
	}

	public List<ConfigValue<?>> getValues() {
		return values;
	}

	/** Reads the file (writing it when missing), puts back the default of each setting that is missing or of the wrong type, and saves it. */
	public int load(Path file) {
		try {
			Files.createDirectories(file.getParent());
			if (!Files.exists(file))
				Files.createFile(file);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		CommentedFileConfig cfg = CommentedFileConfig.builder(file).sync().preserveInsertionOrder().build();
		cfg.load();
		int corrected = 0;
		for (ConfigValue<?> value : values) {
			Object found = cfg.get(value.path);
			if (found == null || !value.accepts(found)) {
				cfg.set(value.path, value.defaultValue);
				corrected++;
			}
			if (value.comment != null)
				cfg.setComment(value.path, value.comment);
		}
		cfg.save();
		config = cfg;
		return corrected;
	}

	public static class Builder {
		private final List<String> prefix = new ArrayList<>();
		private final List<ConfigValue<?>> values = new ArrayList<>();
		private String comment;

		public Builder push(String name) {
			prefix.add(name);
			return this;
		}

		public Builder pop() {
			// Popping with nothing pushed throws IndexOutOfBoundsException here; Forge's Builder
			// checks the count first and throws IllegalArgumentException.
			prefix.remove(prefix.size() - 1);
			return this;
		}

		public Builder comment(String... lines) {
			comment = String.join("\n", lines);
			return this;
		}

		public <T> ConfigValue<T> define(String name, T defaultValue) {
			List<String> path = new ArrayList<>(prefix);
			path.add(name);
			ConfigValue<T> value = new ConfigValue<>(path, defaultValue, comment);
			comment = null;
			values.add(value);
			return value;
		}

		public ForgeConfigSpec build() {
			ForgeConfigSpec spec = new ForgeConfigSpec(List.copyOf(values));
			for (ConfigValue<?> value : values)
				value.spec = spec;
			return spec;
		}
	}

	public static class ConfigValue<T> {
		private final List<String> path;
		private final T defaultValue;
		private final String comment;
		private ForgeConfigSpec spec;

		ConfigValue(List<String> path, T defaultValue, String comment) {
			this.path = path;
			this.defaultValue = defaultValue;
			this.comment = comment;
		}

		boolean accepts(Object found) {
			// Any Number passes for a Number default, so a 1 in the file is taken for a Double
			// default; Forge's define checks the value's class and would reset it.
			return defaultValue instanceof Number ? found instanceof Number : defaultValue.getClass().isInstance(found);
		}

		@SuppressWarnings("unchecked")
		public T get() {
			Object found = spec == null || spec.config == null ? null : spec.config.get(path);
			if (found == null || !accepts(found))
				return defaultValue;
			if (defaultValue instanceof Double && found instanceof Number n)
				return (T) Double.valueOf(n.doubleValue());
			return (T) found;
		}
	}
}
