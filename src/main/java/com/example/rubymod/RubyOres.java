package com.example.rubymod;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Ruby-ore block + its block item.
 * Adds the ore to the RubyMod creative tab and the natural blocks tab.
 */
@Mod.EventBusSubscriber(modid = RubyMod.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class RubyOres {


    /**
     * One id for both block and item, so the block item carries the block's name.
     */
    private static final ResourceLocation ORE_ID  = new ResourceLocation(RubyMod.MODID, "ruby_ore");

    /**
     * Stays null until the BLOCKS callback runs; the item and the creative tabs both read it.
     */
    private static Block ORE_BLOCK;

    @SubscribeEvent
    public static void register(RegisterEvent event) {
        // The block is created in the BLOCKS event so the ITEMS event below can wrap it.
        event.register(ForgeRegistries.Keys.BLOCKS, helper -> {
            ORE_BLOCK = new DropExperienceBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_49996_)
                            .m_60913_(3.0F, 3.0F).m_60999_().m_60918_(SoundType.f_56742_),
                    UniformInt.m_146622_(3, 7));
            helper.register(ORE_ID, ORE_BLOCK);
        });
        // This lambda reads ORE_BLOCK only when the ITEMS registry fires, so it relies on the
        // BLOCKS callback having run first.
        event.register(ForgeRegistries.Keys.ITEMS, helper ->
                helper.register(ORE_ID,
                        new BlockItem(ORE_BLOCK, new Item.Properties())));
    }

    @SubscribeEvent
    public static void tabs(BuildCreativeModeTabContentsEvent event) {
        ResourceKey<CreativeModeTab> rubyTab = ResourceKey.m_135785_(Registries.f_279569_,
                new ResourceLocation(RubyMod.MODID, "ruby_tab"));
        // This event fires once per tab; every other tab leaves the ore out.
        if (event.getTabKey().equals(rubyTab)
                || event.getTabKey().equals(CreativeModeTabs.f_256776_)) {
            event.m_246326_(ORE_BLOCK);
        }
    }
}
