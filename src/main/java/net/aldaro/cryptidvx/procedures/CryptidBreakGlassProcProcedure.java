/*
 * Turns qualifying glass blocks around a point into the mod's REGEN_BLOCK while remembering what
 * each block was. It scans 27 positions: offsets -1..1 on x and z, and 0..2 on y. It keeps blocks
 * whose lowercased registry key contains "glass" but none of the excluded words. For each kept
 * block it fires a level event, swaps in REGEN_BLOCK with matching property values and any saved
 * block-entity tag, and stores the original key under "BlockName" in the new block entity's
 * persistent data, plus an "IsPane" flag for panes. Every world change sits behind the m_5776_
 * check.
 */
package net.aldaro.cryptidvx.procedures;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;
import net.aldaro.cryptidvx.init.CryptidVxModBlocks;

public class CryptidBreakGlassProcProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		String BlockN = "";
		double sx = 0;
		double sy = 0;
		double sz = 0;
		sx = -1;
		// sx, sy and sz are reset at the start of each loop level and stepped at its end; a call
		// at (10, 64, 5) covers x 9..11, y 64..66 and z 4..6.
		for (int index0 = 0; index0 < (int) (3); index0++) {
			sy = 0;
			for (int index1 = 0; index1 < (int) (3); index1++) {
				sz = -1;
				for (int index2 = 0; index2 < (int) (3); index2++) {
					// The key is rebuilt for each test, and it must contain "glass" and none of
					// the listed words; minecraft:glass_pane passes, while a key holding "door" or
					// "box" is left untouched even if it also contains "glass".
					if (ForgeRegistries.BLOCKS
							.getKey(world.m_8055_((BlockPos.m_274561_(x + sx, y + sy, z + sz))).m_60734_()).toString().toLowerCase().contains("glass")
							&& !ForgeRegistries.BLOCKS.getKey(world.m_8055_((BlockPos.m_274561_(x + sx, y + sy, z + sz))).m_60734_()).toString()
									.toLowerCase().contains("kiln")
							&& !ForgeRegistries.BLOCKS.getKey(world.m_8055_((BlockPos.m_274561_(x + sx, y + sy, z + sz))).m_60734_()).toString()
									.toLowerCase().contains("door")
							&& !ForgeRegistries.BLOCKS.getKey(world.m_8055_((BlockPos.m_274561_(x + sx, y + sy, z + sz))).m_60734_()).toString()
									.toLowerCase().contains("furnace")
							&& !ForgeRegistries.BLOCKS.getKey(world.m_8055_((BlockPos.m_274561_(x + sx, y + sy, z + sz))).m_60734_()).toString()
									.toLowerCase().contains("chest")
							&& !ForgeRegistries.BLOCKS.getKey(world.m_8055_((BlockPos.m_274561_(x + sx, y + sy, z + sz))).m_60734_()).toString()
									.toLowerCase().contains("smoker")
							&& !ForgeRegistries.BLOCKS.getKey(world.m_8055_((BlockPos.m_274561_(x + sx, y + sy, z + sz))).m_60734_()).toString()
									.toLowerCase().contains("barrel")
							&& !ForgeRegistries.BLOCKS.getKey(world.m_8055_((BlockPos.m_274561_(x + sx, y + sy, z + sz))).m_60734_()).toString()
									.toLowerCase().contains("box")
							&& !ForgeRegistries.BLOCKS.getKey(world.m_8055_((BlockPos.m_274561_(x + sx, y + sy, z + sz))).m_60734_()).toString()
									.toLowerCase().contains("reinforced")
							&& !ForgeRegistries.BLOCKS.getKey(world.m_8055_((BlockPos.m_274561_(x + sx, y + sy, z + sz))).m_60734_()).toString()
									.toLowerCase().contains("reinforce")
							&& !ForgeRegistries.BLOCKS.getKey(world.m_8055_((BlockPos.m_274561_(x + sx, y + sy, z + sz))).m_60734_()).toString()
									.toLowerCase().contains("cabinet")
							&& !ForgeRegistries.BLOCKS.getKey(world.m_8055_((BlockPos.m_274561_(x + sx, y + sy, z + sz))).m_60734_()).toString()
									.toLowerCase().contains("dresser")
							&& !ForgeRegistries.BLOCKS.getKey(world.m_8055_((BlockPos.m_274561_(x + sx, y + sy, z + sz))).m_60734_()).toString()
									.toLowerCase().contains("drawer")
							&& !ForgeRegistries.BLOCKS.getKey(world.m_8055_((BlockPos.m_274561_(x + sx, y + sy, z + sz))).m_60734_()).toString()
									.toLowerCase().contains("shatter")
							&& !ForgeRegistries.BLOCKS.getKey(world.m_8055_((BlockPos.m_274561_(x + sx, y + sy, z + sz))).m_60734_()).toString()
									.toLowerCase().contains("shattered")) {
						// The original key is captured before the swap below, because afterwards
						// the position holds REGEN_BLOCK and the pane test further down reads this
						// saved string.
						BlockN = ForgeRegistries.BLOCKS.getKey(world.m_8055_((BlockPos.m_274561_(x + sx, y + sy, z + sz))).m_60734_()).toString();
						if (!world.m_5776_()) {
							// The event is given the id of the state still in place, so it has to
							// run before the block is replaced.
							world.m_46796_(2001, BlockPos.m_274561_(x + sx, y + sy, z + sz),
									Block.m_49956_(world.m_8055_(BlockPos.m_274561_(x + sx, y + sy, z + sz))));
							{
								BlockPos _bp = BlockPos.m_274561_(x + sx, y + sy, z + sz);
								BlockState _bs = CryptidVxModBlocks.REGEN_BLOCK.get().m_49966_();
								BlockState _bso = world.m_8055_(_bp);
								// Each old property value is carried over where the new block's
								// state definition yields a property for the same key; a value the
								// new property rejects throws and is skipped, which leaves the
								// default.
								for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
									Property _property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
									if (_property != null && _bs.m_61143_(_property) != null)
										try {
											_bs = _bs.m_61124_(_property, (Comparable) entry.getValue());
										} catch (Exception e) {
										}
								}
								// Any existing block entity has its tag saved and m_7651_ called
								// on it before the replacement; if the new block then has a block
								// entity, the saved tag is loaded into it, and a failing load is
								// ignored.
								BlockEntity _be = world.m_7702_(_bp);
								CompoundTag _bnbt = null;
								if (_be != null) {
									_bnbt = _be.m_187480_();
									_be.m_7651_();
								}
								world.m_7731_(_bp, _bs, 3);
								if (_bnbt != null) {
									_be = world.m_7702_(_bp);
									if (_be != null) {
										try {
											_be.m_142466_(_bnbt);
										} catch (Exception e) {
										}
									}
								}
							}
							if (!(world.m_5776_())) {
								BlockPos _bp = BlockPos.m_274561_(x + sx, y + sy, z + sz);
								BlockEntity _blockEntity = world.m_7702_(_bp);
								BlockState _bs = world.m_8055_(_bp);
								// BlockName is written only when the replaced position has a block
								// entity; the update call afterwards passes the same state as both
								// old and new.
								if (_blockEntity != null)
									_blockEntity.getPersistentData().m_128359_("BlockName", (BlockN));
								if (world instanceof Level _level)
									_level.m_7260_(_bp, _bs, _bs, 3);
							}
							// This tests the saved original key, so a pane becomes REGEN_BLOCK
							// with IsPane true, while other glass gets no IsPane entry at all.
							if (BlockN.toLowerCase().contains("pane")) {
								if (!(world.m_5776_())) {
									BlockPos _bp = BlockPos.m_274561_(x + sx, y + sy, z + sz);
									BlockEntity _blockEntity = world.m_7702_(_bp);
									BlockState _bs = world.m_8055_(_bp);
									if (_blockEntity != null)
										_blockEntity.getPersistentData().m_128379_("IsPane", (true));
									if (world instanceof Level _level)
										_level.m_7260_(_bp, _bs, _bs, 3);
								}
							}
						}
					}
					sz = sz + 1;
				}
				sy = sy + 1;
			}
			sx = sx + 1;
		}
	}
}
