/*
 * Creates the mod whose id the @Mod annotation gives as cryptid_vx. Its constructor gives five
 * deferred registers to the mod event bus and registers the common config file. The class also
 * owns the single network channel. Other classes add message types to that channel through
 * addNetworkMessage, which numbers them in the order it is called. Client and server must
 * therefore make the same calls in the same order.
 */
package net.aldaro.cryptidvx;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.aldaro.cryptidvx.configuration.CryptidConfigConfiguration;
import net.aldaro.cryptidvx.init.CryptidVxModBlockEntities;
import net.aldaro.cryptidvx.init.CryptidVxModBlocks;
import net.aldaro.cryptidvx.init.CryptidVxModEntities;
import net.aldaro.cryptidvx.init.CryptidVxModParticleTypes;
import net.aldaro.cryptidvx.init.CryptidVxModSounds;

@Mod("cryptid_vx")
public class CryptidVxMod {
	public static final String MODID = "cryptid_vx";

	public CryptidVxMod() {
		// Each REGISTRY only fills when this bus fires its registry events, so the registers must
		// be attached here, during construction.
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		CryptidVxModSounds.REGISTRY.register(bus);
		CryptidVxModBlocks.REGISTRY.register(bus);
		CryptidVxModBlockEntities.REGISTRY.register(bus);
		CryptidVxModEntities.REGISTRY.register(bus);
		CryptidVxModParticleTypes.REGISTRY.register(bus);
		// The COMMON config is stored in cryptid_config.toml, and CryptidConfigConfiguration.SPEC
		// defines its layout.
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, CryptidConfigConfiguration.SPEC, "cryptid_config.toml");
	}

	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Both client and server announce PROTOCOL_VERSION. Each accepts the other only when its
	 * version string equals "1" exactly, so changing it makes peers with the old value refuse the
	 * channel.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	/**
	 * This is the next discriminator to hand out: the first registered message gets 0, the next 1,
	 * and so on.
	 */
	private static int messageID = 0;

	/**
	 * Registers messageType under the current messageID and then advances the counter. The id a
	 * message gets depends only on how many calls came before it.
	 */
	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}
}
