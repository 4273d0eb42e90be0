/*
 * Defines a monster that calls CryptidDestroyTexOnEntityTickUpdateProcedure every tick with its
 * level, position and itself. It accepts damage only when CryptidDestroyTexEntityIsHurtProcedure
 * returns true. Two synced integers, DATA_TexUpdateC and DATA_BreakSpeedRandomizer, start at 0,
 * are written to save data under their own keys, and are read back when those keys are present.
 * Distance never makes it despawn. m_6094_ returns false, and both m_7324_ and m_6138_ are left
 * empty.
 */
package net.aldaro.cryptidvx.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.aldaro.cryptidvx.init.CryptidVxModEntities;
import net.aldaro.cryptidvx.procedures.CryptidDestroyTexEntityIsHurtProcedure;
import net.aldaro.cryptidvx.procedures.CryptidDestroyTexOnEntityTickUpdateProcedure;

public class CryptidDestroyTexEntity extends Monster {
	/**
	 * Both accessors belong to this class and get 0 in m_8097_. Their save keys in m_7380_ are
	 * spelled differently from the field names.
	 */
	public static final EntityDataAccessor<Integer> DATA_TexUpdateC = SynchedEntityData.m_135353_(CryptidDestroyTexEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_BreakSpeedRandomizer = SynchedEntityData.m_135353_(CryptidDestroyTexEntity.class, EntityDataSerializers.f_135028_);

	public CryptidDestroyTexEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(CryptidVxModEntities.CRYPTID_DESTROY_TEX.get(), world);
	}

	public CryptidDestroyTexEntity(EntityType<CryptidDestroyTexEntity> type, Level world) {
		super(type, world);
		f_21364_ = 0;
		m_21557_(true);
		m_20242_(true);
		m_21530_();
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(DATA_TexUpdateC, 0);
		this.f_19804_.m_135372_(DATA_BreakSpeedRandomizer, 0);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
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
	public boolean m_6469_(DamageSource source, float amount) {
		// The procedure takes no arguments, so its answer cannot depend on the source or the
		// amount. When it is false, the hit is refused before the superclass sees it.
		if (!CryptidDestroyTexEntityIsHurtProcedure.execute())
			return false;
		return super.m_6469_(source, amount);
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		// These keys must match those checked in m_7378_. Renaming one here without the other
		// loses that value on the next load.
		compound.m_128405_("DataTexUpdateC", this.f_19804_.m_135370_(DATA_TexUpdateC));
		compound.m_128405_("DataBreakSpeedRandomizer", this.f_19804_.m_135370_(DATA_BreakSpeedRandomizer));
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// Each key is checked first, so a save without it keeps the 0 set in m_8097_.
		if (compound.m_128441_("DataTexUpdateC"))
			this.f_19804_.m_135381_(DATA_TexUpdateC, compound.m_128451_("DataTexUpdateC"));
		if (compound.m_128441_("DataBreakSpeedRandomizer"))
			this.f_19804_.m_135381_(DATA_BreakSpeedRandomizer, compound.m_128451_("DataBreakSpeedRandomizer"));
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		// super runs first, so the procedure sees this tick's position. Nothing checks the side
		// here, so whichever side ticks the entity makes this call.
		CryptidDestroyTexOnEntityTickUpdateProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
	}

	@Override
	public boolean m_6094_() {
		// Returning false, together with the two empty methods below, keeps collisions from moving
		// this entity or others.
		return false;
	}

	@Override
	protected void m_7324_(Entity entityIn) {
	}

	@Override
	protected void m_6138_() {
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		// Same five values as CryptidArmEntity's createAttributes.
		builder = builder.m_22268_(Attributes.f_22279_, 0);
		builder = builder.m_22268_(Attributes.f_22276_, 10);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 0);
		builder = builder.m_22268_(Attributes.f_22277_, 16);
		return builder;
	}
}
