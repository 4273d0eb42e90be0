/*
 * Declares the mod's common settings as a Forge config spec. A static block defines eleven typed
 * values inside one "Cryptid Configuration" section and then builds them into SPEC. Other code
 * reads the current values through the public ConfigValue fields. The key strings are the names
 * stored in the config file. Renaming one means an existing file's entry is read as missing and
 * the default is used.
 */
package net.aldaro.cryptidvx.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class CryptidConfigConfiguration {
	/**
	 * The shared builder is used only in the static block below. Anything defined on it after SPEC
	 * is built is not part of that spec.
	 */
	public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	/**
	 * SPEC is assigned last in the static block, so it contains every value defined before it.
	 */
	public static final ForgeConfigSpec SPEC;
	public static final ForgeConfigSpec.ConfigValue<Double> CRYPTID_SPAWNTIME_MIN;
	public static final ForgeConfigSpec.ConfigValue<Double> CRYPTID_SPAWNTIME_MAX;
	public static final ForgeConfigSpec.ConfigValue<Double> CRYPTID_SPAWN_CHANCE;
	public static final ForgeConfigSpec.ConfigValue<Boolean> CRYPTID_CHASE_MUSIC;
	public static final ForgeConfigSpec.ConfigValue<Boolean> REGENERATE_BLOCKS;
	public static final ForgeConfigSpec.ConfigValue<Double> CRYPTID_CHASETIME_MIN;
	public static final ForgeConfigSpec.ConfigValue<Double> CRYPTID_CHASETIME_MAX;
	public static final ForgeConfigSpec.ConfigValue<Boolean> CRYPTID_CHASE_VIGNETTE;
	public static final ForgeConfigSpec.ConfigValue<Boolean> ALTERNATE_CHASE_THEME;
	public static final ForgeConfigSpec.ConfigValue<Boolean> DONT_SPAWN_CRYPTID_ON_FIRST_DAY;
	public static final ForgeConfigSpec.ConfigValue<Double> SPAWN_DISTANCE;
	static {
		// push opens the section that each following define is nested under until the matching
		// pop. The pop has to come before build so that the section is closed.
		BUILDER.push("Cryptid Configuration");
		// The (double) casts make each default a Double, so define infers ConfigValue<Double>. A
		// bare 60 would infer Integer and not match the field's type. The defaults give a spawn
		// time between 60 and 240.
		CRYPTID_SPAWNTIME_MIN = BUILDER.comment(
				"a random number is generated between min and max for the spawn time, the spawn numbers are in seconds so set how many seconds you want it to take for him to spawn on min and max, WARNING do not make max time lower than min time otherwise it will cause bugs or crash the game")
				.define("Cryptid Spawntime Min", (double) 60);
		// define attaches no range check. The min-below-max ordering and the lower limits
		// described in these texts are not enforced by the spec itself.
		CRYPTID_SPAWNTIME_MAX = BUILDER.comment(
				"a random number is generated between min and max for the spawn time, the spawn numbers are in seconds so set how many seconds you want it to take for him to spawn on min and max, WARNING do not make max time lower than min time otherwise it will cause bugs or crash the game")
				.define("Cryptid Spawntime Max", (double) 240);
		CRYPTID_SPAWN_CHANCE = BUILDER.comment(
				"if you want a higher chance of the cryptid spawning set the spawn chance to a lower number, if you want a lower chance for the cryptid to spawn set the spawn chance to a higher number, WARNING do not set this number below 1 otherwise it may bug or crash the game")
				.define("Cryptid Spawn Chance", (double) 2);
		// Entries defined without comment text get no explanatory line in the config file.
		CRYPTID_CHASE_MUSIC = BUILDER.define("Cryptid Chase Music", true);
		REGENERATE_BLOCKS = BUILDER.define("Regenerate Blocks If Broken By Cryptid", false);
		// The chase-time defaults span 1 to 2, in the units the text describes.
		CRYPTID_CHASETIME_MIN = BUILDER.comment(
				"a random number is generated between min and max for the chase time, the chase numbers are in minutes and a bit over so like 1:15 so set how many minutes you want it to take for him to disappear on min and max, WARNING do not make max time lower than min time otherwise it will cause bugs or crash the game")
				.define("Cryptid Chase Time Min", (double) 1);
		CRYPTID_CHASETIME_MAX = BUILDER.comment(
				"a random number is generated between min and max for the chase time, the chase numbers are in minutes and a bit over so like 1:15 so set how many minutes you want it to take for him to disappear on min and max, WARNING do not make max time lower than min time otherwise it will cause bugs or crash the game")
				.define("Cryptid Chase Time Max", (double) 2);
		CRYPTID_CHASE_VIGNETTE = BUILDER.comment("If true, a vignette will slowly fade in the closer the cryptid is while chasing the player")
				.define("Cryptid Chase Vignette", true);
		ALTERNATE_CHASE_THEME = BUILDER.define("Alternate Chase Theme", false);
		DONT_SPAWN_CRYPTID_ON_FIRST_DAY = BUILDER.define("Don't Spawn Cryptid On First Day", false);
		SPAWN_DISTANCE = BUILDER.comment(
				"a random number is generated between 20 and the set config number for the spawn distance, spawn distance is in blocks so 100 would be 100 blocks away etc, WARNING do not set spawn distance below 20 otherwise it will cause bugs or crash the game")
				.define("Cryptid Max Spawn Distance", (double) 100);
		BUILDER.pop();
		SPEC = BUILDER.build();
	}
}
