// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.Entity;

public interface RenderLayerParent<T extends Entity, M extends EntityModel<T>> {
	M m_7200_();
}
