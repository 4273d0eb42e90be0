/*
 * Registers the mod's five entity types and their setup. Each type is built lazily through
 * register into a deferred register in the cryptid_vx namespace. After registration, the
 * common-setup handler runs every entity class's init on the main thread. The attribute event then
 * gives each type the attribute set built by its class's createAttributes. Both handlers listen on
 * the mod event bus, so they run during loading.
 */
package net.aldaro.cryptidvx.init;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.aldaro.cryptidvx.entity.CryptidArmEntity;
import net.aldaro.cryptidvx.entity.CryptidDestroyTexEntity;
import net.aldaro.cryptidvx.entity.CryptidEntity;
import net.aldaro.cryptidvx.entity.CryptidStepsEntity;
import net.aldaro.cryptidvx.entity.RegStepsEntity;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CryptidVxModEntities {
	/**
	 * These entries exist only once this register is attached to the mod event bus and the
	 * registry event fires. Until then the RegistryObject fields below hold no value and get()
	 * must not be called.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "cryptid_vx");
	/**
	 * All five types use the MONSTER category, tracking range 64, update interval 3 and a custom
	 * client factory. They differ in their class and in the two floats passed last.
	 */
	public static final RegistryObject<EntityType<CryptidEntity>> CRYPTID = register("cryptid",
			EntityType.Builder.<CryptidEntity>m_20704_(CryptidEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(CryptidEntity::new).m_20719_().m_20699_(0.8f, 3.5f));
	public static final RegistryObject<EntityType<CryptidStepsEntity>> CRYPTID_STEPS = register("cryptid_steps",
			EntityType.Builder.<CryptidStepsEntity>m_20704_(CryptidStepsEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(CryptidStepsEntity::new).m_20719_().m_20699_(0.5f, 1.2f));
	public static final RegistryObject<EntityType<CryptidArmEntity>> CRYPTID_ARM = register("cryptid_arm",
			EntityType.Builder.<CryptidArmEntity>m_20704_(CryptidArmEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(CryptidArmEntity::new).m_20719_().m_20699_(0.4f, 0.6f));
	public static final RegistryObject<EntityType<RegStepsEntity>> REG_STEPS = register("reg_steps",
			EntityType.Builder.<RegStepsEntity>m_20704_(RegStepsEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(RegStepsEntity::new).m_20719_().m_20699_(0.5f, 1.2f));
	public static final RegistryObject<EntityType<CryptidDestroyTexEntity>> CRYPTID_DESTROY_TEX = register("cryptid_destroy_tex",
			EntityType.Builder.<CryptidDestroyTexEntity>m_20704_(CryptidDestroyTexEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(CryptidDestroyTexEntity::new).m_20719_().m_20699_(0.6f, 0.6f));

	/**
	 * The builder is captured and built only inside the supplier, when the registry event asks for
	 * it, with the registry name as its argument. Each builder is passed here once, so it is built
	 * once.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// enqueueWork holds these calls until the parallel setup phase ends and then runs them on
		// the main thread, in the order listed.
		event.enqueueWork(() -> {
			CryptidEntity.init();
			CryptidStepsEntity.init();
			CryptidArmEntity.init();
			RegStepsEntity.init();
			CryptidDestroyTexEntity.init();
		});
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// get() works here because attribute creation fires after entity types are registered. A
		// type added to the register whose class has createAttributes needs its own put line here.
		event.put(CRYPTID.get(), CryptidEntity.createAttributes().m_22265_());
		event.put(CRYPTID_STEPS.get(), CryptidStepsEntity.createAttributes().m_22265_());
		event.put(CRYPTID_ARM.get(), CryptidArmEntity.createAttributes().m_22265_());
		event.put(REG_STEPS.get(), RegStepsEntity.createAttributes().m_22265_());
		event.put(CRYPTID_DESTROY_TEX.get(), CryptidDestroyTexEntity.createAttributes().m_22265_());
	}
}
