/*
 * Declares the mod's content and registers it with Forge. Four DeferredRegisters hold suppliers
 * for a ruby item, a ruby block and its item, the nuke block and its item, the nuke entity type, a
 * sword and a creative tab. The constructor hands each register to the mod event bus; only then do
 * the suppliers run and the entries become reachable through their RegistryObjects.
 */
package com.example.rubymod;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(RubyMod.MODID)
public class RubyMod {
    /**
     * Shared id, used by the registers here and by the event subscriber annotations on other
     * classes.
     */
    public static final String MODID = "rubymod";

    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, MODID);
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MODID);

    // ---- Items ----
    public static final RegistryObject<Item> RUBY = ITEMS.register("ruby",
            () -> new Item(new Item.Properties()));

    // ---- Blocks ----
    public static final RegistryObject<Block> RUBY_BLOCK = BLOCKS.register("ruby_block",
            () -> new Block(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283913_).m_60913_(5.0f, 6.0f)
                    .m_60999_()
                    .m_60918_(SoundType.f_56743_)));
    /**
     * The supplier calls RUBY_BLOCK.get() only when the item is built, so the block entry must
     * already exist by then; Forge registers blocks before items.
     */
    public static final RegistryObject<Item> RUBY_BLOCK_ITEM = ITEMS.register("ruby_block",
            () -> new BlockItem(RUBY_BLOCK.get(), new Item.Properties()));

    /**
     * The path "ruby_nuke" is reused for this block, its item and the entity type. Each lives in a
     * separate registry, so the names do not clash.
     */
    public static final RegistryObject<Block> RUBY_NUKE = BLOCKS.register("ruby_nuke",
            () -> new RubyNukeBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283913_).m_60913_(2.0f, 3.0f)
                    .m_60918_(SoundType.f_56743_)
                    .m_60955_()));
    /**
     * RubyNukeEntity's convenience constructor reads NUKE_ENTITY.get(), so the entity can only be
     * created after the entity register has run.
     */
    public static final RegistryObject<Item> RUBY_NUKE_ITEM = ITEMS.register("ruby_nuke",
            () -> new BlockItem(RUBY_NUKE.get(), new Item.Properties().m_41497_(Rarity.EPIC)));

    // ---- Entities ----
    public static final RegistryObject<EntityType<RubyNukeEntity>> NUKE_ENTITY = ENTITIES.register("ruby_nuke",
            () -> EntityType.Builder.<RubyNukeEntity>m_20704_(RubyNukeEntity::new, MobCategory.MISC)
                    .m_20719_().m_20699_(0.98F, 0.98F).m_20702_(10).m_20717_(10)
                    .m_20712_("ruby_nuke"));

    /**
     * Diamond tier, with 3 as the attack damage argument and -2.4 as the attack speed argument of
     * SwordItem's constructor.
     */
    public static final RegistryObject<Item> RUBY_SWORD = ITEMS.register("ruby_sword",
            () -> new SwordItem(Tiers.DIAMOND, 3, -2.4F, new Item.Properties()));

    /**
     * The icon supplier and the display lambda resolve their RegistryObjects lazily, so they can
     * refer to items from the ITEMS register even though this entry sits in TABS.
     */
    public static final RegistryObject<CreativeModeTab> RUBY_TAB = TABS.register("ruby_tab",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.rubymod"))
                    .m_257737_(() -> RUBY.get().m_7968_())
                    .m_257501_((params, out) -> {
                        // Items appear in the tab in the order they are accepted here.
                        out.m_246326_(RUBY.get());
                        out.m_246326_(RUBY_BLOCK_ITEM.get());
                        out.m_246326_(RUBY_SWORD.get());
                        out.m_246326_(RUBY_NUKE_ITEM.get());
                    })
                    .m_257652_());

    public RubyMod() {
        // An entry's supplier runs only after its register is added to this bus, so a register
        // left out here would leave its entries empty.
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        BLOCKS.register(bus);
        ITEMS.register(bus);
        TABS.register(bus);
        ENTITIES.register(bus);
    }
}
