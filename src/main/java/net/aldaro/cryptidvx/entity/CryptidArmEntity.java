/*
 * Defines a GeckoLib-animated monster that plays a single rise animation and removes itself on the
 * server once its tick count reaches ANIMATION_TICKS. A synced string, TEXTURE, names its texture
 * and starts as "cryptidarm". Of its two constructors, one serves spawning from a Forge spawn
 * packet and the other serves the entity type. Distance never makes it despawn, so the tick check
 * is what ends it. createAttributes gives the values its type is registered with.
 */
package net.aldaro.cryptidvx.entity;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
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

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/** The arm that rises out of the ground under a player: it stays where it was summoned and is gone when its animation is over, after ANIMATION_TICKS. */
public class CryptidArmEntity extends Monster implements GeoEntity {
	/** The length of animation.cryptidarm.rise: 3 seconds. */
	public static final int ANIMATION_TICKS = 60;
	/**
	 * Registered against this class, so every arm carries its own value, read back through
	 * getTexture.
	 */
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(CryptidArmEntity.class, EntityDataSerializers.f_135030_);
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	public CryptidArmEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(CryptidVxModEntities.CRYPTID_ARM.get(), world);
	}

	public CryptidArmEntity(EntityType<CryptidArmEntity> type, Level world) {
		super(type, world);
		f_21364_ = 0;
		m_21557_(true);
		m_21530_();
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// Each synced accessor needs a starting value here. TEXTURE starts as "cryptidarm", which
		// getTexture returns until something sets another value.
		this.f_19804_.m_135372_(TEXTURE, "cryptidarm");
	}

	public String getTexture() {
		return this.f_19804_.m_135370_(TEXTURE);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		// Uses Forge's spawning packet, which the client turns into an entity through the
		// constructor that takes PlayMessages.SpawnEntity.
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		// Returns false for any distance, so being far from players never removes the arm. Only
		// the tick check below does.
		return false;
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		// Runs only when m_5776_ is false. With >=, a spawn at tick 0 is removed on the tick where
		// f_19797_ first reaches 60, and the removal still happens even if the exact tick was
		// missed.
		if (this.f_19797_ >= ANIMATION_TICKS && !this.m_9236_().m_5776_())
			this.m_146870_();
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0);
		builder = builder.m_22268_(Attributes.f_22276_, 10);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 0);
		builder = builder.m_22268_(Attributes.f_22277_, 16);
		return builder;
	}

	private PlayState movementPredicate(AnimationState event) {
		// Every call returns the same rise animation, so the arm never switches to another
		// animation during its life.
		return event.setAndContinue(RawAnimation.begin().thenPlay("animation.cryptidarm.rise"));
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// One controller, named "movement", with a 4-tick transition. GeckoLib asks
		// movementPredicate which animation to play.
		data.add(new AnimationController(this, "movement", 4, this::movementPredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		// The cache is built once per entity at construction and holds that entity's animation
		// state.
		return this.cache;
	}
}
