/*
 * Turns one player's view toward a point 2.7 blocks above the given entity's base. It collects
 * every entity in a box around the x, y, z center, sorts them by distance, and takes the first
 * player.
 */
package net.aldaro.cryptidvx.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class PullCameraEventProcedure {
	// Pulls the view of the nearest player within 50 blocks onto the cryptid's face.
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		Vec3 _center = new Vec3(x, y, z);
		// Inflating a zero-size box by 50 gives a cube that reaches 50 blocks along each axis, so
		// a corner entity can be about 86 blocks away. Sorting by squared distance to the center
		// puts the closest first, and the loop skips non-players.
		List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(50), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
		for (Entity entityiterator : _entfound) {
			if (entityiterator instanceof Player) {
				// The view is aimed from the player's eyes, and the break stops the loop so only
				// one player's view is moved.
				entityiterator.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3(entity.m_20185_(), entity.m_20186_() + 2.7, entity.m_20189_()));
				break;
			}
		}
	}
}
