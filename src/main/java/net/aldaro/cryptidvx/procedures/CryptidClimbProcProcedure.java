/*
 * Updates a mob's climbing state and then moves and turns it, based on the blocks around x, y, z.
 * The state lives in two flags, DATA_Climbing and DATA_HorizontalClimb, held in the entity's
 * m_20088_ store. The work runs in four stages, and their order matters: decide Climbing, then
 * HorizontalClimb, then clear both when the m_5448_ entity is lower, and finally apply motion and
 * rotation using the flags as just updated. Each direction-dependent test appears once per
 * horizontal Direction, with the offset axis and sign swapped. For an entity that is not a
 * CryptidEntity every flag read yields false, so no motion or rotation is applied.
 */
package net.aldaro.cryptidvx.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.aldaro.cryptidvx.entity.CryptidEntity;

/**
 * Holds only the static execute entry point and has no fields, so each call works purely from the
 * world, coordinates and entity passed in.
 */
public class CryptidClimbProcProcedure {
	/**
	 * Every block offset and entity search is measured from x, y, z, not from the entity's own
	 * position.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// Returns before any world access when entity is null. In the first stage below,
		// DATA_Climbing is cleared only when the block one step ahead in the m_6350_ direction at
		// height y fails m_60815_. For example, facing EAST with x+1 passing at y but failing at
		// y+1, and no other full column, matches no branch, so the flag keeps its previous value.
		if (entity == null)
			return;
		// Start climbing when a three-block-high wall is adjacent and the target is above
		if (world.m_8055_(BlockPos.m_274561_(x + 1, y + 0, z)).m_60815_() && world.m_8055_(BlockPos.m_274561_(x + 1, y + 1, z)).m_60815_() && world.m_8055_(BlockPos.m_274561_(x + 1, y + 2, z)).m_60815_()
				|| world.m_8055_(BlockPos.m_274561_(x - 1, y + 0, z)).m_60815_() && world.m_8055_(BlockPos.m_274561_(x - 1, y + 1, z)).m_60815_() && world.m_8055_(BlockPos.m_274561_(x - 1, y + 2, z)).m_60815_()
				|| world.m_8055_(BlockPos.m_274561_(x, y + 0, z + 1)).m_60815_() && world.m_8055_(BlockPos.m_274561_(x, y + 1, z + 1)).m_60815_() && world.m_8055_(BlockPos.m_274561_(x, y + 2, z + 1)).m_60815_()
				|| world.m_8055_(BlockPos.m_274561_(x, y + 0, z - 1)).m_60815_() && world.m_8055_(BlockPos.m_274561_(x, y + 1, z - 1)).m_60815_() && world.m_8055_(BlockPos.m_274561_(x, y + 2, z - 1)).m_60815_()) {
			// Proceeds only when m_5448_ returns non-null; a passing three-high column with no
			// such entity leaves DATA_Climbing unchanged.
			if ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) != null) {
				{
					Vec3 _center = new Vec3(x, y, z);
					// Collects every Entity in the box grown by m_82400_(50) around the centre and
					// sorts them by m_20238_. The loop then matches by reference against m_5448_,
					// so at most one element acts, and the sort order does not change which flag
					// is written.
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(50), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
					for (Entity entityiterator : _entfound) {
						// Sets Climbing only when the matched entity's m_20186_ is strictly
						// greater than this entity's; equal values leave the flag as it was.
						if (entityiterator == (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) && (entityiterator.m_20186_() > entity.m_20186_())) {
							if (entity instanceof CryptidEntity _datEntSetL)
								_datEntSetL.m_20088_().m_135381_(CryptidEntity.DATA_Climbing, true);
						}
					}
				}
			}
		} else if (!world.m_8055_(BlockPos.m_274561_(x + 1, y + 0, z)).m_60815_() && entity.m_6350_() == Direction.EAST && entity instanceof CryptidEntity _datEntSetL)
			_datEntSetL.m_20088_().m_135381_(CryptidEntity.DATA_Climbing, false);
		else if (!world.m_8055_(BlockPos.m_274561_(x - 1, y + 0, z)).m_60815_() && entity.m_6350_() == Direction.WEST && entity instanceof CryptidEntity _datEntSetL)
			_datEntSetL.m_20088_().m_135381_(CryptidEntity.DATA_Climbing, false);
		else if (!world.m_8055_(BlockPos.m_274561_(x, y + 0, z + 1)).m_60815_() && entity.m_6350_() == Direction.SOUTH && entity instanceof CryptidEntity _datEntSetL)
			_datEntSetL.m_20088_().m_135381_(CryptidEntity.DATA_Climbing, false);
		else if (!world.m_8055_(BlockPos.m_274561_(x, y + 0, z - 1)).m_60815_() && entity.m_6350_() == Direction.NORTH && entity instanceof CryptidEntity _datEntSetL)
			_datEntSetL.m_20088_().m_135381_(CryptidEntity.DATA_Climbing, false);
		// Stop climbing horizontally once there is no ceiling above
		if (!world.m_8055_(BlockPos.m_274561_(x, y + 3.6, z)).m_60815_() && entity instanceof CryptidEntity _datEntSetL)
			_datEntSetL.m_20088_().m_135381_(CryptidEntity.DATA_HorizontalClimb, false);
		// Switch to horizontal climbing when there is a ceiling above while climbing
		if ((world.m_8055_(BlockPos.m_274561_(x + 1, y - 1, z)).m_60815_() || world.m_8055_(BlockPos.m_274561_(x + 2, y - 1, z)).m_60815_() || world.m_8055_(BlockPos.m_274561_(x + 3, y - 1, z)).m_60815_())
				&& entity.m_6350_() == Direction.EAST) {
			// Requires the block at y+3.6 to pass m_60815_, the opposite of the earlier clearing
			// test at the same position. A HorizontalClimb cleared by that test is therefore never
			// set again in this call. It also needs DATA_Climbing as decided by the first stage.
			if (((entity instanceof CryptidEntity _datEntL)
					? _datEntL.m_20088_().m_135370_(CryptidEntity.DATA_Climbing)
					: false) == true
					&& world.m_8055_(BlockPos.m_274561_(x, y + 3.6, z)).m_60815_()) {
				if (entity instanceof CryptidEntity _datEntSetL)
					_datEntSetL.m_20088_().m_135381_(CryptidEntity.DATA_HorizontalClimb, true);
			}
		} else if ((world.m_8055_(BlockPos.m_274561_(x - 1, y - 1, z)).m_60815_() || world.m_8055_(BlockPos.m_274561_(x - 2, y - 1, z)).m_60815_() || world.m_8055_(BlockPos.m_274561_(x - 3, y - 1, z)).m_60815_())
				&& entity.m_6350_() == Direction.WEST) {
			// Mirrors the EAST branch with the three-block row at y-1 reaching toward negative x.
			if (((entity instanceof CryptidEntity _datEntL)
					? _datEntL.m_20088_().m_135370_(CryptidEntity.DATA_Climbing)
					: false) == true
					&& world.m_8055_(BlockPos.m_274561_(x, y + 3.6, z)).m_60815_()) {
				if (entity instanceof CryptidEntity _datEntSetL)
					_datEntSetL.m_20088_().m_135381_(CryptidEntity.DATA_HorizontalClimb, true);
			}
		} else if ((world.m_8055_(BlockPos.m_274561_(x, y - 1, z + 1)).m_60815_() || world.m_8055_(BlockPos.m_274561_(x, y - 1, z + 2)).m_60815_() || world.m_8055_(BlockPos.m_274561_(x, y - 1, z + 3)).m_60815_())
				&& entity.m_6350_() == Direction.SOUTH) {
			// Mirrors the EAST branch along positive z for the SOUTH facing.
			if (((entity instanceof CryptidEntity _datEntL)
					? _datEntL.m_20088_().m_135370_(CryptidEntity.DATA_Climbing)
					: false) == true
					&& world.m_8055_(BlockPos.m_274561_(x, y + 3.6, z)).m_60815_()) {
				if (entity instanceof CryptidEntity _datEntSetL)
					_datEntSetL.m_20088_().m_135381_(CryptidEntity.DATA_HorizontalClimb, true);
			}
		} else if ((world.m_8055_(BlockPos.m_274561_(x, y - 1, z - 1)).m_60815_() || world.m_8055_(BlockPos.m_274561_(x, y - 1, z - 2)).m_60815_() || world.m_8055_(BlockPos.m_274561_(x, y - 1, z - 3)).m_60815_())
				&& entity.m_6350_() == Direction.NORTH) {
			if (((entity instanceof CryptidEntity _datEntL)
					? _datEntL.m_20088_().m_135370_(CryptidEntity.DATA_Climbing)
					: false) == true
					&& world.m_8055_(BlockPos.m_274561_(x, y + 3.6, z)).m_60815_()) {
				if (entity instanceof CryptidEntity _datEntSetL)
					_datEntSetL.m_20088_().m_135381_(CryptidEntity.DATA_HorizontalClimb, true);
			}
		} else {
			// Reached only when no direction's y-1 row test matches the m_6350_ facing. A facing
			// branch that is entered but whose inner test fails leaves HorizontalClimb unchanged.
			// For example, facing EAST with x+2 at y-1 passing and y+3.6 passing but Climbing
			// false keeps the flag from earlier calls.
			if (entity instanceof CryptidEntity _datEntSetL)
				_datEntSetL.m_20088_().m_135381_(CryptidEntity.DATA_HorizontalClimb, false);
		}
		// Stop climbing once the target is below
		if ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) != null) {
			{
				// Runs after the two setting stages, so a lower m_5448_ entity overrides flags set
				// earlier in this same call.
				Vec3 _center = new Vec3(x, y, z);
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(50), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
				for (Entity entityiterator : _entfound) {
					// A strictly lower m_20186_ clears both flags. Since the first stage needs
					// strictly higher, an equal value neither starts nor stops climbing.
					if (entityiterator == (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) && (entityiterator.m_20186_() < entity.m_20186_())) {
						if (entity instanceof CryptidEntity _datEntSetL)
							_datEntSetL.m_20088_().m_135381_(CryptidEntity.DATA_Climbing, false);
						if (entity instanceof CryptidEntity _datEntSetL)
							_datEntSetL.m_20088_().m_135381_(CryptidEntity.DATA_HorizontalClimb, false);
					}
				}
			}
		}
		// Reads the flags after all three update stages, so the motion here follows this call's
		// decisions. Wall climbing runs only while HorizontalClimb is false; the else branch
		// handles the horizontal mode.
		if (((entity instanceof CryptidEntity _datEntL)
				? _datEntL.m_20088_().m_135370_(CryptidEntity.DATA_Climbing)
				: false) == true
				&& ((entity instanceof CryptidEntity _datEntL)
						? _datEntL.m_20088_().m_135370_(CryptidEntity.DATA_HorizontalClimb)
						: false) == false) {
			// Turning is skipped whenever the m_7098_ component of m_20184_ is 0.1 or more.
			if ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) != null && entity.m_20184_().m_7098_() < 0.1) {
				{
					Vec3 _center = new Vec3(x, y, z);
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(50), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if (entityiterator == (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null)) {
							// Aims m_7618_ with the EYES anchor at the matched entity's m_20185_
							// and m_20189_, adding 1.7 to its m_20186_.
							entity.m_7618_(EntityAnchorArgument.Anchor.EYES,
									new Vec3(entityiterator.m_20185_(), entityiterator.m_20186_() + 1.7, entityiterator.m_20189_()));
						}
					}
				}
			}
			// Only the neighbour at height y in the facing direction is tested here, not the
			// three-high column used to start climbing. Each branch writes 0.2 signed by the
			// direction on the facing axis, 0.2 on the second component, and a quarter of the
			// current cross-axis component. For example, facing EAST with m_7094_ at 0.8 gives
			// (0.2, 0.2, 0.2).
			if (world.m_8055_(BlockPos.m_274561_(x + 1, y + 0, z)).m_60815_() && entity.m_6350_() == Direction.EAST) {
				entity.m_20256_(new Vec3(0.2, 0.2, entity.m_20184_().m_7094_() / 4));
				// f_19789_ is reset to 0 in every branch that writes motion in either mode.
				entity.f_19789_ = 0;
			} else if (world.m_8055_(BlockPos.m_274561_(x - 1, y + 0, z)).m_60815_() && entity.m_6350_() == Direction.WEST) {
				entity.m_20256_(new Vec3(-0.2, 0.2, entity.m_20184_().m_7094_() / 4));
				entity.f_19789_ = 0;
			} else if (world.m_8055_(BlockPos.m_274561_(x, y + 0, z + 1)).m_60815_() && entity.m_6350_() == Direction.SOUTH) {
				entity.m_20256_(new Vec3(entity.m_20184_().m_7096_() / 4, 0.2, 0.2));
				entity.f_19789_ = 0;
			} else if (world.m_8055_(BlockPos.m_274561_(x, y + 0, z - 1)).m_60815_() && entity.m_6350_() == Direction.NORTH) {
				entity.m_20256_(new Vec3(entity.m_20184_().m_7096_() / 4, 0.2, -0.2));
				entity.f_19789_ = 0;
			}
		} else if (((entity instanceof CryptidEntity _datEntL)
				? _datEntL.m_20088_().m_135370_(CryptidEntity.DATA_HorizontalClimb)
				: false) == true) {
			// Same turn-toward-target step as in wall climbing, with the same 0.1 limit on the
			// second motion component.
			if ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) != null && entity.m_20184_().m_7098_() < 0.1) {
				{
					Vec3 _center = new Vec3(x, y, z);
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(50), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if (entityiterator == (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null)) {
							entity.m_7618_(EntityAnchorArgument.Anchor.EYES,
									new Vec3(entityiterator.m_20185_(), entityiterator.m_20186_() + 1.7, entityiterator.m_20189_()));
						}
					}
				}
			}
			// Uses the same y-1 row test as the HorizontalClimb stage. The m_46859_ result half a
			// block ahead at y+3.6 picks the sign: facing EAST gives +0.1 on x when it holds and
			// -0.1 otherwise, with 0.2 on the second component and the z component quartered.
			if ((world.m_8055_(BlockPos.m_274561_(x + 1, y - 1, z)).m_60815_() || world.m_8055_(BlockPos.m_274561_(x + 2, y - 1, z)).m_60815_() || world.m_8055_(BlockPos.m_274561_(x + 3, y - 1, z)).m_60815_())
					&& entity.m_6350_() == Direction.EAST) {
				if (world.m_46859_(BlockPos.m_274561_(x + 0.5, y + 3.6, z))) {
					entity.m_20256_(new Vec3(0.1, 0.2, entity.m_20184_().m_7094_() / 4));
				} else {
					entity.m_20256_(new Vec3(-0.1, 0.2, entity.m_20184_().m_7094_() / 4));
				}
				entity.f_19789_ = 0;
			} else if ((world.m_8055_(BlockPos.m_274561_(x - 1, y - 1, z)).m_60815_() || world.m_8055_(BlockPos.m_274561_(x - 2, y - 1, z)).m_60815_()
					|| world.m_8055_(BlockPos.m_274561_(x - 3, y - 1, z)).m_60815_()) && entity.m_6350_() == Direction.WEST) {
				// For WEST the signs flip: -0.1 on x when m_46859_ holds at x-0.5, +0.1 otherwise.
				if (world.m_46859_(BlockPos.m_274561_(x - 0.5, y + 3.6, z))) {
					entity.m_20256_(new Vec3(-0.1, 0.2, entity.m_20184_().m_7094_() / 4));
				} else {
					entity.m_20256_(new Vec3(0.1, 0.2, entity.m_20184_().m_7094_() / 4));
				}
				entity.f_19789_ = 0;
			} else if ((world.m_8055_(BlockPos.m_274561_(x, y - 1, z + 1)).m_60815_() || world.m_8055_(BlockPos.m_274561_(x, y - 1, z + 2)).m_60815_()
					|| world.m_8055_(BlockPos.m_274561_(x, y - 1, z + 3)).m_60815_()) && entity.m_6350_() == Direction.SOUTH) {
				// For SOUTH and NORTH the ±0.1 goes on the third component, and the first
				// component is quartered instead.
				if (world.m_46859_(BlockPos.m_274561_(x, y + 3.6, z + 0.5))) {
					entity.m_20256_(new Vec3(entity.m_20184_().m_7096_() / 4, 0.2, 0.1));
				} else {
					entity.m_20256_(new Vec3(entity.m_20184_().m_7096_() / 4, 0.2, -0.1));
				}
				entity.f_19789_ = 0;
			} else if ((world.m_8055_(BlockPos.m_274561_(x, y - 1, z - 1)).m_60815_() || world.m_8055_(BlockPos.m_274561_(x, y - 1, z - 2)).m_60815_()
					|| world.m_8055_(BlockPos.m_274561_(x, y - 1, z - 3)).m_60815_()) && entity.m_6350_() == Direction.NORTH) {
				if (world.m_46859_(BlockPos.m_274561_(x, y + 3.6, z - 0.5))) {
					entity.m_20256_(new Vec3(entity.m_20184_().m_7096_() / 4, 0.2, -0.1));
				} else {
					entity.m_20256_(new Vec3(entity.m_20184_().m_7096_() / 4, 0.2, 0.1));
				}
				entity.f_19789_ = 0;
			}
		}
		// Snap the body rotation to the wall or ceiling direction when no player is near
		if (entity instanceof CryptidEntity) {
			// First rotation pass. It needs a full three-high column ahead, no Player in the box
			// m_165882_ builds with sizes 5, and a matching m_6350_ facing.
			if ((world.m_8055_(BlockPos.m_274561_(x + 1, y + 0, z)).m_60815_() && world.m_8055_(BlockPos.m_274561_(x + 1, y + 1, z)).m_60815_() && world.m_8055_(BlockPos.m_274561_(x + 1, y + 2, z)).m_60815_())
					&& world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 5, 5, 5), e -> true).isEmpty() && entity.m_6350_() == Direction.EAST) {
				// Compares for exact double equality with 0.2, the value both motion steps above
				// pass as the second component; any other value skips the snap.
				if (entity.m_20184_().m_7098_() == 0.2) {
					Entity _ent = entity;
					// Each facing maps to a fixed angle: EAST -90, WEST 90, SOUTH 0, NORTH 180.
					// The value read back by m_146908_ is copied into m_5618_, m_5616_, f_19859_
					// and, for a LivingEntity, f_20884_ and f_20886_, so all of them hold the same
					// angle.
					_ent.m_146922_(-90);
					// Re-applies the value m_146909_ returns, which f_19860_ then copies.
					_ent.m_146926_(entity.m_146909_());
					_ent.m_5618_(_ent.m_146908_());
					_ent.m_5616_(_ent.m_146908_());
					_ent.f_19859_ = _ent.m_146908_();
					_ent.f_19860_ = _ent.m_146909_();
					if (_ent instanceof LivingEntity _entity) {
						_entity.f_20884_ = _entity.m_146908_();
						_entity.f_20886_ = _entity.m_146908_();
					}
				}
			} else if ((world.m_8055_(BlockPos.m_274561_(x - 1, y + 0, z)).m_60815_() && world.m_8055_(BlockPos.m_274561_(x - 1, y + 1, z)).m_60815_() && world.m_8055_(BlockPos.m_274561_(x - 1, y + 2, z)).m_60815_())
					&& world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 5, 5, 5), e -> true).isEmpty() && entity.m_6350_() == Direction.WEST) {
				if (entity.m_20184_().m_7098_() == 0.2) {
					Entity _ent = entity;
					_ent.m_146922_(90);
					_ent.m_146926_(entity.m_146909_());
					_ent.m_5618_(_ent.m_146908_());
					_ent.m_5616_(_ent.m_146908_());
					_ent.f_19859_ = _ent.m_146908_();
					_ent.f_19860_ = _ent.m_146909_();
					if (_ent instanceof LivingEntity _entity) {
						_entity.f_20884_ = _entity.m_146908_();
						_entity.f_20886_ = _entity.m_146908_();
					}
				}
			} else if ((world.m_8055_(BlockPos.m_274561_(x, y + 0, z + 1)).m_60815_() && world.m_8055_(BlockPos.m_274561_(x, y + 1, z + 1)).m_60815_() && world.m_8055_(BlockPos.m_274561_(x, y + 2, z + 1)).m_60815_())
					&& world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 5, 5, 5), e -> true).isEmpty() && entity.m_6350_() == Direction.SOUTH) {
				if (entity.m_20184_().m_7098_() == 0.2) {
					Entity _ent = entity;
					_ent.m_146922_(0);
					_ent.m_146926_(entity.m_146909_());
					_ent.m_5618_(_ent.m_146908_());
					_ent.m_5616_(_ent.m_146908_());
					_ent.f_19859_ = _ent.m_146908_();
					_ent.f_19860_ = _ent.m_146909_();
					if (_ent instanceof LivingEntity _entity) {
						_entity.f_20884_ = _entity.m_146908_();
						_entity.f_20886_ = _entity.m_146908_();
					}
				}
			} else if ((world.m_8055_(BlockPos.m_274561_(x, y + 0, z - 1)).m_60815_() && world.m_8055_(BlockPos.m_274561_(x, y + 1, z - 1)).m_60815_() && world.m_8055_(BlockPos.m_274561_(x, y + 2, z - 1)).m_60815_())
					&& world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 5, 5, 5), e -> true).isEmpty() && entity.m_6350_() == Direction.NORTH) {
				if (entity.m_20184_().m_7098_() == 0.2) {
					Entity _ent = entity;
					_ent.m_146922_(180);
					_ent.m_146926_(entity.m_146909_());
					_ent.m_5618_(_ent.m_146908_());
					_ent.m_5616_(_ent.m_146908_());
					_ent.f_19859_ = _ent.m_146908_();
					_ent.f_19860_ = _ent.m_146909_();
					if (_ent instanceof LivingEntity _entity) {
						_entity.f_20884_ = _entity.m_146908_();
						_entity.f_20886_ = _entity.m_146908_();
					}
				}
			}
			// Second rotation pass, evaluated whether or not the first pass acted. It fires when
			// m_46859_ does not hold half a block ahead at y+3.6, no Player is near, and
			// HorizontalClimb is true. The facing-axis motion must equal exactly the value the
			// horizontal step writes in that same case.
			if (!world.m_46859_(BlockPos.m_274561_(x + 0.5, y + 3.6, z)) && world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 5, 5, 5), e -> true).isEmpty() && entity.m_6350_() == Direction.EAST) {
				// EAST expects -0.1 on x, matching the else branch of the horizontal step when
				// m_46859_ fails at x+0.5.
				if (entity.m_20184_().m_7096_() == -0.1 && (((entity instanceof CryptidEntity _datEntL)
						? _datEntL.m_20088_().m_135370_(CryptidEntity.DATA_HorizontalClimb) : false) == true)) {
					Entity _ent = entity;
					_ent.m_146922_(-90);
					_ent.m_146926_(entity.m_146909_());
					_ent.m_5618_(_ent.m_146908_());
					_ent.m_5616_(_ent.m_146908_());
					_ent.f_19859_ = _ent.m_146908_();
					_ent.f_19860_ = _ent.m_146909_();
					if (_ent instanceof LivingEntity _entity) {
						_entity.f_20884_ = _entity.m_146908_();
						_entity.f_20886_ = _entity.m_146908_();
					}
				}
			} else if (!world.m_46859_(BlockPos.m_274561_(x - 0.5, y + 3.6, z)) && world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 5, 5, 5), e -> true).isEmpty()
					&& entity.m_6350_() == Direction.WEST) {
				// WEST expects +0.1 on x, the value written when m_46859_ fails at x-0.5.
				if (entity.m_20184_().m_7096_() == 0.1 && (((entity instanceof CryptidEntity _datEntL)
						? _datEntL.m_20088_().m_135370_(CryptidEntity.DATA_HorizontalClimb) : false) == true)) {
					Entity _ent = entity;
					_ent.m_146922_(90);
					_ent.m_146926_(entity.m_146909_());
					_ent.m_5618_(_ent.m_146908_());
					_ent.m_5616_(_ent.m_146908_());
					_ent.f_19859_ = _ent.m_146908_();
					_ent.f_19860_ = _ent.m_146909_();
					if (_ent instanceof LivingEntity _entity) {
						_entity.f_20884_ = _entity.m_146908_();
						_entity.f_20886_ = _entity.m_146908_();
					}
				}
			} else if (!world.m_46859_(BlockPos.m_274561_(x, y + 3.6, z + 0.5)) && world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 5, 5, 5), e -> true).isEmpty()
					&& entity.m_6350_() == Direction.SOUTH) {
				// SOUTH expects -0.1 on the third component, written when m_46859_ fails at z+0.5.
				if (entity.m_20184_().m_7094_() == -0.1 && (((entity instanceof CryptidEntity _datEntL)
						? _datEntL.m_20088_().m_135370_(CryptidEntity.DATA_HorizontalClimb) : false) == true)) {
					Entity _ent = entity;
					_ent.m_146922_(0);
					_ent.m_146926_(entity.m_146909_());
					_ent.m_5618_(_ent.m_146908_());
					_ent.m_5616_(_ent.m_146908_());
					_ent.f_19859_ = _ent.m_146908_();
					_ent.f_19860_ = _ent.m_146909_();
					if (_ent instanceof LivingEntity _entity) {
						_entity.f_20884_ = _entity.m_146908_();
						_entity.f_20886_ = _entity.m_146908_();
					}
				}
			} else if (!world.m_46859_(BlockPos.m_274561_(x, y + 3.6, z - 0.5)) && world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 5, 5, 5), e -> true).isEmpty()
					&& entity.m_6350_() == Direction.NORTH && entity.m_20184_().m_7094_() == 0.1 && (((entity instanceof CryptidEntity _datEntL)
							? _datEntL.m_20088_().m_135370_(CryptidEntity.DATA_HorizontalClimb) : false) == true)) {
				// For NORTH the motion and flag tests sit in the else-if condition itself rather
				// than in a nested if. As the last branch, this has the same effect as the other
				// three.
				Entity _ent = entity;
				_ent.m_146922_(180);
				_ent.m_146926_(entity.m_146909_());
				_ent.m_5618_(_ent.m_146908_());
				_ent.m_5616_(_ent.m_146908_());
				_ent.f_19859_ = _ent.m_146908_();
				_ent.f_19860_ = _ent.m_146909_();
				if (_ent instanceof LivingEntity _entity) {
					_entity.f_20884_ = _entity.m_146908_();
					_entity.f_20886_ = _entity.m_146908_();
				}
			}
		}
	}
}
