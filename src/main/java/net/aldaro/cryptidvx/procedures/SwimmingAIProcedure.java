/*
 * Steers a Mob toward its m_5448_ target using block tests around the given coordinates. execute
 * gathers entities from a box around (x, y, z) and acts only on the one that is the same object as
 * the mob's m_5448_ result. For that entity it turns the mob to face a point on it, then passes a
 * new Vec3 to m_20256_ built from the mob's m_20154_ look direction. The vertical part gets plus
 * or minus 0.1 depending on relative height and the f_49990_ block above or below. The horizontal
 * divisor depends on whether the target rides a Boat, ChestBoat or Minecart and on whether any
 * Player is in a nearby box.
 */
package net.aldaro.cryptidvx.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.entity.vehicle.ChestBoat;
import net.minecraft.world.entity.vehicle.Minecart;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Holds only the static execute method and keeps no state between calls.
 */
public class SwimmingAIProcedure {
   /**
    * Block lookups and Player boxes all use x, y, z, whereas height comparisons read m_20186_ from
    * prey and entity, so the two agree only when the coordinates are the entity's own.
    */
   public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
      if (entity == null) {
         return;
      } else {
         Vec3 _center = new Vec3(x, y, z);
         // A zero-size AABB at the point is widened by m_82400_(50.0), and the predicate accepts
         // every entity; sorting by m_20238_ to _center puts the closest first, though only the
         // target match below does anything.
         List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(50.0D), e -> true).stream()
            .sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();

         // Only the last test depends on prey, so a failed block test, a non-Mob entity, or an
         // m_5448_ result that is null or fails m_6084_ makes every iteration continue; the null
         // test comes first so the short-circuit keeps m_6084_ from running on null.
         for (Entity prey : _entfound) {
            // only act while in water and chasing a living target
            if (world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_() != Blocks.f_49990_ && world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_() != Blocks.f_49990_
                  || (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) == null
                  || !(entity instanceof Mob _mobEnt1 ? _mobEnt1.m_5448_() : null).m_6084_()
                  || prey != (entity instanceof Mob _mobEnt2 ? _mobEnt2.m_5448_() : null)) {
               continue;
            }

            if (!world.m_5776_()) {
               // The look point sits four fifths of m_20206_ above prey.m_20186_(); for a height
               // of 1.8 at y 64 it is 64 + 1.8 - 0.36 = 65.44.
               entity.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3(prey.m_20185_(), prey.m_20186_() + prey.m_20206_() - prey.m_20206_() / 5.0F, prey.m_20189_()));
            }

