/*
 * Handles every living-entity attack where a cryptid is the victim or the attacker, and drives the
 * cryptid's behaviour through its entity data fields. When a player not in creative or spectator
 * mode hits a cryptid whose ten special-move fields are all zero, the cryptid starts chasing that
 * player, and a mob that hits a cryptid becomes its target. When a cryptid attacks, the event is
 * cancelled if any special move is running; otherwise it may start a throw or grab on a player, or
 * deal damage that depends on the target. Shield cooldown and wear run last, for any cryptid hit
 * on a blocking entity.
 */
package net.aldaro.cryptidvx.procedures;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.aldaro.cryptidvx.entity.CryptidEntity;
import net.aldaro.cryptidvx.network.CryptidVxModVariables;

@Mod.EventBusSubscriber
public class EntityAttackedByCryptidProcedure {
	/**
	 * Passes the event itself so the cancellation step can work; the attacker handed on is
	 * whatever m_7639_ returns for the damage source, and if that is null, execute returns at
	 * once.
	 */
	@SubscribeEvent
	public static void onEntityAttacked(LivingAttackEvent event) {
		if (event != null && event.getEntity() != null) {
			execute(event, event.getEntity().m_9236_(), event.getEntity(), event.getSource().m_7639_());
		}
	}

	/**
	 * Overload without an event: every step still runs except the cancellation, which needs a
	 * non-null event.
	 */
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		execute(null, world, entity, sourceentity);
	}

	/**
	 * Steps run in a fixed order: chase setup when a cryptid is hit, retargeting, cancellation of
	 * busy cryptid hits, damage or special moves, then shield handling; each block tests its own
	 * condition, so more than one can apply to a single attack.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// A survival/adventure player hitting an idle cryptid makes it chase them
		if (sourceentity instanceof Player && !(new Object() {
			// Server side reads the game mode from the ServerPlayer; on the client it looks the
			// player up in the connection's player info by profile id, and a missing entry or any
			// non-player gives false.
			public boolean checkGamemode(Entity _ent) {
				if (_ent instanceof ServerPlayer _serverPlayer) {
					return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
				} else if (_ent.m_9236_().m_5776_() && _ent instanceof Player _player) {
					return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
							&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
				}
				return false;
			}
		}.checkGamemode(sourceentity)) && !(new Object() {
			// Same lookup as the creative test, but compared with SPECTATOR, so players in either
			// mode never trigger a chase.
			public boolean checkGamemode(Entity _ent) {
				if (_ent instanceof ServerPlayer _serverPlayer) {
					return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
				} else if (_ent.m_9236_().m_5776_() && _ent instanceof Player _player) {
					return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
							&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SPECTATOR;
				}
				return false;
			}
		}.checkGamemode(sourceentity)) && entity instanceof CryptidEntity
				&& (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_GrabbingPlayer) : 0) == 0
				&& (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ThrowingPlayer) : 0) == 0
				&& (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) == 0
				&& (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_SlamingPlayer) : 0) == 0
				&& (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_DisappearEventTimer) : 0) == 0
				&& (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_SprintDisappear) : 0) == 0
				&& (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_SprintSlam) : 0) == 0
				&& (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_JumpUp) : 0) == 0
				&& (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_DropDownScare) : 0) == 0
				&& (entity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_RunAwayAppearBehind) : 0) == 0) {
			// Stores the string of the attacker's m_5446_ component as the chase target, a chase
			// timer of 1 and the Chasing flag; all three are written only when the cryptid had no
			// special move running.
			if (entity instanceof CryptidEntity _datEntSet)
				_datEntSet.m_20088_().m_135381_(CryptidEntity.DATA_ChaseHurtTarget, (sourceentity.m_5446_().getString()));
			if (entity instanceof CryptidEntity _datEntSI)
				_datEntSI.m_20088_().m_135381_(CryptidEntity.DATA_ChaseHurtTargetTimer, (int) (1));
			if (entity instanceof CryptidEntity _datEntSetL)
				_datEntSetL.m_20088_().m_135381_(CryptidEntity.DATA_Chasing, true);
		}
		// Any attacking Mob is passed to the cryptid's m_6710_, provided it is also a
		// LivingEntity; players are handled above instead.
		if (sourceentity instanceof Mob && entity instanceof CryptidEntity) {
			if (entity instanceof Mob _entity && sourceentity instanceof LivingEntity _ent)
				_entity.m_6710_(_ent);
		}
		// Normal hits are cancelled while the cryptid is busy with a special attack
		if (sourceentity instanceof CryptidEntity
				&& ((sourceentity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_GrabbingPlayer) : 0) > 0
						|| (sourceentity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ThrowingPlayer) : 0) > 0
						|| (sourceentity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_SlamingPlayer) : 0) > 0
						|| (sourceentity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) > 0
						|| (sourceentity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_DisappearEventTimer) : 0) > 0
						|| (sourceentity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_SprintDisappear) : 0) > 0
						|| (sourceentity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_SprintSlam) : 0) > 0
						|| (sourceentity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_JumpUp) : 0) > 0
						|| (sourceentity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_DropDownScare) : 0) > 0
						|| (sourceentity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_RunAwayAppearBehind) : 0) > 0)) {
			// Only a real, cancelable event can be stopped, so calls through the public overload
			// never cancel; the later damage blocks need all ten fields at zero, so they never run
			// for an attack cancelled here.
			if (event != null && event.isCancelable()) {
				event.setCanceled(true);
			}
		}
		// Applies only to targets whose m_21233_ value is 50 or less, the complement of the
		// heavy-hit block below; a non-living target reads -1 and so always falls here.
		if (!(entity instanceof LivingEntity _livEnt1 && _livEnt1.m_21254_()) && sourceentity instanceof CryptidEntity
				&& !((entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) > 50)
				&& (sourceentity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_GrabbingPlayer) : 0) == 0
				&& (sourceentity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ThrowingPlayer) : 0) == 0
				&& (sourceentity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) == 0
				&& (sourceentity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_SlamingPlayer) : 0) == 0
				&& (sourceentity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_DisappearEventTimer) : 0) == 0
				&& (sourceentity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_SprintDisappear) : 0) == 0
				&& (sourceentity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_SprintSlam) : 0) == 0
				&& (sourceentity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_JumpUp) : 0) == 0
				&& (sourceentity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_DropDownScare) : 0) == 0
				&& (sourceentity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_RunAwayAppearBehind) : 0) == 0) {
			// Picks a fresh hit-animation variant with bounds 0 and 1 on every qualifying hit,
			// before the outcome is decided.
			if (sourceentity instanceof CryptidEntity _datEntSI)
				_datEntSI.m_20088_().m_135381_(CryptidEntity.DATA_HitAnimationRandomizer, (int) Mth.m_216271_(RandomSource.m_216327_(), 0, 1));
			// Only players can be thrown, grabbed or have their health halved; every other target
			// takes the flat hit in the else branch.
			if (entity instanceof Player) {
				// One roll chooses the outcome: 0.93 to 0.98 throws (about 5%), 0.81 to 0.85 grabs
				// (about 4%), and anything else, including a throw or grab that fails its other
				// checks, gives normal damage; a roll of 0.95 with a nonzero grab cooldown
				// therefore deals damage.
				double hitRoll = Math.random();
				// The position test fails, blocking the move, only when m_6144_ is true and both
				// the cryptid's block and the block under it are f_49990_.
				if (hitRoll > 0.93 && hitRoll < 0.98
						&& ((sourceentity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_GrabPlayerCooldown) : 0) == 0)
						&& (!sourceentity.m_6144_()
								|| (world.m_8055_(
										BlockPos.m_274561_(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_())))
										.m_60734_() != Blocks.f_49990_
								|| (world.m_8055_(
										BlockPos.m_274561_(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_())))
										.m_60734_() != Blocks.f_49990_
								|| (world.m_8055_(
										BlockPos.m_274561_(sourceentity.m_20185_(), sourceentity.m_20186_() - 1, sourceentity.m_20189_())))
										.m_60734_() != Blocks.f_49990_
								|| (world.m_8055_(
										BlockPos.m_274561_(sourceentity.m_20185_(), sourceentity.m_20186_() - 1, sourceentity.m_20189_())))
										.m_60734_() != Blocks.f_49990_)) {
					// Starting a throw only sets its field to 1; the damage for this hit is
					// skipped, since the else branch does not run.
					if (sourceentity instanceof CryptidEntity _datEntSetI)
						_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_ThrowingPlayer, (int) (1));
				} else if (hitRoll > 0.81 && hitRoll < 0.85
						&& ((sourceentity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_GrabPlayerCooldown) : 0) == 0)
						&& (!sourceentity.m_6144_()
								|| (world.m_8055_(
										BlockPos.m_274561_(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_())))
										.m_60734_() != Blocks.f_49990_
								|| (world.m_8055_(
										BlockPos.m_274561_(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_())))
										.m_60734_() != Blocks.f_49990_
								|| (world.m_8055_(
										BlockPos.m_274561_(sourceentity.m_20185_(), sourceentity.m_20186_() - 1, sourceentity.m_20189_())))
										.m_60734_() != Blocks.f_49990_
								|| (world.m_8055_(
										BlockPos.m_274561_(sourceentity.m_20185_(), sourceentity.m_20186_() - 1, sourceentity.m_20189_())))
										.m_60734_() != Blocks.f_49990_)) {
					if (sourceentity instanceof CryptidEntity _datEntSetI)
						_datEntSetI.m_20088_().m_135381_(CryptidEntity.DATA_GrabbingPlayer, (int) (1));
				} else {
					// A flat 5 damage is dealt only when the cryptid's kill counter is under 7 and
					// the world's kill timer has reached 3600; if either fails, the heavier
					// halving branch below is used.
					if ((sourceentity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_CanCryptidKillPlayer) : 0) < 7
							&& (CryptidVxModVariables.MapVariables.get(world).CanKillPlayerTimer >= 3600)) {
						// Damage uses the mod's own damage type, looked up from the registry by
						// the key cryptid_vx:cryptid_damage.
						entity.m_6469_(new DamageSource(
								world.m_9598_().m_175515_(Registries.f_268580_)
										.m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("cryptid_vx:cryptid_damage")))),
								5);
					} else {
						// Halve the player's current health
						if ((sourceentity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_DisappearEventTimer) : 0) == 0) {
							// The amount is half of the m_21223_ value read now, so a player at 20
							// is hit for 10 and one at 6 for 3; the hit never drops the value to
							// zero by itself.
							entity.m_6469_(new DamageSource(
									world.m_9598_().m_175515_(Registries.f_268580_)
											.m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("cryptid_vx:cryptid_damage")))),
									(entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) / 2);
						}
						// Reads the value after the hit: with an m_21233_ value of 20 the
						// disappear event starts only once the player is below 10, and only if it
						// is not already running.
						if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) < (entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) / 2
								&& ((sourceentity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_DisappearEventTimer) : 0) == 0)
								&& sourceentity instanceof CryptidEntity _datEntSetL)
							_datEntSetL.m_20088_().m_135381_(CryptidEntity.DATA_DisappearEventTimer, (int) (1));
					}
				}
			} else {
				// Non-player targets of 50 or less always take a flat 5, with no special moves.
				entity.m_6469_(new DamageSource(
						world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("cryptid_vx:cryptid_damage")))),
						5);
			}
		}
		// Targets with more than 50 max health take a heavy hit
		if (!(entity instanceof LivingEntity _livEnt107 && _livEnt107.m_21254_()) && sourceentity instanceof CryptidEntity
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) > 50
				&& (sourceentity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_GrabbingPlayer) : 0) == 0
				&& (sourceentity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ThrowingPlayer) : 0) == 0
				&& (sourceentity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_ShakingPlayer) : 0) == 0
				&& (sourceentity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_SlamingPlayer) : 0) == 0
				&& (sourceentity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_DisappearEventTimer) : 0) == 0
				&& (sourceentity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_SprintDisappear) : 0) == 0
				&& (sourceentity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_SprintSlam) : 0) == 0
				&& (sourceentity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_JumpUp) : 0) == 0
				&& (sourceentity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_DropDownScare) : 0) == 0
				&& (sourceentity instanceof CryptidEntity _datEntI ? _datEntI.m_20088_().m_135370_(CryptidEntity.DATA_RunAwayAppearBehind) : 0) == 0) {
			// A fixed 70 damage, with no roll or kill timer involved.
			entity.m_6469_(new DamageSource(
					world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("cryptid_vx:cryptid_damage")))),
					70);
		}
		// A blocking shield is put on cooldown and takes durability damage
		if (entity instanceof LivingEntity _livEnt122) {
			// Reached even when the damage blocks were skipped because of m_21254_; the m_21205_
			// stack is checked first, so only one shield is affected per hit.
			if (_livEnt122.m_21254_() && sourceentity instanceof CryptidEntity) {
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof ShieldItem) {
					// Players get a 50-tick cooldown on the shield item; other blocking entities
					// only take the wear.
					if (entity instanceof Player _player)
						_player.m_36335_().m_41524_((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_(), 50);
					ItemStack _setstack = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_);
					// Wears the stack by 1; when m_220157_ returns true the count drops by one and
					// the m_41721_ value is reset to 0.
					if (_setstack.m_220157_(1, RandomSource.m_216327_(), null)) {
						_setstack.m_41774_(1);
						_setstack.m_41721_(0);
					}
				} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() instanceof ShieldItem) {
					// Same cooldown and wear as above, used only when the m_21205_ stack is not a
					// shield.
					if (entity instanceof Player _player)
						_player.m_36335_().m_41524_((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_(), 50);
					ItemStack _setstack = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_);
					if (_setstack.m_220157_(1, RandomSource.m_216327_(), null)) {
						_setstack.m_41774_(1);
						_setstack.m_41721_(0);
					}
				}
			}
		}
	}
}
