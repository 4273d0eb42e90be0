/*
 * When a cryptid first spawns, server-side, this may play a distant ambient sound, then rolls the
 * entity's DATA_AI mode, its DATA_CanCryptidKillPlayer value and its texture. The DATA_AI range
 * widens as LookAtEventRandomTimer grows, but only at night. Both that timer and the IsDaytime
 * flag are kept by CryptidSpawnTimerProcedure.
 */
package net.aldaro.cryptidvx.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;
import net.aldaro.cryptidvx.entity.CryptidEntity;
import net.aldaro.cryptidvx.network.CryptidVxModVariables;

public class CryptidOnInitialEntitySpawnProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (!world.isClientSide()) {
			// Math.random() exceeds 0.8 about one time in five. The sound plays 1.5 blocks above
			// the spawn point at volume 8 in the RECORDS category.
			if (Math.random() > 0.8) {
				if (!world.isClientSide() && world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y + 1.5, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:ambient.distant")), SoundSource.RECORDS, 8, 1);
					} else {
						_level.playLocalSound(x, y + 1.5, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:ambient.distant")), SoundSource.RECORDS, 8, 1, false);
					}
				}
			}
			// Below 8400 (2100 * 4) ticks of the timer, DATA_AI is 0 to 3 inclusive, whatever the
			// time of day.
			if (CryptidVxModVariables.MapVariables.get(world).LookAtEventRandomTimer >= 0 && CryptidVxModVariables.MapVariables.get(world).LookAtEventRandomTimer < 2100 * 4) {
				if ((entity instanceof CryptidEntity _datEntSetI))
					_datEntSetI.getEntityData().set(CryptidEntity.DATA_AI, Mth.nextInt(RandomSource.create(), 0, 3));
			} else if (CryptidVxModVariables.MapVariables.get(world).LookAtEventRandomTimer >= 2100 * 4 && CryptidVxModVariables.MapVariables.get(world).LookAtEventRandomTimer < 2100 * 8) {
				// From 8400 up to 16800, a night spawn can roll 0 to 6.
				if (CryptidVxModVariables.WorldVariables.get(world).IsDaytime) {
					if ((entity instanceof CryptidEntity _datEntSetI))
						_datEntSetI.getEntityData().set(CryptidEntity.DATA_AI, Mth.nextInt(RandomSource.create(), 0, 3));
				} else {
					if ((entity instanceof CryptidEntity _datEntSetI))
						_datEntSetI.getEntityData().set(CryptidEntity.DATA_AI, Mth.nextInt(RandomSource.create(), 0, 6));
				}
			} else {
				// This branch also takes a negative timer. From 16800 on, night spawns range from
				// 0 to 9, so a timer of 20000 at night gives one of ten values.
				if (CryptidVxModVariables.WorldVariables.get(world).IsDaytime) {
					if ((entity instanceof CryptidEntity _datEntSetI))
						_datEntSetI.getEntityData().set(CryptidEntity.DATA_AI, Mth.nextInt(RandomSource.create(), 0, 3));
				} else {
					if ((entity instanceof CryptidEntity _datEntSetI))
						_datEntSetI.getEntityData().set(CryptidEntity.DATA_AI, Mth.nextInt(RandomSource.create(), 0, 9));
				}
			}
			// A uniform roll from 1 to 8 inclusive, independent of the timer and the time of day.
			if ((entity instanceof CryptidEntity _datEntSetI))
				_datEntSetI.getEntityData().set(CryptidEntity.DATA_CanCryptidKillPlayer, Mth.nextInt(RandomSource.create(), 1, 8));
			// Each texture has a one-in-three chance; a roll of 3 selects the plain cryptid
			// texture.
			int textureRoll = Mth.nextInt(RandomSource.create(), 1, 3);
			if (textureRoll == 2) {
				if (entity instanceof CryptidEntity _animEntity)
					_animEntity.setTexture("cryptid_crooked");
			} else if (textureRoll == 1) {
				if (entity instanceof CryptidEntity _animEntity)
					_animEntity.setTexture("cryptid_smile");
			} else {
				if (entity instanceof CryptidEntity _animEntity)
					_animEntity.setTexture("cryptid");
			}
		}
	}
}
