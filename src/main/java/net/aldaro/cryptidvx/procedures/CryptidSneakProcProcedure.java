/*
 * Keeps a creature's posture and animation names in step with the blocks around it and with its
 * own timer values, and stores the results in its entity data. First it crouches or stands the
 * entity depending on the headroom above (x, y, z), playing a bone-cracking sound on each change.
 * Next it fills the idle, walking and running animation slots from the crouch state and the sprint
 * and run-away timers. Last, for a CryptidEntity only, it runs a fixed priority chain: vertical
 * climb, horizontal climb, then the scripted scare events. The first outer test that matches
 * decides what is written, and only when none matches is DATA_PlayEventAnimation cleared. Each
 * call reads the world and entity afresh and keeps nothing between calls.
 */
package net.aldaro.cryptidvx.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.aldaro.cryptidvx.entity.CryptidEntity;

/**
 * Holder for the single static execute method; it has no fields, so all state lives in the world
 * and in the entity's data values.
 */
public class CryptidSneakProcProcedure {
	/**
	 * Block tests are offsets from (x, y, z), treating y and y + 1 as the two cells the body
	 * fills. An entity that is not a CryptidEntity still gets the crouch toggle and its sound. Its
	 * animation reads fall back to "" or 0, its writes are skipped, and the whole event section is
	 * bypassed. A null entity returns at once, because every later step dereferences it.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// Nothing is read or written for a null entity, so no sound plays and no animation value
		// changes.
		if (entity == null)
			return;
		// crouch under a low ceiling (solid block or leaves two blocks up), unless climbing horizontally
		if (!world.m_8055_(BlockPos.m_274561_(x, y + 0, z)).m_60815_()
				&& !world.m_8055_(BlockPos.m_274561_(x, y + 1, z)).m_60815_()
				&& (world.m_8055_(BlockPos.m_274561_(x, y + 2, z)).m_60815_()
						|| world.m_8055_(BlockPos.m_274561_(x, y + 2, z)).m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves"))))
				&& !(entity instanceof CryptidEntity _datEntL5 && _datEntL5.m_20088_().m_135370_(CryptidEntity.DATA_HorizontalClimb))) {
			// The state changes only when it differs from the current one, so the sound plays once
			// per transition rather than on every call spent under the ceiling. Example: at y = 64
			// the cells at heights 64 and 65 must be non-solid and 66 must be solid or leaves.
			// DATA_HorizontalClimb being true always sends control to the else branch, even under
			// a low ceiling.
			if (!entity.m_6144_()) {
				// Set before the animation slots are chosen below, so the crouched names are
				// picked in this same call.
				entity.m_20260_(true);
				// The sound is issued only when the m_5776_ test on world is false. Both sound
				// calls use the same id, a point 1.5 above y, the HOSTILE category, and 1.5 and 1
				// as the two float arguments.
				if (!world.m_5776_()) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							// The sound is looked up in the Forge sound registry by its id on
							// every call; the same lookup repeats in each of the four sound calls
							// in this block.
							_level.m_5594_(null, BlockPos.m_274561_(x, y + 1.5, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.bone_cracking")), SoundSource.HOSTILE, 1.5f,
									1);
						} else {
							_level.m_7785_(x, (y + 1.5), z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.bone_cracking")), SoundSource.HOSTILE, 1.5f, 1, false);
						}
					}
				}
			}
		} else {
			// Reached when the cell at y or y + 1 is solid, when the cell at y + 2 is neither
			// solid nor leaves, or when the cryptid is climbing horizontally. It stands back up
			// only if it is currently crouched, which mirrors the guard in the crouch branch.
			if (entity.m_6144_()) {
				entity.m_20260_(false);
				// The standing sound uses the same guards and arguments as the crouching one, so a
				// player hears the same cue in both directions.
				if (!world.m_5776_()) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y + 1.5, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.bone_cracking")), SoundSource.HOSTILE, 1.5f,
									1);
						} else {
							_level.m_7785_(x, (y + 1.5), z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.bone_cracking")), SoundSource.HOSTILE, 1.5f, 1, false);
						}
					}
				}
			}
		}
		// The slots follow the crouch flag as it stands after the toggle above. A crouched entity
		// gets idlecrouched, walkcrouched and quadrun. The event-timer checks in the standing
		// branch do not apply here, so a crouched cryptid never shows runawayscream or sprint as
		// its walk.
		if (entity.m_6144_()) {
			// Each slot is written only when its current value differs, and every write below
			// follows this pattern. For a non-CryptidEntity the read yields "" so the test passes,
			// but the guarded write is then skipped.
			if (!((entity instanceof CryptidEntity _datEntS) ? _datEntS.m_20088_().m_135370_(CryptidEntity.DATA_IdleAnimation) : "").equals("animation.cryptid.idlecrouched")) {
				if (entity instanceof CryptidEntity _datEntSetS)
					_datEntSetS.m_20088_().m_135381_(CryptidEntity.DATA_IdleAnimation, "animation.cryptid.idlecrouched");
			}
			// The walk slot in the crouched state is fixed, whatever the sprint or run-away timers
			// hold.
			if (!((entity instanceof CryptidEntity _datEntS) ? _datEntS.m_20088_().m_135370_(CryptidEntity.DATA_WalkingAnimation) : "").equals("animation.cryptid.walkcrouched")) {
				if (entity instanceof CryptidEntity _datEntSetS)
					_datEntSetS.m_20088_().m_135381_(CryptidEntity.DATA_WalkingAnimation, "animation.cryptid.walkcrouched");
			}
			// Crouched running uses the quadrun name in place of the standing run.
			if (!((entity instanceof CryptidEntity _datEntS) ? _datEntS.m_20088_().m_135370_(CryptidEntity.DATA_RunningAnimation) : "").equals("animation.cryptid.quadrun")) {
				if (entity instanceof CryptidEntity _datEntSetS)
					_datEntSetS.m_20088_().m_135381_(CryptidEntity.DATA_RunningAnimation, "animation.cryptid.quadrun");
			}
		} else {
			// Standing state: the idle and run slots always get their standing names. The walk
			// slot is chosen from the timer windows checked next, and the earlier window wins when
			// two overlap.
			if (!entity.m_6144_()) {
				if (!((entity instanceof CryptidEntity _datEntS) ? _datEntS.m_20088_().m_135370_(CryptidEntity.DATA_IdleAnimation) : "").equals("animation.cryptid.idle")) {
					if (entity instanceof CryptidEntity _datEntSetS)
						_datEntSetS.m_20088_().m_135381_(CryptidEntity.DATA_IdleAnimation, "animation.cryptid.idle");
				}
				// DATA_RunAwayAppearBehind from 1 to 89, or DATA_SprintSlam from 404 to 559 (both
				// bounds exclusive), selects runawayscream. Because this is tested first, it
				// overrides a sprint timer that is active at the same moment.
				if (((entity instanceof CryptidEntity _datEntI) ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_RunAwayAppearBehind) : 0) > 0 && ((entity instanceof CryptidEntity _datEntI) ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_RunAwayAppearBehind) : 0) < 90
						|| ((entity instanceof CryptidEntity _datEntI) ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_SprintSlam) : 0) > 403 && ((entity instanceof CryptidEntity _datEntI) ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_SprintSlam) : 0) < 560) {
					// Only the walk slot takes the scream name; the idle and run slots keep their
					// standing names set around it.
					if (!((entity instanceof CryptidEntity _datEntS) ? _datEntS.m_20088_().m_135370_(CryptidEntity.DATA_WalkingAnimation) : "").equals("animation.cryptid.runawayscream")) {
						if (entity instanceof CryptidEntity _datEntSetS)
							_datEntSetS.m_20088_().m_135381_(CryptidEntity.DATA_WalkingAnimation, "animation.cryptid.runawayscream");
					}
				} else if (((entity instanceof CryptidEntity _datEntI) ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_SprintDisappear) : 0) > 0
						&& ((entity instanceof CryptidEntity _datEntI) ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_SprintDisappear) : 0) < CryptidTickEventHandlerProcProcedure.SPRINT_DISAPPEAR_END
						|| ((entity instanceof CryptidEntity _datEntI) ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_SprintSlam) : 0) > 0
								&& ((entity instanceof CryptidEntity _datEntI) ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_SprintSlam) : 0) < 402) {
					// Reached for DATA_SprintDisappear from 1 up to one below
					// CryptidTickEventHandlerProcProcedure.SPRINT_DISAPPEAR_END, or for
					// DATA_SprintSlam from 1 to 401. A DATA_SprintSlam of 402 or 403 matches
					// neither window and falls through to walk.
					if (!((entity instanceof CryptidEntity _datEntS) ? _datEntS.m_20088_().m_135370_(CryptidEntity.DATA_WalkingAnimation) : "").equals("animation.cryptid.sprint")) {
						if (entity instanceof CryptidEntity _datEntSetS)
							_datEntSetS.m_20088_().m_135381_(CryptidEntity.DATA_WalkingAnimation, "animation.cryptid.sprint");
					}
				} else {
					// Plain walk is used when no window is active, including when every timer is 0
					// or negative.
					if (!((entity instanceof CryptidEntity _datEntS) ? _datEntS.m_20088_().m_135370_(CryptidEntity.DATA_WalkingAnimation) : "").equals("animation.cryptid.walk")) {
						if (entity instanceof CryptidEntity _datEntSetS)
							_datEntSetS.m_20088_().m_135381_(CryptidEntity.DATA_WalkingAnimation, "animation.cryptid.walk");
					}
				}
				// Run is written after the walk choice, so it is set on every standing call
				// whichever walk name won.
				if (!((entity instanceof CryptidEntity _datEntS) ? _datEntS.m_20088_().m_135370_(CryptidEntity.DATA_RunningAnimation) : "").equals("animation.cryptid.run")) {
					if (entity instanceof CryptidEntity _datEntSetS)
						_datEntSetS.m_20088_().m_135381_(CryptidEntity.DATA_RunningAnimation, "animation.cryptid.run");
				}
			}
		}
		// pick the event animation: climbing first, then the scripted scare events
		if (entity instanceof CryptidEntity) {
			// East vertical-climb test: solid cells at x + 1 from y to y + 2, no player inside the
			// 5-wide box centred on (x, y, z), and the entity facing EAST. The west, south and
			// north branches repeat it with the wall at x - 1, z + 1 and z - 1. In this else-if
			// chain, once a side's outer test passes, no later branch runs in this call, including
			// the final flag reset, whether or not the inner test passes.
			if (world.m_8055_(BlockPos.m_274561_(x + 1, y + 0, z)).m_60815_() && world.m_8055_(BlockPos.m_274561_(x + 1, y + 1, z)).m_60815_() && world.m_8055_(BlockPos.m_274561_(x + 1, y + 2, z)).m_60815_()
					&& world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 5, 5, 5), e -> true).isEmpty() && entity.m_6350_() == Direction.EAST) {
				// The inner test compares the m_7098_ motion component with == 0.2 and also needs
				// DATA_Climbing. Any other value, even a close one, fails, and then both event
				// values are left as they were.
				if (entity.m_20184_().m_7098_() == 0.2 && (entity instanceof CryptidEntity _datEntL48 && _datEntL48.m_20088_().m_135370_(CryptidEntity.DATA_Climbing))) {
					// The event flag is raised before the name is set. Both writes are guarded, so
					// a climb already playing is not rewritten.
					if (!(entity instanceof CryptidEntity _datEntL49 && _datEntL49.m_20088_().m_135370_(CryptidEntity.DATA_PlayEventAnimation))) {
						if (entity instanceof CryptidEntity _datEntSetL)
							_datEntSetL.m_20088_().m_135381_(CryptidEntity.DATA_PlayEventAnimation, (true));
					}
					// The vertical climb uses the name climb, and horizontal climbing below uses
					// climbh. All four vertical sides share this one name.
					if (!((entity instanceof CryptidEntity _datEntS) ? _datEntS.m_20088_().m_135370_(CryptidEntity.DATA_EventAnimation) : "").equals("animation.cryptid.climb")) {
						if (entity instanceof CryptidEntity _datEntSetS)
							_datEntSetS.m_20088_().m_135381_(CryptidEntity.DATA_EventAnimation, "animation.cryptid.climb");
					}
				}
			} else if (world.m_8055_(BlockPos.m_274561_(x - 1, y + 0, z)).m_60815_() && world.m_8055_(BlockPos.m_274561_(x - 1, y + 1, z)).m_60815_() && world.m_8055_(BlockPos.m_274561_(x - 1, y + 2, z)).m_60815_()
					&& world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 5, 5, 5), e -> true).isEmpty() && entity.m_6350_() == Direction.WEST) {
				// West mirror of the east climb: the same speed and DATA_Climbing test, with the
				// wall at x - 1.
				if (entity.m_20184_().m_7098_() == 0.2 && (entity instanceof CryptidEntity _datEntL60 && _datEntL60.m_20088_().m_135370_(CryptidEntity.DATA_Climbing))) {
					if (!(entity instanceof CryptidEntity _datEntL61 && _datEntL61.m_20088_().m_135370_(CryptidEntity.DATA_PlayEventAnimation))) {
						if (entity instanceof CryptidEntity _datEntSetL)
							_datEntSetL.m_20088_().m_135381_(CryptidEntity.DATA_PlayEventAnimation, (true));
					}
					if (!((entity instanceof CryptidEntity _datEntS) ? _datEntS.m_20088_().m_135370_(CryptidEntity.DATA_EventAnimation) : "").equals("animation.cryptid.climb")) {
						if (entity instanceof CryptidEntity _datEntSetS)
							_datEntSetS.m_20088_().m_135381_(CryptidEntity.DATA_EventAnimation, "animation.cryptid.climb");
					}
				}
			} else if (world.m_8055_(BlockPos.m_274561_(x, y + 0, z + 1)).m_60815_() && world.m_8055_(BlockPos.m_274561_(x, y + 1, z + 1)).m_60815_() && world.m_8055_(BlockPos.m_274561_(x, y + 2, z + 1)).m_60815_()
					&& world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 5, 5, 5), e -> true).isEmpty() && entity.m_6350_() == Direction.SOUTH) {
				// South side: the wall is at z + 1 and the entity faces SOUTH; the inner test is
				// unchanged.
				if (entity.m_20184_().m_7098_() == 0.2 && (entity instanceof CryptidEntity _datEntL72 && _datEntL72.m_20088_().m_135370_(CryptidEntity.DATA_Climbing))) {
					if (!(entity instanceof CryptidEntity _datEntL73 && _datEntL73.m_20088_().m_135370_(CryptidEntity.DATA_PlayEventAnimation))) {
						if (entity instanceof CryptidEntity _datEntSetL)
							_datEntSetL.m_20088_().m_135381_(CryptidEntity.DATA_PlayEventAnimation, (true));
					}
					if (!((entity instanceof CryptidEntity _datEntS) ? _datEntS.m_20088_().m_135370_(CryptidEntity.DATA_EventAnimation) : "").equals("animation.cryptid.climb")) {
						if (entity instanceof CryptidEntity _datEntSetS)
							_datEntSetS.m_20088_().m_135381_(CryptidEntity.DATA_EventAnimation, "animation.cryptid.climb");
					}
				}
			} else if (world.m_8055_(BlockPos.m_274561_(x, y + 0, z - 1)).m_60815_() && world.m_8055_(BlockPos.m_274561_(x, y + 1, z - 1)).m_60815_() && world.m_8055_(BlockPos.m_274561_(x, y + 2, z - 1)).m_60815_()
					&& world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 5, 5, 5), e -> true).isEmpty() && entity.m_6350_() == Direction.NORTH) {
				// North side: the wall is at z - 1. The direction check is part of the outer test,
				// so a wall on another side of a north-facing entity falls through to the next
				// branch.
				if (entity.m_20184_().m_7098_() == 0.2 && (entity instanceof CryptidEntity _datEntL84 && _datEntL84.m_20088_().m_135370_(CryptidEntity.DATA_Climbing))) {
					if (!(entity instanceof CryptidEntity _datEntL85 && _datEntL85.m_20088_().m_135370_(CryptidEntity.DATA_PlayEventAnimation))) {
						if (entity instanceof CryptidEntity _datEntSetL)
							_datEntSetL.m_20088_().m_135381_(CryptidEntity.DATA_PlayEventAnimation, (true));
					}
					if (!((entity instanceof CryptidEntity _datEntS) ? _datEntS.m_20088_().m_135370_(CryptidEntity.DATA_EventAnimation) : "").equals("animation.cryptid.climb")) {
						if (entity instanceof CryptidEntity _datEntSetS)
							_datEntSetS.m_20088_().m_135381_(CryptidEntity.DATA_EventAnimation, "animation.cryptid.climb");
					}
				}
			} else if (!world.m_46859_(BlockPos.m_274561_(x + 0.5, y + 3.6, z)) && world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 5, 5, 5), e -> true).isEmpty() && entity.m_6350_() == Direction.EAST) {
				// East horizontal climb: the outer test needs a non-empty block at (x + 0.5, y +
				// 3.6, z). Example: x = 10.3, y = 64 tests block (10, 67), while x = 10.7 tests
				// (11, 67). The inner test needs the m_7096_ motion component to be exactly -0.1
				// and DATA_HorizontalClimb to be true.
				if (entity.m_20184_().m_7096_() == -0.1 && (entity instanceof CryptidEntity _datEntL94 && _datEntL94.m_20088_().m_135370_(CryptidEntity.DATA_HorizontalClimb))) {
					if (!(entity instanceof CryptidEntity _datEntL95 && _datEntL95.m_20088_().m_135370_(CryptidEntity.DATA_PlayEventAnimation))) {
						if (entity instanceof CryptidEntity _datEntSetL)
							_datEntSetL.m_20088_().m_135381_(CryptidEntity.DATA_PlayEventAnimation, (true));
					}
					// Horizontal climbs share the name climbh. The same DATA_HorizontalClimb flag
					// also stops the ceiling crouch at the top of this method.
					if (!((entity instanceof CryptidEntity _datEntS) ? _datEntS.m_20088_().m_135370_(CryptidEntity.DATA_EventAnimation) : "").equals("animation.cryptid.climbh")) {
						if (entity instanceof CryptidEntity _datEntSetS)
							_datEntSetS.m_20088_().m_135381_(CryptidEntity.DATA_EventAnimation, "animation.cryptid.climbh");
					}
				}
			} else if (!world.m_46859_(BlockPos.m_274561_(x - 0.5, y + 3.6, z)) && world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 5, 5, 5), e -> true).isEmpty() && entity.m_6350_() == Direction.WEST) {
				// West mirror: the probe is at x - 0.5 and the m_7096_ component must be exactly
				// +0.1.
				if (entity.m_20184_().m_7096_() == 0.1 && (entity instanceof CryptidEntity _datEntL104 && _datEntL104.m_20088_().m_135370_(CryptidEntity.DATA_HorizontalClimb))) {
					if (!(entity instanceof CryptidEntity _datEntL105 && _datEntL105.m_20088_().m_135370_(CryptidEntity.DATA_PlayEventAnimation))) {
						if (entity instanceof CryptidEntity _datEntSetL)
							_datEntSetL.m_20088_().m_135381_(CryptidEntity.DATA_PlayEventAnimation, (true));
					}
					if (!((entity instanceof CryptidEntity _datEntS) ? _datEntS.m_20088_().m_135370_(CryptidEntity.DATA_EventAnimation) : "").equals("animation.cryptid.climbh")) {
						if (entity instanceof CryptidEntity _datEntSetS)
							_datEntSetS.m_20088_().m_135381_(CryptidEntity.DATA_EventAnimation, "animation.cryptid.climbh");
					}
				}
			} else if (!world.m_46859_(BlockPos.m_274561_(x, y + 3.6, z + 0.5)) && world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 5, 5, 5), e -> true).isEmpty() && entity.m_6350_() == Direction.SOUTH) {
				// South uses a probe at z + 0.5 and needs the m_7094_ component to be exactly
				// -0.1.
				if (entity.m_20184_().m_7094_() == -0.1 && (entity instanceof CryptidEntity _datEntL114 && _datEntL114.m_20088_().m_135370_(CryptidEntity.DATA_HorizontalClimb))) {
					if (!(entity instanceof CryptidEntity _datEntL115 && _datEntL115.m_20088_().m_135370_(CryptidEntity.DATA_PlayEventAnimation))) {
						if (entity instanceof CryptidEntity _datEntSetL)
							_datEntSetL.m_20088_().m_135381_(CryptidEntity.DATA_PlayEventAnimation, (true));
					}
					if (!((entity instanceof CryptidEntity _datEntS) ? _datEntS.m_20088_().m_135370_(CryptidEntity.DATA_EventAnimation) : "").equals("animation.cryptid.climbh")) {
						if (entity instanceof CryptidEntity _datEntSetS)
							_datEntSetS.m_20088_().m_135381_(CryptidEntity.DATA_EventAnimation, "animation.cryptid.climbh");
					}
				}
			} else if (!world.m_46859_(BlockPos.m_274561_(x, y + 3.6, z - 0.5)) && world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 5, 5, 5), e -> true).isEmpty() && entity.m_6350_() == Direction.NORTH) {
				// North uses a probe at z - 0.5 and needs the m_7094_ component to be exactly
				// +0.1.
				if (entity.m_20184_().m_7094_() == 0.1 && (entity instanceof CryptidEntity _datEntL124 && _datEntL124.m_20088_().m_135370_(CryptidEntity.DATA_HorizontalClimb))) {
					if (!(entity instanceof CryptidEntity _datEntL125 && _datEntL125.m_20088_().m_135370_(CryptidEntity.DATA_PlayEventAnimation))) {
						if (entity instanceof CryptidEntity _datEntSetL)
							_datEntSetL.m_20088_().m_135381_(CryptidEntity.DATA_PlayEventAnimation, (true));
					}
					if (!((entity instanceof CryptidEntity _datEntS) ? _datEntS.m_20088_().m_135370_(CryptidEntity.DATA_EventAnimation) : "").equals("animation.cryptid.climbh")) {
						if (entity instanceof CryptidEntity _datEntSetS)
							_datEntSetS.m_20088_().m_135381_(CryptidEntity.DATA_EventAnimation, "animation.cryptid.climbh");
					}
				}
			} else {
				// Scripted events are checked in priority order, each with a window on its own
				// counter, and the first active one wins. Throw needs DATA_ThrowingPlayer from 1
				// to 63 and at least one player inside the 16-wide box centred on (x, y, z).
				if (((entity instanceof CryptidEntity _datEntI) ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ThrowingPlayer) : 0) >= 1 && ((entity instanceof CryptidEntity _datEntI) ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ThrowingPlayer) : 0) <= 63
						&& !world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 16, 16, 16), e -> true).isEmpty()) {
					// Every event branch raises the flag the same guarded way before choosing its
					// name.
					if (!(entity instanceof CryptidEntity _datEntL132 && _datEntL132.m_20088_().m_135370_(CryptidEntity.DATA_PlayEventAnimation))) {
						if (entity instanceof CryptidEntity _datEntSetL)
							_datEntSetL.m_20088_().m_135381_(CryptidEntity.DATA_PlayEventAnimation, (true));
					}
					if (!((entity instanceof CryptidEntity _datEntS) ? _datEntS.m_20088_().m_135370_(CryptidEntity.DATA_EventAnimation) : "").equals("animation.cryptid.throw")) {
						if (entity instanceof CryptidEntity _datEntSetS)
							_datEntSetS.m_20088_().m_135381_(CryptidEntity.DATA_EventAnimation, "animation.cryptid.throw");
					}
				} else if (((entity instanceof CryptidEntity _datEntI) ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) >= 2 && ((entity instanceof CryptidEntity _datEntI) ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) <= 63
						&& !world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 16, 16, 16), e -> true).isEmpty()) {
					// Shake starts at 2, not 1, so a DATA_ShakingPlayer of 1 falls through to slam
					// and the later checks.
					if (!(entity instanceof CryptidEntity _datEntL139 && _datEntL139.m_20088_().m_135370_(CryptidEntity.DATA_PlayEventAnimation))) {
						if (entity instanceof CryptidEntity _datEntSetL)
							_datEntSetL.m_20088_().m_135381_(CryptidEntity.DATA_PlayEventAnimation, (true));
					}
					if (!((entity instanceof CryptidEntity _datEntS) ? _datEntS.m_20088_().m_135370_(CryptidEntity.DATA_EventAnimation) : "").equals("animation.cryptid.shake")) {
						if (entity instanceof CryptidEntity _datEntSetS)
							_datEntSetS.m_20088_().m_135381_(CryptidEntity.DATA_EventAnimation, "animation.cryptid.shake");
					}
				} else if (((entity instanceof CryptidEntity _datEntI) ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_SlamingPlayer) : 0) >= 1 && ((entity instanceof CryptidEntity _datEntI) ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_SlamingPlayer) : 0) <= 63
						&& !world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 16, 16, 16), e -> true).isEmpty()) {
					// Slam needs DATA_SlamingPlayer from 1 to 63 and a player in the same 16-wide
					// box; it is checked after throw and shake, so those win when their windows
					// overlap.
					if (!(entity instanceof CryptidEntity _datEntL146 && _datEntL146.m_20088_().m_135370_(CryptidEntity.DATA_PlayEventAnimation))) {
						if (entity instanceof CryptidEntity _datEntSetL)
							_datEntSetL.m_20088_().m_135381_(CryptidEntity.DATA_PlayEventAnimation, (true));
					}
					if (!((entity instanceof CryptidEntity _datEntS) ? _datEntS.m_20088_().m_135370_(CryptidEntity.DATA_EventAnimation) : "").equals("animation.cryptid.slamming")) {
						if (entity instanceof CryptidEntity _datEntSetS)
							_datEntSetS.m_20088_().m_135381_(CryptidEntity.DATA_EventAnimation, "animation.cryptid.slamming");
					}
				} else if (((entity instanceof CryptidEntity _datEntI) ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_GrabbingPlayer) : 0) >= 1 && ((entity instanceof CryptidEntity _datEntI) ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_GrabbingPlayer) : 0) <= 41
						&& !world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 16, 16, 16), e -> true).isEmpty()) {
					// Grab needs DATA_GrabbingPlayer from 1 to 41, a shorter window than the 63
					// used by throw, shake and slam.
					if (!(entity instanceof CryptidEntity _datEntL153 && _datEntL153.m_20088_().m_135370_(CryptidEntity.DATA_PlayEventAnimation))) {
						if (entity instanceof CryptidEntity _datEntSetL)
							_datEntSetL.m_20088_().m_135381_(CryptidEntity.DATA_PlayEventAnimation, (true));
					}
					// DATA_ScreamAnimRand picks one of three grab variants. A value outside 1 to 3
					// still raises the flag above but leaves DATA_EventAnimation holding its
					// previous name.
					if (((entity instanceof CryptidEntity _datEntI) ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ScreamAnimRand) : 0) == 1) {
						if (!((entity instanceof CryptidEntity _datEntS) ? _datEntS.m_20088_().m_135370_(CryptidEntity.DATA_EventAnimation) : "").equals("animation.cryptid.screamgrab1")) {
							if (entity instanceof CryptidEntity _datEntSetS)
								_datEntSetS.m_20088_().m_135381_(CryptidEntity.DATA_EventAnimation, "animation.cryptid.screamgrab1");
						}
					} else if (((entity instanceof CryptidEntity _datEntI) ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ScreamAnimRand) : 0) == 2) {
						if (!((entity instanceof CryptidEntity _datEntS) ? _datEntS.m_20088_().m_135370_(CryptidEntity.DATA_EventAnimation) : "").equals("animation.cryptid.screamgrab2")) {
							if (entity instanceof CryptidEntity _datEntSetS)
								_datEntSetS.m_20088_().m_135381_(CryptidEntity.DATA_EventAnimation, "animation.cryptid.screamgrab2");
						}
					} else if (((entity instanceof CryptidEntity _datEntI) ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ScreamAnimRand) : 0) == 3) {
						if (!((entity instanceof CryptidEntity _datEntS) ? _datEntS.m_20088_().m_135370_(CryptidEntity.DATA_EventAnimation) : "").equals("animation.cryptid.screamgrab3")) {
							if (entity instanceof CryptidEntity _datEntSetS)
								_datEntSetS.m_20088_().m_135381_(CryptidEntity.DATA_EventAnimation, "animation.cryptid.screamgrab3");
						}
					}
				} else if (((entity instanceof CryptidEntity _datEntI) ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ScreamTimer) : 0) >= 1 && ((entity instanceof CryptidEntity _datEntI) ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ScreamTimer) : 0) <= 41
						&& !world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 100, 100, 100), e -> true).isEmpty()) {
					// The scream window is DATA_ScreamTimer from 1 to 41, with a player box 100
					// wide instead of 16. The variant comes from the same DATA_ScreamAnimRand used
					// for the grab, so a grab and a later scream show matching numbers while that
					// value is unchanged.
					if (!(entity instanceof CryptidEntity _datEntL167 && _datEntL167.m_20088_().m_135370_(CryptidEntity.DATA_PlayEventAnimation))) {
						if (entity instanceof CryptidEntity _datEntSetL)
							_datEntSetL.m_20088_().m_135381_(CryptidEntity.DATA_PlayEventAnimation, (true));
					}
					// The same three-way pick as the grab applies, with the same gap: any other
					// DATA_ScreamAnimRand value sets only the flag.
					if (((entity instanceof CryptidEntity _datEntI) ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ScreamAnimRand) : 0) == 1) {
						if (!((entity instanceof CryptidEntity _datEntS) ? _datEntS.m_20088_().m_135370_(CryptidEntity.DATA_EventAnimation) : "").equals("animation.cryptid.scream1")) {
							if (entity instanceof CryptidEntity _datEntSetS)
								_datEntSetS.m_20088_().m_135381_(CryptidEntity.DATA_EventAnimation, "animation.cryptid.scream1");
						}
					} else if (((entity instanceof CryptidEntity _datEntI) ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ScreamAnimRand) : 0) == 2) {
						if (!((entity instanceof CryptidEntity _datEntS) ? _datEntS.m_20088_().m_135370_(CryptidEntity.DATA_EventAnimation) : "").equals("animation.cryptid.scream2")) {
							if (entity instanceof CryptidEntity _datEntSetS)
								_datEntSetS.m_20088_().m_135381_(CryptidEntity.DATA_EventAnimation, "animation.cryptid.scream2");
						}
					} else if (((entity instanceof CryptidEntity _datEntI) ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ScreamAnimRand) : 0) == 3) {
						if (!((entity instanceof CryptidEntity _datEntS) ? _datEntS.m_20088_().m_135370_(CryptidEntity.DATA_EventAnimation) : "").equals("animation.cryptid.scream3")) {
							if (entity instanceof CryptidEntity _datEntSetS)
								_datEntSetS.m_20088_().m_135381_(CryptidEntity.DATA_EventAnimation, "animation.cryptid.scream3");
						}
					}
				} else if (((entity instanceof CryptidEntity _datEntI) ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_DisappearEventTimer) : 0) >= 2
						&& ((entity instanceof CryptidEntity _datEntI) ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_DisappearEventRandomizer) : 0) == 2) {
					// The disappear event needs DATA_DisappearEventTimer of at least 2 and
					// DATA_DisappearEventRandomizer exactly 2. It has no player check and no upper
					// bound on the timer, so it stays selected for as long as both hold.
					if (!(entity instanceof CryptidEntity _datEntL180 && _datEntL180.m_20088_().m_135370_(CryptidEntity.DATA_PlayEventAnimation))) {
						if (entity instanceof CryptidEntity _datEntSetL)
							_datEntSetL.m_20088_().m_135381_(CryptidEntity.DATA_PlayEventAnimation, (true));
					}
					// A DATA_DisappearAnimationRandomizer of 1 picks pointandgrin2; every other
					// value, 0 and negatives included, picks pointandgrin.
					if (((entity instanceof CryptidEntity _datEntI) ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_DisappearAnimationRandomizer) : 0) == 1) {
						if (!((entity instanceof CryptidEntity _datEntS) ? _datEntS.m_20088_().m_135370_(CryptidEntity.DATA_EventAnimation) : "").equals("animation.cryptid.pointandgrin2")) {
							if (entity instanceof CryptidEntity _datEntSetS)
								_datEntSetS.m_20088_().m_135381_(CryptidEntity.DATA_EventAnimation, "animation.cryptid.pointandgrin2");
						}
					} else {
						if (!((entity instanceof CryptidEntity _datEntS) ? _datEntS.m_20088_().m_135370_(CryptidEntity.DATA_EventAnimation) : "").equals("animation.cryptid.pointandgrin")) {
							if (entity instanceof CryptidEntity _datEntSetS)
								_datEntSetS.m_20088_().m_135381_(CryptidEntity.DATA_EventAnimation, "animation.cryptid.pointandgrin");
						}
					}
				} else if (((entity instanceof CryptidEntity _datEntI) ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_Pacing) : 0) < ((entity instanceof CryptidEntity _datEntI) ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_PacingRandomLength) : 0) - 40
						&& ((entity instanceof CryptidEntity _datEntI) ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_PacingRandomLength) : 0) != 0) {
					// Pacing plays while DATA_Pacing is more than 40 below
					// DATA_PacingRandomLength, and a length of 0 is excluded. Example: with a
					// length of 200 it plays for pacing values up to 159 and stops from 160 on.
					// The last 40 counts therefore run without the pacing animation.
					if (!(entity instanceof CryptidEntity _datEntL190 && _datEntL190.m_20088_().m_135370_(CryptidEntity.DATA_PlayEventAnimation))) {
						if (entity instanceof CryptidEntity _datEntSetL)
							_datEntSetL.m_20088_().m_135381_(CryptidEntity.DATA_PlayEventAnimation, (true));
					}
					if (!((entity instanceof CryptidEntity _datEntS) ? _datEntS.m_20088_().m_135370_(CryptidEntity.DATA_EventAnimation) : "").equals("animation.cryptid.pacing")) {
						if (entity instanceof CryptidEntity _datEntSetS)
							_datEntSetS.m_20088_().m_135381_(CryptidEntity.DATA_EventAnimation, "animation.cryptid.pacing");
					}
				} else if (((entity instanceof CryptidEntity _datEntI) ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_JumpUp) : 0) >= 8 && ((entity instanceof CryptidEntity _datEntI) ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_JumpUp) : 0) <= 56) {
					// DATA_JumpUp from 8 to 56 inclusive selects jumpoutfromground. Values 1 to 7
					// fall through to the drop-down and peek checks.
					if (!(entity instanceof CryptidEntity _datEntL196 && _datEntL196.m_20088_().m_135370_(CryptidEntity.DATA_PlayEventAnimation))) {
						if (entity instanceof CryptidEntity _datEntSetL)
							_datEntSetL.m_20088_().m_135381_(CryptidEntity.DATA_PlayEventAnimation, (true));
					}
					if (!((entity instanceof CryptidEntity _datEntS) ? _datEntS.m_20088_().m_135370_(CryptidEntity.DATA_EventAnimation) : "").equals("animation.cryptid.jumpoutfromground")) {
						if (entity instanceof CryptidEntity _datEntSetS)
							_datEntSetS.m_20088_().m_135381_(CryptidEntity.DATA_EventAnimation, "animation.cryptid.jumpoutfromground");
					}
				} else {
					// This else opens a nested if chain that behaves like the rest of the outer
					// chain. DATA_DropDownScare from 5 to 11 (12 excluded) plays lands.
					if (((entity instanceof CryptidEntity _datEntI) ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_DropDownScare) : 0) >= 5 && ((entity instanceof CryptidEntity _datEntI) ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_DropDownScare) : 0) < 12) {
						if (!(entity instanceof CryptidEntity _datEntL202 && _datEntL202.m_20088_().m_135370_(CryptidEntity.DATA_PlayEventAnimation))) {
							if (entity instanceof CryptidEntity _datEntSetL)
								_datEntSetL.m_20088_().m_135381_(CryptidEntity.DATA_PlayEventAnimation, (true));
						}
						// Name written only after the flag, matching every other event branch.
						if (!((entity instanceof CryptidEntity _datEntS) ? _datEntS.m_20088_().m_135370_(CryptidEntity.DATA_EventAnimation) : "").equals("animation.cryptid.lands")) {
							if (entity instanceof CryptidEntity _datEntSetS)
								_datEntSetS.m_20088_().m_135381_(CryptidEntity.DATA_EventAnimation, "animation.cryptid.lands");
						}
					} else if (((entity instanceof CryptidEntity _datEntI) ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_PeekFromBehind) : 0) > 0
							&& ((entity instanceof CryptidEntity _datEntI) ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_PeekFromBehind) : 0) < 1201) {
						// The peek window is DATA_PeekFromBehind from 1 to 1200. The first true of
						// DATA_PlayerEast, West, South and North picks the side. That side must be
						// a wall two cells high (y and y + 1) while the entity's own two cells are
						// empty.
						if ((entity instanceof CryptidEntity _datEntL208 && _datEntL208.m_20088_().m_135370_(CryptidEntity.DATA_PlayerEast))) {
							if (world.m_8055_(BlockPos.m_274561_(x + 1, y, z)).m_60815_() && world.m_8055_(BlockPos.m_274561_(x + 1, y + 1, z)).m_60815_() && world.m_46859_(BlockPos.m_274561_(x, y, z))
									&& world.m_46859_(BlockPos.m_274561_(x, y + 1, z))) {
								// East: an open cell at (x + 1, z + 1) gives peakright; otherwise
								// an open (x + 1, z - 1) gives peakleft. The other sides apply the
								// same rule turned: west checks z - 1 then z + 1, south checks x -
								// 1 then x + 1, and north checks x + 1 then x - 1.
								if (!world.m_8055_(BlockPos.m_274561_(x + 1, y, z + 1)).m_60815_()) {
									if (!(entity instanceof CryptidEntity _datEntL214 && _datEntL214.m_20088_().m_135370_(CryptidEntity.DATA_PlayEventAnimation))) {
										if (entity instanceof CryptidEntity _datEntSetL)
											_datEntSetL.m_20088_().m_135381_(CryptidEntity.DATA_PlayEventAnimation, (true));
									}
									if (!((entity instanceof CryptidEntity _datEntS) ? _datEntS.m_20088_().m_135370_(CryptidEntity.DATA_EventAnimation) : "").equals("animation.cryptid.peakright")) {
										if (entity instanceof CryptidEntity _datEntSetS)
											_datEntSetS.m_20088_().m_135381_(CryptidEntity.DATA_EventAnimation, "animation.cryptid.peakright");
									}
								} else if (!world.m_8055_(BlockPos.m_274561_(x + 1, y, z - 1)).m_60815_()) {
									if (!(entity instanceof CryptidEntity _datEntL219 && _datEntL219.m_20088_().m_135370_(CryptidEntity.DATA_PlayEventAnimation))) {
										if (entity instanceof CryptidEntity _datEntSetL)
											_datEntSetL.m_20088_().m_135381_(CryptidEntity.DATA_PlayEventAnimation, (true));
									}
									if (!((entity instanceof CryptidEntity _datEntS) ? _datEntS.m_20088_().m_135370_(CryptidEntity.DATA_EventAnimation) : "").equals("animation.cryptid.peakleft")) {
										if (entity instanceof CryptidEntity _datEntSetS)
											_datEntSetS.m_20088_().m_135381_(CryptidEntity.DATA_EventAnimation, "animation.cryptid.peakleft");
									}
								} else {
									// When both corner cells are solid, the flag is raised but
									// DATA_EventAnimation keeps whatever name it held before.
									if (!(entity instanceof CryptidEntity _datEntL223 && _datEntL223.m_20088_().m_135370_(CryptidEntity.DATA_PlayEventAnimation))) {
										if (entity instanceof CryptidEntity _datEntSetL)
											_datEntSetL.m_20088_().m_135381_(CryptidEntity.DATA_PlayEventAnimation, (true));
									}
								}
							}
						} else if ((entity instanceof CryptidEntity _datEntL225 && _datEntL225.m_20088_().m_135370_(CryptidEntity.DATA_PlayerWest))) {
							// West mirror of the east peek: the wall is at x - 1 and the corners
							// are checked at z - 1, then z + 1.
							if (world.m_8055_(BlockPos.m_274561_(x - 1, y, z)).m_60815_() && world.m_8055_(BlockPos.m_274561_(x - 1, y + 1, z)).m_60815_() && world.m_46859_(BlockPos.m_274561_(x, y, z))
									&& world.m_46859_(BlockPos.m_274561_(x, y + 1, z))) {
								if (!world.m_8055_(BlockPos.m_274561_(x - 1, y, z - 1)).m_60815_()) {
									if (!(entity instanceof CryptidEntity _datEntL231 && _datEntL231.m_20088_().m_135370_(CryptidEntity.DATA_PlayEventAnimation))) {
										if (entity instanceof CryptidEntity _datEntSetL)
											_datEntSetL.m_20088_().m_135381_(CryptidEntity.DATA_PlayEventAnimation, (true));
									}
									if (!((entity instanceof CryptidEntity _datEntS) ? _datEntS.m_20088_().m_135370_(CryptidEntity.DATA_EventAnimation) : "").equals("animation.cryptid.peakright")) {
										if (entity instanceof CryptidEntity _datEntSetS)
											_datEntSetS.m_20088_().m_135381_(CryptidEntity.DATA_EventAnimation, "animation.cryptid.peakright");
									}
								} else if (!world.m_8055_(BlockPos.m_274561_(x - 1, y, z + 1)).m_60815_()) {
									if (!(entity instanceof CryptidEntity _datEntL236 && _datEntL236.m_20088_().m_135370_(CryptidEntity.DATA_PlayEventAnimation))) {
										if (entity instanceof CryptidEntity _datEntSetL)
											_datEntSetL.m_20088_().m_135381_(CryptidEntity.DATA_PlayEventAnimation, (true));
									}
									if (!((entity instanceof CryptidEntity _datEntS) ? _datEntS.m_20088_().m_135370_(CryptidEntity.DATA_EventAnimation) : "").equals("animation.cryptid.peakleft")) {
										if (entity instanceof CryptidEntity _datEntSetS)
											_datEntSetS.m_20088_().m_135381_(CryptidEntity.DATA_EventAnimation, "animation.cryptid.peakleft");
									}
								} else {
									if (!(entity instanceof CryptidEntity _datEntL240 && _datEntL240.m_20088_().m_135370_(CryptidEntity.DATA_PlayEventAnimation))) {
										if (entity instanceof CryptidEntity _datEntSetL)
											_datEntSetL.m_20088_().m_135381_(CryptidEntity.DATA_PlayEventAnimation, (true));
									}
								}
							}
						} else if ((entity instanceof CryptidEntity _datEntL242 && _datEntL242.m_20088_().m_135370_(CryptidEntity.DATA_PlayerSouth))) {
							// South peek: the wall is at z + 1 and the corners are checked at x -
							// 1, then x + 1.
							if (world.m_8055_(BlockPos.m_274561_(x, y, z + 1)).m_60815_() && world.m_8055_(BlockPos.m_274561_(x, y + 1, z + 1)).m_60815_() && world.m_46859_(BlockPos.m_274561_(x, y, z))
									&& world.m_46859_(BlockPos.m_274561_(x, y + 1, z))) {
								if (!world.m_8055_(BlockPos.m_274561_(x - 1, y, z + 1)).m_60815_()) {
									if (!(entity instanceof CryptidEntity _datEntL248 && _datEntL248.m_20088_().m_135370_(CryptidEntity.DATA_PlayEventAnimation))) {
										if (entity instanceof CryptidEntity _datEntSetL)
											_datEntSetL.m_20088_().m_135381_(CryptidEntity.DATA_PlayEventAnimation, (true));
									}
									if (!((entity instanceof CryptidEntity _datEntS) ? _datEntS.m_20088_().m_135370_(CryptidEntity.DATA_EventAnimation) : "").equals("animation.cryptid.peakright")) {
										if (entity instanceof CryptidEntity _datEntSetS)
											_datEntSetS.m_20088_().m_135381_(CryptidEntity.DATA_EventAnimation, "animation.cryptid.peakright");
									}
								} else if (!world.m_8055_(BlockPos.m_274561_(x + 1, y, z + 1)).m_60815_()) {
									if (!(entity instanceof CryptidEntity _datEntL253 && _datEntL253.m_20088_().m_135370_(CryptidEntity.DATA_PlayEventAnimation))) {
										if (entity instanceof CryptidEntity _datEntSetL)
											_datEntSetL.m_20088_().m_135381_(CryptidEntity.DATA_PlayEventAnimation, (true));
									}
									if (!((entity instanceof CryptidEntity _datEntS) ? _datEntS.m_20088_().m_135370_(CryptidEntity.DATA_EventAnimation) : "").equals("animation.cryptid.peakleft")) {
										if (entity instanceof CryptidEntity _datEntSetS)
											_datEntSetS.m_20088_().m_135381_(CryptidEntity.DATA_EventAnimation, "animation.cryptid.peakleft");
									}
								} else {
									if (!(entity instanceof CryptidEntity _datEntL257 && _datEntL257.m_20088_().m_135370_(CryptidEntity.DATA_PlayEventAnimation))) {
										if (entity instanceof CryptidEntity _datEntSetL)
											_datEntSetL.m_20088_().m_135381_(CryptidEntity.DATA_PlayEventAnimation, (true));
									}
								}
							}
						} else if ((entity instanceof CryptidEntity _datEntL259 && _datEntL259.m_20088_().m_135370_(CryptidEntity.DATA_PlayerNorth))) {
							// North peek: the wall is at z - 1. If this test fails too, or no
							// direction flag is set, this call writes nothing in the event section
							// and the flag keeps its prior value.
							if (world.m_8055_(BlockPos.m_274561_(x, y, z - 1)).m_60815_() && world.m_8055_(BlockPos.m_274561_(x, y + 1, z - 1)).m_60815_() && world.m_46859_(BlockPos.m_274561_(x, y, z))
									&& world.m_46859_(BlockPos.m_274561_(x, y + 1, z))) {
								if (!world.m_8055_(BlockPos.m_274561_(x + 1, y, z - 1)).m_60815_()) {
									if (!(entity instanceof CryptidEntity _datEntL265 && _datEntL265.m_20088_().m_135370_(CryptidEntity.DATA_PlayEventAnimation))) {
										if (entity instanceof CryptidEntity _datEntSetL)
											_datEntSetL.m_20088_().m_135381_(CryptidEntity.DATA_PlayEventAnimation, (true));
									}
									if (!((entity instanceof CryptidEntity _datEntS) ? _datEntS.m_20088_().m_135370_(CryptidEntity.DATA_EventAnimation) : "").equals("animation.cryptid.peakright")) {
										if (entity instanceof CryptidEntity _datEntSetS)
											_datEntSetS.m_20088_().m_135381_(CryptidEntity.DATA_EventAnimation, "animation.cryptid.peakright");
									}
								} else if (!world.m_8055_(BlockPos.m_274561_(x - 1, y, z - 1)).m_60815_()) {
									if (!(entity instanceof CryptidEntity _datEntL270 && _datEntL270.m_20088_().m_135370_(CryptidEntity.DATA_PlayEventAnimation))) {
										if (entity instanceof CryptidEntity _datEntSetL)
											_datEntSetL.m_20088_().m_135381_(CryptidEntity.DATA_PlayEventAnimation, (true));
									}
									if (!((entity instanceof CryptidEntity _datEntS) ? _datEntS.m_20088_().m_135370_(CryptidEntity.DATA_EventAnimation) : "").equals("animation.cryptid.peakleft")) {
										if (entity instanceof CryptidEntity _datEntSetS)
											_datEntSetS.m_20088_().m_135381_(CryptidEntity.DATA_EventAnimation, "animation.cryptid.peakleft");
									}
								} else {
									if (!(entity instanceof CryptidEntity _datEntL274 && _datEntL274.m_20088_().m_135370_(CryptidEntity.DATA_PlayEventAnimation))) {
										if (entity instanceof CryptidEntity _datEntSetL)
											_datEntSetL.m_20088_().m_135381_(CryptidEntity.DATA_PlayEventAnimation, (true));
									}
								}
							}
						}
					} else {
						// Reached only when every outer test above fails, covering the climb
						// walls, the player checks and all timer windows. It clears
						// DATA_PlayEventAnimation but does not reset DATA_EventAnimation, which
						// keeps the last name set.
						if ((entity instanceof CryptidEntity _datEntL276 && _datEntL276.m_20088_().m_135370_(CryptidEntity.DATA_PlayEventAnimation))) {
							if (entity instanceof CryptidEntity _datEntSetL)
								_datEntSetL.m_20088_().m_135381_(CryptidEntity.DATA_PlayEventAnimation, (false));
						}
					}
				}
			}
		}
	}
}
