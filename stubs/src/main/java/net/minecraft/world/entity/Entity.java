// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraft.world.entity;

import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.client.main.Main;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.registries.ForgeRegistries;

/** Any entity: place, motion with block collisions, rotation, synched data, persistent data, capabilities, removal and its save. */
public abstract class Entity {
	private static final AtomicInteger NEXT_ID = new AtomicInteger();
	private final int id = NEXT_ID.incrementAndGet();
	private final EntityType<?> type;
	protected UUID uuid = UUID.randomUUID();
	private Level level;
	private Vec3 position = Vec3.f_82478_;
	private Vec3 deltaMovement = Vec3.f_82478_;
	private float yRot;
	private float xRot;
	private RemovalReason removalReason;
	private boolean onGround;
	public boolean f_19862_;
	private boolean shiftKeyDown;
	private boolean noGravity;
	private float maxUpStep;
	private double walked;
	private double nextStep = 1;
	private EntityDimensions dimensions;
	private CompoundTag persistentData;
	protected final SynchedEntityData f_19804_;
	public int f_19797_;
	public float f_19789_;
	public double f_19790_;
	public double f_19791_;
	public double f_19792_;
	public float f_19859_;
	public float f_19860_;
	private final Map<ResourceLocation, ICapabilityProvider> capabilities;

