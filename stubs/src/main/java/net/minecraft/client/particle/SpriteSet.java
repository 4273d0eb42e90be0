// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraft.client.particle;

import net.minecraft.resources.ResourceLocation;

/** The textures a particle type's json lists. */
public record SpriteSet(java.util.List<ResourceLocation> textures) {
}
