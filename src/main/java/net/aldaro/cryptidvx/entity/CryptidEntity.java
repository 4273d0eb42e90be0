/*
 * Defines a hostile, GeckoLib-animated monster whose behaviour is driven mostly by outside
 * procedures and a large block of synchronized entity data. Each server tick runs the parent
 * update, then the tick procedure, then a size refresh through the bounding-box scale procedure.
 * The targeting, wandering and swimming goals ask procedures both before starting and while
 * running. Nearly all state is held in synced data keys: each is declared as a static accessor,
 * given a default in m_8097_, and written to and read from NBT under matching keys. Three
 * animation controllers read that data and the public animationprocedure string: one for movement
 * loops, one for a timed attack swing, and one for a one-shot procedure animation that takes over
 * from movement while it is set.
 */
package net.aldaro.cryptidvx.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.aldaro.cryptidvx.init.CryptidVxModEntities;
import net.aldaro.cryptidvx.procedures.CryptidBoundingBoxScaleProcedure;
import net.aldaro.cryptidvx.procedures.CryptidCanAttackProcProcedure;
import net.aldaro.cryptidvx.procedures.CryptidDeathTimeIsReachedProcedure;
import net.aldaro.cryptidvx.procedures.CryptidEntityDiesProcedure;
import net.aldaro.cryptidvx.procedures.CryptidOnInitialEntitySpawnProcedure;
import net.aldaro.cryptidvx.procedures.CryptidTickEventHandlerProcProcedure;
import net.aldaro.cryptidvx.procedures.CryptidWanderConditionProcedure;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class CryptidEntity extends Monster implements GeoEntity {
	/**
	 * Each accessor is registered against this class with a serializer that matches its type
	 * argument: boolean, string or int. Every accessor must also get a default in m_8097_, because
	 * the synced data store rejects reads and writes for keys that were never defined for the
	 * entity.
	 */
	public static final EntityDataAccessor<Boolean> SHOOT = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135030_);
	/**
	 * Every DATA_ key from here on is synced, and it is also saved and loaded under "Data" plus
	 * the rest of its name. SHOOT, ANIMATION and TEXTURE above do not follow that pattern: only
	 * TEXTURE is saved, under "Texture".
	 */
	public static final EntityDataAccessor<Boolean> DATA_Chasing = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<Boolean> DATA_IsBeingSeen = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<Boolean> DATA_IsBeingLookedAt = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<Integer> DATA_Attacking = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_AI = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_ScreamTimer = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_ChaseAmbientTimer = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_DespawnTimer = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_ChaseTimer = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_GrabbingPlayer = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_ThrowingPlayer = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_SlamingPlayer = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Boolean> DATA_Climbing = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<Integer> DATA_AmbientTimer = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_GrabPlayerCooldown = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<String> DATA_WalkTarget = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> DATA_ChaseHurtTarget = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<Integer> DATA_ChaseHurtTargetTimer = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_BreakDoorTimer = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_BreakDoorAmount = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_BreakFencesAndPlanksTimer = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_BreakFencesAndPlanksAmount = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Boolean> DATA_HorizontalClimb = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<Integer> DATA_DisappearEventTimer = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_DisappearEventRandomizer = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Boolean> DATA_PlayerNorth = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<Boolean> DATA_PlayerSouth = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<Boolean> DATA_PlayerEast = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<Boolean> DATA_PlayerWest = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<Integer> DATA_ThrowLookX = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_HitAnimationRandomizer = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_ScreamAnimRand = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_CanCryptidKillPlayer = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<String> DATA_AttackAnimation = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<Integer> DATA_ShakingPlayer = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_ShakeLookX = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_ShakeLookZ = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_DropDownScare = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_ConcealSelf = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_PeekFromBehind = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_SprintDisappear = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_JumpUp = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_RunAwayAppearBehind = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_SprintSlam = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_Pacing = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_LookedAtEventRandomizer = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_RandomLookEventCooldown = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_ChaseSection = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_ChaseAmountRandomizer = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_RunToX = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_RunToZ = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_CryptidPacingTimer = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_PacingRandomLength = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_CheckCornerTimer = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_RunAwayScreamTimer = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_AIDisappearTimer = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<String> DATA_RunningAnimation = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> DATA_WalkingAnimation = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> DATA_IdleAnimation = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<Boolean> DATA_PlayerInView = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<Integer> DATA_ClawScrapingTimer = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_TauntingTimer = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_ConcealSelfTimer = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_LifeSpanTimer = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<String> DATA_EventAnimation = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<Boolean> DATA_PlayEventAnimation = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<Integer> DATA_DisappearAnimationRandomizer = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_SprintTakingTooLongTimer = SynchedEntityData.m_135353_(CryptidEntity.class, EntityDataSerializers.f_135028_);
	/**
	 * GeckoLib per-instance animation state. It is created once for each entity and returned from
	 * getAnimatableInstanceCache.
	 */
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * swinging and lastSwing are the attack controller's own timer. They are kept per instance,
	 * and nothing in this class syncs or saves them.
	 */
	private boolean swinging;
	private boolean lastloop;
	private long lastSwing;
	/**
	 * Holds the name of a one-shot animation for the procedure controller, or "empty" when there
	 * is none. It is a plain public field, so this class neither syncs nor saves it.
	 * procedurePredicate sets it back to "empty", and both movementPredicate and
	 * procedurePredicate branch on it.
	 */
	public String animationprocedure = "empty";

	/**
	 * Ignores the contents of the spawn message and builds the entity from the registered CRYPTID
	 * type. The result is the same as constructing from the type directly.
	 */
	public CryptidEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(CryptidVxModEntities.CRYPTID.get(), world);
	}

	/**
	 * Every instance passes through here, whether it is built from the registered type or from a
	 * spawn message. Setup placed here therefore applies on both paths, and it runs before any
	 * goals or synced data are used.
	 */
	public CryptidEntity(EntityType<CryptidEntity> type, Level world) {
		super(type, world);
		f_21364_ = 0;
		m_21557_(false);
		m_274367_(0.6f);
		m_21530_();
	}

	/**
	 * Defines every synced key with its starting value. The string defaults name the animations
	 * the controllers use until other code overwrites them.
	 */
	@Override
	protected void m_8097_() {
		// The parent call must come first so that the inherited keys are defined alongside these
		// ones. Without it, reading those keys would fail.
		super.m_8097_();
		this.f_19804_.m_135372_(SHOOT, false);
		this.f_19804_.m_135372_(ANIMATION, "undefined");
		this.f_19804_.m_135372_(TEXTURE, "cryptid");
		this.f_19804_.m_135372_(DATA_Chasing, false);
		this.f_19804_.m_135372_(DATA_IsBeingSeen, false);
		this.f_19804_.m_135372_(DATA_IsBeingLookedAt, false);
		this.f_19804_.m_135372_(DATA_Attacking, 0);
		this.f_19804_.m_135372_(DATA_AI, 0);
		this.f_19804_.m_135372_(DATA_ScreamTimer, 0);
		this.f_19804_.m_135372_(DATA_ChaseAmbientTimer, 0);
		this.f_19804_.m_135372_(DATA_DespawnTimer, 0);
		this.f_19804_.m_135372_(DATA_ChaseTimer, 0);
		this.f_19804_.m_135372_(DATA_GrabbingPlayer, 0);
		this.f_19804_.m_135372_(DATA_ThrowingPlayer, 0);
		this.f_19804_.m_135372_(DATA_SlamingPlayer, 0);
		this.f_19804_.m_135372_(DATA_Climbing, false);
		this.f_19804_.m_135372_(DATA_AmbientTimer, 0);
		this.f_19804_.m_135372_(DATA_GrabPlayerCooldown, 0);
		// Both target strings start empty. This class only carries, syncs and saves them as plain
		// strings; it never reads them itself.
		this.f_19804_.m_135372_(DATA_WalkTarget, "");
		this.f_19804_.m_135372_(DATA_ChaseHurtTarget, "");
		this.f_19804_.m_135372_(DATA_ChaseHurtTargetTimer, 0);
		this.f_19804_.m_135372_(DATA_BreakDoorTimer, 0);
		this.f_19804_.m_135372_(DATA_BreakDoorAmount, 0);
		this.f_19804_.m_135372_(DATA_BreakFencesAndPlanksTimer, 0);
		this.f_19804_.m_135372_(DATA_BreakFencesAndPlanksAmount, 0);
		this.f_19804_.m_135372_(DATA_HorizontalClimb, false);
		this.f_19804_.m_135372_(DATA_DisappearEventTimer, 0);
		this.f_19804_.m_135372_(DATA_DisappearEventRandomizer, 0);
		this.f_19804_.m_135372_(DATA_PlayerNorth, false);
		this.f_19804_.m_135372_(DATA_PlayerSouth, false);
		this.f_19804_.m_135372_(DATA_PlayerEast, false);
		this.f_19804_.m_135372_(DATA_PlayerWest, false);
		this.f_19804_.m_135372_(DATA_ThrowLookX, 0);
		this.f_19804_.m_135372_(DATA_HitAnimationRandomizer, 0);
		this.f_19804_.m_135372_(DATA_ScreamAnimRand, 0);
		this.f_19804_.m_135372_(DATA_CanCryptidKillPlayer, 0);
		// This is the play-once clip that attackingPredicate starts on each qualifying swing.
		this.f_19804_.m_135372_(DATA_AttackAnimation, "animation.cryptid.slash");
		this.f_19804_.m_135372_(DATA_ShakingPlayer, 0);
		this.f_19804_.m_135372_(DATA_ShakeLookX, 0);
		this.f_19804_.m_135372_(DATA_ShakeLookZ, 0);
		this.f_19804_.m_135372_(DATA_DropDownScare, 0);
		this.f_19804_.m_135372_(DATA_ConcealSelf, 0);
		this.f_19804_.m_135372_(DATA_PeekFromBehind, 0);
		this.f_19804_.m_135372_(DATA_SprintDisappear, 0);
		this.f_19804_.m_135372_(DATA_JumpUp, 0);
		this.f_19804_.m_135372_(DATA_RunAwayAppearBehind, 0);
		this.f_19804_.m_135372_(DATA_SprintSlam, 0);
		this.f_19804_.m_135372_(DATA_Pacing, 0);
		this.f_19804_.m_135372_(DATA_LookedAtEventRandomizer, 0);
		this.f_19804_.m_135372_(DATA_RandomLookEventCooldown, 0);
		this.f_19804_.m_135372_(DATA_ChaseSection, 0);
		this.f_19804_.m_135372_(DATA_ChaseAmountRandomizer, 0);
		this.f_19804_.m_135372_(DATA_RunToX, 0);
		this.f_19804_.m_135372_(DATA_RunToZ, 0);
		this.f_19804_.m_135372_(DATA_CryptidPacingTimer, 0);
		this.f_19804_.m_135372_(DATA_PacingRandomLength, 0);
		this.f_19804_.m_135372_(DATA_CheckCornerTimer, 0);
		this.f_19804_.m_135372_(DATA_RunAwayScreamTimer, 0);
		this.f_19804_.m_135372_(DATA_AIDisappearTimer, 0);
		// The running, walking and idle clip names are kept as synced strings rather than
		// constants, so movementPredicate picks up whatever name is stored at the time it runs.
		this.f_19804_.m_135372_(DATA_RunningAnimation, "animation.cryptid.run");
		this.f_19804_.m_135372_(DATA_WalkingAnimation, "animation.cryptid.walk");
		this.f_19804_.m_135372_(DATA_IdleAnimation, "animation.cryptid.idle");
		this.f_19804_.m_135372_(DATA_PlayerInView, false);
		this.f_19804_.m_135372_(DATA_ClawScrapingTimer, 0);
		this.f_19804_.m_135372_(DATA_TauntingTimer, 0);
		this.f_19804_.m_135372_(DATA_ConcealSelfTimer, 0);
		this.f_19804_.m_135372_(DATA_LifeSpanTimer, 0);
		// This clip is looped only while DATA_PlayEventAnimation is true, and that flag starts
		// false on the next line.
		this.f_19804_.m_135372_(DATA_EventAnimation, "animation.cryptid.climb");
		this.f_19804_.m_135372_(DATA_PlayEventAnimation, false);
		this.f_19804_.m_135372_(DATA_DisappearAnimationRandomizer, 0);
		this.f_19804_.m_135372_(DATA_SprintTakingTooLongTimer, 0);
	}

	/**
	 * Writes the texture name into synced data, so a change reaches the other side without a
	 * separate packet. The value is also saved under "Texture".
	 */
	public void setTexture(String texture) {
		this.f_19804_.m_135381_(TEXTURE, texture);
	}

	/**
	 * Reads the current synced texture name. It is "cryptid" unless it was set or loaded
	 * otherwise.
	 */
	public String getTexture() {
		return this.f_19804_.m_135370_(TEXTURE);
	}

	/**
	 * Builds the spawn packet through Forge's NetworkHooks instead of the vanilla packet. The
	 * PlayMessages.SpawnEntity constructor above takes the matching message.
	 */
	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	/**
	 * Registers the target goal on the target selector and the rest on the goal selector. Within
	 * each selector a lower priority number runs ahead of a higher one.
	 */
	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Targets players only. Both the start check and the continue check also require the
		// attack procedure to return true.
		this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, Player.class, true, false) {
			@Override
			public boolean m_8036_() {
				double x = CryptidEntity.this.m_20185_();
				double y = CryptidEntity.this.m_20186_();
				double z = CryptidEntity.this.m_20189_();
				Entity entity = CryptidEntity.this;
				Level world = CryptidEntity.this.m_9236_();
				// Because the continue check repeats the procedure test, a target already chosen
				// is dropped as soon as the procedure turns false. It does not stay until the
				// target is lost by other means. The local position and world variables are not
				// read.
				return super.m_8036_() && CryptidCanAttackProcProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				double x = CryptidEntity.this.m_20185_();
				double y = CryptidEntity.this.m_20186_();
				double z = CryptidEntity.this.m_20189_();
				Entity entity = CryptidEntity.this;
				Level world = CryptidEntity.this.m_9236_();
				return super.m_8045_() && CryptidCanAttackProcProcedure.execute(entity);
			}
		});
		// Chases at a 2.3 speed multiplier. Unlike the other goals, this one has no procedure
		// gate, so it acts whenever the target goal has supplied a target.
		this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 2.3, false) {
			@Override
			protected double m_6639_(LivingEntity entity) {
				// Returns the same 6.76 for every target, so the value does not depend on the
				// width of this entity or of its target.
				return 6.76;
			}
		});
		// Wanders at speed 1, but only while the wander procedure returns true. That test is
		// repeated in the continue check, so a stroll already under way stops as soon as the
		// procedure turns false.
		this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1) {
			@Override
			public boolean m_8036_() {
				double x = CryptidEntity.this.m_20185_();
				double y = CryptidEntity.this.m_20186_();
				double z = CryptidEntity.this.m_20189_();
				Entity entity = CryptidEntity.this;
				Level world = CryptidEntity.this.m_9236_();
				return super.m_8036_() && CryptidWanderConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				double x = CryptidEntity.this.m_20185_();
				double y = CryptidEntity.this.m_20186_();
				double z = CryptidEntity.this.m_20189_();
				Entity entity = CryptidEntity.this;
				Level world = CryptidEntity.this.m_9236_();
				return super.m_8045_() && CryptidWanderConditionProcedure.execute(entity);
			}
		});
		// Swims at speed 1 with an interval argument of 40. This goal is gated by the same attack
		// procedure as the target goal, at start and while it continues.
		this.f_21345_.m_25352_(4, new RandomSwimmingGoal(this, 1, 40) {
			@Override
			public boolean m_8036_() {
				double x = CryptidEntity.this.m_20185_();
				double y = CryptidEntity.this.m_20186_();
				double z = CryptidEntity.this.m_20189_();
				Entity entity = CryptidEntity.this;
				Level world = CryptidEntity.this.m_9236_();
				return super.m_8036_() && CryptidCanAttackProcProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				double x = CryptidEntity.this.m_20185_();
				double y = CryptidEntity.this.m_20186_();
				double z = CryptidEntity.this.m_20189_();
				Entity entity = CryptidEntity.this;
				Level world = CryptidEntity.this.m_9236_();
				return super.m_8045_() && CryptidCanAttackProcProcedure.execute(entity);
			}
		});
		// Keeps the entity afloat. It has the highest priority number, so it ranks below the other
		// goals in the goal selector.
		this.f_21345_.m_25352_(5, new FloatGoal(this));
	}

	/**
	 * Returns a fixed MobType constant, regardless of the entity's state.
	 */
	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	/**
	 * Returns false for every distance, so being far from players never makes this check remove
	 * the entity.
	 */
	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}

	/**
	 * The step sound is looked up by id on every step and played at volume 0.15 and pitch 1,
	 * whatever the block or position is.
	 */
	@Override
	public void m_7355_(BlockPos pos, BlockState blockIn) {
		this.m_5496_(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.step")), 0.15f, 1);
	}

	/**
	 * Uses one hurt sound for every damage source; the source argument is ignored.
	 */
	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.hurt"));
	}

	@Override
	public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cryptid_vx:entity.cryptid.death"));
	}

	/**
	 * Refuses damage of each listed type, and any damage whose direct source is a thrown potion or
	 * an area effect cloud, by returning false before the parent runs. All other damage goes to
	 * the parent unchanged. Every branch can only return false, so the order of the tests does not
	 * change the result.
	 */
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (source.m_276093_(DamageTypes.f_268631_))
			return false;
		if ((source.m_7640_() instanceof ThrownPotion) || (source.m_7640_() instanceof AreaEffectCloud))
			return false;
		if (source.m_276093_(DamageTypes.f_268671_))
			return false;
		if (source.m_276093_(DamageTypes.f_268585_))
			return false;
		if (source.m_276093_(DamageTypes.f_268722_))
			return false;
		if (source.m_276093_(DamageTypes.f_268450_))
			return false;
		if (source.m_276093_(DamageTypes.f_268526_))
			return false;
		if (source.m_276093_(DamageTypes.f_268482_))
			return false;
		if (source.m_276093_(DamageTypes.f_268493_))
			return false;
		if (source.m_276093_(DamageTypes.f_268641_))
			return false;
		// Only damage that passes every test above reaches the parent's normal handling, including
		// armor and health loss.
		return super.m_6469_(source, amount);
	}

	/**
	 * Parent death handling runs first. The death procedure then receives the world, the position
	 * at death, and the entity credited by the damage source.
	 */
	@Override
	public void m_6667_(DamageSource source) {
		super.m_6667_(source);
		CryptidEntityDiesProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), source.m_7639_());
	}

	/**
	 * The parent's spawn result is kept and returned unchanged. The spawn procedure runs
	 * afterwards, so it sees the entity as the parent left it and can overwrite defaults set
	 * there.
	 */
	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata, @Nullable CompoundTag tag) {
		SpawnGroupData retval = super.m_6518_(world, difficulty, reason, livingdata, tag);
		CryptidOnInitialEntitySpawnProcedure.execute(world, this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
		return retval;
	}

	/**
	 * Writes the texture and every DATA_ key under its own tag, using the writer that matches each
	 * value's type: boolean, int or string. The tag names must match the reader's exactly. SHOOT
	 * and ANIMATION are not written, so after loading they hold their m_8097_ defaults.
	 */
	@Override
	public void m_7380_(CompoundTag compound) {
		// The parent writes first, so its own tags sit in the same compound as these. A tag name
		// reused here would overwrite the parent's entry.
		super.m_7380_(compound);
		compound.m_128359_("Texture", this.getTexture());
		compound.m_128379_("DataChasing", this.f_19804_.m_135370_(DATA_Chasing));
		compound.m_128379_("DataIsBeingSeen", this.f_19804_.m_135370_(DATA_IsBeingSeen));
		compound.m_128379_("DataIsBeingLookedAt", this.f_19804_.m_135370_(DATA_IsBeingLookedAt));
		compound.m_128405_("DataAttacking", this.f_19804_.m_135370_(DATA_Attacking));
		compound.m_128405_("DataAI", this.f_19804_.m_135370_(DATA_AI));
		compound.m_128405_("DataScreamTimer", this.f_19804_.m_135370_(DATA_ScreamTimer));
		compound.m_128405_("DataChaseAmbientTimer", this.f_19804_.m_135370_(DATA_ChaseAmbientTimer));
		compound.m_128405_("DataDespawnTimer", this.f_19804_.m_135370_(DATA_DespawnTimer));
		compound.m_128405_("DataChaseTimer", this.f_19804_.m_135370_(DATA_ChaseTimer));
		compound.m_128405_("DataGrabbingPlayer", this.f_19804_.m_135370_(DATA_GrabbingPlayer));
		compound.m_128405_("DataThrowingPlayer", this.f_19804_.m_135370_(DATA_ThrowingPlayer));
		compound.m_128405_("DataSlamingPlayer", this.f_19804_.m_135370_(DATA_SlamingPlayer));
		compound.m_128379_("DataClimbing", this.f_19804_.m_135370_(DATA_Climbing));
		compound.m_128405_("DataAmbientTimer", this.f_19804_.m_135370_(DATA_AmbientTimer));
		compound.m_128405_("DataGrabPlayerCooldown", this.f_19804_.m_135370_(DATA_GrabPlayerCooldown));
		compound.m_128359_("DataWalkTarget", this.f_19804_.m_135370_(DATA_WalkTarget));
		compound.m_128359_("DataChaseHurtTarget", this.f_19804_.m_135370_(DATA_ChaseHurtTarget));
		compound.m_128405_("DataChaseHurtTargetTimer", this.f_19804_.m_135370_(DATA_ChaseHurtTargetTimer));
		compound.m_128405_("DataBreakDoorTimer", this.f_19804_.m_135370_(DATA_BreakDoorTimer));
		compound.m_128405_("DataBreakDoorAmount", this.f_19804_.m_135370_(DATA_BreakDoorAmount));
		compound.m_128405_("DataBreakFencesAndPlanksTimer", this.f_19804_.m_135370_(DATA_BreakFencesAndPlanksTimer));
		compound.m_128405_("DataBreakFencesAndPlanksAmount", this.f_19804_.m_135370_(DATA_BreakFencesAndPlanksAmount));
		compound.m_128379_("DataHorizontalClimb", this.f_19804_.m_135370_(DATA_HorizontalClimb));
		compound.m_128405_("DataDisappearEventTimer", this.f_19804_.m_135370_(DATA_DisappearEventTimer));
		compound.m_128405_("DataDisappearEventRandomizer", this.f_19804_.m_135370_(DATA_DisappearEventRandomizer));
		compound.m_128379_("DataPlayerNorth", this.f_19804_.m_135370_(DATA_PlayerNorth));
		compound.m_128379_("DataPlayerSouth", this.f_19804_.m_135370_(DATA_PlayerSouth));
		compound.m_128379_("DataPlayerEast", this.f_19804_.m_135370_(DATA_PlayerEast));
		compound.m_128379_("DataPlayerWest", this.f_19804_.m_135370_(DATA_PlayerWest));
		compound.m_128405_("DataThrowLookX", this.f_19804_.m_135370_(DATA_ThrowLookX));
		compound.m_128405_("DataHitAnimationRandomizer", this.f_19804_.m_135370_(DATA_HitAnimationRandomizer));
		compound.m_128405_("DataScreamAnimRand", this.f_19804_.m_135370_(DATA_ScreamAnimRand));
		compound.m_128405_("DataCanCryptidKillPlayer", this.f_19804_.m_135370_(DATA_CanCryptidKillPlayer));
		compound.m_128359_("DataAttackAnimation", this.f_19804_.m_135370_(DATA_AttackAnimation));
		compound.m_128405_("DataShakingPlayer", this.f_19804_.m_135370_(DATA_ShakingPlayer));
		compound.m_128405_("DataShakeLookX", this.f_19804_.m_135370_(DATA_ShakeLookX));
		compound.m_128405_("DataShakeLookZ", this.f_19804_.m_135370_(DATA_ShakeLookZ));
		compound.m_128405_("DataDropDownScare", this.f_19804_.m_135370_(DATA_DropDownScare));
		compound.m_128405_("DataConcealSelf", this.f_19804_.m_135370_(DATA_ConcealSelf));
		compound.m_128405_("DataPeekFromBehind", this.f_19804_.m_135370_(DATA_PeekFromBehind));
		compound.m_128405_("DataSprintDisappear", this.f_19804_.m_135370_(DATA_SprintDisappear));
		compound.m_128405_("DataJumpUp", this.f_19804_.m_135370_(DATA_JumpUp));
		compound.m_128405_("DataRunAwayAppearBehind", this.f_19804_.m_135370_(DATA_RunAwayAppearBehind));
		compound.m_128405_("DataSprintSlam", this.f_19804_.m_135370_(DATA_SprintSlam));
		compound.m_128405_("DataPacing", this.f_19804_.m_135370_(DATA_Pacing));
		compound.m_128405_("DataLookedAtEventRandomizer", this.f_19804_.m_135370_(DATA_LookedAtEventRandomizer));
		compound.m_128405_("DataRandomLookEventCooldown", this.f_19804_.m_135370_(DATA_RandomLookEventCooldown));
		compound.m_128405_("DataChaseSection", this.f_19804_.m_135370_(DATA_ChaseSection));
		compound.m_128405_("DataChaseAmountRandomizer", this.f_19804_.m_135370_(DATA_ChaseAmountRandomizer));
		compound.m_128405_("DataRunToX", this.f_19804_.m_135370_(DATA_RunToX));
		compound.m_128405_("DataRunToZ", this.f_19804_.m_135370_(DATA_RunToZ));
		compound.m_128405_("DataCryptidPacingTimer", this.f_19804_.m_135370_(DATA_CryptidPacingTimer));
		compound.m_128405_("DataPacingRandomLength", this.f_19804_.m_135370_(DATA_PacingRandomLength));
		compound.m_128405_("DataCheckCornerTimer", this.f_19804_.m_135370_(DATA_CheckCornerTimer));
		compound.m_128405_("DataRunAwayScreamTimer", this.f_19804_.m_135370_(DATA_RunAwayScreamTimer));
		compound.m_128405_("DataAIDisappearTimer", this.f_19804_.m_135370_(DATA_AIDisappearTimer));
		compound.m_128359_("DataRunningAnimation", this.f_19804_.m_135370_(DATA_RunningAnimation));
		compound.m_128359_("DataWalkingAnimation", this.f_19804_.m_135370_(DATA_WalkingAnimation));
		compound.m_128359_("DataIdleAnimation", this.f_19804_.m_135370_(DATA_IdleAnimation));
		compound.m_128379_("DataPlayerInView", this.f_19804_.m_135370_(DATA_PlayerInView));
		compound.m_128405_("DataClawScrapingTimer", this.f_19804_.m_135370_(DATA_ClawScrapingTimer));
		compound.m_128405_("DataTauntingTimer", this.f_19804_.m_135370_(DATA_TauntingTimer));
		compound.m_128405_("DataConcealSelfTimer", this.f_19804_.m_135370_(DATA_ConcealSelfTimer));
		compound.m_128405_("DataLifeSpanTimer", this.f_19804_.m_135370_(DATA_LifeSpanTimer));
		compound.m_128359_("DataEventAnimation", this.f_19804_.m_135370_(DATA_EventAnimation));
		compound.m_128379_("DataPlayEventAnimation", this.f_19804_.m_135370_(DATA_PlayEventAnimation));
		compound.m_128405_("DataDisappearAnimationRandomizer", this.f_19804_.m_135370_(DATA_DisappearAnimationRandomizer));
		compound.m_128405_("DataSprintTakingTooLongTimer", this.f_19804_.m_135370_(DATA_SprintTakingTooLongTimer));
	}

	/**
	 * Each value is applied only if its tag exists. A save missing a tag keeps that key's default,
	 * and renaming a tag on only one side would silently reset the value to its default.
	 */
	@Override
	public void m_7378_(CompoundTag compound) {
		// The parent state is restored before these values are set back into synced data.
		super.m_7378_(compound);
		// Reads the texture through setTexture, so a loaded texture is also pushed out through
		// synced data.
		if (compound.m_128441_("Texture"))
			this.setTexture(compound.m_128461_("Texture"));
		if (compound.m_128441_("DataChasing"))
			this.f_19804_.m_135381_(DATA_Chasing, compound.m_128471_("DataChasing"));
		if (compound.m_128441_("DataIsBeingSeen"))
			this.f_19804_.m_135381_(DATA_IsBeingSeen, compound.m_128471_("DataIsBeingSeen"));
		if (compound.m_128441_("DataIsBeingLookedAt"))
			this.f_19804_.m_135381_(DATA_IsBeingLookedAt, compound.m_128471_("DataIsBeingLookedAt"));
		if (compound.m_128441_("DataAttacking"))
			this.f_19804_.m_135381_(DATA_Attacking, compound.m_128451_("DataAttacking"));
		if (compound.m_128441_("DataAI"))
			this.f_19804_.m_135381_(DATA_AI, compound.m_128451_("DataAI"));
		if (compound.m_128441_("DataScreamTimer"))
			this.f_19804_.m_135381_(DATA_ScreamTimer, compound.m_128451_("DataScreamTimer"));
		if (compound.m_128441_("DataChaseAmbientTimer"))
			this.f_19804_.m_135381_(DATA_ChaseAmbientTimer, compound.m_128451_("DataChaseAmbientTimer"));
		if (compound.m_128441_("DataDespawnTimer"))
			this.f_19804_.m_135381_(DATA_DespawnTimer, compound.m_128451_("DataDespawnTimer"));
		if (compound.m_128441_("DataChaseTimer"))
			this.f_19804_.m_135381_(DATA_ChaseTimer, compound.m_128451_("DataChaseTimer"));
		if (compound.m_128441_("DataGrabbingPlayer"))
			this.f_19804_.m_135381_(DATA_GrabbingPlayer, compound.m_128451_("DataGrabbingPlayer"));
		if (compound.m_128441_("DataThrowingPlayer"))
			this.f_19804_.m_135381_(DATA_ThrowingPlayer, compound.m_128451_("DataThrowingPlayer"));
		if (compound.m_128441_("DataSlamingPlayer"))
			this.f_19804_.m_135381_(DATA_SlamingPlayer, compound.m_128451_("DataSlamingPlayer"));
		if (compound.m_128441_("DataClimbing"))
			this.f_19804_.m_135381_(DATA_Climbing, compound.m_128471_("DataClimbing"));
		if (compound.m_128441_("DataAmbientTimer"))
			this.f_19804_.m_135381_(DATA_AmbientTimer, compound.m_128451_("DataAmbientTimer"));
		if (compound.m_128441_("DataGrabPlayerCooldown"))
			this.f_19804_.m_135381_(DATA_GrabPlayerCooldown, compound.m_128451_("DataGrabPlayerCooldown"));
		if (compound.m_128441_("DataWalkTarget"))
			this.f_19804_.m_135381_(DATA_WalkTarget, compound.m_128461_("DataWalkTarget"));
		if (compound.m_128441_("DataChaseHurtTarget"))
			this.f_19804_.m_135381_(DATA_ChaseHurtTarget, compound.m_128461_("DataChaseHurtTarget"));
		if (compound.m_128441_("DataChaseHurtTargetTimer"))
			this.f_19804_.m_135381_(DATA_ChaseHurtTargetTimer, compound.m_128451_("DataChaseHurtTargetTimer"));
		if (compound.m_128441_("DataBreakDoorTimer"))
			this.f_19804_.m_135381_(DATA_BreakDoorTimer, compound.m_128451_("DataBreakDoorTimer"));
		if (compound.m_128441_("DataBreakDoorAmount"))
			this.f_19804_.m_135381_(DATA_BreakDoorAmount, compound.m_128451_("DataBreakDoorAmount"));
		if (compound.m_128441_("DataBreakFencesAndPlanksTimer"))
			this.f_19804_.m_135381_(DATA_BreakFencesAndPlanksTimer, compound.m_128451_("DataBreakFencesAndPlanksTimer"));
		if (compound.m_128441_("DataBreakFencesAndPlanksAmount"))
			this.f_19804_.m_135381_(DATA_BreakFencesAndPlanksAmount, compound.m_128451_("DataBreakFencesAndPlanksAmount"));
		if (compound.m_128441_("DataHorizontalClimb"))
			this.f_19804_.m_135381_(DATA_HorizontalClimb, compound.m_128471_("DataHorizontalClimb"));
		if (compound.m_128441_("DataDisappearEventTimer"))
			this.f_19804_.m_135381_(DATA_DisappearEventTimer, compound.m_128451_("DataDisappearEventTimer"));
		if (compound.m_128441_("DataDisappearEventRandomizer"))
			this.f_19804_.m_135381_(DATA_DisappearEventRandomizer, compound.m_128451_("DataDisappearEventRandomizer"));
		if (compound.m_128441_("DataPlayerNorth"))
			this.f_19804_.m_135381_(DATA_PlayerNorth, compound.m_128471_("DataPlayerNorth"));
		if (compound.m_128441_("DataPlayerSouth"))
			this.f_19804_.m_135381_(DATA_PlayerSouth, compound.m_128471_("DataPlayerSouth"));
		if (compound.m_128441_("DataPlayerEast"))
			this.f_19804_.m_135381_(DATA_PlayerEast, compound.m_128471_("DataPlayerEast"));
		if (compound.m_128441_("DataPlayerWest"))
			this.f_19804_.m_135381_(DATA_PlayerWest, compound.m_128471_("DataPlayerWest"));
		if (compound.m_128441_("DataThrowLookX"))
			this.f_19804_.m_135381_(DATA_ThrowLookX, compound.m_128451_("DataThrowLookX"));
		if (compound.m_128441_("DataHitAnimationRandomizer"))
			this.f_19804_.m_135381_(DATA_HitAnimationRandomizer, compound.m_128451_("DataHitAnimationRandomizer"));
		if (compound.m_128441_("DataScreamAnimRand"))
			this.f_19804_.m_135381_(DATA_ScreamAnimRand, compound.m_128451_("DataScreamAnimRand"));
		if (compound.m_128441_("DataCanCryptidKillPlayer"))
			this.f_19804_.m_135381_(DATA_CanCryptidKillPlayer, compound.m_128451_("DataCanCryptidKillPlayer"));
		if (compound.m_128441_("DataAttackAnimation"))
			this.f_19804_.m_135381_(DATA_AttackAnimation, compound.m_128461_("DataAttackAnimation"));
		if (compound.m_128441_("DataShakingPlayer"))
			this.f_19804_.m_135381_(DATA_ShakingPlayer, compound.m_128451_("DataShakingPlayer"));
		if (compound.m_128441_("DataShakeLookX"))
			this.f_19804_.m_135381_(DATA_ShakeLookX, compound.m_128451_("DataShakeLookX"));
		if (compound.m_128441_("DataShakeLookZ"))
			this.f_19804_.m_135381_(DATA_ShakeLookZ, compound.m_128451_("DataShakeLookZ"));
		if (compound.m_128441_("DataDropDownScare"))
			this.f_19804_.m_135381_(DATA_DropDownScare, compound.m_128451_("DataDropDownScare"));
		if (compound.m_128441_("DataConcealSelf"))
			this.f_19804_.m_135381_(DATA_ConcealSelf, compound.m_128451_("DataConcealSelf"));
		if (compound.m_128441_("DataPeekFromBehind"))
			this.f_19804_.m_135381_(DATA_PeekFromBehind, compound.m_128451_("DataPeekFromBehind"));
		if (compound.m_128441_("DataSprintDisappear"))
			this.f_19804_.m_135381_(DATA_SprintDisappear, compound.m_128451_("DataSprintDisappear"));
		if (compound.m_128441_("DataJumpUp"))
			this.f_19804_.m_135381_(DATA_JumpUp, compound.m_128451_("DataJumpUp"));
		if (compound.m_128441_("DataRunAwayAppearBehind"))
			this.f_19804_.m_135381_(DATA_RunAwayAppearBehind, compound.m_128451_("DataRunAwayAppearBehind"));
		if (compound.m_128441_("DataSprintSlam"))
			this.f_19804_.m_135381_(DATA_SprintSlam, compound.m_128451_("DataSprintSlam"));
		if (compound.m_128441_("DataPacing"))
			this.f_19804_.m_135381_(DATA_Pacing, compound.m_128451_("DataPacing"));
		if (compound.m_128441_("DataLookedAtEventRandomizer"))
			this.f_19804_.m_135381_(DATA_LookedAtEventRandomizer, compound.m_128451_("DataLookedAtEventRandomizer"));
		if (compound.m_128441_("DataRandomLookEventCooldown"))
			this.f_19804_.m_135381_(DATA_RandomLookEventCooldown, compound.m_128451_("DataRandomLookEventCooldown"));
		if (compound.m_128441_("DataChaseSection"))
			this.f_19804_.m_135381_(DATA_ChaseSection, compound.m_128451_("DataChaseSection"));
		if (compound.m_128441_("DataChaseAmountRandomizer"))
			this.f_19804_.m_135381_(DATA_ChaseAmountRandomizer, compound.m_128451_("DataChaseAmountRandomizer"));
		if (compound.m_128441_("DataRunToX"))
			this.f_19804_.m_135381_(DATA_RunToX, compound.m_128451_("DataRunToX"));
		if (compound.m_128441_("DataRunToZ"))
			this.f_19804_.m_135381_(DATA_RunToZ, compound.m_128451_("DataRunToZ"));
		if (compound.m_128441_("DataCryptidPacingTimer"))
			this.f_19804_.m_135381_(DATA_CryptidPacingTimer, compound.m_128451_("DataCryptidPacingTimer"));
		if (compound.m_128441_("DataPacingRandomLength"))
			this.f_19804_.m_135381_(DATA_PacingRandomLength, compound.m_128451_("DataPacingRandomLength"));
		if (compound.m_128441_("DataCheckCornerTimer"))
			this.f_19804_.m_135381_(DATA_CheckCornerTimer, compound.m_128451_("DataCheckCornerTimer"));
		if (compound.m_128441_("DataRunAwayScreamTimer"))
			this.f_19804_.m_135381_(DATA_RunAwayScreamTimer, compound.m_128451_("DataRunAwayScreamTimer"));
		if (compound.m_128441_("DataAIDisappearTimer"))
			this.f_19804_.m_135381_(DATA_AIDisappearTimer, compound.m_128451_("DataAIDisappearTimer"));
		if (compound.m_128441_("DataRunningAnimation"))
			this.f_19804_.m_135381_(DATA_RunningAnimation, compound.m_128461_("DataRunningAnimation"));
		if (compound.m_128441_("DataWalkingAnimation"))
			this.f_19804_.m_135381_(DATA_WalkingAnimation, compound.m_128461_("DataWalkingAnimation"));
		if (compound.m_128441_("DataIdleAnimation"))
			this.f_19804_.m_135381_(DATA_IdleAnimation, compound.m_128461_("DataIdleAnimation"));
		if (compound.m_128441_("DataPlayerInView"))
			this.f_19804_.m_135381_(DATA_PlayerInView, compound.m_128471_("DataPlayerInView"));
		if (compound.m_128441_("DataClawScrapingTimer"))
			this.f_19804_.m_135381_(DATA_ClawScrapingTimer, compound.m_128451_("DataClawScrapingTimer"));
		if (compound.m_128441_("DataTauntingTimer"))
			this.f_19804_.m_135381_(DATA_TauntingTimer, compound.m_128451_("DataTauntingTimer"));
		if (compound.m_128441_("DataConcealSelfTimer"))
			this.f_19804_.m_135381_(DATA_ConcealSelfTimer, compound.m_128451_("DataConcealSelfTimer"));
		if (compound.m_128441_("DataLifeSpanTimer"))
			this.f_19804_.m_135381_(DATA_LifeSpanTimer, compound.m_128451_("DataLifeSpanTimer"));
		if (compound.m_128441_("DataEventAnimation"))
			this.f_19804_.m_135381_(DATA_EventAnimation, compound.m_128461_("DataEventAnimation"));
		if (compound.m_128441_("DataPlayEventAnimation"))
			this.f_19804_.m_135381_(DATA_PlayEventAnimation, compound.m_128471_("DataPlayEventAnimation"));
		if (compound.m_128441_("DataDisappearAnimationRandomizer"))
			this.f_19804_.m_135381_(DATA_DisappearAnimationRandomizer, compound.m_128451_("DataDisappearAnimationRandomizer"));
		if (compound.m_128441_("DataSprintTakingTooLongTimer"))
			this.f_19804_.m_135381_(DATA_SprintTakingTooLongTimer, compound.m_128451_("DataSprintTakingTooLongTimer"));
	}

	/**
	 * Each tick, the parent update runs first, then the tick procedure with the current world and
	 * position, and then the size is refreshed.
	 */
	@Override
	public void m_6075_() {
		super.m_6075_();
		// The procedure receives the position after the parent's movement for this tick.
		CryptidTickEventHandlerProcProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
		// Refreshing the dimensions calls m_6972_ and therefore the scale procedure. Because this
		// comes after the tick procedure, any change that procedure makes to the scale takes
		// effect in the same tick.
		this.m_6210_();
	}

	/**
	 * Scales the parent's size for the pose by the number the scale procedure returns, cast to
	 * float. For example, a result of 1.5 makes both width and height 1.5 times the pose's base
	 * size. This runs on every refresh, so the size can change from tick to tick.
	 */
	@Override
	public EntityDimensions m_6972_(Pose pose) {
		Entity entity = this;
		Level world = this.m_9236_();
		double x = this.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();
		return super.m_6972_(pose).m_20388_((float) CryptidBoundingBoxScaleProcedure.execute(world, x, y, z, entity));
	}

	public static void init() {
	}

	/**
	 * Starts from the Mob base attribute set and sets six base values on top of it. The attributes
	 * can be read only from the field names shown, so no meaning is assumed for them here.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.2);
		builder = builder.m_22268_(Attributes.f_22276_, 150);
		builder = builder.m_22268_(Attributes.f_22284_, 2);
		builder = builder.m_22268_(Attributes.f_22281_, 1);
		builder = builder.m_22268_(Attributes.f_22277_, 32);
		builder = builder.m_22268_(Attributes.f_22278_, 0.6);
		return builder;
	}

	/**
	 * Chooses the looping movement clip while no procedure animation is set. Once
	 * animationprocedure holds a name, this returns STOP and the procedure controller plays alone.
	 */
	private PlayState movementPredicate(AnimationState event) {
		if (animationprocedure.equals("empty")) {
			// A pending event animation takes precedence over swimming, running, idle and walking.
			// Whatever name DATA_EventAnimation holds is looped until the flag is cleared.
			if (this.f_19804_.m_135370_(DATA_PlayEventAnimation)) {
				return event.setAndContinue(RawAnimation.begin().thenLoop(this.f_19804_.m_135370_(DATA_EventAnimation)));
			}
			// Enters the idle group when the entity is not moving and the limb swing is strictly
			// between -0.15 and 0.15, or when either m_5912_ or m_20072_ holds. For example, not
			// moving with a swing of 0.1 gives idle. Not moving with a swing of 0.2, and neither
			// state holding, falls through to walking.
			if ((!event.isMoving() && event.getLimbSwingAmount() > -0.15f && event.getLimbSwingAmount() < 0.15f) || this.m_5912_() || this.m_20072_()) {
				// The swim loop is checked first in this group, so it wins whenever m_20072_ is
				// true, even while moving or when m_5912_ holds.
				if (this.m_20072_()) {
					return event.setAndContinue(RawAnimation.begin().thenLoop("animation.cryptid.swim"));
				}
				// This is reached only when m_20072_ is false. It is the only path to the running
				// clip, and it needs both m_5912_ and movement. Moving without m_5912_ gives the
				// walking clip instead.
				if (this.m_5912_() && event.isMoving() && !this.m_20072_()) {
					return event.setAndContinue(RawAnimation.begin().thenLoop(this.f_19804_.m_135370_(DATA_RunningAnimation)));
				}
				// Idle covers the remaining cases in this group, including m_5912_ holding while
				// standing still.
				return event.setAndContinue(RawAnimation.begin().thenLoop(this.f_19804_.m_135370_(DATA_IdleAnimation)));
			}
			// Any movement that did not match the idle group loops the walking clip named in
			// synced data.
			return event.setAndContinue(RawAnimation.begin().thenLoop(this.f_19804_.m_135370_(DATA_WalkingAnimation)));
		}
		// Returning STOP here leaves the procedure controller to play its one-shot clip without a
		// movement loop mixed in.
		return PlayState.STOP;
	}

	/**
	 * Tracks a swing timer and starts the attack clip once for each qualifying swing. It always
	 * returns CONTINUE, so this controller never stops itself.
	 */
	private PlayState attackingPredicate(AnimationState event) {
		double d0 = this.m_20185_() - this.f_19790_;
		double d1 = this.m_20189_() - this.f_19792_;
		float velocity = (float) Math.sqrt(d0 * d0 + d1 * d1);
		// A positive value from m_21324_ for this partial tick starts a swing and records the
		// current game time. While a swing is active, it is not restarted.
		if ((this.m_21324_(event.getPartialTick()) > 0f) && !this.swinging) {
			this.swinging = true;
			this.lastSwing = this.m_9236_().m_46467_();
		}
		// A swing lasts 7 ticks of game time. For example, a swing recorded at 1000 stays active
		// at 1006 and clears at 1007, because 1000 + 7 <= 1007.
		if (this.swinging && this.lastSwing + 7 <= this.m_9236_().m_46467_()) {
			this.swinging = false;
		}
		// The attack clip starts only when all ten counters are zero and the controller has
		// finished its previous clip. Any of those counters being nonzero suppresses the swing
		// animation, and a clip already playing is never restarted halfway.
		if (this.swinging && this.f_19804_.m_135370_(DATA_SlamingPlayer) == 0 && this.f_19804_.m_135370_(DATA_ThrowingPlayer) == 0 && this.f_19804_.m_135370_(DATA_GrabbingPlayer) == 0
				&& this.f_19804_.m_135370_(DATA_DisappearEventTimer) == 0 && this.f_19804_.m_135370_(DATA_ShakingPlayer) == 0 && this.f_19804_.m_135370_(DATA_DropDownScare) == 0
				&& this.f_19804_.m_135370_(DATA_SprintDisappear) == 0 && this.f_19804_.m_135370_(DATA_SprintSlam) == 0 && this.f_19804_.m_135370_(DATA_JumpUp) == 0
				&& this.f_19804_.m_135370_(DATA_RunAwayAppearBehind) == 0 && event.getController().getAnimationState() == AnimationController.State.STOPPED) {
			// The reset lets the same play-once clip start again from the beginning after an
			// earlier run has finished.
			event.getController().forceAnimationReset();
			return event.setAndContinue(RawAnimation.begin().thenPlay(this.f_19804_.m_135370_(DATA_AttackAnimation)));
		}
		// Returning CONTINUE when no new swing starts lets an attack clip already playing run to
		// its end.
		return PlayState.CONTINUE;
	}

	/**
	 * Plays animationprocedure once, and only after the controller has finished what it was
	 * playing before.
	 */
	private PlayState procedurePredicate(AnimationState event) {
		// Waits for a stopped controller, so a new name does not cut into a clip that is still
		// running. The name is checked for "empty" again below, so the two branches cover every
		// case.
		if (!animationprocedure.equals("empty") && event.getController().getAnimationState() == AnimationController.State.STOPPED) {
			event.getController().setAnimation(RawAnimation.begin().thenPlay(animationprocedure));
			// If the controller still reports stopped right after the request, the name is cleared
			// back to "empty" and the controller is reset. On its next call, movementPredicate
			// takes over again.
			if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
				animationprocedure = "empty";
				event.getController().forceAnimationReset();
			}
		} else if (animationprocedure.equals("empty")) {
			// With no name pending, this controller stops, leaving movementPredicate to drive the
			// model.
			return PlayState.STOP;
		}
		return PlayState.CONTINUE;
	}

	/**
	 * Counts up a field once per call. When the count reaches exactly 20, the entity is removed
	 * and the death-time procedure runs. The test is ==, so it fires only once even if calls
	 * continue past 20.
	 */
	@Override
	protected void m_6153_() {
		++this.f_20919_;
		if (this.f_20919_ == 20) {
			// Removal is marked with the KILLED reason before m_21226_ and the procedure run. The
			// procedure therefore receives an entity that is already flagged as removed.
			this.m_142687_(CryptidEntity.RemovalReason.KILLED);
			this.m_21226_();
			CryptidDeathTimeIsReachedProcedure.execute(this.m_9236_(), this);
		}
	}

	/**
	 * Reads the synced ANIMATION key, which starts as "undefined". None of the three predicates
	 * read this key; they read animationprocedure instead.
	 */
	public String getSyncedAnimation() {
		return this.f_19804_.m_135370_(ANIMATION);
	}

	/**
	 * Writes ANIMATION into synced data. This does not change animationprocedure, so it does not
	 * by itself start the procedure controller.
	 */
	public void setAnimation(String animation) {
		this.f_19804_.m_135381_(ANIMATION, animation);
	}

	/**
	 * Registers three controllers that run side by side, each with a 4-tick transition between
	 * clips. Movement and procedure take turns based on animationprocedure, while attacking layers
	 * its swing clip over whichever of them is active.
	 */
	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		data.add(new AnimationController(this, "movement", 4, this::movementPredicate));
		data.add(new AnimationController(this, "attacking", 4, this::attackingPredicate));
		data.add(new AnimationController(this, "procedure", 4, this::procedurePredicate));
	}

	/**
	 * Returns the cache created once in the field initializer. The same instance is returned on
	 * every call for the life of the entity.
	 */
	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
