/*
 * Deferred register for a single block entity type, regen_block. It ties RegenBlockBlockEntity to
 * CryptidVxModBlocks.REGEN_BLOCK. CryptidVxMod attaches REGISTRY to the mod bus, and the type is
 * built only when that register fires.
 */
package net.aldaro.cryptidvx.init;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.aldaro.cryptidvx.block.entity.RegenBlockBlockEntity;

public class CryptidVxModBlockEntities {
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "cryptid_vx");
	public static final RegistryObject<BlockEntityType<?>> REGEN_BLOCK = register("regen_block", CryptidVxModBlocks.REGEN_BLOCK, RegenBlockBlockEntity::new);

	private static RegistryObject<BlockEntityType<?>> register(String registryname, RegistryObject<Block> block, BlockEntityType.BlockEntitySupplier<?> supplier) {
		// block.get() is called inside the supplier. When this class loads, the block does not
		// exist yet, and it is only needed once the type is built.
		return REGISTRY.register(registryname, () -> BlockEntityType.Builder.m_155273_(supplier, block.get()).m_58966_(null));
	}
}
