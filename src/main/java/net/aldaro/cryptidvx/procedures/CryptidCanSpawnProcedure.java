/*
 * Runs once per player per tick, at the end phase, and drives the cryptid's presence around that
 * player in five stages that run in a fixed order. A rare spawn attempt picks a column at a random
 * horizontal offset and places a cryptid at or below that column's surface. A per-player countdown
 * in CryptidEventsTimer then fires scripted events on fixed timer values: arm spawns, ambient
 * sounds, step entities and block markers. After that, ScreenShakeTimer jitters the player's view,
 * the client starts or fades chase music, and the server sets RbOverlay from the distance to a
 * chasing cryptid. State is shared through the player capability, the world and map variables and
 * the mod configuration, and each capability write is followed by syncPlayerVariables.
 */
package net.aldaro.cryptidvx.procedures;

import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.aldaro.cryptidvx.FadingSoundManager;
import net.aldaro.cryptidvx.configuration.CryptidConfigConfiguration;
import net.aldaro.cryptidvx.entity.CryptidEntity;
import net.aldaro.cryptidvx.init.CryptidVxModEntities;
import net.aldaro.cryptidvx.network.CryptidVxModVariables;

/**
 * The annotation registers the class on the event bus, so the static onPlayerTick below is called
 * for every player tick without any manual registration.
 */
@Mod.EventBusSubscriber