	protected Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		this.dimensions = type.m_20680_();
		this.f_19804_ = new SynchedEntityData(this);
		this.m_8097_();
		AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(this);
		MinecraftForge.EVENT_BUS.post(event);
		capabilities = event.getCapabilities();
	}

	public enum RemovalReason {
		KILLED, DISCARDED, UNLOADED_TO_CHUNK, CHANGED_DIMENSION
	}

	protected void m_8097_() {
	}

	public SynchedEntityData m_20088_() {
		return f_19804_;
	}

	public SynchedEntityData getEntityData() {
		return f_19804_;
	}

	public EntityType<?> m_6095_() {
		return type;
	}

	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		for (ICapabilityProvider provider : capabilities.values()) {
			LazyOptional<T> found = provider.getCapability(cap, side);
			if (found.isPresent())
				return found;
		}
		return LazyOptional.empty();
	}

	public CompoundTag getPersistentData() {
		if (persistentData == null)
			persistentData = new CompoundTag();
		return persistentData;
	}

	public int m_19879_() {
		return id;
	}

	public UUID m_20148_() {
		return uuid;
	}

	public Level m_9236_() {
		return level;
	}

	public Level level() {
		return level;
	}

	public Vec3 m_20182_() {
		return position;
	}

	public double m_20185_() {
		return position.f_82479_;
	}

	public double m_20186_() {
		return position.f_82480_;
	}

	public double m_20189_() {
		return position.f_82481_;
	}

	public BlockPos m_20183_() {
		return BlockPos.m_274561_(m_20185_(), m_20186_(), m_20189_());
	}

	public void m_6034_(double x, double y, double z) {
		position = new Vec3(x, y, z);
	}

	public void m_6021_(double x, double y, double z) {
		m_6034_(x, y, z);
	}

	public Vec3 m_20184_() {
		return deltaMovement;
	}

	public void m_20256_(Vec3 motion) {
		deltaMovement = motion;
	}

	public void m_20334_(double x, double y, double z) {
		deltaMovement = new Vec3(x, y, z);
	}

	public float m_146908_() {
		return yRot;
	}

	public float m_146909_() {
		return xRot;
	}

	public void m_146922_(float rot) {
		yRot = rot;
	}

	public void m_146926_(float rot) {
		xRot = rot;
	}

	public void m_5616_(float rot) {
	}

	public void m_5618_(float rot) {
	}

	/** The direction the entity faces, from its yaw. */
	public Direction m_6350_() {
		int quarter = Math.floorMod((int) Math.floor(yRot / 90.0 + 0.5), 4);
		return new Direction[] { Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST }[quarter];
	}

	public Vec3 m_20154_() {
		double yaw = Math.toRadians(-yRot);
		double pitch = Math.toRadians(-xRot);
		double cos = Math.cos(pitch);
		return new Vec3(Math.sin(yaw) * cos, Math.sin(pitch), Math.cos(yaw) * cos);
	}

	public float m_20192_() {
		return dimensions.f_20378_() * 0.85F;
	}

	public Vec3 m_146892_() {
		return new Vec3(m_20185_(), m_20186_() + m_20192_(), m_20189_());
	}

	public void m_7618_(EntityAnchorArgument.Anchor anchor, Vec3 target) {
		Vec3 from = anchor == EntityAnchorArgument.Anchor.EYES ? m_146892_() : position;
		double dx = target.f_82479_ - from.f_82479_;
		double dy = target.f_82480_ - from.f_82480_;
		double dz = target.f_82481_ - from.f_82481_;
		// Unlike Minecraft, neither angle is wrapped into -180 to 180. Since atan2 gives -180 to
		// 180 and 90 is taken off, the yaw can end anywhere from -270 to 90.
		m_146926_((float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
		m_146922_((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F);
		m_5616_(m_146908_());
		f_19860_ = m_146909_();
		f_19859_ = m_146908_();
	}

	public double m_20238_(Vec3 to) {
		double dx = to.f_82479_ - m_20185_(), dy = to.f_82480_ - m_20186_(), dz = to.f_82481_ - m_20189_();
		return dx * dx + dy * dy + dz * dz;
	}

	public EntityDimensions m_6972_(Pose pose) {
		return type.m_20680_();
	}

	public void m_6210_() {
		// The pose is not read here: STANDING is always passed, while Minecraft uses the current
		// pose.
		dimensions = m_6972_(Pose.STANDING);
	}

	public float m_20205_() {
		return dimensions.f_20377_();
	}

	public float m_20206_() {
		return dimensions.f_20378_();
	}

	public AABB m_20191_() {
		return boxAt(position);
	}

	private AABB boxAt(Vec3 at) {
		double half = dimensions.f_20377_() / 2.0;
		return new AABB(at.f_82479_ - half, at.f_82480_, at.f_82481_ - half, at.f_82479_ + half, at.f_82480_ + dimensions.f_20378_(), at.f_82481_ + half);
	}

	public boolean m_20096_() {
		return onGround;
	}

	public boolean m_20068_() {
		return noGravity;
	}

	public void m_20242_(boolean value) {
		noGravity = value;
	}

	public void m_274367_(float step) {
		maxUpStep = step;
	}

	public boolean m_6144_() {
		return shiftKeyDown;
	}

	public void m_20260_(boolean value) {
		shiftKeyDown = value;
	}

	public boolean m_20069_() {
		// Only the block at the feet is compared, by identity. Minecraft checks the water fluid
		// across the whole box, so waterlogged blocks count there too.
		return level.m_8055_(m_20183_()).m_60734_() == Blocks.f_49990_;
	}

	public boolean m_20072_() {
		return m_20069_() || level.m_8055_(BlockPos.m_274561_(m_20185_(), m_20186_() + m_20192_(), m_20189_())).m_60734_() == Blocks.f_49990_;
	}

	public boolean m_6069_() {
		return m_20072_() && level.m_8055_(BlockPos.m_274561_(m_20185_(), m_20186_() + m_20192_(), m_20189_())).m_60734_() == Blocks.f_49990_;
	}

	public boolean m_20159_() {
		// Riding is not modelled: this is always false and m_20202_ is always null, while in
		// Minecraft both follow the vehicle the entity is mounted on.
		return false;
	}

	public Entity m_20202_() {
		return null;
	}

	public boolean m_6094_() {
		return false;
	}

	/** Moves by the motion, stopped by the blocks in the way, which stop the motion along a blocked axis; it steps up as high as its step height. */
	public void m_6478_(Vec3 motion) {
		double dy = motion.f_82480_;
		Vec3 at = position;
		if (dy != 0) {
			Vec3 to = new Vec3(at.f_82479_, at.f_82480_ + dy, at.f_82481_);
			if (level.collides(boxAt(to))) {
				onGround = dy < 0;
				to = dy < 0 ? new Vec3(at.f_82479_, Math.floor(to.f_82480_) + 1, at.f_82481_) : at;
				if (level.collides(boxAt(to)))
					to = at;
				deltaMovement = new Vec3(deltaMovement.f_82479_, 0, deltaMovement.f_82481_);
			} else {
				onGround = false;
			}
			at = to;
		}
		f_19862_ = false;
		for (int axis = 0; axis < 2; axis++) {
			double d = axis == 0 ? motion.f_82479_ : motion.f_82481_;
			if (d == 0)
				continue;
			Vec3 to = axis == 0 ? new Vec3(at.f_82479_ + d, at.f_82480_, at.f_82481_) : new Vec3(at.f_82479_, at.f_82480_, at.f_82481_ + d);
			if (level.collides(boxAt(to))) {
				Vec3 up = new Vec3(to.f_82479_, Math.floor(to.f_82480_ + 1e-7) + 1, to.f_82481_);
				if (onGround && up.f_82480_ - at.f_82480_ <= maxUpStep + 1e-7 && !level.collides(boxAt(up))) {
					to = up;
				} else {
					// A blocked axis is cancelled as a whole, which can leave a gap to the wall.
					// Minecraft moves the entity up to the face it hits.
					f_19862_ = true;
					deltaMovement = axis == 0 ? new Vec3(0, deltaMovement.f_82480_, deltaMovement.f_82481_) : new Vec3(deltaMovement.f_82479_, deltaMovement.f_82480_, 0);
					continue;
				}
			}
			at = to;
		}
		double horizontal = Math.hypot(at.f_82479_ - position.f_82479_, at.f_82481_ - position.f_82481_);
		position = at;
		if (onGround && horizontal > 0) {
			walked += horizontal;
			if (walked >= nextStep) {
				nextStep = walked + 1;
				BlockPos below = BlockPos.m_274561_(m_20185_(), m_20186_() - 0.2, m_20189_());
				m_7355_(below, level.m_8055_(below));
			}
		}
	}

	public void m_7355_(BlockPos pos, BlockState state) {
		m_5496_(state.m_60827_().m_56776_(), 0.15F, 1.0F);
	}

	public SoundSource m_5720_() {
		return SoundSource.NEUTRAL;
	}

	public void m_5496_(SoundEvent sound, float volume, float pitch) {
		level.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), sound, m_5720_(), volume, pitch);
	}

	public boolean m_6469_(DamageSource source, float amount) {
		return false;
	}

	public void m_6074_() {
		m_142687_(RemovalReason.KILLED);
	}

	public boolean m_6084_() {
		return removalReason == null;
	}

	public boolean m_213877_() {
		return removalReason != null;
	}

	public void m_142687_(RemovalReason reason) {
		removalReason = reason;
	}

	public void m_146870_() {
		m_142687_(RemovalReason.DISCARDED);
	}

	public void discard() {
		m_146870_();
	}

	public Packet<ClientGamePacketListener> m_5654_() {
		return null;
	}

	public Component m_7755_() {
		// Minecraft gives a translatable name from the entity type. Here a literal is built from
		// the registry path, so zombie_villager gives "Zombie Villager" and an unregistered type
		// gives "Entity".
		ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(type);
		String path = key == null ? "entity" : key.m_135815_();
		StringBuilder name = new StringBuilder();
		for (String word : path.split("_"))
			name.append(name.length() > 0 ? " " : "").append(word.substring(0, 1).toUpperCase(Locale.ROOT)).append(word.substring(1));
		return Component.m_237113_(name.toString());
	}

	public Component m_5446_() {
		return m_7755_();
	}

	public void m_6075_() {
		f_19790_ = m_20185_();
		f_19791_ = m_20186_();
		f_19792_ = m_20189_();
		f_19859_ = yRot;
		f_19860_ = xRot;
	}

	public void m_8119_() {
		// The tick count rises here, while in Minecraft the level raises it before calling tick.
		f_19797_++;
		m_6075_();
	}

	public CompoundTag m_20240_(CompoundTag tag) {
		// The layout is not Minecraft's. It writes separate X, Y, Z, YRot and XRot doubles and a
		// string UUID, where Minecraft writes Pos and Rotation lists and an int-array UUID. Motion
		// is not saved here at all.
		tag.m_128347_("X", m_20185_());
		tag.m_128347_("Y", m_20186_());
		tag.m_128347_("Z", m_20189_());
		tag.m_128347_("YRot", yRot);
		tag.m_128347_("XRot", xRot);
		tag.m_128359_("UUID", uuid.toString());
		if (persistentData != null)
			tag.m_128365_("ForgeData", persistentData);
		CompoundTag caps = new CompoundTag();
		capabilities.forEach((key, provider) -> {
			if (provider instanceof INBTSerializable<?> serializable)
				caps.m_128365_(key.toString(), serializable.serializeNBT());
		});
		tag.m_128365_("ForgeCaps", caps);
		m_7380_(tag);
		return tag;
	}

	@SuppressWarnings("unchecked")
	public void m_20258_(CompoundTag tag) {
		m_6034_(tag.m_128459_("X"), tag.m_128459_("Y"), tag.m_128459_("Z"));
		yRot = (float) tag.m_128459_("YRot");
		xRot = (float) tag.m_128459_("XRot");
		if (tag.m_128441_("UUID"))
			uuid = UUID.fromString(tag.m_128461_("UUID"));
		if (tag.m_128441_("ForgeData"))
			persistentData = tag.m_128469_("ForgeData");
		CompoundTag caps = tag.m_128469_("ForgeCaps");
		capabilities.forEach((key, provider) -> {
			if (provider instanceof INBTSerializable<?> && caps.m_128441_(key.toString()))
				((INBTSerializable<CompoundTag>) provider).deserializeNBT(caps.m_128469_(key.toString()));
		});
		m_7378_(tag);
	}

	protected void m_7380_(CompoundTag tag) {
	}

	protected void m_7378_(CompoundTag tag) {
	}

	@Override
	public String toString() {
		return Main.describe(this);
	}
}
