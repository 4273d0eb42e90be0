/*
 * Keeps the mod's state at three scopes and keeps clients in step with the server. WorldVariables
 * is saved per level, MapVariables once in the storage of the level keyed by Level.f_46428_, and
 * PlayerVariables per player through a capability that PlayerVariablesProvider attaches. The
 * server sends level data as SavedDataSyncMessage (type 0 for MapVariables, 1 for WorldVariables)
 * and player data as PlayerVariablesSyncMessage; init registers both on the mod channel during
 * common setup. On the client, each message replaces the static clientSide copy or updates the
 * local player's capability. Login, respawn and dimension-change handlers push fresh copies, and
 * clonePlayer carries player values over.
 */
package net.aldaro.cryptidvx.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.aldaro.cryptidvx.CryptidVxMod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CryptidVxModVariables {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Registration order fixes the ids on the shared channel: SavedDataSyncMessage comes just
		// before PlayerVariablesSyncMessage. Both sides run this same code, so they agree.
		CryptidVxMod.addNetworkMessage(SavedDataSyncMessage.class, SavedDataSyncMessage::buffer, SavedDataSyncMessage::new, SavedDataSyncMessage::handler);
		CryptidVxMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
	}

	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
			// Only the server sends. If the player has no capability, the values of a fresh
			// PlayerVariables, all 0, are sent instead.
			if (!event.getEntity().m_9236_().m_5776_())
				((PlayerVariables) event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables())).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
			if (!event.getEntity().m_9236_().m_5776_())
				((PlayerVariables) event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables())).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
			if (!event.getEntity().m_9236_().m_5776_())
				((PlayerVariables) event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables())).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			// Both lookups fall back to a fresh PlayerVariables. A missing original yields zeros,
			// and a missing new capability means the copy goes nowhere.
			PlayerVariables original = ((PlayerVariables) event.getOriginal().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()));
			PlayerVariables clone = ((PlayerVariables) event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()));
			// Every field is copied on every clone. A field added to PlayerVariables must also be
			// added here, or it resets to 0 on respawn.
			clone.CryptidEventsTimer = original.CryptidEventsTimer;
			clone.ScreenShakeTimer = original.ScreenShakeTimer;
			clone.RbOverlay = original.RbOverlay;
		}

		@SubscribeEvent
		public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
			if (!event.getEntity().m_9236_().m_5776_()) {
				// Map data is sent only here, at login. After that, MapVariables.syncData
				// broadcasts changes to every player.
				SavedData mapdata = MapVariables.get(event.getEntity().m_9236_());
				SavedData worlddata = WorldVariables.get(event.getEntity().m_9236_());
				if (mapdata != null)
					CryptidVxMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()), new SavedDataSyncMessage(0, mapdata));
				if (worlddata != null)
					CryptidVxMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()), new SavedDataSyncMessage(1, worlddata));
			}
		}

		@SubscribeEvent
		public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
			if (!event.getEntity().m_9236_().m_5776_()) {
				// Only world data is resent, because it belongs to the level the player is now in.
				// MapVariables.get resolves to one shared copy in every level.
				SavedData worlddata = WorldVariables.get(event.getEntity().m_9236_());
				if (worlddata != null)
					CryptidVxMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()), new SavedDataSyncMessage(1, worlddata));
			}
		}
	}

	public static class WorldVariables extends SavedData {
		public static final String DATA_NAME = "cryptid_vx_worldvars";
		/**
		 * read gives false or 0 for keys that are missing, so a save made before a key existed
		 * loads these defaults.
		 */
		public boolean IsDaytime = false;
		public boolean HasOneDayPassed = false;
		public double CryptidSpawnChance = 0;
		public double KilledSpawnCooldownTimer = 0;

		public static WorldVariables load(CompoundTag tag) {
			WorldVariables data = new WorldVariables();
			data.read(tag);
			return data;
		}

		public void read(CompoundTag nbt) {
			IsDaytime = nbt.m_128471_("IsDaytime");
			HasOneDayPassed = nbt.m_128471_("HasOneDayPassed");
			CryptidSpawnChance = nbt.m_128459_("CryptidSpawnChance");
			KilledSpawnCooldownTimer = nbt.m_128459_("KilledSpawnCooldownTimer");
		}

		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			nbt.m_128379_("IsDaytime", IsDaytime);
			nbt.m_128379_("HasOneDayPassed", HasOneDayPassed);
			nbt.m_128347_("CryptidSpawnChance", CryptidSpawnChance);
			nbt.m_128347_("KilledSpawnCooldownTimer", KilledSpawnCooldownTimer);
			return nbt;
		}

		public void syncData(LevelAccessor world) {
			// m_77762_ is called first, so the data is saved even when the send below is skipped.
			// The send goes only to players in this level's dimension.
			this.m_77762_();
			if (world instanceof Level level && !level.m_5776_())
				CryptidVxMod.PACKET_HANDLER.send(PacketDistributor.DIMENSION.with(level::m_46472_), new SavedDataSyncMessage(1, this));
		}

		/**
		 * This is the client copy, replaced whole by SavedDataSyncMessage.handler. The client has
		 * only one, so after a dimension change it holds whatever level was sent last.
		 */
		static WorldVariables clientSide = new WorldVariables();

		public static WorldVariables get(LevelAccessor world) {
			if (world instanceof ServerLevel level) {
				// Loads the data under DATA_NAME from this level's storage, or creates it there,
				// so each ServerLevel has its own copy.
				return level.m_8895_().m_164861_(e -> WorldVariables.load(e), WorldVariables::new, DATA_NAME);
			} else {
				// Any accessor that is not a ServerLevel, including a client level, gets the
				// client copy.
				return clientSide;
			}
		}
	}

	public static class MapVariables extends SavedData {
		public static final String DATA_NAME = "cryptid_vx_mapvars";
		public boolean cdev_overlay = false;
		public double CryptidSpawnTimer = 0;
		public double CanKillPlayerTimer = 0;
		public double LookAtEventRandomTimer = 0;

		public static MapVariables load(CompoundTag tag) {
			MapVariables data = new MapVariables();
			data.read(tag);
			return data;
		}

		public void read(CompoundTag nbt) {
			cdev_overlay = nbt.m_128471_("cdev_overlay");
			CryptidSpawnTimer = nbt.m_128459_("CryptidSpawnTimer");
			CanKillPlayerTimer = nbt.m_128459_("CanKillPlayerTimer");
			LookAtEventRandomTimer = nbt.m_128459_("LookAtEventRandomTimer");
		}

		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			nbt.m_128379_("cdev_overlay", cdev_overlay);
			nbt.m_128347_("CryptidSpawnTimer", CryptidSpawnTimer);
			nbt.m_128347_("CanKillPlayerTimer", CanKillPlayerTimer);
			nbt.m_128347_("LookAtEventRandomTimer", LookAtEventRandomTimer);
			return nbt;
		}

		public void syncData(LevelAccessor world) {
			this.m_77762_();
			// Unlike WorldVariables, the update goes to every connected player, because there is
			// one copy for the whole server.
			if (world instanceof Level && !world.m_5776_())
				CryptidVxMod.PACKET_HANDLER.send(PacketDistributor.ALL.noArg(), new SavedDataSyncMessage(0, this));
		}

		static MapVariables clientSide = new MapVariables();

		public static MapVariables get(LevelAccessor world) {
			// Any ServerLevelAccessor, whichever level it belongs to, resolves to the storage of
			// the level keyed by Level.f_46428_, so all levels share one MapVariables.
			if (world instanceof ServerLevelAccessor serverLevelAcc) {
				return serverLevelAcc.m_6018_().m_7654_().m_129880_(Level.f_46428_).m_8895_().m_164861_(e -> MapVariables.load(e), MapVariables::new, DATA_NAME);
			} else {
				return clientSide;
			}
		}
	}

	public static class SavedDataSyncMessage {
		/**
		 * 0 means MapVariables, and any other value means WorldVariables, both when decoding and
		 * in handler.
		 */
		private final int type;
		private SavedData data;

		public SavedDataSyncMessage(FriendlyByteBuf buffer) {
			this.type = buffer.readInt();
			CompoundTag nbt = buffer.m_130260_();
			// A null tag leaves data null, and handler then ignores the message.
			if (nbt != null) {
				// For example, type 1 with CryptidSpawnChance 0.25 in the tag yields a
				// WorldVariables holding 0.25 and defaults for its other fields.
				this.data = this.type == 0 ? new MapVariables() : new WorldVariables();
				if (this.data instanceof MapVariables mapVariables)
					mapVariables.read(nbt);
				else if (this.data instanceof WorldVariables worldVariables)
					worldVariables.read(nbt);
			}
		}

		public SavedDataSyncMessage(int type, SavedData data) {
			this.type = type;
			this.data = data;
		}

		public static void buffer(SavedDataSyncMessage message, FriendlyByteBuf buffer) {
			// type is written first, matching the order in which the decoding constructor reads.
			buffer.writeInt(message.type);
			if (message.data != null)
				buffer.m_130079_(message.data.m_7176_(new CompoundTag()));
		}

		public static void handler(SavedDataSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				// Runs on the main thread through enqueueWork, and only on the receiving client. A
				// server receiving this message does nothing.
				if (!context.getDirection().getReceptionSide().isServer() && message.data != null) {
					if (message.type == 0)
						MapVariables.clientSide = (MapVariables) message.data;
					else
						WorldVariables.clientSide = (WorldVariables) message.data;
				}
			});
			// The packet is marked handled at once, before the queued work runs.
			context.setPacketHandled(true);
		}
	}

	/**
	 * The anonymous CapabilityToken carries the PlayerVariables type, so Forge can match this
	 * handle to the registered capability.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilitySerializable<Tag> {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Only players get the capability, under cryptid_vx:player_variables. Lookups on other
			// entities come back empty, which is why callers use fallbacks.
			if (event.getObject() instanceof Player)
				event.addCapability(new ResourceLocation("cryptid_vx", "player_variables"), new PlayerVariablesProvider());
		}

		/**
		 * One PlayerVariables per provider. The LazyOptional hands out this same object, so edits
		 * made through the capability are what serializeNBT saves.
		 */
		private final PlayerVariables playerVariables = new PlayerVariables();
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// The side argument is ignored. Any other capability gives empty.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public Tag serializeNBT() {
			// Saving and loading both go through PlayerVariables, so the NBT keys are defined in
			// one place.
			return playerVariables.writeNBT();
		}

		@Override
		public void deserializeNBT(Tag nbt) {
			playerVariables.readNBT(nbt);
		}
	}

	public static class PlayerVariables {
		/**
		 * All three start at 0, which is also what every fallback instance carries.
		 */
		public double CryptidEventsTimer = 0;
		public double ScreenShakeTimer = 0;
		public double RbOverlay = 0;

		public void syncPlayerVariables(Entity entity) {
			// Sends only when the entity is a ServerPlayer, so any other entity is skipped without
			// a send.
			if (entity instanceof ServerPlayer serverPlayer)
				CryptidVxMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}

		public Tag writeNBT() {
			CompoundTag nbt = new CompoundTag();
			nbt.m_128347_("CryptidEventsTimer", CryptidEventsTimer);
			nbt.m_128347_("ScreenShakeTimer", ScreenShakeTimer);
			nbt.m_128347_("RbOverlay", RbOverlay);
			return nbt;
		}

		public void readNBT(Tag Tag) {
			// The cast expects the CompoundTag that writeNBT produces. Keys that are missing read
			// as 0.
			CompoundTag nbt = (CompoundTag) Tag;
			CryptidEventsTimer = nbt.m_128459_("CryptidEventsTimer");
			ScreenShakeTimer = nbt.m_128459_("ScreenShakeTimer");
			RbOverlay = nbt.m_128459_("RbOverlay");
		}
	}

	public static class PlayerVariablesSyncMessage {
		private final PlayerVariables data;

		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.data = new PlayerVariables();
			// Decodes through readNBT, so the keys match writeNBT on the sending side.
			this.data.readNBT(buffer.m_130260_());
		}

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = data;
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			// writeNBT builds a CompoundTag, which this cast relies on.
			buffer.m_130079_((CompoundTag) message.data.writeNBT());
		}

		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				if (!context.getDirection().getReceptionSide().isServer()) {
					// The values are copied into the local player's existing capability object
					// rather than replacing it, so the capability and its readers keep the same
					// reference.
					PlayerVariables variables = ((PlayerVariables) Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()));
					variables.CryptidEventsTimer = message.data.CryptidEventsTimer;
					variables.ScreenShakeTimer = message.data.ScreenShakeTimer;
					variables.RbOverlay = message.data.RbOverlay;
				}
			});
			context.setPacketHandled(true);
		}
	}
}
