// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
