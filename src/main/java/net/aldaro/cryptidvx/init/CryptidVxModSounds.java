/*
 * Declares each sound event of the cryptid_vx namespace as a deferred registration: REGISTRY
 * collects one supplier per field, and once REGISTRY is attached to the mod event bus, Forge runs
 * each supplier during sound-event registration, after which each RegistryObject field resolves to
 * its SoundEvent. Other code plays a sound by calling get() on one of these fields, so none of
 * them may be resolved while the class is still loading. Each entry pairs a registry name with a
 * ResourceLocation built from the same namespace and path.
 */
package net.aldaro.cryptidvx.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CryptidVxModSounds {
	/**
	 * The namespace given here is prefixed to every name passed to register, so
	 * "entity.cryptid.disappear" becomes cryptid_vx:entity.cryptid.disappear; registering the same
	 * name twice on this DeferredRegister throws, so each string below must stay unique.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS,
			"cryptid_vx");
	/**
	 * The supplier repeats the namespace and path of the registry name; if the two are edited
	 * apart, the registered key and the location stored inside the SoundEvent no longer match.
	 * Names must stay valid ResourceLocation paths: dots, underscores and lowercase letters are
	 * allowed, but uppercase letters make the ResourceLocation constructor throw.
	 */
	public static final RegistryObject<SoundEvent> ENTITY_CRYPTID_DISAPPEAR = REGISTRY.register(
			"entity.cryptid.disappear",
			() -> SoundEvent.m_262824_(new ResourceLocation("cryptid_vx", "entity.cryptid.disappear")));
	/**
	 * Calling get() on this or any other field before sound-event registration has run fails,
	 * because the RegistryObject stays empty until then.
	 */
	public static final RegistryObject<SoundEvent> MUSIC_CRYPTID_CHASE = REGISTRY.register("music.cryptid_chase",
			() -> SoundEvent.m_262824_(new ResourceLocation("cryptid_vx", "music.cryptid_chase")));
	public static final RegistryObject<SoundEvent> ENTITY_CRYPTID_BONE_CRACKING = REGISTRY.register(
			"entity.cryptid.bone_cracking",
			() -> SoundEvent.m_262824_(new ResourceLocation("cryptid_vx", "entity.cryptid.bone_cracking")));
	/**
	 * The entity.cryptid.*, ambient.* and music.* prefixes group entries only by name; each one is
	 * still a separate id, and this code gives them no shared behaviour.
	 */
	public static final RegistryObject<SoundEvent> AMBIENT_WHISPERS = REGISTRY.register("ambient.whispers",
			() -> SoundEvent.m_262824_(new ResourceLocation("cryptid_vx", "ambient.whispers")));
	public static final RegistryObject<SoundEvent> ENTITY_CRYPTID_TAUNT = REGISTRY.register("entity.cryptid.taunt",
			() -> SoundEvent.m_262824_(new ResourceLocation("cryptid_vx", "entity.cryptid.taunt")));
	public static final RegistryObject<SoundEvent> AMBIENT_TAUNT = REGISTRY.register("ambient.taunt",
			() -> SoundEvent.m_262824_(new ResourceLocation("cryptid_vx", "ambient.taunt")));
	public static final RegistryObject<SoundEvent> ENTITY_CRYPTID_CLAW_DRAG = REGISTRY.register("entity.cryptid.claw_drag",
			() -> SoundEvent.m_262824_(new ResourceLocation("cryptid_vx", "entity.cryptid.claw_drag")));
	public static final RegistryObject<SoundEvent> ENTITY_CRYPTID_CHASE_SCREAM = REGISTRY.register(
			"entity.cryptid.chase_scream",
			() -> SoundEvent.m_262824_(new ResourceLocation("cryptid_vx", "entity.cryptid.chase_scream")));
	public static final RegistryObject<SoundEvent> ENTITY_CRYPTID_DEATH = REGISTRY.register("entity.cryptid.death",
			() -> SoundEvent.m_262824_(new ResourceLocation("cryptid_vx", "entity.cryptid.death")));
	public static final RegistryObject<SoundEvent> ENTITY_CRYPTID_HURT = REGISTRY.register("entity.cryptid.hurt",
			() -> SoundEvent.m_262824_(new ResourceLocation("cryptid_vx", "entity.cryptid.hurt")));
	public static final RegistryObject<SoundEvent> ENTITY_CRYPTID_AMBIENT = REGISTRY.register("entity.cryptid.ambient",
			() -> SoundEvent.m_262824_(new ResourceLocation("cryptid_vx", "entity.cryptid.ambient")));
	public static final RegistryObject<SoundEvent> ENTITY_CRYPTID_RUN_SCREAM = REGISTRY.register(
			"entity.cryptid.run_scream",
			() -> SoundEvent.m_262824_(new ResourceLocation("cryptid_vx", "entity.cryptid.run_scream")));
	public static final RegistryObject<SoundEvent> ENTITY_CRYPTID_STEP = REGISTRY.register("entity.cryptid.step",
			() -> SoundEvent.m_262824_(new ResourceLocation("cryptid_vx", "entity.cryptid.step")));
	public static final RegistryObject<SoundEvent> ENTITY_CRYPTID_TEETH_GNAW = REGISTRY.register(
			"entity.cryptid.teeth_gnaw",
			() -> SoundEvent.m_262824_(new ResourceLocation("cryptid_vx", "entity.cryptid.teeth_gnaw")));
	public static final RegistryObject<SoundEvent> ENTITY_CRYPTID_BREAK_DOOR = REGISTRY.register(
			"entity.cryptid.break_door",
			() -> SoundEvent.m_262824_(new ResourceLocation("cryptid_vx", "entity.cryptid.break_door")));
	public static final RegistryObject<SoundEvent> ENTITY_CRYPTID_LAUGH = REGISTRY.register("entity.cryptid.laugh",
			() -> SoundEvent.m_262824_(new ResourceLocation("cryptid_vx", "entity.cryptid.laugh")));
	public static final RegistryObject<SoundEvent> AMBIENT_DISTANT = REGISTRY.register("ambient.distant",
			() -> SoundEvent.m_262824_(new ResourceLocation("cryptid_vx", "ambient.distant")));
	public static final RegistryObject<SoundEvent> AMBIENT_BONE_CRACKING = REGISTRY.register("ambient.bone_cracking",
			() -> SoundEvent.m_262824_(new ResourceLocation("cryptid_vx", "ambient.bone_cracking")));
	public static final RegistryObject<SoundEvent> AMBIENT_RUSTLING = REGISTRY.register("ambient.rustling",
			() -> SoundEvent.m_262824_(new ResourceLocation("cryptid_vx", "ambient.rustling")));
	public static final RegistryObject<SoundEvent> AMBIENT_SCREAM = REGISTRY.register("ambient.scream",
			() -> SoundEvent.m_262824_(new ResourceLocation("cryptid_vx", "ambient.scream")));
	public static final RegistryObject<SoundEvent> AMBIENT_SPRINTING = REGISTRY.register("ambient.sprinting",
			() -> SoundEvent.m_262824_(new ResourceLocation("cryptid_vx", "ambient.sprinting")));
	public static final RegistryObject<SoundEvent> AMBIENT_TEETH_GNAWCLICK = REGISTRY.register("ambient.teeth_gnawclick",
			() -> SoundEvent.m_262824_(new ResourceLocation("cryptid_vx", "ambient.teeth_gnawclick")));
	public static final RegistryObject<SoundEvent> AMBIENT_TWIG_SNAP = REGISTRY.register("ambient.twig_snap",
			() -> SoundEvent.m_262824_(new ResourceLocation("cryptid_vx", "ambient.twig_snap")));
	public static final RegistryObject<SoundEvent> AMBIENT_CLAWS = REGISTRY.register("ambient.claws",
			() -> SoundEvent.m_262824_(new ResourceLocation("cryptid_vx", "ambient.claws")));
	public static final RegistryObject<SoundEvent> MUSIC_ABRUPT_CHASE_STINGER = REGISTRY.register("music.abrupt_chase_stinger",
			() -> SoundEvent.m_262824_(new ResourceLocation("cryptid_vx", "music.abrupt_chase_stinger")));
	public static final RegistryObject<SoundEvent> MUSIC_CRYPTID_CHASE_ALT = REGISTRY.register("music.cryptid_chase_alt",
			() -> SoundEvent.m_262824_(new ResourceLocation("cryptid_vx", "music.cryptid_chase_alt")));
	/**
	 * AMBIENT_CRYPTID_SCREAM and AMBIENT_SCREAM are distinct ids (ambient.cryptid_scream and
	 * ambient.scream), as are AMBIENT_BONE_CRACKING and ENTITY_CRYPTID_BONE_CRACKING, so a caller
	 * must pick the field whose id it means.
	 */
	public static final RegistryObject<SoundEvent> AMBIENT_CRYPTID_SCREAM = REGISTRY.register("ambient.cryptid_scream",
			() -> SoundEvent.m_262824_(new ResourceLocation("cryptid_vx", "ambient.cryptid_scream")));
}
