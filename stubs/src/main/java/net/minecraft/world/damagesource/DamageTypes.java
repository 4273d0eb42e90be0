// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraft.world.damagesource;

import com.google.gson.JsonObject;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** The vanilla damage types the mod and the host use; the mod's come from its data/<namespace>/damage_type/*.json. */
public class DamageTypes {
	public static final ResourceKey<DamageType> f_268631_ = key("in_fire");
	public static final ResourceKey<DamageType> f_268671_ = key("fall");
	public static final ResourceKey<DamageType> f_268585_ = key("cactus");
	public static final ResourceKey<DamageType> f_268722_ = key("drown");
	public static final ResourceKey<DamageType> f_268450_ = key("lightning_bolt");
	public static final ResourceKey<DamageType> f_268526_ = key("falling_anvil");
	public static final ResourceKey<DamageType> f_268482_ = key("dragon_breath");
	public static final ResourceKey<DamageType> f_268493_ = key("wither");
	public static final ResourceKey<DamageType> f_268641_ = key("wither_skull");
	public static final ResourceKey<DamageType> GENERIC = key("generic");
	public static final ResourceKey<DamageType> GENERIC_KILL = key("generic_kill");
	public static final ResourceKey<DamageType> MOB_ATTACK = key("mob_attack");
	public static final ResourceKey<DamageType> PLAYER_ATTACK = key("player_attack");
	private static final String[][] VANILLA = { { "in_fire", "inFire" }, { "fall", "fall" }, { "cactus", "cactus" }, { "drown", "drown" }, { "lightning_bolt", "lightningBolt" },
			{ "falling_anvil", "anvil" }, { "dragon_breath", "dragonBreath" }, { "wither", "wither" }, { "wither_skull", "witherSkull" }, { "generic", "generic" },
			{ "generic_kill", "genericKill" }, { "mob_attack", "mob" }, { "player_attack", "player" } };

	private static ResourceKey<DamageType> key(String name) {
		return ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(name));
	}

	public static void bootstrap(Registry<DamageType> registry) {
		// Every type gets exhaustion 0.1 here, while Minecraft gives 0.0 to several of these,
		// among them fall, drown, wither, generic and generic_kill.
		for (String[] type : VANILLA)
			registry.register(new ResourceLocation(type[0]), new DamageType(type[1], 0.1F));
	}

	public static DamageType fromJson(JsonObject json) {
		// A missing exhaustion reads as 0 here, while Minecraft's damage type codec requires that
		// field.
		return new DamageType(json.get("message_id").getAsString(), json.has("exhaustion") ? json.get("exhaustion").getAsFloat() : 0);
	}
}
