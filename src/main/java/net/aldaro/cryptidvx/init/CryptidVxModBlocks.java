/*
 * Declares one block, regen_block, through a deferred block register in the cryptid_vx namespace.
 * Because of the supplier, RegenBlockBlock is constructed only when the block registry event
 * fires, and REGEN_BLOCK.get() works only after that.
 */
package net.aldaro.cryptidvx.init;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.aldaro.cryptidvx.block.RegenBlockBlock;

public class CryptidVxModBlocks {
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "cryptid_vx");
	public static final RegistryObject<Block> REGEN_BLOCK = REGISTRY.register("regen_block", () -> new RegenBlockBlock());
}
