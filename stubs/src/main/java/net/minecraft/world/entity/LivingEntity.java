// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;

/** A living entity: health, hurt (after Forge's LivingAttackEvent), death, effects, attributes, its own movement with gravity, and line of sight. */
public abstract class LivingEntity extends Entity {
	private final AttributeSupplier attributes;
	private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
	private float health;
	private boolean dead;
	private int invulnerableTime;
	private float lastHurt;
	private int swingTime = -1;
	private float walkSpeed;
	protected ItemStack mainHand = ItemStack.f_41583_;
	protected ItemStack offHand = ItemStack.f_41583_;
	private InteractionHand usingHand;
	public int f_20919_;
	public float f_20883_;
	public float f_20884_;
	public float f_20885_;
	public float f_20886_;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		this.attributes = DefaultAttributes.m_22297_(type);
		this.health = m_21233_();
	}

	public double m_21133_(Attribute attribute) {
		return attributes.m_22245_(attribute);
	}

	public float m_21223_() {
		return health;
	}

	public void m_21153_(float value) {
		health = Math.max(0, Math.min(value, m_21233_()));
	}

	public float m_21233_() {
		return (float) m_21133_(Attributes.f_22276_);
	}

	public boolean m_21224_() {
		return health <= 0;
	}

	@Override
	public boolean m_6084_() {
		return super.m_6084_() && health > 0;
	}

	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	public ItemStack m_21205_() {
		return mainHand;
	}

	public ItemStack m_21206_() {
		return offHand;
	}

	/** Blocking: using a shield held in either hand. */
	public boolean m_21254_() {
		// Minecraft counts a shield as blocking only after 5 ticks of use; here it blocks from the
		// first tick.
		return usingHand != null && m_21120_(usingHand).m_41720_() instanceof ShieldItem;
	}

	public ItemStack m_21120_(InteractionHand hand) {
		return hand == InteractionHand.MAIN_HAND ? mainHand : offHand;
	}

	public void m_21008_(InteractionHand hand, ItemStack stack) {
		if (hand == InteractionHand.MAIN_HAND)
			mainHand = stack;
		else
			offHand = stack;
	}

	public void m_6672_(InteractionHand hand) {
		usingHand = hand;
	}

	@Override
	public void m_5616_(float rot) {
		f_20885_ = rot;
	}

	@Override
	public void m_5618_(float rot) {
		f_20883_ = rot;
	}

	public boolean m_7292_(MobEffectInstance effect) {
		// An existing effect of the same kind is replaced outright, where Minecraft merges the two
		// and keeps the stronger or longer one.
		if (!effects.containsKey(effect.m_19544_()))
			Main.print("effect " + effect.m_19544_() + " on " + this + " for " + effect.m_19557_() + " ticks, amplifier " + effect.m_19564_());
		effects.put(effect.m_19544_(), effect);
		return true;
	}

	public boolean m_21023_(MobEffect effect) {
		return effects.containsKey(effect);
	}

	/** Walking speed per tick: the movement speed attribute, less 15% for each level of slowness. */
	public double movementSpeed() {
		MobEffectInstance slowness = effects.get(MobEffects.f_19597_);
		return m_21133_(Attributes.f_22279_) * (slowness == null ? 1 : Math.max(0, 1 - 0.15 * (slowness.m_19564_() + 1)));
	}

	public float m_21324_(float partialTick) {
		return swingTime < 0 ? 0 : (swingTime + partialTick) / 6.0F;
	}

	public void swing() {
		swingTime = 0;
	}

	/** How fast the legs move, from the distance walked in the last tick (0 to 1). */
	public float walkSpeed() {
		return walkSpeed;
	}

	public SoundEvent m_7975_(DamageSource source) {
		return null;
	}

	public SoundEvent m_5592_() {
		return null;
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (m_9236_().m_5776_() || MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount)))
			return false;
		if (m_213877_() || health <= 0)
			return false;
		// Any hit with a causing entity is blocked, from any side. Minecraft checks the angle to
		// the source position and lets some damage types through.
		if (amount > 0 && m_21254_() && source.m_7639_() != null) {
			Main.print("blocked " + source.type().f_268677_() + " with a shield: " + this);
			return false;
		}
		float applied = amount;
		if (invulnerableTime > 10) {
			if (amount <= lastHurt)
				return false;
			applied = amount - lastHurt;
		} else {
			invulnerableTime = 20;
		}
		lastHurt = amount;
		double armor = m_21133_(Attributes.f_22284_);
		// Armor applies to every damage type here and ignores toughness. Armor 10 against 6 damage
		// gives max(2, 7) = 7, leaving 6 * 18/25 = 4.32. Minecraft skips armor for damage types
		// tagged as bypassing it.
		applied = (float) (applied * (1 - Math.min(20, Math.max(armor / 5, armor - applied / 2)) / 25));
		health = Math.max(0, health - applied);
		Main.print(String.format(Locale.ROOT, "damage %s %.1f (%s), health %.1f/%.1f", this, applied, source.type().f_268677_(), health, m_21233_()));
		if (health <= 0) {
			m_6667_(source);
		} else {
			SoundEvent hurt = m_7975_(source);
			if (hurt != null)
				m_5496_(hurt, 1, 1);
		}
		return true;
	}

	@Override
	public void m_6074_() {
		m_6469_(m_9236_().damageSource(DamageTypes.GENERIC_KILL, null), Float.MAX_VALUE);
	}

	public void m_6667_(DamageSource source) {
		// Minecraft's death also posts LivingDeathEvent, drops loot and credits the killer; here
		// it only logs and plays the death sound.
		if (dead)
			return;
		dead = true;
		Main.print("death " + this + " by " + source.type().f_268677_() + (source.m_7639_() == null ? "" : " from " + source.m_7639_()));
		SoundEvent death = m_5592_();
		if (death != null)
			m_5496_(death, 1, 1);
	}

	/** The body stays 20 ticks, then goes in a puff of smoke. */
	protected void m_6153_() {
		++f_20919_;
		if (f_20919_ == 20 && m_9236_() instanceof ServerLevel level) {
			level.m_8767_(ParticleTypes.f_123759_, m_20185_(), m_20186_() + m_20206_() / 2, m_20189_(), 20, m_20205_() / 2, m_20206_() / 2, m_20205_() / 2, 0.02);
			m_142687_(RemovalReason.KILLED);
		}
	}

	public void m_21226_() {
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		f_20884_ = f_20883_;
		f_20886_ = f_20885_;
		if (invulnerableTime > 0)
			invulnerableTime--;
		if (m_21224_())
			m_6153_();
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (m_213877_() || m_21224_())
			return;
		effects.values().removeIf(effect -> !effect.tick());
		if (swingTime >= 0 && ++swingTime > 6)
			swingTime = -1;
		m_8107_();
	}

	/** The AI step: movement with gravity, then pushing. */
	public void m_8107_() {
		Vec3 before = m_20182_();
		Vec3 motion = m_20184_();
		double vy = motion.f_82480_;
		if (!m_20068_())
			vy = m_20069_() ? vy - 0.02 : vy - 0.08;
		m_6478_(new Vec3(motion.f_82479_, vy, motion.f_82481_));
		motion = m_20184_();
		// Horizontal motion halves each tick, whether on the ground or in the air. Minecraft
		// multiplies it by 0.91 in the air and by 0.91 times the block's friction (0.546 on most
		// blocks) on the ground.
		m_20334_(motion.f_82479_ * 0.5, m_20096_() ? 0 : vy * 0.98, motion.f_82481_ * 0.5);
		walkSpeed = (float) Math.min(1, Math.hypot(m_20185_() - before.f_82479_, m_20189_() - before.f_82481_) * 4);
		m_6138_();
	}

	@Override
	public boolean m_6094_() {
		return m_6084_();
	}

	protected void m_6138_() {
		List<Entity> near = m_9236_().m_6249_(this, m_20191_(), e -> e.m_6094_());
		for (Entity other : near)
			m_7324_(other);
	}

	protected void m_7324_(Entity other) {
		double dx = other.m_20185_() - m_20185_();
		double dz = other.m_20189_() - m_20189_();
		double d = Math.max(0.01, Math.hypot(dx, dz));
		other.m_20334_(other.m_20184_().f_82479_ + dx / d * 0.05, other.m_20184_().f_82480_, other.m_20184_().f_82481_ + dz / d * 0.05);
	}

	/** Whether nothing that blocks movement stands between the two pairs of eyes. */
	public boolean m_142582_(Entity other) {
		Vec3 from = m_146892_();
		Vec3 to = other.m_146892_();
		double length = Math.sqrt(other.m_20238_(from.m_82546_(new Vec3(0, other.m_20192_(), 0))));
		if (length > 128)
			return false;
		int steps = (int) Math.ceil(length / 0.2);
		for (int i = 1; i < steps; i++) {
			double t = (double) i / steps;
			BlockPos pos = BlockPos.m_274561_(from.f_82479_ + (to.f_82479_ - from.f_82479_) * t, from.f_82480_ + (to.f_82480_ - from.f_82480_) * t, from.f_82481_ + (to.f_82481_ - from.f_82481_) * t);
			if (m_9236_().m_8055_(pos).blocksMotion())
				return false;
		}
		return true;
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		tag.m_128347_("Health", health);
		tag.m_128405_("DeathTime", f_20919_);
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		if (tag.m_128441_("Health"))
			health = (float) tag.m_128459_("Health");
		f_20919_ = tag.m_128451_("DeathTime");
	}
}
