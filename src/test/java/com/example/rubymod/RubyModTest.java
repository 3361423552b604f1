/*
 * Exercises RubyMod after one load() call: content registration and creative tabs, each way the
 * nuke block is lit, the lit entity's lift, fall and detonation, the blast effect sent to server
 * players, the renderer, and the client-side countdown. Each test builds its own ServerLevel or
 * client Level and drives it directly, calling block callbacks such as m_6227_ or m_5581_ and
 * advancing time with Level.tick(). Results are read back from what those classes record: players'
 * particle, sound and packet lists, the level's entity list, block states and the dispatcher's
 * drawn list. The static helpers at the end place a nuke at POS, add listening players and collect
 * the nukes.
 */
package com.example.rubymod;

import static java.util.Collections.frequency;
import static net.minecraft.core.particles.ParticleTypes.*;
import static net.minecraft.sounds.SoundEvents.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;
import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Host;

class RubyModTest {
    /**
     * levelWithNuke puts the nuke block here and use() aims at it, so assertions on POS rely on
     * both agreeing.
     */
    static final BlockPos POS = new BlockPos(0, 64, 0);
    static final Level.ExplosionInteraction TNT = Level.ExplosionInteraction.TNT;

    /**
     * Runs once for the whole class; no test loads anything itself, so every registry lookup and
     * RubyMod supplier below depends on this call.
     */
    @BeforeAll
    static void load() throws Exception {
        Host.load(Dist.CLIENT);
    }

    /**
     * Each block's registered item must be the very object its asItem() returns, a link BlockItem
     * sets in its constructor. Tab lists compare item paths in display order, so reordering
     * RubyMod's tab output breaks the first list.
     */
    @Test
    void registersTheContentAndFillsTheTabs() {
        for (String block : List.of("ruby_block", "ruby_nuke", "ruby_ore"))
            assertSame(ForgeRegistries.ITEMS.getValue(id(block)), ForgeRegistries.BLOCKS.getValue(id(block)).asItem());
        assertEquals(Rarity.EPIC, RubyMod.RUBY_NUKE_ITEM.get().rarity);
        assertSame(RubyMod.NUKE_ENTITY.get(), ForgeRegistries.ENTITY_TYPES.getValue(id("ruby_nuke")));
        assertEquals(List.of("ruby", "ruby_block", "ruby_sword", "ruby_nuke", "ruby_ore"), tab(id("ruby_tab")));
        assertEquals(List.of("ruby_ore"), tab(CreativeModeTabs.f_256776_.location()));
        assertEquals(List.of(), tab(new ResourceLocation("minecraft", "combat")));
    }

    /**
     * Each case uses a fresh level, because a successful ignition leaves the nuke block gone from
     * POS.
     */
    @Test
    void useIgnitesWithFlintAndSteelOrAFireCharge() {
        ServerLevel level = levelWithNuke();
        ServerPlayer player = player(level, 0, 64);
        ItemStack flint = new ItemStack(Items.f_42409_), charge = new ItemStack(Items.f_42613_);
        // CONSUME rather than SUCCESS because ServerLevel is server-side and
        // InteractionResult.m_19078_(false) gives CONSUME.
        assertEquals(InteractionResult.CONSUME, use(level, player, flint));
        // One nuke and one point of wear: the flint's damage goes from 0 to 1.
        assertEquals(List.of(1, 1), List.of(nukes(level).size(), flint.damage));
        assertSame(Blocks.f_50016_, block(level, POS));
        flint.damage = 63; // its last use breaks it
        // 63 + 1 reaches maxDamage 64 in ItemStack.m_41622_, which drops count to 0 and resets
        // damage to 0.
        use(levelWithNuke(), player, flint);
        charge.count = 2;
        // The charge has no durability, so it is shrunk by one instead: 2 becomes 1.
        use(levelWithNuke(), player, charge);
        assertEquals(List.of(0, 1), List.of(flint.count, charge.count));
        // ItemStack.m_41622_ here has no creative check, so the fresh flint keeping damage 0 and
        // the charge staying at 1 show the mod itself skips the cost in creative.
        player.creative = true;
        use(level = levelWithNuke(), player, flint = new ItemStack(Items.f_42409_));
        use(levelWithNuke(), player, charge);
        assertEquals(List.of(1, 0, 1), List.of(nukes(level).size(), flint.damage, charge.count));
        level = levelWithNuke();
        // Any other item passes without lighting: no entity is spawned and the nuke block stays at
        // POS.
        assertEquals(InteractionResult.PASS, use(level, player, new ItemStack(RubyMod.RUBY.get())));
        assertEquals(0, nukes(level).size());
        assertSame(RubyMod.RUBY_NUKE.get(), block(level, POS));
    }

