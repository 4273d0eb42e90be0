/*
 * Lets a cryptid wander only when DATA_WalkTarget is empty and it is not chasing. A null entity
 * gives false, and any non-cryptid entity gives true.
 */
package net.aldaro.cryptidvx.procedures;

import net.minecraft.world.entity.Entity;
import net.aldaro.cryptidvx.entity.CryptidEntity;

public class CryptidWanderConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (((entity instanceof CryptidEntity _datEntS ? _datEntS.getEntityData().get(CryptidEntity.DATA_WalkTarget) : "").equals(""))
				&& (!(entity instanceof CryptidEntity _datEntL ? _datEntL.getEntityData().get(CryptidEntity.DATA_Chasing) : false)));
	}
}
