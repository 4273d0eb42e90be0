// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraftforge.network;

import java.util.function.BiPredicate;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

/** Which players' clients a message goes to. */
public class PacketDistributor<T> {
	public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>((target, player) -> target == player);
	public static final PacketDistributor<Void> ALL = new PacketDistributor<>((target, player) -> true);
	public static final PacketDistributor<ResourceKey<Level>> DIMENSION = new PacketDistributor<>((target, player) -> player.m_9236_().m_46472_().equals(target));
	private final BiPredicate<T, ServerPlayer> rule;

	private PacketDistributor(BiPredicate<T, ServerPlayer> rule) {
		this.rule = rule;
	}

	public PacketTarget with(Supplier<T> target) {
		return new PacketTarget(player -> rule.test(target.get(), player));
	}

	public PacketTarget noArg() {
		return new PacketTarget(player -> rule.test(null, player));
	}

	/**
	 * Here a target only tests a player; Forge's target can also send a packet itself.
	 */
	public record PacketTarget(Predicate<ServerPlayer> reaches) {
	}
}
