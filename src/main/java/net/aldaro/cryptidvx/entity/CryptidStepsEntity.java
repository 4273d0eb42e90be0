/*
 * Defines a monster that targets the nearest player and goes after them through its goals. It
 * refuses all damage and removes itself on the server once LIFE_TICKS have passed. m_7355_ swaps
 * the footstep sound for the mod's cryptid step sound, whatever block it steps on. Distance never
 * makes it despawn.
 */
package net.aldaro.cryptidvx.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.aldaro.cryptidvx.init.CryptidVxModEntities;

/** Invisible footsteps around the player: it walks toward the nearest player, its steps sound as the cryptid's do, and is gone after LIFE_TICKS. */
public class CryptidStepsEntity extends Monster {
	/** 10 seconds. */
	public static final int LIFE_TICKS = 200;

	public CryptidStepsEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(CryptidVxModEntities.CRYPTID_STEPS.get(), world);
	}

	public CryptidStepsEntity(EntityType<CryptidStepsEntity> type, Level world) {
		super(type, world);
		f_21364_ = 0;
		m_21557_(false);
		m_21530_();
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Targets any Player with both flags false, so it can pick a target it cannot see or
		// reach.
		this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, Player.class, false, false));
		// Priority 2, with speed factor 1. The false means it stops following a target once it
		// loses sight of it.
		this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1, false));
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public void m_7355_(BlockPos pos, BlockState blockIn) {
		// pos and blockIn are ignored, so the same sound plays at volume 0.15 and pitch 1 on every
		// surface. The sound is looked up by id on each step.
		this.m_5496_(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.step")), 0.15f, 1);
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Every source and amount is refused, so damage cannot end it. The LIFE_TICKS check does.
		return false;
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		// A steps entity spawned at tick 0 is removed on the server when f_19797_ reaches 200. At
		// 20 ticks a second, that is 10 seconds.
		if (this.f_19797_ >= LIFE_TICKS && !this.m_9236_().m_5776_())
			this.m_146870_();
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		// Differs from the arm's attributes in two places: 0.3 here instead of 0, and 64 instead
		// of 16 in the last entry.
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 10);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 0);
		builder = builder.m_22268_(Attributes.f_22277_, 64);
		return builder;
	}
}
