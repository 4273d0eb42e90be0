// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.ForgeRegistries;

/** A block's sounds, by the material name in their ids (block.<name>.step, block.<name>.break). */
public class SoundType {
	public static final SoundType STONE = new SoundType("stone");
	public static final SoundType GRASS = new SoundType("grass");
	public static final SoundType GRAVEL = new SoundType("gravel");
	public static final SoundType WOOD = new SoundType("wood");
	public static final SoundType GLASS = new SoundType("glass");
	public static final SoundType METAL = new SoundType("metal");
	private final String name;

	private SoundType(String name) {
		this.name = name;
	}

	public SoundEvent m_56776_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block." + name + ".step"));
	}

	public SoundEvent m_56775_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block." + name + ".break"));
	}

	public String name() {
		return name;
	}
}