            // target riding a boat or minecart: faster pursuit, smaller player check radius
            if (prey.m_20159_() && (prey.m_20202_() instanceof Boat || prey.m_20202_() instanceof ChestBoat || prey.m_20202_() instanceof Minecart)) {
               // This outer test fails only when the block at y + 0.5 is not f_49990_ and the prey
               // is higher.
               if (world.m_8055_(BlockPos.m_274561_(x, y + 0.5D, z)).m_60734_() == Blocks.f_49990_ && world.m_8055_(BlockPos.m_274561_(x, y + 0.5D, z)).m_60734_() == Blocks.f_49990_ || !(prey.m_20186_() > entity.m_20186_())) {
                  // This fails, sending control to the +0.1 rise branch, only when the block at y
                  // + 0.5 is f_49990_ and the prey is higher.
                  if (world.m_8055_(BlockPos.m_274561_(x, y + 0.5D, z)).m_60734_() != Blocks.f_49990_ && world.m_8055_(BlockPos.m_274561_(x, y + 0.5D, z)).m_60734_() != Blocks.f_49990_ || !(prey.m_20186_() > entity.m_20186_())) {
                     // This fails, sending control to the -0.1 sink branch, only when the block at
                     // y - 0.5 is f_49990_ and the prey is lower; a lower prey without that block
                     // lands here, and because the heights differ, this call sets no new vector.
                     if (world.m_8055_(BlockPos.m_274561_(x, y - 0.5D, z)).m_60734_() != Blocks.f_49990_ && world.m_8055_(BlockPos.m_274561_(x, y - 0.5D, z)).m_60734_() != Blocks.f_49990_ || !(prey.m_20186_() < entity.m_20186_())) {
                        // Only exact equality of the two doubles gives level pursuit; any other
                        // case reaching here leaves the motion unchanged.
                        if (prey.m_20186_() == entity.m_20186_()) {
                           // Any Player in the AABB.m_165882_ box with 6.0 arguments around x, y,
                           // z selects divisor 4 instead of 3.
                           if (!world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 6.0D, 6.0D, 6.0D), e -> true).isEmpty()) {
                              // The horizontal parts are the m_20154_ components divided by 4, so
                              // 0.8 becomes 0.2, and the vertical value is carried over from
                              // m_20184_; the no-Player case divides by 3, giving about 0.267.
                              entity.m_20256_(new Vec3(entity.m_20154_().f_82479_ / 4.0D, entity.m_20184_().m_7098_(), entity.m_20154_().f_82481_ / 4.0D));
                           } else {
                              entity.m_20256_(new Vec3(entity.m_20154_().f_82479_ / 3.0D, entity.m_20184_().m_7098_(), entity.m_20154_().f_82481_ / 3.0D));
                           }
                        }
                     } else if (!world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 6.0D, 6.0D, 6.0D), e -> true).isEmpty()) {
                        // Same divisors, with 0.1 subtracted from the current vertical value to
                        // descend toward the lower prey.
                        entity.m_20256_(new Vec3(entity.m_20154_().f_82479_ / 4.0D, entity.m_20184_().m_7098_() + -0.1D, entity.m_20154_().f_82481_ / 4.0D));
                     } else {
                        entity.m_20256_(new Vec3(entity.m_20154_().f_82479_ / 3.0D, entity.m_20184_().m_7098_() + -0.1D, entity.m_20154_().f_82481_ / 3.0D));
                     }
                  } else if (!world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 6.0D, 6.0D, 6.0D), e -> true).isEmpty()) {
                     // Rise case: 0.1 is added to the current vertical value.
                     entity.m_20256_(new Vec3(entity.m_20154_().f_82479_ / 4.0D, entity.m_20184_().m_7098_() + 0.1D, entity.m_20154_().f_82481_ / 4.0D));
                  } else {
                     entity.m_20256_(new Vec3(entity.m_20154_().f_82479_ / 3.0D, entity.m_20184_().m_7098_() + 0.1D, entity.m_20154_().f_82481_ / 3.0D));
                  }
               } else if (!world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 6.0D, 6.0D, 6.0D), e -> true).isEmpty()) {
                  // Prey is higher but there is no f_49990_ block at y + 0.5, so only the
                  // horizontal parts change.
                  entity.m_20256_(new Vec3(entity.m_20154_().f_82479_ / 4.0D, entity.m_20184_().m_7098_(), entity.m_20154_().f_82481_ / 4.0D));
               } else {
                  entity.m_20256_(new Vec3(entity.m_20154_().f_82479_ / 3.0D, entity.m_20184_().m_7098_(), entity.m_20154_().f_82481_ / 3.0D));
               }
               // This skips the general branch below, so a vehicle rider only ever gets the 4 and
               // 3 divisors.
               continue;
            }

            // Same decision tree as the vehicle case, but the Player box uses 9.0 and the divisors
            // are 7 and 6, so the horizontal parts are smaller.
            if (world.m_8055_(BlockPos.m_274561_(x, y + 0.5D, z)).m_60734_() == Blocks.f_49990_ && world.m_8055_(BlockPos.m_274561_(x, y + 0.5D, z)).m_60734_() == Blocks.f_49990_ || !(prey.m_20186_() > entity.m_20186_())) {
               if (world.m_8055_(BlockPos.m_274561_(x, y + 0.5D, z)).m_60734_() != Blocks.f_49990_ && world.m_8055_(BlockPos.m_274561_(x, y + 0.5D, z)).m_60734_() != Blocks.f_49990_ || !(prey.m_20186_() > entity.m_20186_())) {
                  if (world.m_8055_(BlockPos.m_274561_(x, y - 0.5D, z)).m_60734_() != Blocks.f_49990_ && world.m_8055_(BlockPos.m_274561_(x, y - 0.5D, z)).m_60734_() != Blocks.f_49990_ || !(prey.m_20186_() < entity.m_20186_())) {
                     if (prey.m_20186_() == entity.m_20186_()) {
                        // With a Player present, 0.7 becomes 0.1; otherwise it becomes about
                        // 0.117.
                        if (!world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 9.0D, 9.0D, 9.0D), e -> true).isEmpty()) {
                           entity.m_20256_(new Vec3(entity.m_20154_().f_82479_ / 7.0D, entity.m_20184_().m_7098_(), entity.m_20154_().f_82481_ / 7.0D));
                        } else {
                           entity.m_20256_(new Vec3(entity.m_20154_().f_82479_ / 6.0D, entity.m_20184_().m_7098_(), entity.m_20154_().f_82481_ / 6.0D));
                        }
                     }
                  } else if (!world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 9.0D, 9.0D, 9.0D), e -> true).isEmpty()) {
                     // Sink case: 0.1 is subtracted from the vertical value.
                     entity.m_20256_(new Vec3(entity.m_20154_().f_82479_ / 7.0D, entity.m_20184_().m_7098_() + -0.1D, entity.m_20154_().f_82481_ / 7.0D));
                  } else {
                     entity.m_20256_(new Vec3(entity.m_20154_().f_82479_ / 6.0D, entity.m_20184_().m_7098_() + -0.1D, entity.m_20154_().f_82481_ / 6.0D));
                  }
               } else if (!world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 9.0D, 9.0D, 9.0D), e -> true).isEmpty()) {
                  // Rise case: 0.1 is added to the vertical value.
                  entity.m_20256_(new Vec3(entity.m_20154_().f_82479_ / 7.0D, entity.m_20184_().m_7098_() + 0.1D, entity.m_20154_().f_82481_ / 7.0D));
               } else {
                  entity.m_20256_(new Vec3(entity.m_20154_().f_82479_ / 6.0D, entity.m_20184_().m_7098_() + 0.1D, entity.m_20154_().f_82481_ / 6.0D));
               }
            } else if (!world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 9.0D, 9.0D, 9.0D), e -> true).isEmpty()) {
               // Prey is higher with no f_49990_ block at y + 0.5, so only the horizontal parts
               // change.
               entity.m_20256_(new Vec3(entity.m_20154_().f_82479_ / 7.0D, entity.m_20184_().m_7098_(), entity.m_20154_().f_82481_ / 7.0D));
            } else {
               entity.m_20256_(new Vec3(entity.m_20154_().f_82479_ / 6.0D, entity.m_20184_().m_7098_(), entity.m_20154_().f_82481_ / 6.0D));
            }
         }
      }
   }
}
