package net.aldaro.cryptidvx.procedures;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class CryptidDeathTimeIsReachedProcedure {
	/**
	 * Spawns 20 particles around the middle of the body, spread over half its width and height;
	 * outside a server level nothing happens.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// the puff of smoke that vanilla's death tick leaves where the body was
		if (world instanceof ServerLevel _level)
			_level.m_8767_(ParticleTypes.f_123759_, entity.m_20185_(), entity.m_20186_() + entity.m_20206_() / 2, entity.m_20189_(), 20, entity.m_20205_() / 2, entity.m_20206_() / 2, entity.m_20205_() / 2, 0.02);
	}
}