public class CryptidCanSpawnProcedure {
	/**
	 * Forge raises this event in a start phase and an end phase. Only the end phase is passed on,
	 * so the procedure runs once per tick for each player, on every side that ticks that player.
	 */
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			// The player's own level and position become world and x, y, z, so every box, offset
			// and distance below is measured from the player.
			execute(event, event.player.m_9236_(), event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_(), event.player);
		}
	}

	/**
	 * Entry point for callers that have no event. The event argument is never read in the body, so
	 * both entry points behave the same.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	/**
	 * Runs the five stages one after another. Each stage tests its own conditions, so a stage that
	 * does nothing does not stop the stages after it.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity ends the call at once, because every later stage reads this entity's
		// capability or position.
		if (entity == null)
			return;
		// These are scratch values for one call. spawnx and spawnz hold the spawn offset from the
		// player, soundx and soundz hold absolute coordinates reused by the sound and marker
		// stages, and blockDetectY and YRepeater are vertical probes. They all start at 0, so if
		// no offset is rolled, the spawn column is the player's own.
		double spawnx = 0;
		double spawnz = 0;
		double soundx = 0;
		double soundz = 0;
		double tsoundsrandomizer = 0;
		double blocksoundrandomizer = 0;
		double blockDetectY = 0;
		double YRepeater = 0;
		// Spawn gate. The level key must equal Level.f_46428_; a world that is neither a Level nor
		// a WorldGenLevel falls back to that same key and passes. The player must be outside
		// creative and spectator, the map CryptidSpawnTimer must be in 1..10, and the world
		// CryptidSpawnChance must be exactly 1. No CryptidEntity may be inside the 600-sized box
		// around the player. With DONT_SPAWN_CRYPTID_ON_FIRST_DAY on, HasOneDayPassed must also be
		// true; with it off, that last part always passes.
		if ((world instanceof Level _lvl ? _lvl.m_46472_() : world instanceof WorldGenLevel _wgl ? _wgl.m_6018_().m_46472_() : Level.f_46428_) == Level.f_46428_
				&& !(new Object() {
					// On the server, the ServerPlayer's game mode is read directly. On a client
					// level, the player's entry is looked up in the client connection by profile
					// id, and a missing entry returns false. Any other entity counts as not
					// creative.
					public boolean checkGamemode(Entity _ent) {
						if (_ent instanceof ServerPlayer _serverPlayer) {
							return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
						} else if (_ent.m_9236_().m_5776_() && _ent instanceof Player _player) {
							return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
									&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
						}
						return false;
					}
				}.checkGamemode(entity))
				&& !(new Object() {
					// Same lookup as the creative test, but compared against spectator.
					public boolean checkGamemode(Entity _ent) {
						if (_ent instanceof ServerPlayer _serverPlayer) {
							return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
						} else if (_ent.m_9236_().m_5776_() && _ent instanceof Player _player) {
							return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
									&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SPECTATOR;
						}
						return false;
					}
				}.checkGamemode(entity)) && (CryptidVxModVariables.MapVariables.get(world).CryptidSpawnTimer >= 1 && CryptidVxModVariables.MapVariables.get(world).CryptidSpawnTimer <= 10)
				&& CryptidVxModVariables.WorldVariables.get(world).CryptidSpawnChance == 1 && world.m_6443_(CryptidEntity.class, AABB.m_165882_(new Vec3(x, y, z), 600, 600, 600), e -> true).isEmpty()
				&& (CryptidConfigConfiguration.DONT_SPAWN_CRYPTID_ON_FIRST_DAY.get() && CryptidVxModVariables.WorldVariables.get(world).HasOneDayPassed
						|| !(CryptidConfigConfiguration.DONT_SPAWN_CRYPTID_ON_FIRST_DAY.get()))) {
			// About 1 call in 100 takes this branch. It uses a fixed 20..50 offset range and sets
			// DATA_Pacing after a spawn. The other 99 calls use SPAWN_DISTANCE as the far limit
			// and skip the pacing update.
			if (Math.random() > 0.99) {
				// This repeats the box test from the gate. If it fails, spawnx and spawnz keep
				// their initial 0.
				if (world.m_6443_(CryptidEntity.class, AABB.m_165882_(new Vec3(x, y, z), 600, 600, 600), e -> true).isEmpty()) {
					// Each axis is rolled on its own: with probability 0.4 the offset comes from
					// -50..-20, otherwise from 20..50. Because of these bounds, the spawn column
					// is at least 20 blocks from the player on each axis.
					spawnx = Math.random() > 0.6 ? Mth.m_216271_(RandomSource.m_216327_(), -50, -20) : Mth.m_216271_(RandomSource.m_216327_(), 20, 50);
					spawnz = Math.random() > 0.6 ? Mth.m_216271_(RandomSource.m_216327_(), -50, -20) : Mth.m_216271_(RandomSource.m_216327_(), 20, 50);
				}
				// The column's surface comes from the MOTION_BLOCKING_NO_LEAVES heightmap, and the
				// block just under that height is tested. If that block fails m_60815_ and is not
				// a LiquidBlock, the downward search is used. Otherwise the else branch tries the
				// surface itself, and that branch also requires the block below to pass m_60815_.
				if (!world.m_8055_(BlockPos.m_274561_(x + spawnx, world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + spawnx), (int) (z + spawnz)) - 1, z + spawnz))
						.m_60815_()
						&& !(world.m_8055_(BlockPos.m_274561_(x + spawnx, world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + spawnx), (int) (z + spawnz)) - 1, z + spawnz))
								.m_60734_() instanceof LiquidBlock)) {
					// walk down from the surface to the first solid block, and spawn on it if the three blocks above are free
					YRepeater = 0;
					// The search takes at most 32 steps, and YRepeater drops by one each time the
					// block at height+YRepeater-1 fails m_60815_. Example: with surface height 70,
					// blocks 69 and 68 failing and 67 passing, YRepeater reaches -2. Blocks 68, 69
					// and 70 are then tested, and the cryptid is placed at 68.
					for (int index0 = 0; index0 < 32; index0++) {
						if (world
								.m_8055_(BlockPos.m_274561_(x + spawnx,
										world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + spawnx), (int) (z + spawnz)) + YRepeater - 1, z + spawnz))
								.m_60815_()) {
							// A spawn happens only when none of the three blocks from
							// height+YRepeater upward pass m_60815_. If any one passes, YRepeater
							// is not changed. The remaining steps then test the same spot again,
							// and the search ends without a spawn.
							if (!(world.m_8055_(BlockPos.m_274561_(x + spawnx,
									world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + spawnx), (int) (z + spawnz)) + YRepeater + 0, z + spawnz)).m_60815_()
									|| world.m_8055_(BlockPos.m_274561_(x + spawnx,
											world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + spawnx), (int) (z + spawnz)) + YRepeater + 1, z + spawnz))
											.m_60815_()
									|| world.m_8055_(BlockPos.m_274561_(x + spawnx,
											world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + spawnx), (int) (z + spawnz)) + YRepeater + 2, z + spawnz))
											.m_60815_())) {
								// Entities are created only on a ServerLevel. On a client tick the
								// search still runs, but nothing is placed.
								if (world instanceof ServerLevel _serverLevel) {
									// The cryptid is placed with MOB_SUMMONED. m_262496_ can
									// return null, so the result is checked before m_20334_ is
									// called on it.
									Entity entityToSpawn = CryptidVxModEntities.CRYPTID.get().m_262496_(_serverLevel, BlockPos.m_274561_(x + spawnx,
											world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + spawnx), (int) (z + spawnz)) + YRepeater, z + spawnz),
											MobSpawnType.MOB_SUMMONED);
									if (entityToSpawn != null) {
										entityToSpawn.m_20334_(0, 0, 0);
									}
								}
								{
									// Collects the entities in a box grown by 51 around the player
									// and sorts them by squared distance. The loop then stops at
									// the first CryptidEntity, so at most one cryptid is changed.
									Vec3 _center = new Vec3(x, y, z);
									List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(51), e -> true).stream()
											.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
									for (Entity entityiterator : _entfound) {
										if (entityiterator instanceof CryptidEntity) {
											// DATA_Pacing is read from the ticking entity here,
											// not from the cryptid that was found. When the
											// ticking entity is a player, the test yields 0 and
											// passes, so the nearest cryptid gets DATA_Pacing set
											// to 1.
											if ((entity instanceof CryptidEntity _datEntI
													? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_Pacing)
													: 0) == 0) {
												if (entityiterator instanceof CryptidEntity _datEntSetI)
													_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_Pacing, (int) (1));
											}
											break;
										}
									}
								}
								// Ends the search after a placement, so at most one cryptid is
								// spawned per call.
								break;
							}
						} else {
							// Moves the probe one block lower for the next step.
							YRepeater = YRepeater - 1;
						}
					}
				} else {
					// Surface case: the three blocks from the heightmap height upward must all
					// fail m_60815_, and the block just below must pass it. A liquid surface
					// reaches this branch, but it can spawn only if that liquid block passes
					// m_60815_.
					if (!(world.m_8055_(BlockPos.m_274561_(x + spawnx,
							world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + spawnx), (int) (z + spawnz)) + 0, z + spawnz)).m_60815_()
							|| world.m_8055_(BlockPos.m_274561_(x + spawnx,
									world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + spawnx), (int) (z + spawnz)) + 1, z + spawnz)).m_60815_()
							|| world.m_8055_(BlockPos.m_274561_(x + spawnx,
									world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + spawnx), (int) (z + spawnz)) + 2, z + spawnz)).m_60815_())
							&& world.m_8055_(BlockPos.m_274561_(x + spawnx,
									world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + spawnx), (int) (z + spawnz)) - 1, z + spawnz)).m_60815_()) {
						// Spawns directly at the heightmap height, with no vertical search.
						if (world instanceof ServerLevel _serverLevel) {
							Entity entityToSpawn = CryptidVxModEntities.CRYPTID.get().m_262496_(_serverLevel,
									BlockPos.m_274561_(x + spawnx, world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + spawnx), (int) (z + spawnz)), z + spawnz),
									MobSpawnType.MOB_SUMMONED);
							if (entityToSpawn != null) {
								entityToSpawn.m_20334_(0, 0, 0);
							}
						}
						{
							// Same nearest-cryptid pacing update as in the search branch.
							Vec3 _center = new Vec3(x, y, z);
							List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(51), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
							for (Entity entityiterator : _entfound) {
								if (entityiterator instanceof CryptidEntity) {
									if ((entity instanceof CryptidEntity _datEntI
											? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_Pacing)
											: 0) == 0) {
										if (entityiterator instanceof CryptidEntity _datEntSetI)
											_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_Pacing, (int) (1));
									}
									break;
								}
							}
						}
					}
				}
			} else {
				// Common branch, taken on about 99 of 100 calls, with the far limit taken from
				// SPAWN_DISTANCE. Example: with SPAWN_DISTANCE 80, each axis offset comes from
				// -80..-20 with probability 0.4, otherwise from 20..80.
				if (world.m_6443_(CryptidEntity.class, AABB.m_165882_(new Vec3(x, y, z), 600, 600, 600), e -> true).isEmpty()) {
					spawnx = Math.random() > 0.6 ? Mth.m_216271_(RandomSource.m_216327_(), (int) (0 - ((CryptidConfigConfiguration.SPAWN_DISTANCE.get()))), -20)
							: Mth.m_216271_(RandomSource.m_216327_(), 20, (int) (0 + ((CryptidConfigConfiguration.SPAWN_DISTANCE.get()))));
					spawnz = Math.random() > 0.6 ? Mth.m_216271_(RandomSource.m_216327_(), (int) (0 - ((CryptidConfigConfiguration.SPAWN_DISTANCE.get()))), -20)
							: Mth.m_216271_(RandomSource.m_216327_(), 20, (int) (0 + ((CryptidConfigConfiguration.SPAWN_DISTANCE.get()))));
				}
				// Same surface test as in the 1% branch, deciding between the downward search and
				// the surface spawn.
				if (!world.m_8055_(BlockPos.m_274561_(x + spawnx, world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + spawnx), (int) (z + spawnz)) - 1, z + spawnz))
						.m_60815_()
						&& !(world.m_8055_(BlockPos.m_274561_(x + spawnx, world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + spawnx), (int) (z + spawnz)) - 1, z + spawnz))
								.m_60734_() instanceof LiquidBlock)) {
					// Same downward search as in the 1% branch, but nothing is changed on the
					// cryptid after it spawns.
					YRepeater = 0;
					for (int index1 = 0; index1 < 32; index1++) {
						if (world
								.m_8055_(BlockPos.m_274561_(x + spawnx,
										world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + spawnx), (int) (z + spawnz)) + YRepeater - 1, z + spawnz))
								.m_60815_()) {
							if (!(world.m_8055_(BlockPos.m_274561_(x + spawnx,
									world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + spawnx), (int) (z + spawnz)) + YRepeater + 0, z + spawnz)).m_60815_()
									|| world.m_8055_(BlockPos.m_274561_(x + spawnx,
											world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + spawnx), (int) (z + spawnz)) + YRepeater + 1, z + spawnz))
											.m_60815_()
									|| world.m_8055_(BlockPos.m_274561_(x + spawnx,
											world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + spawnx), (int) (z + spawnz)) + YRepeater + 2, z + spawnz))
											.m_60815_())) {
								if (world instanceof ServerLevel _serverLevel) {
									Entity entityToSpawn = CryptidVxModEntities.CRYPTID.get().m_262496_(_serverLevel, BlockPos.m_274561_(x + spawnx,
											world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + spawnx), (int) (z + spawnz)) + YRepeater, z + spawnz),
											MobSpawnType.MOB_SUMMONED);
									if (entityToSpawn != null) {
										entityToSpawn.m_20334_(0, 0, 0);
									}
								}
								// Stops after the first placement.
								break;
							}
						} else {
							YRepeater = YRepeater - 1;
						}
					}
				} else {
					// Surface case without a search, with the same three-free-blocks and
					// block-below rules as in the 1% branch.
					if (!(world.m_8055_(BlockPos.m_274561_(x + spawnx,
							world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + spawnx), (int) (z + spawnz)) + 0, z + spawnz)).m_60815_()
							|| world.m_8055_(BlockPos.m_274561_(x + spawnx,
									world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + spawnx), (int) (z + spawnz)) + 1, z + spawnz)).m_60815_()
							|| world.m_8055_(BlockPos.m_274561_(x + spawnx,
									world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + spawnx), (int) (z + spawnz)) + 2, z + spawnz)).m_60815_())
							&& (world.m_8055_(BlockPos.m_274561_(x + spawnx,
									world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + spawnx), (int) (z + spawnz)) - 1, z + spawnz)).m_60815_())) {
						if (world instanceof ServerLevel _serverLevel) {
							Entity entityToSpawn = CryptidVxModEntities.CRYPTID.get().m_262496_(_serverLevel,
									BlockPos.m_274561_(x + spawnx, world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + spawnx), (int) (z + spawnz)), z + spawnz),
									MobSpawnType.MOB_SUMMONED);
							if (entityToSpawn != null) {
								entityToSpawn.m_20334_(0, 0, 0);
							}
						}
					}
				}
			}
		}
		// Events stage, behind the same dimension and game-mode gate as the spawn stage but
		// without its timer, chance, distance or first-day conditions.
		if ((world instanceof Level _lvl ? _lvl.m_46472_() : world instanceof WorldGenLevel _wgl ? _wgl.m_6018_().m_46472_() : Level.f_46428_) == Level.f_46428_
				&& !(new Object() {
					public boolean checkGamemode(Entity _ent) {
						if (_ent instanceof ServerPlayer _serverPlayer) {
							return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
						} else if (_ent.m_9236_().m_5776_() && _ent instanceof Player _player) {
							return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
									&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
						}
						return false;
					}
				}.checkGamemode(entity))
				&& !(new Object() {
					public boolean checkGamemode(Entity _ent) {
						if (_ent instanceof ServerPlayer _serverPlayer) {
							return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
						} else if (_ent.m_9236_().m_5776_() && _ent instanceof Player _player) {
							return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
									&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SPECTATOR;
						}
						return false;
					}
				}.checkGamemode(entity))) {
			// CryptidEventsTimer is a per-player countdown; at 0 or below it is reset to 12000 and
			// synced. When the capability is absent, orElse supplies a fresh PlayerVariables that
			// is only read, and ifPresent writes nothing.
			if ((entity.getCapability(CryptidVxModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CryptidVxModVariables.PlayerVariables())).CryptidEventsTimer <= 0) {
				{
					double _setval = 12000;
					entity.getCapability(CryptidVxModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.CryptidEventsTimer = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Each event below fires only on a tick where the timer equals one of its five listed
			// values. The timer runs 12000 down to 1 within each cycle. Example: a tick that sees
			// 1 decrements it to 0; the next tick resets it to 12000, checks the events at 12000
			// and leaves 11999.
			if ((entity.getCapability(CryptidVxModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CryptidVxModVariables.PlayerVariables())).CryptidEventsTimer > 0) {
				// Arm event at 2000, 3600, 6800, 10900 or 8900. It needs night, or a further roll
				// above 0.9 by day, and then a roll above 0.95. That gives a chance of about 0.05
				// per listed tick at night and 0.005 by day.
				if (((entity.getCapability(CryptidVxModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CryptidVxModVariables.PlayerVariables())).CryptidEventsTimer == 2000
						|| (entity.getCapability(CryptidVxModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CryptidVxModVariables.PlayerVariables())).CryptidEventsTimer == 3600
						|| (entity.getCapability(CryptidVxModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CryptidVxModVariables.PlayerVariables())).CryptidEventsTimer == 6800
						|| (entity.getCapability(CryptidVxModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CryptidVxModVariables.PlayerVariables())).CryptidEventsTimer == 10900
						|| (entity.getCapability(CryptidVxModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CryptidVxModVariables.PlayerVariables())).CryptidEventsTimer == 8900)
						&& (!CryptidVxModVariables.WorldVariables.get(world).IsDaytime
								|| CryptidVxModVariables.WorldVariables.get(world).IsDaytime && Math.random() > 0.9)
						&& Math.random() > 0.95
						&& !(new Object() {
							// These game-mode tests repeat the stage gate for this event only.
							public boolean checkGamemode(Entity _ent) {
								if (_ent instanceof ServerPlayer _serverPlayer) {
									return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
								} else if (_ent.m_9236_().m_5776_() && _ent instanceof Player _player) {
									return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
											&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId())
													.m_105325_() == GameType.CREATIVE;
								}
								return false;
							}
						}.checkGamemode(entity))
						&& !(new Object() {
							public boolean checkGamemode(Entity _ent) {
								if (_ent instanceof ServerPlayer _serverPlayer) {
									return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
								} else if (_ent.m_9236_().m_5776_() && _ent instanceof Player _player) {
									return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
											&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId())
													.m_105325_() == GameType.SPECTATOR;
								}
								return false;
							}
						}.checkGamemode(entity))) {
					// The arm is placed at the player's own position, and only when the blocks 2
					// and 3 below the player's feet both pass m_60815_.
					if (world.m_8055_(BlockPos.m_274561_(x, y - 2, z)).m_60815_() && world.m_8055_(BlockPos.m_274561_(x, y - 3, z)).m_60815_()) {
						if (world instanceof ServerLevel _serverLevel) {
							Entity entityToSpawn = CryptidVxModEntities.CRYPTID_ARM.get().m_262496_(_serverLevel, BlockPos.m_274561_(x, y, z), MobSpawnType.MOB_SUMMONED);
							if (entityToSpawn != null) {
								entityToSpawn.m_20334_(0, 0, 0);
							}
						}
					}
				}
				// Ambient sound event at 2500, 6000, 8000, 4000 or 3700. At night the first clause
				// passes, and the second needs a roll above 0.68, a chance of 0.32. By day both
				// clauses need their own roll above 0.8, a chance of 0.2 × 0.2 = 0.04.
				if (((entity.getCapability(CryptidVxModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CryptidVxModVariables.PlayerVariables())).CryptidEventsTimer == 2500
						|| (entity.getCapability(CryptidVxModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CryptidVxModVariables.PlayerVariables())).CryptidEventsTimer == 6000
						|| (entity.getCapability(CryptidVxModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CryptidVxModVariables.PlayerVariables())).CryptidEventsTimer == 8000
						|| (entity.getCapability(CryptidVxModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CryptidVxModVariables.PlayerVariables())).CryptidEventsTimer == 4000
						|| (entity.getCapability(CryptidVxModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CryptidVxModVariables.PlayerVariables())).CryptidEventsTimer == 3700)
						&& ((!CryptidVxModVariables.WorldVariables.get(world).IsDaytime
								|| CryptidVxModVariables.WorldVariables.get(world).IsDaytime && Math.random() > 0.8)
								&& (!CryptidVxModVariables.WorldVariables.get(world).IsDaytime && Math.random() > 0.68
										|| CryptidVxModVariables.WorldVariables.get(world).IsDaytime && Math.random() > 0.8)
								&& !(new Object() {
									public boolean checkGamemode(Entity _ent) {
										if (_ent instanceof ServerPlayer _serverPlayer) {
											return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
										} else if (_ent.m_9236_().m_5776_() && _ent instanceof Player _player) {
											return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
													&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId())
															.m_105325_() == GameType.CREATIVE;
										}
										return false;
									}
								}.checkGamemode(entity))
								&& !(new Object() {
									public boolean checkGamemode(Entity _ent) {
										if (_ent instanceof ServerPlayer _serverPlayer) {
											return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
										} else if (_ent.m_9236_().m_5776_() && _ent instanceof Player _player) {
											return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
													&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId())
															.m_105325_() == GameType.SPECTATOR;
										}
										return false;
									}
								}.checkGamemode(entity)))) {
					// ambient sound somewhere around the player
					soundx = x + Mth.m_216271_(RandomSource.m_216327_(), -20, 20);
					// The sound column is up to 20 blocks from the player on each axis, and its
					// height is read from the heightmap plus one when the sound plays. With no
					// cryptid near, the chain below gives roughly: scream 0.04, the second scream
					// 0.077, claws 0.13, sprinting 0.14, bone cracking 0.14, teeth 0.14, twig snap
					// 0.11, rustling 0.11 and distant 0.064.
					soundz = z + Mth.m_216271_(RandomSource.m_216327_(), -20, 20);
					// Separate rolls pick at most one sound, and each later test is reached only
					// when every earlier one failed. The first branch nests its checks, so a roll
					// above 0.96 with a cryptid nearby plays nothing. Later branches put the box
					// test in their condition, so a nearby cryptid makes them fall through to the
					// next roll.
					if (Math.random() > 0.96) {
						if (!world.m_5776_()) {
							// The cryptid scream is skipped whenever any CryptidEntity is inside
							// the 300-sized box around the player.
							if (world.m_6443_(CryptidEntity.class, AABB.m_165882_(new Vec3(x, y, z), 300, 300, 300), e -> true).isEmpty()) {
								if (world instanceof Level _level) {
									if (!_level.m_5776_()) {
										// The sound is sent with a null player on the RECORDS
										// source, at volume 8 and pitch 1.
										_level.m_5594_(null, BlockPos.m_274561_(soundx,
												world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) soundx, (int) soundz) + 1, soundz), ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("cryptid_vx:ambient.cryptid_scream")), SoundSource.RECORDS, (float) 8, (float) 1);
									} else {
										_level.m_7785_(soundx, (world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) soundx, (int) soundz) + 1), soundz,
												ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:ambient.cryptid_scream")), SoundSource.RECORDS,
												(float) 8, (float) 1, false);
									}
								}
							}
						}
					} else if (Math.random() > 0.92 && world.m_6443_(CryptidEntity.class, AABB.m_165882_(new Vec3(x, y, z), 300, 300, 300), e -> true).isEmpty()) {
						if (!world.m_5776_() && world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(soundx,
										world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) soundx, (int) soundz) + 1, soundz), ForgeRegistries.SOUND_EVENTS
												.getValue(new ResourceLocation("cryptid_vx:ambient.scream")), SoundSource.RECORDS, (float) 8, (float) 1);
							} else {
								_level.m_7785_(soundx, (world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) soundx, (int) soundz) + 1), soundz,
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:ambient.scream")), SoundSource.RECORDS, (float) 8, (float) 1, false);
							}
						}
					} else if (Math.random() > 0.85 && world.m_6443_(CryptidEntity.class, AABB.m_165882_(new Vec3(x, y, z), 300, 300, 300), e -> true).isEmpty()) {
						if (!world.m_5776_() && world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(soundx,
										world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) soundx, (int) soundz) + 1, soundz), ForgeRegistries.SOUND_EVENTS
												.getValue(new ResourceLocation("cryptid_vx:ambient.claws")), SoundSource.RECORDS, (float) 8, (float) 1);
							} else {
								_level.m_7785_(soundx, (world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) soundx, (int) soundz) + 1), soundz,
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:ambient.claws")), SoundSource.RECORDS, (float) 8, (float) 1, false);
							}
						}
					} else if (Math.random() > 0.81 && world.m_6443_(CryptidEntity.class, AABB.m_165882_(new Vec3(x, y, z), 300, 300, 300), e -> true).isEmpty()) {
						if (!world.m_5776_() && world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(soundx,
										world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) soundx, (int) soundz) + 1, soundz), ForgeRegistries.SOUND_EVENTS
												.getValue(new ResourceLocation("cryptid_vx:ambient.sprinting")), SoundSource.RECORDS, (float) 8, (float) 1);
							} else {
								_level.m_7785_(soundx, (world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) soundx, (int) soundz) + 1), soundz,
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:ambient.sprinting")), SoundSource.RECORDS, (float) 8, (float) 1, false);
							}
						}
					} else if (Math.random() > 0.77 && world.m_6443_(CryptidEntity.class, AABB.m_165882_(new Vec3(x, y, z), 300, 300, 300), e -> true).isEmpty()) {
						if (!world.m_5776_() && world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(soundx,
										world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) soundx, (int) soundz) + 1, soundz), ForgeRegistries.SOUND_EVENTS
												.getValue(new ResourceLocation("cryptid_vx:ambient.bone_cracking")), SoundSource.RECORDS, (float) 8, (float) 1);
							} else {
								_level.m_7785_(soundx, (world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) soundx, (int) soundz) + 1), soundz,
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:ambient.bone_cracking")), SoundSource.RECORDS, (float) 8, (float) 1, false);
							}
						}
					} else if (Math.random() > 0.7 && world.m_6443_(CryptidEntity.class, AABB.m_165882_(new Vec3(x, y, z), 300, 300, 300), e -> true).isEmpty()) {
						if (!world.m_5776_() && world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(soundx,
										world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) soundx, (int) soundz) + 1, soundz), ForgeRegistries.SOUND_EVENTS
												.getValue(new ResourceLocation("cryptid_vx:ambient.teeth_gnawclick")), SoundSource.RECORDS, (float) 8, (float) 1);
							} else {
								_level.m_7785_(soundx, (world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) soundx, (int) soundz) + 1), soundz,
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:ambient.teeth_gnawclick")), SoundSource.RECORDS, (float) 8, (float) 1, false);
							}
						}
					} else if (Math.random() > 0.65) {
						if (!world.m_5776_() && world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(soundx,
										world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) soundx, (int) soundz) + 1, soundz), ForgeRegistries.SOUND_EVENTS
												.getValue(new ResourceLocation("cryptid_vx:ambient.twig_snap")), SoundSource.RECORDS, (float) 8, (float) 1);
							} else {
								_level.m_7785_(soundx, (world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) soundx, (int) soundz) + 1), soundz,
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:ambient.twig_snap")), SoundSource.RECORDS, (float) 8, (float) 1, false);
							}
						}
					} else if (Math.random() > 0.5) {
						if (!world.m_5776_() && world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(soundx,
										world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) soundx, (int) soundz) + 1, soundz), ForgeRegistries.SOUND_EVENTS
												.getValue(new ResourceLocation("cryptid_vx:ambient.rustling")), SoundSource.RECORDS, (float) 8, (float) 1);
							} else {
								_level.m_7785_(soundx, (world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) soundx, (int) soundz) + 1), soundz,
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:ambient.rustling")), SoundSource.RECORDS, (float) 8, (float) 1, false);
							}
						}
					} else if (Math.random() > 0.4) {
						if (!world.m_5776_() && world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(soundx,
										world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) soundx, (int) soundz) + 1, soundz), ForgeRegistries.SOUND_EVENTS
												.getValue(new ResourceLocation("cryptid_vx:ambient.distant")), SoundSource.RECORDS, (float) 8, (float) 1);
							} else {
								_level.m_7785_(soundx, (world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) soundx, (int) soundz) + 1), soundz,
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:ambient.distant")), SoundSource.RECORDS, (float) 8, (float) 1, false);
							}
						}
					}
				}
				// Close-sound event at 3500, 2300, 4800, 6600 or 9800. At night it needs a roll
				// above 0.76, a chance of 0.24; by day the chance is 0.2 × 0.12 = 0.024.
				if (((entity.getCapability(CryptidVxModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CryptidVxModVariables.PlayerVariables())).CryptidEventsTimer == 3500
						|| (entity.getCapability(CryptidVxModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CryptidVxModVariables.PlayerVariables())).CryptidEventsTimer == 2300
						|| (entity.getCapability(CryptidVxModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CryptidVxModVariables.PlayerVariables())).CryptidEventsTimer == 4800
						|| (entity.getCapability(CryptidVxModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CryptidVxModVariables.PlayerVariables())).CryptidEventsTimer == 6600
						|| (entity.getCapability(CryptidVxModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CryptidVxModVariables.PlayerVariables())).CryptidEventsTimer == 9800)
						&& ((!CryptidVxModVariables.WorldVariables.get(world).IsDaytime
								|| CryptidVxModVariables.WorldVariables.get(world).IsDaytime && Math.random() > 0.8)
								&& (!CryptidVxModVariables.WorldVariables.get(world).IsDaytime && Math.random() > 0.76
										|| CryptidVxModVariables.WorldVariables.get(world).IsDaytime && Math.random() > 0.88)
								&& !(new Object() {
									public boolean checkGamemode(Entity _ent) {
										if (_ent instanceof ServerPlayer _serverPlayer) {
											return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
										} else if (_ent.m_9236_().m_5776_() && _ent instanceof Player _player) {
											return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
													&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId())
															.m_105325_() == GameType.CREATIVE;
										}
										return false;
									}
								}.checkGamemode(entity))
								&& !(new Object() {
									public boolean checkGamemode(Entity _ent) {
										if (_ent instanceof ServerPlayer _serverPlayer) {
											return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
										} else if (_ent.m_9236_().m_5776_() && _ent instanceof Player _player) {
											return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
													&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId())
															.m_105325_() == GameType.SPECTATOR;
										}
										return false;
									}
								}.checkGamemode(entity)))) {
					// Picks one of four variants: 1 is a voice or cave sound, 2 a block sound
					// within 8 blocks, and 3 and 4 each spawn a step entity.
					tsoundsrandomizer = Mth.m_216271_(RandomSource.m_216327_(), 1, 4);
					soundx = x + Mth.m_216271_(RandomSource.m_216327_(), -20, 20);
					soundz = z + Mth.m_216271_(RandomSource.m_216327_(), -20, 20);
					if (tsoundsrandomizer == 1) {
						// With probability 0.3, a voice plays on the player at y + 1.7. Otherwise
						// a cave sound plays at the random column, on the server side only.
						if (Math.random() > 0.7) {
							// Taunt needs a further roll above 0.6 and a CryptidEntity inside the
							// 200-sized box. In every other case, whispers play instead.
							if (Math.random() > 0.6 && !world.m_6443_(CryptidEntity.class, AABB.m_165882_(new Vec3(x, y, z), 200, 200, 200), e -> true).isEmpty()) {
								if (world instanceof Level _level) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null, BlockPos.m_274561_(x, y + 1.7, z),
												ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:ambient.taunt")), SoundSource.RECORDS, (float) 8, (float) 1);
									} else {
										_level.m_7785_(x, (y + 1.7), z,
												ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:ambient.taunt")), SoundSource.RECORDS, (float) 8, (float) 1, false);
									}
								}
							} else if (world instanceof Level _level) {
								// This branch has no !m_5776_ guard, so on a client tick the
								// m_7785_ path below plays the whispers locally.
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(x, y + 1.7, z),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:ambient.whispers")), SoundSource.RECORDS, (float) 8, (float) 1);
								} else {
									_level.m_7785_(x, (y + 1.7), z,
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:ambient.whispers")), SoundSource.RECORDS, (float) 8, (float) 1, false);
								}
							}
						} else if (!world.m_5776_() && world instanceof Level _level) {
							// ambient.cave has no namespace, so it resolves to the default
							// namespace in ForgeRegistries.SOUND_EVENTS.
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(soundx,
										world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) soundx, (int) soundz) + 1, soundz), ForgeRegistries.SOUND_EVENTS
												.getValue(new ResourceLocation("ambient.cave")), SoundSource.RECORDS, (float) 8, (float) 1);
							} else {
								_level.m_7785_(soundx, (world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) soundx, (int) soundz) + 1), soundz,
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ambient.cave")), SoundSource.RECORDS, (float) 8, (float) 1, false);
							}
						}
					} else if (tsoundsrandomizer == 2) {
						// Re-rolls the column to within 8 blocks of the player, then picks one of
						// four vanilla block sounds on the BLOCKS source.
						soundx = x + Mth.m_216271_(RandomSource.m_216327_(), -8, 8);
						soundz = z + Mth.m_216271_(RandomSource.m_216327_(), -8, 8);
						blocksoundrandomizer = Mth.m_216271_(RandomSource.m_216327_(), 1, 4);
						if (blocksoundrandomizer == 1) {
							if (!world.m_5776_() && world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(soundx,
											world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) soundx, (int) soundz) + 1, soundz), ForgeRegistries.SOUND_EVENTS
													.getValue(new ResourceLocation("block.wooden_door.open")), SoundSource.BLOCKS, (float) 8, (float) 1);
								} else {
									_level.m_7785_(soundx, (world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) soundx, (int) soundz) + 1), soundz,
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.wooden_door.open")), SoundSource.BLOCKS, (float) 8, (float) 1, false);
								}
							}
						} else if (blocksoundrandomizer == 2) {
							if (!world.m_5776_() && world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(soundx,
											world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) soundx, (int) soundz) + 1, soundz), ForgeRegistries.SOUND_EVENTS
													.getValue(new ResourceLocation("entity.zombie.break_wooden_door")), SoundSource.BLOCKS, (float) 8, (float) 1);
								} else {
									_level.m_7785_(soundx, (world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) soundx, (int) soundz) + 1), soundz,
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.zombie.break_wooden_door")), SoundSource.BLOCKS, (float) 8, (float) 1, false);
								}
							}
						} else if (blocksoundrandomizer == 3) {
							if (!world.m_5776_() && world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(soundx,
											world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) soundx, (int) soundz) + 1, soundz), ForgeRegistries.SOUND_EVENTS
													.getValue(new ResourceLocation("block.wood.break")), SoundSource.BLOCKS, (float) 8, (float) 1);
								} else {
									_level.m_7785_(soundx, (world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) soundx, (int) soundz) + 1), soundz,
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.wood.break")), SoundSource.BLOCKS, (float) 8, (float) 1, false);
								}
							}
						} else if (blocksoundrandomizer == 4) {
							if (!world.m_5776_() && world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(soundx,
											world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) soundx, (int) soundz) + 1, soundz), ForgeRegistries.SOUND_EVENTS
													.getValue(new ResourceLocation("block.stone.break")), SoundSource.BLOCKS, (float) 8, (float) 1);
								} else {
									_level.m_7785_(soundx, (world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) soundx, (int) soundz) + 1), soundz,
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.stone.break")), SoundSource.BLOCKS, (float) 8, (float) 1, false);
								}
							}
						}
					} else if (tsoundsrandomizer == 3) {
						// Re-rolls the column within 20 blocks and spawns a REG_STEPS entity one
						// block above its surface, on a ServerLevel only.
						soundx = x + Mth.m_216271_(RandomSource.m_216327_(), -20, 20);
						soundz = z + Mth.m_216271_(RandomSource.m_216327_(), -20, 20);
						if (world instanceof ServerLevel _serverLevel) {
							Entity entityToSpawn = CryptidVxModEntities.REG_STEPS.get().m_262496_(_serverLevel,
									BlockPos.m_274561_(soundx, world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) soundx, (int) soundz) + 1, soundz),
									MobSpawnType.MOB_SUMMONED);
							if (entityToSpawn != null) {
								entityToSpawn.m_20334_(0, 0, 0);
							}
						}
					} else if (tsoundsrandomizer == 4) {
						// Same as variant 3, but spawns CRYPTID_STEPS instead.
						soundx = x + Mth.m_216271_(RandomSource.m_216327_(), -20, 20);
						soundz = z + Mth.m_216271_(RandomSource.m_216327_(), -20, 20);
						if (world instanceof ServerLevel _serverLevel) {
							Entity entityToSpawn = CryptidVxModEntities.CRYPTID_STEPS.get().m_262496_(_serverLevel,
									BlockPos.m_274561_(soundx, world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) soundx, (int) soundz) + 1, soundz),
									MobSpawnType.MOB_SUMMONED);
							if (entityToSpawn != null) {
								entityToSpawn.m_20334_(0, 0, 0);
							}
						}
					}
				}
				// Block-marker event at 3800, 2200, 3300, 7600 or 11200. It needs night, or a roll
				// above 0.9 by day.
				if (((entity.getCapability(CryptidVxModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CryptidVxModVariables.PlayerVariables())).CryptidEventsTimer == 3800
						|| (entity.getCapability(CryptidVxModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CryptidVxModVariables.PlayerVariables())).CryptidEventsTimer == 2200
						|| (entity.getCapability(CryptidVxModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CryptidVxModVariables.PlayerVariables())).CryptidEventsTimer == 3300
						|| (entity.getCapability(CryptidVxModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CryptidVxModVariables.PlayerVariables())).CryptidEventsTimer == 7600
						|| (entity.getCapability(CryptidVxModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CryptidVxModVariables.PlayerVariables())).CryptidEventsTimer == 11200)
						&& (!CryptidVxModVariables.WorldVariables.get(world).IsDaytime
								|| CryptidVxModVariables.WorldVariables.get(world).IsDaytime && Math.random() > 0.9)) {
					// With a cryptid inside the 600-sized box, markers depend on the nearest
					// cryptid's chase state. With none there, a separate roll above 0.99 below can
					// still place markers.
					if (!(world.m_6443_(CryptidEntity.class, AABB.m_165882_(new Vec3(x, y, z), 600, 600, 600), e -> true).isEmpty())
							&& !(new Object() {
								public boolean checkGamemode(Entity _ent) {
									if (_ent instanceof ServerPlayer _serverPlayer) {
										return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
									} else if (_ent.m_9236_().m_5776_() && _ent instanceof Player _player) {
										return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
												&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
									}
									return false;
								}
							}.checkGamemode(entity)) && !(new Object() {
								public boolean checkGamemode(Entity _ent) {
									if (_ent instanceof ServerPlayer _serverPlayer) {
										return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
									} else if (_ent.m_9236_().m_5776_() && _ent instanceof Player _player) {
										return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null && Minecraft.m_91087_()
												.m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SPECTATOR;
									}
									return false;
								}
							}.checkGamemode(entity))) {
						{
							// Walks the entities in a box grown by 300, nearest first, and acts on
							// the first CryptidEntity whose branch succeeds.
							Vec3 _center = new Vec3(x, y, z);
							List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(300), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
							for (Entity entityiterator : _entfound) {
								if (entityiterator instanceof CryptidEntity) {
									// A chasing cryptid places markers on a roll above 0.2, a
									// chance of 0.8. If that roll fails, the next test finds
									// DATA_Chasing true and does nothing, and the loop moves on to
									// the next cryptid without a break.
									if ((((entityiterator instanceof CryptidEntity _datEntI
											? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_Chasing)
											: false)) == true)
											&& Math.random() > 0.2) {
										// mark a few weak blocks near the player with the destroy effect
										for (int index2 = 0; index2 < (int) (Mth.m_216271_(RandomSource.m_216327_(), 3, 12)); index2++) {
											// The loop bound is rolled again on every test, so the
											// column count is not one draw from 3..12. Indices 0
											// to 2 always pass and index 12 never does; in
											// between, each step continues only if a fresh roll
											// exceeds the index. Each column is at the block
											// centre of the player's floored position, plus up to
											// 9 blocks on each axis.
											soundx = (Math.floor(x) + 0.5 + Mth.m_216271_(RandomSource.m_216327_(), -9, 9));
											soundz = (Math.floor(z) + 0.5 + Mth.m_216271_(RandomSource.m_216327_(), -9, 9));
											// The probe starts between one below and three above
											// the column's heightmap value.
											blockDetectY = world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (soundx), (int) (soundz)) + (Mth.m_216271_(RandomSource.m_216327_(), -1, 3));
											// Takes up to 8 upward steps. Blocks failing m_60815_
											// are skipped, and the first block passing it with an
											// m_60800_ value of at least 0 and below 3 gets a
											// CRYPTID_DESTROY_TEX entity, which ends this column.
											// Example: starting at 63 with m_60800_ 0.6 there, the
											// marker goes at 63; with m_60800_ 50, the probe moves
											// to 64.
											for (int index3 = 0; index3 < 8; index3++) {
												if (!world.m_8055_(BlockPos.m_274561_(soundx, blockDetectY, soundz)).m_60815_()) {
													blockDetectY = blockDetectY + 1;
												} else {
													if (world.m_8055_(BlockPos.m_274561_(soundx, blockDetectY, soundz)).m_60800_(world, BlockPos.m_274561_(soundx, blockDetectY, soundz)) >= 0
															&& world.m_8055_(BlockPos.m_274561_(soundx, blockDetectY, soundz))
																	.m_60800_(world, BlockPos.m_274561_(soundx, blockDetectY, soundz)) < 3) {
														if (world instanceof ServerLevel _serverLevel) {
															Entity entityToSpawn = CryptidVxModEntities.CRYPTID_DESTROY_TEX.get().m_262496_(_serverLevel,
																	BlockPos.m_274561_(soundx, blockDetectY, soundz), MobSpawnType.MOB_SUMMONED);
															if (entityToSpawn != null) {
																entityToSpawn.m_20334_(0, 0, 0);
															}
														}
														break;
													} else {
														blockDetectY = blockDetectY + 1;
													}
												}
											}
										}
										// Only one marker batch is placed per call, because the
										// cryptid loop ends here.
										break;
									} else if (((entityiterator instanceof CryptidEntity _datEntB ? _datEntB.m_20088_().m_135370_(CryptidEntity.DATA_Chasing) : false)) == false) {
										if (Math.random() > 0.4) {
											for (int index4 = 0; index4 < (int) (Mth.m_216271_(RandomSource.m_216327_(), 3, 12)); index4++) {
												soundx = (Math.floor(x) + 0.5 + Mth.m_216271_(RandomSource.m_216327_(), -9, 9));
												soundz = (Math.floor(z) + 0.5 + Mth.m_216271_(RandomSource.m_216327_(), -9, 9));
												blockDetectY = world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (soundx), (int) (soundz)) + (Mth.m_216271_(RandomSource.m_216327_(), -1, 3));
												for (int index5 = 0; index5 < 8; index5++) {
													if (!world.m_8055_(BlockPos.m_274561_(soundx, blockDetectY, soundz)).m_60815_()) {
														blockDetectY = blockDetectY + 1;
													} else {
														if (world.m_8055_(BlockPos.m_274561_(soundx, blockDetectY, soundz)).m_60800_(world, BlockPos.m_274561_(soundx, blockDetectY, soundz)) >= 0
																&& world.m_8055_(BlockPos.m_274561_(soundx, blockDetectY, soundz))
																		.m_60800_(world, BlockPos.m_274561_(soundx, blockDetectY, soundz)) < 3) {
															if (world instanceof ServerLevel _serverLevel) {
																Entity entityToSpawn = CryptidVxModEntities.CRYPTID_DESTROY_TEX.get().m_262496_(_serverLevel,
																		BlockPos.m_274561_(soundx, blockDetectY, soundz), MobSpawnType.MOB_SUMMONED);
																if (entityToSpawn != null) {
																	entityToSpawn.m_20334_(0, 0, 0);
																}
															}
															break;
														} else {
															blockDetectY = blockDetectY + 1;
														}
													}
												}
											}
											// Stops the cryptid loop after this batch.
											break;
										}
									}
								}
							}
						}
					} else if (world.m_6443_(CryptidEntity.class, AABB.m_165882_(new Vec3(x, y, z), 600, 600, 600), e -> true).isEmpty()
							&& Math.random() > 0.99) {
						// No cryptid is near, so this batch uses the same column and height rules,
						// gated only by the 1-in-100 roll and the game mode.
						if (!(new Object() {
							public boolean checkGamemode(Entity _ent) {
								if (_ent instanceof ServerPlayer _serverPlayer) {
									return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
								} else if (_ent.m_9236_().m_5776_() && _ent instanceof Player _player) {
									return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
											&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
								}
								return false;
							}
						}.checkGamemode(entity))
								&& !(new Object() {
									public boolean checkGamemode(Entity _ent) {
										if (_ent instanceof ServerPlayer _serverPlayer) {
											return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
										} else if (_ent.m_9236_().m_5776_() && _ent instanceof Player _player) {
											return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
													&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId())
															.m_105325_() == GameType.SPECTATOR;
										}
										return false;
									}
								}.checkGamemode(entity))) {
							// Same re-rolled bound as above, giving 3 to 12 columns.
							for (int index6 = 0; index6 < (int) (Mth.m_216271_(RandomSource.m_216327_(), 3, 12)); index6++) {
								soundx = (Math.floor(x) + 0.5 + Mth.m_216271_(RandomSource.m_216327_(), -9, 9));
								soundz = (Math.floor(z) + 0.5 + Mth.m_216271_(RandomSource.m_216327_(), -9, 9));
								blockDetectY = world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (soundx), (int) (soundz)) + (Mth.m_216271_(RandomSource.m_216327_(), -1, 3));
								for (int index7 = 0; index7 < 8; index7++) {
									if (!world.m_8055_(BlockPos.m_274561_(soundx, blockDetectY, soundz)).m_60815_()) {
										blockDetectY = blockDetectY + 1;
									} else {
										if (world.m_8055_(BlockPos.m_274561_(soundx, blockDetectY, soundz)).m_60800_(world, BlockPos.m_274561_(soundx, blockDetectY, soundz)) >= 0
												&& world.m_8055_(BlockPos.m_274561_(soundx, blockDetectY, soundz)).m_60800_(world, BlockPos.m_274561_(soundx, blockDetectY, soundz)) < 3) {
											if (world instanceof ServerLevel _serverLevel) {
												Entity entityToSpawn = CryptidVxModEntities.CRYPTID_DESTROY_TEX.get().m_262496_(_serverLevel, BlockPos.m_274561_(soundx, blockDetectY, soundz),
														MobSpawnType.MOB_SUMMONED);
												if (entityToSpawn != null) {
													entityToSpawn.m_20334_(0, 0, 0);
												}
											}
											break;
										} else {
											blockDetectY = blockDetectY + 1;
										}
									}
								}
							}
						}
					}
				}
				{
					// The timer is decremented after all events have read it, so each listed value
					// is seen on exactly one tick of the cycle.
					double _setval = (entity.getCapability(CryptidVxModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CryptidVxModVariables.PlayerVariables())).CryptidEventsTimer - 1;
					entity.getCapability(CryptidVxModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.CryptidEventsTimer = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
		// Screen-shake stage, with no dimension or game-mode gate. While ScreenShakeTimer is above
		// 0, the view is nudged every tick and the timer drops by one.
		if ((entity.getCapability(CryptidVxModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CryptidVxModVariables.PlayerVariables())).ScreenShakeTimer > 0) {
			{
				Entity _ent = entity;
				// Adds a random step from -1..1 to the values of m_146908_ and m_146909_. The new
				// yaw and pitch are then copied into m_5618_, m_5616_, f_19859_, f_19860_ and, for
				// a LivingEntity, f_20884_ and f_20886_, so all of them hold the new values.
				_ent.m_146922_((float) (_ent.m_146908_() + Mth.m_216271_(RandomSource.m_216327_(), -1, 1)));
				_ent.m_146926_((float) (_ent.m_146909_() + Mth.m_216271_(RandomSource.m_216327_(), -1, 1)));
				_ent.m_5618_(_ent.m_146908_());
				_ent.m_5616_(_ent.m_146908_());
				_ent.f_19859_ = _ent.m_146908_();
				_ent.f_19860_ = _ent.m_146909_();
				if (_ent instanceof LivingEntity _entity) {
					_entity.f_20884_ = _entity.m_146908_();
					_entity.f_20886_ = _entity.m_146908_();
				}
			}
			{
				// Counted down with the same read-then-ifPresent pattern as the events timer. When
				// the capability is absent, the value comes from a default object and nothing is
				// written.
				double _setval = (entity.getCapability(CryptidVxModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CryptidVxModVariables.PlayerVariables())).ScreenShakeTimer - 1;
				entity.getCapability(CryptidVxModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.ScreenShakeTimer = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// Chase-music stage, which runs only on the client side, where FadingSoundManager is
		// called.
		if (world.m_5776_()) {
			// With CRYPTID_CHASE_MUSIC on and a cryptid inside the 600-sized box, music starts for
			// the nearest cryptid within a box grown by 300. That cryptid must have DATA_Chasing
			// true and DATA_ChaseTimer exactly 1; a chasing cryptid with any other timer value
			// starts nothing.
			if (!world.m_6443_(CryptidEntity.class, AABB.m_165882_(new Vec3(x, y, z), 600, 600, 600), e -> true).isEmpty()
					&& (CryptidConfigConfiguration.CRYPTID_CHASE_MUSIC.get())) {
				{
					Vec3 _center = new Vec3(x, y, z);
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(300), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if (entityiterator instanceof CryptidEntity
								&& (((entityiterator instanceof CryptidEntity _datEntB ? _datEntB.m_20088_().m_135370_(CryptidEntity.DATA_Chasing) : false)) == true)
								&& ((entityiterator instanceof CryptidEntity _datEntT ? _datEntT.m_20088_().m_135370_(CryptidEntity.DATA_ChaseTimer) : 0) == 1)) {
							// Played under the key "crym" at the player's x and z, at y plus a
							// fifth of m_20206_, with 0.5f as the last argument.
							FadingSoundManager.playCryptidChaseMusic("crym", new Vec3(entity.m_20185_(), entity.m_20186_() + entity.m_20206_() / 5.0f, entity.m_20189_()), 0.5f);
							break;
						}
					}
				}
			} else if (world.m_6443_(CryptidEntity.class, AABB.m_165882_(new Vec3(x, y, z), 600, 600, 600), e -> true).isEmpty()
					&& (CryptidConfigConfiguration.CRYPTID_CHASE_MUSIC.get())) {
				// Once no cryptid is left in the 600-sized box, music playing under the same key
				// is faded with 40. A cryptid that is still present but not chasing leaves the
				// music as it is.
				if (FadingSoundManager.isSoundPlaying("crym")) {
					FadingSoundManager.fadeOutSound("crym", 40);
				}
			}
		}
		// Overlay stage, which runs only on the server side and hands each RbOverlay change to
		// syncPlayerVariables.
		if (!world.m_5776_()) {
			// Needs a cryptid inside the 40-sized box, a player outside creative and spectator,
			// and CRYPTID_CHASE_VIGNETTE on. If any of these fails, the else branch clears
			// RbOverlay.
			if (!world.m_6443_(CryptidEntity.class, AABB.m_165882_(new Vec3(x, y, z), 40, 40, 40), e -> true).isEmpty() && !(new Object() {
				public boolean checkGamemode(Entity _ent) {
					if (_ent instanceof ServerPlayer _serverPlayer) {
						return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
					} else if (_ent.m_9236_().m_5776_() && _ent instanceof Player _player) {
						return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
								&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
					}
					return false;
				}
			}.checkGamemode(entity)) && !(new Object() {
				public boolean checkGamemode(Entity _ent) {
					if (_ent instanceof ServerPlayer _serverPlayer) {
						return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
					} else if (_ent.m_9236_().m_5776_() && _ent instanceof Player _player) {
						return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
								&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SPECTATOR;
					}
					return false;
				}
			}.checkGamemode(entity)) && (CryptidConfigConfiguration.CRYPTID_CHASE_VIGNETTE.get())) {
				{
					// Only the nearest chasing cryptid within a box grown by 20 sets the overlay.
					// If none is found, RbOverlay keeps its previous value.
					Vec3 _center = new Vec3(x, y, z);
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(20), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if (entityiterator instanceof CryptidEntity
								&& (((entityiterator instanceof CryptidEntity _datEntB ? _datEntB.m_20088_().m_135370_(CryptidEntity.DATA_Chasing) : false)) == true)) {
							// No new value is written while RbOverlay is negative.
							if ((entity.getCapability(CryptidVxModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CryptidVxModVariables.PlayerVariables())).RbOverlay >= 0) {
								// overlay strength grows as the chasing cryptid gets closer, clamped to 0..1
								double _setval = 1.6
										- Math.sqrt(Math.pow(entityiterator.m_20185_() - entity.m_20185_(), 2)
												+ Math.pow(entityiterator.m_20189_() - entity.m_20189_(), 2)
												+ Math.pow(entityiterator.m_20186_() - entity.m_20186_(), 2)) / 12 >= 0
														? Math.min(1.0, Math.max(1.6
																- Math.sqrt(Math.pow(entityiterator.m_20185_() - entity.m_20185_(), 2)
																		+ Math.pow(entityiterator.m_20189_() - entity.m_20189_(), 2)
																		+ Math.pow(entityiterator.m_20186_() - entity.m_20186_(), 2)) / 12, 0.0))
														: 0;
								entity.getCapability(CryptidVxModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.RbOverlay = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							// Only the nearest chasing cryptid counts.
							break;
						}
					}
				}
			} else {
				// Writes 0 only when the overlay is not already 0, so the sync is not repeated on
				// every tick.
				if ((entity.getCapability(CryptidVxModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CryptidVxModVariables.PlayerVariables())).RbOverlay != 0) {
					{
						double _setval = 0;
						entity.getCapability(CryptidVxModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.RbOverlay = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
		}
	}
}
