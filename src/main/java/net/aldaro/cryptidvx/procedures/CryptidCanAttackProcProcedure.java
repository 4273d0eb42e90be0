/*
 * Returns true only for a non-null CryptidEntity whose DATA_Chasing entry is true; any other
 * entity gets false.
 */
package net.aldaro.cryptidvx.procedures;

import net.minecraft.world.entity.Entity;
import net.aldaro.cryptidvx.entity.CryptidEntity;

public class CryptidCanAttackProcProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return entity instanceof CryptidEntity _datEntL0 && _datEntL0.m_20088_().m_135370_(CryptidEntity.DATA_Chasing);
	}
}
