// Host stand-in: the example start, doing the host's part and showing each job run.
package standin;

import com.example.rubymod.RubyMod;
import com.example.rubymod.RubyNukeEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.List;
import java.util.function.IntFunction;
import java.util.stream.IntStream;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import org.joml.Vector3f;

public final class Example {
    public static void main(String[] args) throws Exception {
        Host.load(Dist.CLIENT);
        System.out.println("blocks: " + ForgeRegistries.BLOCKS.getKeys() + "\nitems: " + ForgeRegistries.ITEMS.getKeys()
                + "\nentity types: " + ForgeRegistries.ENTITY_TYPES.getKeys()
                + "\ncreative tabs: " + IForgeRegistry.of(Registries.f_279569_).getKeys());
        for (ResourceKey<CreativeModeTab> tab : List.of(CreativeModeTabs.f_256776_,
                ResourceKey.m_135785_(Registries.f_279569_, new ResourceLocation(RubyMod.MODID, "ruby_tab"))))
            System.out.println(tab.location() + " holds " + Host.tab(tab).stream().map(s -> ForgeRegistries.ITEMS.getKey(s.item)).toList());

        // A stone floor of 81 x 81 at y = 63 with the nuke block on it; one player 20 blocks away, one 250.
        ServerLevel level = new ServerLevel();
        IntFunction<BlockPos> floor = i -> new BlockPos(i / 81 - 40, 63, i % 81 - 40);
        for (int i = 0; i < 81 * 81; i++) level.m_7731_(floor.apply(i), Blocks.f_49996_.m_49966_(), 3);
        BlockPos pos = new BlockPos(0, 64, 0);
        level.m_7731_(pos, RubyMod.RUBY_NUKE.get().m_49966_(), 3);
        ServerPlayer near = new ServerPlayer(level, 20, 64, 0), far = new ServerPlayer(level, 250, 64, 0);
        level.m_6907_().addAll(List.of(near, far));
        near.hands.put(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42409_));
        RubyMod.RUBY_NUKE.get().m_6227_(level.getBlockState(pos), level, pos, near, InteractionHand.MAIN_HAND, new BlockHitResult(pos));
        RubyNukeEntity nuke = (RubyNukeEntity) level.m_8583_().iterator().next();
        System.out.printf("lit with flint and steel: lifted from y=%.1f to y=%.1f, fuse %d%n", nuke.f_19855_, nuke.m_20186_(), nuke.getFuse());

        int last = 0;
        for (int tick = 1; !nuke.m_213877_() || tick < last + 20; tick++) {
            boolean falling = nuke.getFuse() > 1, lit = !nuke.m_213877_();
            int received = near.particles.size();
            level.tick();
            if (near.particles.size() > received) last = tick;
            if (falling && nuke.getFuse() == 1) System.out.printf("tick %d: landed at y=%.1f%n", tick, nuke.m_20186_());
            if (lit && nuke.m_213877_()) System.out.printf("tick %d: detonated, %d of the 6561 floor blocks removed%n", tick,
                    IntStream.range(0, 81 * 81).filter(i -> level.getBlockState(floor.apply(i)).m_60713_(Blocks.f_50016_)).count());
        }
        System.out.println("tick " + last + ": the last particles of the blast effect");
        for (ServerPlayer p : List.of(near, far))
            System.out.printf("player %.0f blocks away: %d particle packets, %d sounds, %d spawn packets%n",
                    p.m_20185_(), p.particles.size(), p.sounds.size(), p.packets.size());

        RubyNukeEntity drawn = new RubyNukeEntity(new Level(true), 0, 64, 0);
        BlockRenderDispatcher blocks = new BlockRenderDispatcher();
        EntityRenderer<RubyNukeEntity> renderer = Host.renderer(RubyMod.NUKE_ENTITY.get(), blocks);
        for (int fuse : new int[] { 40, 9, 4 }) {
            drawn.setFuse(fuse);
            renderer.m_7392_(drawn, 0, 0.5F, new PoseStack(), null, 0);
            BlockRenderDispatcher.Drawn d = blocks.drawn.get(blocks.drawn.size() - 1);
            System.out.printf("drawn at fuse %d, partial tick 0.5: scale %.3f, white %b%n", fuse, d.pose().getScale(new Vector3f()).x, d.white());
        }
    }
}