    @Test
    void redstoneABurningProjectileAndAnExplosionIgnite() {
        ServerLevel placed = new ServerLevel(), powered = levelWithNuke(), hit = levelWithNuke(), missed = levelWithNuke();
        ServerLevel exploded = levelWithNuke();
        // placed gets its redstone first, so the nuke is lit as it is set beside it through
        // m_6807_; powered adds redstone above an existing nuke, reaching it through the m_6861_
        // call Level.m_7731_ makes on each neighbour.
        placed.m_7731_(new BlockPos(1, 64, 0), Blocks.REDSTONE_BLOCK.m_49966_(), 3);
        placed.m_7731_(POS, RubyMod.RUBY_NUKE.get().m_49966_(), 3);
        powered.m_7731_(new BlockPos(0, 65, 0), Blocks.REDSTONE_BLOCK.m_49966_(), 3);
        // Only the burning flag differs between the hit and missed projectiles.
        RubyMod.RUBY_NUKE.get().m_5581_(hit, hit.getBlockState(POS), new BlockHitResult(POS), new Projectile(hit, true));
        RubyMod.RUBY_NUKE.get().m_5581_(missed, missed.getBlockState(POS), new BlockHitResult(POS), new Projectile(missed, false));
        // From the blast at (0.5, 64.5, 3.5) to POS's centre (0.5, 64.5, 0.5) is 3, within power
        // 4, so Level.m_254849_ clears the block and calls its m_7592_.
        exploded.m_254849_(null, 0.5, 64.5, 3.5, 4, TNT);
        for (ServerLevel level : List.of(placed, powered, hit, exploded)) {
            RubyNukeEntity nuke = nukes(level).get(0);
            // Every path yields the same entity: raised from 64 to 164 with fuse 1200.
            assertEquals(List.of(1, 164.0, 1200), List.of(nukes(level).size(), nuke.m_20186_(), nuke.getFuse()));
            assertSame(Blocks.f_50016_, block(level, POS));
        }
        // A projectile that isn't burning spawns nothing and leaves the block in place.
        assertEquals(0, nukes(missed).size());
        assertSame(RubyMod.RUBY_NUKE.get(), block(missed, POS));
    }

    @Test
    void aLitNukeFallsLandsAndDetonates() {
        ServerLevel level = new ServerLevel();
        // A floor from x -35 to 35 at y 63 gives the nuke somewhere to land and puts blocks at
        // known distances from the blast.
        for (int x = -35; x <= 35; x++) level.m_7731_(new BlockPos(x, 63, 0), Blocks.f_49996_.m_49966_(), 3);
        ServerPlayer player = player(level, 10, 64);
        RubyNukeBlock.ignite(level, POS);
        RubyNukeEntity nuke = nukes(level).get(0);
        // One packet, because ServerLevel.m_7967_ sends each listed player a spawn packet as the
        // entity is added.
        assertEquals(List.of(164.0, 1200, 1), List.of(nuke.m_20186_(), nuke.getFuse(), player.packets.size()));
        assertTrue(player.sounds.contains(f_11932_));
        int ticks = 0;
        // Stops while fuse 1 remains, counting ticks; the detonating tick is run separately below.
        for (; nuke.getFuse() > 1; ticks++) level.tick();
        assertEquals(64.0, nuke.m_20186_()); // landed on the floor
        assertTrue(player.particles.containsAll(List.of(f_123744_, f_123755_, f_123796_)));
        // The expected counts tie one sound to roughly every 10 ticks and another to every 20;
        // ServerLevel.m_6263_ hands each sound to every player, so the player's position does not
        // change these counts.
        assertEquals(List.of((ticks - 1) / 10, ticks / 20), List.of(frequency(player.sounds, f_11929_), frequency(player.sounds, f_12170_)));
        level.tick();
        assertTrue(nuke.m_213877_());
        // The block at x 25 lies about 25 from the landed nuke at (0.5, 64, 0.5) and is cleared,
        // while x 35 survives, so the blast radius falls between them.
        assertSame(Blocks.f_50016_, block(level, new BlockPos(25, 63, 0)));
        assertSame(Blocks.f_49996_, block(level, new BlockPos(35, 63, 0)));
    }

