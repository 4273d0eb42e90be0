/*
 * Makes a cryptid break a door standing right beside it, one hit at a time, and is meant to be run
 * again and again with the entity's position. Each call checks the four horizontal neighbours at
 * foot level in the order +x, -x, +z, -z. It acts only on the first neighbour whose registry id
 * passes the door filter. Two synced values on CryptidEntity carry state between calls:
 * DATA_BreakDoorAmount counts hits, and DATA_BreakDoorTimer is a cooldown set to 20 on each hit
 * and lowered by one at the end of every call. Three hits, spaced by the cooldown, are followed by
 * a later call that drops the door's items, removes the block and plays the break sounds.
 */
package net.aldaro.cryptidvx.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;
import net.aldaro.cryptidvx.entity.CryptidEntity;

/**
 * Holds only a static method and no fields, so all state that lasts between calls lives in the
 * entity's synced data.
 */
public class CryptidBreakDoorsProcedure {
	/**
	 * The x, y and z arguments are the entity's feet. Each neighbour is found by adding or
	 * subtracting one on x or z, with y unchanged. BlockPos.containing floors each coordinate, so
	 * x = 10.7 tests column 11 on the +x side and column 9 on the -x side.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// With no entity there is no counter to read or write, so the call ends before any block
		// lookup and nothing in the world changes.
		if (entity == null)
			return;
		// only plain doors next to the cryptid are attacked; metal, stone and trap doors are skipped
		if ((ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x + 1, y, z)).getBlock()).toString().toLowerCase()).contains("door")
				&& !((ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x + 1, y, z)).getBlock()).toString().toLowerCase()).contains("trap")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x + 1, y, z)).getBlock()).toString().toLowerCase()).contains("copper")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x + 1, y, z)).getBlock()).toString().toLowerCase()).contains("iron")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x + 1, y, z)).getBlock()).toString().toLowerCase()).contains("metal")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x + 1, y, z)).getBlock()).toString().toLowerCase()).contains("reinforced")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x + 1, y, z)).getBlock()).toString().toLowerCase()).contains("silver")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x + 1, y, z)).getBlock()).toString().toLowerCase()).contains("gold")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x + 1, y, z)).getBlock()).toString().toLowerCase()).contains("platinum")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x + 1, y, z)).getBlock()).toString().toLowerCase()).contains("cobalt")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x + 1, y, z)).getBlock()).toString().toLowerCase()).contains("zinc")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x + 1, y, z)).getBlock()).toString().toLowerCase()).contains("lead")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x + 1, y, z)).getBlock()).toString().toLowerCase()).contains("titanium")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x + 1, y, z)).getBlock()).toString().toLowerCase()).contains("nickel")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x + 1, y, z)).getBlock()).toString().toLowerCase()).contains("brass")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x + 1, y, z)).getBlock()).toString().toLowerCase()).contains("bronze")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x + 1, y, z)).getBlock()).toString().toLowerCase()).contains("tungsten")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x + 1, y, z)).getBlock()).toString().toLowerCase()).contains("aluminum")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x + 1, y, z)).getBlock()).toString().toLowerCase()).contains("chromium")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x + 1, y, z)).getBlock()).toString().toLowerCase()).contains("granite")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x + 1, y, z)).getBlock()).toString().toLowerCase()).contains("diorite")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x + 1, y, z)).getBlock()).toString().toLowerCase()).contains("andesite")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x + 1, y, z)).getBlock()).toString().toLowerCase()).contains("stone")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x + 1, y, z)).getBlock()).toString().toLowerCase()).contains("deepslate")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x + 1, y, z)).getBlock()).toString().toLowerCase()).contains("quartz"))) {
			// Hit phase. The filter above matches words anywhere in the lowercased full registry
			// id, namespace included. So "minecraft:oak_door" passes, while "minecraft:iron_door"
			// and "minecraft:oak_trapdoor" are rejected by the words iron and trap. A hit needs
			// fewer than 3 counted hits and a cooldown of 0 or less. For an entity that is not a
			// CryptidEntity, both reads fall back to 0, so this test holds on every call. The
			// setters below are then skipped and the count never reaches 3.
			if (((entity instanceof CryptidEntity _datEntI ? _datEntI.getEntityData().get(CryptidEntity.DATA_BreakDoorAmount) : 0) < 3) && ((entity instanceof CryptidEntity _datEntI ? _datEntI.getEntityData().get(CryptidEntity.DATA_BreakDoorTimer) : 0) <= 0)) {
				// Reads the count again and writes it plus one; a count of 2 becomes 3, which lets
				// the break phase below take over on a later call.
				if (entity instanceof CryptidEntity _datEntSetI)
					_datEntSetI.getEntityData().set(CryptidEntity.DATA_BreakDoorAmount, (int) ((entity instanceof CryptidEntity _datEntI ? _datEntI.getEntityData().get(CryptidEntity.DATA_BreakDoorAmount) : 0) + 1));
				// Starts the cooldown at 20. The decrement at the end of the method runs in this
				// same call, so 19 is left afterwards. The next hit therefore comes no sooner than
				// 20 calls later.
				if (entity instanceof CryptidEntity _datEntSetI)
					_datEntSetI.getEntityData().set(CryptidEntity.DATA_BreakDoorTimer, (int) 20);
				// The count and cooldown above change on either side. The knock sound is only
				// requested when the world is not client side, so a client-side call updates the
				// data and stays silent.
				if (!world.isClientSide() && world instanceof Level _level) {
					if (!_level.isClientSide()) {
						// A null player makes playSound send the sound to every nearby player. The
						// BlockPos form plays at the centre of the block one above the door's
						// base, here x + 1, y + 1, z, at volume 1 and pitch 1. The zombie knock id
						// has no namespace, so it resolves under minecraft.
						_level.playSound(null, BlockPos.containing(x + 1, y + 1, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.zombie.attack_wooden_door")), SoundSource.BLOCKS, 1, 1);
					} else {
						_level.playLocalSound((x + 1), (y + 1), z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.zombie.attack_wooden_door")), SoundSource.BLOCKS, 1, 1, false);
					}
				}
			}
			// Break phase. It needs 3 or more hits and a cooldown of 0 or less. It runs after the
			// hit phase in the same call, so the call that lands the third hit cannot also break
			// the door, having just set the cooldown to 20. From count 0 and cooldown 0 with a
			// door beside the entity: calls 1, 21 and 41 land hits 1, 2 and 3, the calls between
			// only count down, and call 61 finds count 3 and cooldown 0 and breaks the door.
			if (((entity instanceof CryptidEntity _datEntI ? _datEntI.getEntityData().get(CryptidEntity.DATA_BreakDoorAmount) : 0) >= 3) && ((entity instanceof CryptidEntity _datEntI ? _datEntI.getEntityData().get(CryptidEntity.DATA_BreakDoorTimer) : 0) <= 0)) {
				// Resets the count before any world change, on both sides. The count is only ever
				// reset here, so unfinished hits on one door carry over to the next door found.
				// This phase sets no cooldown, so a door found on the very next call can be hit at
				// once.
				if (entity instanceof CryptidEntity _datEntSetI)
					_datEntSetI.getEntityData().set(CryptidEntity.DATA_BreakDoorAmount, (int) 0);
				// Drops, block removal and sounds happen only when the world is not client side; a
				// client-side call resets the count but leaves the door in place.
				if (!world.isClientSide()) {
					// The door block itself at foot level on the +x side, the same position the
					// filter tested.
					BlockPos _bp = BlockPos.containing(x + 1, y, z);
					// Drops are worked out from the door's current state at _bp, with no block
					// entity. They are placed at the block containing y + 0.5: y = 64.2 gives
					// block 64, while y = 64.6 gives block 65. This must come before destroyBlock,
					// since afterwards the state at _bp is no longer the door.
					Block.dropResources(world.getBlockState(_bp), world, BlockPos.containing(x + 1, y + 0.5, z), null);
					// Passing false keeps destroyBlock from dropping items a second time on top of
					// those dropResources already produced.
					world.destroyBlock(_bp, false);
					// A break plays three sounds in a row at the same spot above the door's base:
					// the knock used for hits, then the zombie door-break sound, then the mod's
					// own break sound.
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							// Same knock id and spot as a hit, so a break is heard as one more hit
							// followed by the break.
							_level.playSound(null, BlockPos.containing(x + 1, y + 1, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.zombie.attack_wooden_door")), SoundSource.BLOCKS, 1, 1);
						} else {
							_level.playLocalSound((x + 1), (y + 1), z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.zombie.attack_wooden_door")), SoundSource.BLOCKS, 1, 1, false);
						}
					}
					// Second of the three, the zombie wooden-door break, sent to all nearby
					// players because the player argument is null.
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							// The id again has no namespace, so it resolves under minecraft, like
							// the knock.
							_level.playSound(null, BlockPos.containing(x + 1, y + 1, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.zombie.break_wooden_door")), SoundSource.BLOCKS, 1, 1);
						} else {
							_level.playLocalSound((x + 1), (y + 1), z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.zombie.break_wooden_door")), SoundSource.BLOCKS, 1, 1, false);
						}
					}
					// Last of the three, looked up by its full id
					// cryptid_vx:entity.cryptid.break_door, not the default minecraft namespace.
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							// Played at the same block centre, volume and pitch as the two sounds
							// before it.
							_level.playSound(null, BlockPos.containing(x + 1, y + 1, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.break_door")), SoundSource.BLOCKS, 1, 1);
						} else {
							_level.playLocalSound((x + 1), (y + 1), z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.break_door")), SoundSource.BLOCKS, 1, 1, false);
						}
					}
				}
			}
		} else if ((ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x - 1, y, z)).getBlock()).toString().toLowerCase()).contains("door")
				&& !((ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x - 1, y, z)).getBlock()).toString().toLowerCase()).contains("trap")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x - 1, y, z)).getBlock()).toString().toLowerCase()).contains("copper")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x - 1, y, z)).getBlock()).toString().toLowerCase()).contains("iron")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x - 1, y, z)).getBlock()).toString().toLowerCase()).contains("metal")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x - 1, y, z)).getBlock()).toString().toLowerCase()).contains("reinforced")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x - 1, y, z)).getBlock()).toString().toLowerCase()).contains("silver")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x - 1, y, z)).getBlock()).toString().toLowerCase()).contains("gold")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x - 1, y, z)).getBlock()).toString().toLowerCase()).contains("platinum")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x - 1, y, z)).getBlock()).toString().toLowerCase()).contains("cobalt")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x - 1, y, z)).getBlock()).toString().toLowerCase()).contains("zinc")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x - 1, y, z)).getBlock()).toString().toLowerCase()).contains("lead")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x - 1, y, z)).getBlock()).toString().toLowerCase()).contains("titanium")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x - 1, y, z)).getBlock()).toString().toLowerCase()).contains("nickel")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x - 1, y, z)).getBlock()).toString().toLowerCase()).contains("brass")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x - 1, y, z)).getBlock()).toString().toLowerCase()).contains("bronze")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x - 1, y, z)).getBlock()).toString().toLowerCase()).contains("tungsten")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x - 1, y, z)).getBlock()).toString().toLowerCase()).contains("aluminum")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x - 1, y, z)).getBlock()).toString().toLowerCase()).contains("chromium")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x - 1, y, z)).getBlock()).toString().toLowerCase()).contains("granite")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x - 1, y, z)).getBlock()).toString().toLowerCase()).contains("diorite")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x - 1, y, z)).getBlock()).toString().toLowerCase()).contains("andesite")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x - 1, y, z)).getBlock()).toString().toLowerCase()).contains("stone")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x - 1, y, z)).getBlock()).toString().toLowerCase()).contains("deepslate")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x - 1, y, z)).getBlock()).toString().toLowerCase()).contains("quartz"))) {
			// Hit phase for the -x side, with the same rules as +x and sharing the one count and
			// cooldown. It is reached only when the +x neighbour failed the filter, so with doors
			// on both x sides only the +x door takes hits.
			if (((entity instanceof CryptidEntity _datEntI ? _datEntI.getEntityData().get(CryptidEntity.DATA_BreakDoorAmount) : 0) < 3) && ((entity instanceof CryptidEntity _datEntI ? _datEntI.getEntityData().get(CryptidEntity.DATA_BreakDoorTimer) : 0) <= 0)) {
				// Same step as on the +x side: the count goes up by one.
				if (entity instanceof CryptidEntity _datEntSetI)
					_datEntSetI.getEntityData().set(CryptidEntity.DATA_BreakDoorAmount, (int) ((entity instanceof CryptidEntity _datEntI ? _datEntI.getEntityData().get(CryptidEntity.DATA_BreakDoorAmount) : 0) + 1));
				// Same 20-step cooldown; the decrement at the end of this call leaves 19.
				if (entity instanceof CryptidEntity _datEntSetI)
					_datEntSetI.getEntityData().set(CryptidEntity.DATA_BreakDoorTimer, (int) 20);
				if (!world.isClientSide() && world instanceof Level _level) {
					if (!_level.isClientSide()) {
						// The knock is placed one block above the door's base on the -x side, at x
						// - 1, y + 1, z.
						_level.playSound(null, BlockPos.containing(x - 1, y + 1, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.zombie.attack_wooden_door")), SoundSource.BLOCKS, 1, 1);
					} else {
						_level.playLocalSound((x - 1), (y + 1), z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.zombie.attack_wooden_door")), SoundSource.BLOCKS, 1, 1, false);
					}
				}
			}
			// Break phase for the -x side, with the same test and the same timing: the fourth
			// qualifying call after a fresh start.
			if (((entity instanceof CryptidEntity _datEntI ? _datEntI.getEntityData().get(CryptidEntity.DATA_BreakDoorAmount) : 0) >= 3) && ((entity instanceof CryptidEntity _datEntI ? _datEntI.getEntityData().get(CryptidEntity.DATA_BreakDoorTimer) : 0) <= 0)) {
				// Resetting here also clears hits that were counted against a door on another
				// side.
				if (entity instanceof CryptidEntity _datEntSetI)
					_datEntSetI.getEntityData().set(CryptidEntity.DATA_BreakDoorAmount, (int) 0);
				if (!world.isClientSide()) {
					// The door at x - 1; for x = 10.2 that is column 9.
					BlockPos _bp = BlockPos.containing(x - 1, y, z);
					// Drops come from the door's state read before removal, placed in the -x
					// column at the block containing y + 0.5.
					Block.dropResources(world.getBlockState(_bp), world, BlockPos.containing(x - 1, y + 0.5, z), null);
					// No drops from the removal itself, so each break yields one set of items.
					world.destroyBlock(_bp, false);
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							// The three break sounds follow, in the same order as on the +x side,
							// above the -x door.
							_level.playSound(null, BlockPos.containing(x - 1, y + 1, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.zombie.attack_wooden_door")), SoundSource.BLOCKS, 1, 1);
						} else {
							_level.playLocalSound((x - 1), (y + 1), z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.zombie.attack_wooden_door")), SoundSource.BLOCKS, 1, 1, false);
						}
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x - 1, y + 1, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.zombie.break_wooden_door")), SoundSource.BLOCKS, 1, 1);
						} else {
							_level.playLocalSound((x - 1), (y + 1), z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.zombie.break_wooden_door")), SoundSource.BLOCKS, 1, 1, false);
						}
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							// The mod's own break sound, last, at x - 1, y + 1, z.
							_level.playSound(null, BlockPos.containing(x - 1, y + 1, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.break_door")), SoundSource.BLOCKS, 1, 1);
						} else {
							_level.playLocalSound((x - 1), (y + 1), z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.break_door")), SoundSource.BLOCKS, 1, 1, false);
						}
					}
				}
			}
		} else if ((ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x, y, z + 1)).getBlock()).toString().toLowerCase()).contains("door")
				&& !((ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x, y, z + 1)).getBlock()).toString().toLowerCase()).contains("trap")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x, y, z + 1)).getBlock()).toString().toLowerCase()).contains("copper")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x, y, z + 1)).getBlock()).toString().toLowerCase()).contains("iron")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x, y, z + 1)).getBlock()).toString().toLowerCase()).contains("metal")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x, y, z + 1)).getBlock()).toString().toLowerCase()).contains("reinforced")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x, y, z + 1)).getBlock()).toString().toLowerCase()).contains("silver")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x, y, z + 1)).getBlock()).toString().toLowerCase()).contains("gold")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x, y, z + 1)).getBlock()).toString().toLowerCase()).contains("platinum")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x, y, z + 1)).getBlock()).toString().toLowerCase()).contains("cobalt")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x, y, z + 1)).getBlock()).toString().toLowerCase()).contains("zinc")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x, y, z + 1)).getBlock()).toString().toLowerCase()).contains("lead")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x, y, z + 1)).getBlock()).toString().toLowerCase()).contains("titanium")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x, y, z + 1)).getBlock()).toString().toLowerCase()).contains("nickel")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x, y, z + 1)).getBlock()).toString().toLowerCase()).contains("brass")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x, y, z + 1)).getBlock()).toString().toLowerCase()).contains("bronze")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x, y, z + 1)).getBlock()).toString().toLowerCase()).contains("tungsten")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x, y, z + 1)).getBlock()).toString().toLowerCase()).contains("aluminum")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x, y, z + 1)).getBlock()).toString().toLowerCase()).contains("chromium")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x, y, z + 1)).getBlock()).toString().toLowerCase()).contains("granite")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x, y, z + 1)).getBlock()).toString().toLowerCase()).contains("diorite")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x, y, z + 1)).getBlock()).toString().toLowerCase()).contains("andesite")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x, y, z + 1)).getBlock()).toString().toLowerCase()).contains("stone")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x, y, z + 1)).getBlock()).toString().toLowerCase()).contains("deepslate")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x, y, z + 1)).getBlock()).toString().toLowerCase()).contains("quartz"))) {
			// Hit phase for the +z side, tried only when neither x neighbour passed the filter;
			// the rules and the shared state are unchanged.
			if (((entity instanceof CryptidEntity _datEntI ? _datEntI.getEntityData().get(CryptidEntity.DATA_BreakDoorAmount) : 0) < 3) && ((entity instanceof CryptidEntity _datEntI ? _datEntI.getEntityData().get(CryptidEntity.DATA_BreakDoorTimer) : 0) <= 0)) {
				// Count plus one, same as the x sides.
				if (entity instanceof CryptidEntity _datEntSetI)
					_datEntSetI.getEntityData().set(CryptidEntity.DATA_BreakDoorAmount, (int) ((entity instanceof CryptidEntity _datEntI ? _datEntI.getEntityData().get(CryptidEntity.DATA_BreakDoorAmount) : 0) + 1));
				// Cooldown set to 20, ending this call at 19.
				if (entity instanceof CryptidEntity _datEntSetI)
					_datEntSetI.getEntityData().set(CryptidEntity.DATA_BreakDoorTimer, (int) 20);
				if (!world.isClientSide() && world instanceof Level _level) {
					if (!_level.isClientSide()) {
						// Knock above the door's base at x, y + 1, z + 1; x is not shifted on this
						// side.
						_level.playSound(null, BlockPos.containing(x, y + 1, z + 1), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.zombie.attack_wooden_door")), SoundSource.BLOCKS, 1, 1);
					} else {
						_level.playLocalSound(x, (y + 1), (z + 1), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.zombie.attack_wooden_door")), SoundSource.BLOCKS, 1, 1, false);
					}
				}
			}
			// Break phase for the +z side, again needing 3 hits and a spent cooldown.
			if (((entity instanceof CryptidEntity _datEntI ? _datEntI.getEntityData().get(CryptidEntity.DATA_BreakDoorAmount) : 0) >= 3) && ((entity instanceof CryptidEntity _datEntI ? _datEntI.getEntityData().get(CryptidEntity.DATA_BreakDoorTimer) : 0) <= 0)) {
				// The count goes back to 0 before the world is touched.
				if (entity instanceof CryptidEntity _datEntSetI)
					_datEntSetI.getEntityData().set(CryptidEntity.DATA_BreakDoorAmount, (int) 0);
				if (!world.isClientSide()) {
					// The door at z + 1 in the entity's own x column.
					BlockPos _bp = BlockPos.containing(x, y, z + 1);
					// Items placed at the block containing y + 0.5 in that column, from the door's
					// state before removal.
					Block.dropResources(world.getBlockState(_bp), world, BlockPos.containing(x, y + 0.5, z + 1), null);
					// Removed without drops, since the items were already produced.
					world.destroyBlock(_bp, false);
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							// Start of the three break sounds above the +z door: knock, then
							// break, then the mod's sound.
							_level.playSound(null, BlockPos.containing(x, y + 1, z + 1), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.zombie.attack_wooden_door")), SoundSource.BLOCKS, 1, 1);
						} else {
							_level.playLocalSound(x, (y + 1), (z + 1), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.zombie.attack_wooden_door")), SoundSource.BLOCKS, 1, 1, false);
						}
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y + 1, z + 1), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.zombie.break_wooden_door")), SoundSource.BLOCKS, 1, 1);
						} else {
							_level.playLocalSound(x, (y + 1), (z + 1), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.zombie.break_wooden_door")), SoundSource.BLOCKS, 1, 1, false);
						}
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							// The mod's break sound, last, at x, y + 1, z + 1.
							_level.playSound(null, BlockPos.containing(x, y + 1, z + 1), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.break_door")), SoundSource.BLOCKS, 1, 1);
						} else {
							_level.playLocalSound(x, (y + 1), (z + 1), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.break_door")), SoundSource.BLOCKS, 1, 1, false);
						}
					}
				}
			}
		} else if ((ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x, y, z - 1)).getBlock()).toString().toLowerCase()).contains("door")
				&& !((ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x, y, z - 1)).getBlock()).toString().toLowerCase()).contains("trap")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x, y, z - 1)).getBlock()).toString().toLowerCase()).contains("copper")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x, y, z - 1)).getBlock()).toString().toLowerCase()).contains("iron")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x, y, z - 1)).getBlock()).toString().toLowerCase()).contains("metal")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x, y, z - 1)).getBlock()).toString().toLowerCase()).contains("reinforced")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x, y, z - 1)).getBlock()).toString().toLowerCase()).contains("silver")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x, y, z - 1)).getBlock()).toString().toLowerCase()).contains("gold")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x, y, z - 1)).getBlock()).toString().toLowerCase()).contains("platinum")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x, y, z - 1)).getBlock()).toString().toLowerCase()).contains("cobalt")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x, y, z - 1)).getBlock()).toString().toLowerCase()).contains("zinc")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x, y, z - 1)).getBlock()).toString().toLowerCase()).contains("lead")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x, y, z - 1)).getBlock()).toString().toLowerCase()).contains("titanium")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x, y, z - 1)).getBlock()).toString().toLowerCase()).contains("nickel")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x, y, z - 1)).getBlock()).toString().toLowerCase()).contains("brass")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x, y, z - 1)).getBlock()).toString().toLowerCase()).contains("bronze")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x, y, z - 1)).getBlock()).toString().toLowerCase()).contains("tungsten")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x, y, z - 1)).getBlock()).toString().toLowerCase()).contains("aluminum")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x, y, z - 1)).getBlock()).toString().toLowerCase()).contains("chromium")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x, y, z - 1)).getBlock()).toString().toLowerCase()).contains("granite")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x, y, z - 1)).getBlock()).toString().toLowerCase()).contains("diorite")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x, y, z - 1)).getBlock()).toString().toLowerCase()).contains("andesite")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x, y, z - 1)).getBlock()).toString().toLowerCase()).contains("stone")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x, y, z - 1)).getBlock()).toString().toLowerCase()).contains("deepslate")
						|| (ForgeRegistries.BLOCKS.getKey(world.getBlockState(BlockPos.containing(x, y, z - 1)).getBlock()).toString().toLowerCase()).contains("quartz"))) {
			// Hit phase for the -z side. This side is last in order, so a door here is handled
			// only when all three other neighbours fail the filter. When no side passes, the
			// method goes straight to the cooldown step.
			if (((entity instanceof CryptidEntity _datEntI ? _datEntI.getEntityData().get(CryptidEntity.DATA_BreakDoorAmount) : 0) < 3) && ((entity instanceof CryptidEntity _datEntI ? _datEntI.getEntityData().get(CryptidEntity.DATA_BreakDoorTimer) : 0) <= 0)) {
				// Count plus one, as on the other sides.
				if (entity instanceof CryptidEntity _datEntSetI)
					_datEntSetI.getEntityData().set(CryptidEntity.DATA_BreakDoorAmount, (int) ((entity instanceof CryptidEntity _datEntI ? _datEntI.getEntityData().get(CryptidEntity.DATA_BreakDoorAmount) : 0) + 1));
				// Cooldown of 20, left at 19 by the end of this call.
				if (entity instanceof CryptidEntity _datEntSetI)
					_datEntSetI.getEntityData().set(CryptidEntity.DATA_BreakDoorTimer, (int) 20);
				if (!world.isClientSide() && world instanceof Level _level) {
					if (!_level.isClientSide()) {
						// Knock above the door's base at x, y + 1, z - 1.
						_level.playSound(null, BlockPos.containing(x, y + 1, z - 1), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.zombie.attack_wooden_door")), SoundSource.BLOCKS, 1, 1);
					} else {
						_level.playLocalSound(x, (y + 1), (z - 1), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.zombie.attack_wooden_door")), SoundSource.BLOCKS, 1, 1, false);
					}
				}
			}
			// Break phase for the -z side, with the same test and timing as the other three sides.
			if (((entity instanceof CryptidEntity _datEntI ? _datEntI.getEntityData().get(CryptidEntity.DATA_BreakDoorAmount) : 0) >= 3) && ((entity instanceof CryptidEntity _datEntI ? _datEntI.getEntityData().get(CryptidEntity.DATA_BreakDoorTimer) : 0) <= 0)) {
				// The count is cleared here so the next door starts from zero.
				if (entity instanceof CryptidEntity _datEntSetI)
					_datEntSetI.getEntityData().set(CryptidEntity.DATA_BreakDoorAmount, (int) 0);
				if (!world.isClientSide()) {
					// The door at z - 1 in the entity's own x column.
					BlockPos _bp = BlockPos.containing(x, y, z - 1);
					// Items from the door's state, placed at the block containing y + 0.5 on the
					// -z side.
					Block.dropResources(world.getBlockState(_bp), world, BlockPos.containing(x, y + 0.5, z - 1), null);
					// Removed without drops, since dropResources already produced the items.
					world.destroyBlock(_bp, false);
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							// The three break sounds in their usual order, above the -z door.
							_level.playSound(null, BlockPos.containing(x, y + 1, z - 1), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.zombie.attack_wooden_door")), SoundSource.BLOCKS, 1, 1);
						} else {
							_level.playLocalSound(x, (y + 1), (z - 1), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.zombie.attack_wooden_door")), SoundSource.BLOCKS, 1, 1, false);
						}
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y + 1, z - 1), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.zombie.break_wooden_door")), SoundSource.BLOCKS, 1, 1);
						} else {
							_level.playLocalSound(x, (y + 1), (z - 1), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.zombie.break_wooden_door")), SoundSource.BLOCKS, 1, 1, false);
						}
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							// The mod's break sound, last, at x, y + 1, z - 1.
							_level.playSound(null, BlockPos.containing(x, y + 1, z - 1), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.break_door")), SoundSource.BLOCKS, 1, 1);
						} else {
							_level.playLocalSound(x, (y + 1), (z - 1), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.break_door")), SoundSource.BLOCKS, 1, 1, false);
						}
					}
				}
			}
		}
		// count down the delay between door hits
		if ((entity instanceof CryptidEntity _datEntI ? _datEntI.getEntityData().get(CryptidEntity.DATA_BreakDoorTimer) : 0) > 0) {
			// The cooldown runs down on every call that gets past the null check, whether or not a
			// door is beside the entity. It stops at 0 because it only drops while above 0, so
			// from 20 it reaches 0 after 20 calls. For an entity that is not a CryptidEntity the
			// read is 0, so nothing changes here.
			if (entity instanceof CryptidEntity _datEntSetI)
				_datEntSetI.getEntityData().set(CryptidEntity.DATA_BreakDoorTimer, (int) ((entity instanceof CryptidEntity _datEntI ? _datEntI.getEntityData().get(CryptidEntity.DATA_BreakDoorTimer) : 0) - 1));
		}
	}
}
