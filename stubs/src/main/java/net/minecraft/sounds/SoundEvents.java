// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla sound events the mod and the blocks play. */
public class SoundEvents {
	private static final String[] NAMES = { "block.stone.step", "block.stone.break", "block.grass.step", "block.grass.break", "block.gravel.step", "block.gravel.break", "block.wood.step",
			"block.wood.break", "block.glass.step", "block.glass.break", "block.metal.step", "block.metal.break", "block.wooden_door.open", "entity.zombie.attack_wooden_door",
			"entity.zombie.break_wooden_door", "entity.leash_knot.break", "item.armor.equip_leather", "ambient.cave", "entity.player.hurt", "entity.player.death" };

	public static void bootstrap() {
		for (String name : NAMES)
			ForgeRegistries.SOUND_EVENTS.register(new ResourceLocation(name), SoundEvent.m_262824_(new ResourceLocation(name)));
	}
}