    @Test
    void theLiftIsCappedAndHappensOnceAndTheFuseIsSaved() {
        ServerLevel level = new ServerLevel();
        // high starts at y 300 and nuke at 64; nuke is then added a second time after setFuse(50).
        RubyNukeEntity high = new RubyNukeEntity(level, 0.5, 300, 0.5), nuke = new RubyNukeEntity(level, 0.5, 64, 0.5);
        level.m_7967_(high);
        level.m_7967_(nuke);
        nuke.setFuse(50);
        level.m_7967_(nuke);
        // 318 rather than 400 shows the lift is capped under the level's top (m_151558_ gives
        // 320); 164 rather than 264 shows the second add did not lift again, and the fuse set
        // between adds survives.
        assertEquals(List.of(318.0, 164.0, 50), List.of(high.m_20186_(), nuke.m_20186_(), nuke.getFuse()));
        CompoundTag tag = new CompoundTag();
        // The fuse goes out with m_7380_ and into high with m_7378_; this CompoundTag returns 0
        // for a missing key, so a key mismatch would show as fuse 0.
        nuke.m_7380_(tag);
        high.m_7378_(tag);
        assertEquals(50, high.getFuse());
    }

    @Test
    void theBlastEffectReachesPlayersWithinRangeForItsLifetime() {
        ServerLevel level = new ServerLevel();
        ServerPlayer near = player(level, 20, 64), far = player(level, 250, 64);
        RubyNukeEntity nuke = new RubyNukeEntity(level, 0.5, 64, 0.5);
        level.m_7967_(nuke); // lifted to 164
        // Fuse 1 makes the next tick detonate.
        nuke.setFuse(1);
        level.tick();
        assertTrue(near.sounds.containsAll(List.of(f_11913_, f_12090_)));
        assertEquals(List.of(12, 1), List.of(frequency(near.particles, f_123812_), frequency(near.particles, f_123747_)));
        // far stands 250 blocks out; ServerLevel.m_8624_ would deliver forced particles within
        // 512, so this empty list checks the effect's own range limit.
        assertTrue(far.particles.isEmpty());
        // 150 ticks carry the effect past age 140, so the totals also show nothing is added later:
        // 88 counts ages 12 to 99 inclusive, and 21 counts ages 60, 64 and so on up to 140.
        for (int i = 0; i < 150; i++) level.tick();
        // the cap's core at ages 12 to 99, the rings every fourth age from 60 to 140, nothing after
        assertEquals(List.of(88, 21 * 6), List.of(frequency(near.particles, f_123777_), frequency(near.particles, f_123762_)));
    }

    @Test
    void onlyANukesExplosionGetsTheEffectAndOnlyItsLevelAgesIt() {
        ServerLevel level = new ServerLevel(), other = new ServerLevel();
        ServerPlayer player = player(level, 0, 64);
        level.m_254849_(null, 0, 64, 0, 4, TNT);
        // Both explosions post ExplosionEvent.Detonate yet must add nothing; zero sounds matters
        // because ServerLevel.m_6263_ passes any sound to every player.
        level.m_254849_(new Projectile(level, true), 0, 64, 0, 4, TNT);
        level.tick();
        assertEquals(List.of(0, 0), List.of(player.particles.size(), player.sounds.size()));
        // This nuke is never added to the level, so only its explosion starts the effect.
        level.m_254849_(new RubyNukeEntity(level, 0, 64, 0), 0, 64, 0, 30, TNT);
        // Ticks on another level must not age this level's effect, so its first tick still shows
        // age 0.
        for (int i = 0; i < 200; i++) other.tick();
        player.particles.clear();
        level.tick();
        assertTrue(player.particles.contains(f_123813_)); // the ground ring of age 0
    }

