/*
 * Returns true when a CryptidDestroyTexEntity's DATA_TexUpdateC is at least 40 and below 60; 59
 * passes, while 60 falls into the next band.
 */
package net.aldaro.cryptidvx.procedures;

import net.minecraft.world.entity.Entity;
import net.aldaro.cryptidvx.entity.CryptidDestroyTexEntity;

public class CryptidDestroyTexDisplayCondition3Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// An entity of another type reads as 0 and fails here.
		if ((entity instanceof CryptidDestroyTexEntity _datEntI ? (_datEntI.m_20088_().m_135370_(CryptidDestroyTexEntity.DATA_TexUpdateC)) : 0) >= 40
				&& (entity instanceof CryptidDestroyTexEntity _datEntI ? (_datEntI.m_20088_().m_135370_(CryptidDestroyTexEntity.DATA_TexUpdateC)) : 0) < 60) {
			return true;
		}
		return false;
	}
}