    @Test
    void theRendererSwellsAndFlashesTheNukeBlock() {
        BlockRenderDispatcher blocks = new BlockRenderDispatcher();
        // The dispatcher's drawn list gains one entry per render, so index i matches fuse i only
        // while each render draws exactly once.
        EntityRenderer<RubyNukeEntity> renderer = Host.renderer(RubyMod.NUKE_ENTITY.get(), blocks);
        // A client-side Level; the nuke is not added, since rendering only reads its fuse.
        RubyNukeEntity nuke = new RubyNukeEntity(new Level(true), 0, 64, 0);
        int[] fuses = { 40, 9, 4, -1 };
        float[] scales = { 1, 1, 1.0275F, 1.3F };
        for (int i = 0; i < fuses.length; i++) {
            nuke.setFuse(fuses[i]);
            // Partial tick 0.5 goes with every fuse; -1 checks a fuse already past zero.
            renderer.m_7392_(nuke, 0, 0.5F, new PoseStack(), null, 0);
            BlockRenderDispatcher.Drawn drawn = blocks.drawn.get(i);
            assertSame(RubyMod.RUBY_NUKE.get(), drawn.state().m_60734_());
            // Only the x scale is compared, within 1e-3.
            assertEquals(scales[i], drawn.pose().getScale(new Vector3f()).x, 1e-3);
            assertEquals(fuses[i] != 9, drawn.white());
        }
    }

    @Test
    void aClientNukeCountsDownWithFuseParticlesAndVanishes() {
        Level level = new Level(true);
        // The block at y 60 lets the end confirm that expiring on the client breaks nothing.
        level.m_7731_(new BlockPos(0, 60, 0), Blocks.f_49996_.m_49966_(), 3);
        RubyNukeEntity nuke = new RubyNukeEntity(level, 0.5, 64, 0.5);
        // A client-side Level keeps particles and sounds in its own lists, which the assertion
        // below counts.
        level.m_7967_(nuke);
        nuke.setFuse(13);
        for (int i = 0; i < 13; i++) level.tick();
        // one particle at fuses 12 to 1, a second at 12, 8 and 4; at 0 it goes with no blast and no sound
        assertEquals(List.of(12, 3, 0), List.of(frequency(level.particles, f_123762_), frequency(level.particles, f_123744_), level.sounds.size()));
        assertTrue(nuke.m_213877_());
        assertSame(Blocks.f_49996_, block(level, new BlockPos(0, 60, 0)));
    }

    /**
     * Builds an id in the mod's namespace.
     */
    static ResourceLocation id(String path) { return new ResourceLocation(RubyMod.MODID, path); }

    /**
     * Looks the tab up by key under Registries.f_279569_ and reduces each shown stack to its
     * item's path; the namespace is dropped, so only paths are compared.
     */
    static List<String> tab(ResourceLocation id) {
        return Host.tab(ResourceKey.m_135785_(Registries.f_279569_, id)).stream().map(s -> ForgeRegistries.ITEMS.getKey(s.item).path()).toList();
    }

    /**
     * Positions never set read as Blocks.f_50016_ through Level.getBlockState's default, which the
     * lit-nuke checks expect.
     */
    static Block block(Level level, BlockPos pos) {
        return level.getBlockState(pos).m_60734_();
    }

    /**
     * An empty ServerLevel has no redstone beside POS, so the placed nuke stays unlit.
     */
    static ServerLevel levelWithNuke() {
        ServerLevel level = new ServerLevel();
        level.m_7731_(POS, RubyMod.RUBY_NUKE.get().m_49966_(), 3);
        return level;
    }

    /**
     * The player joins the level's player list only, not its entity list, so ServerLevel
     * broadcasts reach it while nukes() never sees it; every player stands at z 0.5.
     */
    static ServerPlayer player(ServerLevel level, double x, double y) {
        ServerPlayer player = new ServerPlayer(level, x, y, 0.5);
        level.m_6907_().add(player);
        return player;
    }

    /**
     * Overwrites the main hand on each call, then uses the nuke block at POS with the state the
     * level currently holds there.
     */
    static InteractionResult use(ServerLevel level, ServerPlayer player, ItemStack stack) {
        player.hands.put(InteractionHand.MAIN_HAND, stack);
        return RubyMod.RUBY_NUKE.get().m_6227_(level.getBlockState(POS), level, POS, player, InteractionHand.MAIN_HAND, new BlockHitResult(POS));
    }

    /**
     * Casts every entity, so adding anything but nukes to a level would throw ClassCastException
     * here.
     */
    static List<RubyNukeEntity> nukes(ServerLevel level) {
        List<RubyNukeEntity> nukes = new ArrayList<>();
        level.m_8583_().forEach(e -> nukes.add((RubyNukeEntity) e));
        return nukes;
    }
}
