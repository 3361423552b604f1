// Host stand-in: loads the mod as Forge does.
package standin;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public final class Host {
    private static final Map<EntityType<?>, EntityRendererProvider<?>> RENDERERS = new HashMap<>();
    private static final IEventBus MOD_BUS = FMLJavaModLoadingContext.get().getModEventBus();
    private static boolean loaded;

    private Host() {}

    public static synchronized void load(Dist dist) throws Exception {
        if (loaded) return;
        loaded = true;
        ClassLoader loader = Host.class.getClassLoader();
        Path toml = Path.of(loader.getResource("META-INF/mods.toml").toURI());
        Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(toml));
        // Takes only the first modId in mods.toml, so only the first mod of a file that lists
        // several is loaded, where Forge loads each listed mod.
        modId.find();
        Path root = toml.getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                Class<?> c = Class.forName(name.substring(0, name.length() - ".class".length()), false, loader);
                Mod mod = c.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId.group(1))) c.getConstructor().newInstance();
                Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
                if (s != null && List.of(s.value()).contains(dist))
                    (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : MinecraftForge.EVENT_BUS).register(c);
            }
        }
        // Fires RegisterEvent for these four registries only, in this order, where Forge fires it
        // for every registry.
        for (ResourceKey<?> key : List.of(ForgeRegistries.Keys.BLOCKS, ForgeRegistries.Keys.ITEMS,
                ForgeRegistries.Keys.ENTITY_TYPES, Registries.f_279569_)) {
            MOD_BUS.post(new RegisterEvent(key));
        }
        if (dist == Dist.CLIENT) MOD_BUS.post(new EntityRenderersEvent.RegisterRenderers(RENDERERS));
    }

    public static List<ItemStack> tab(ResourceKey<CreativeModeTab> key) {
        List<ItemStack> stacks = new ArrayList<>();
        CreativeModeTab.Output out = item -> stacks.add(new ItemStack(item));
        CreativeModeTab tab = IForgeRegistry.of(Registries.f_279569_).getValue(key.location());
        // Passes null display parameters, where Minecraft supplies feature flags, a permission
        // flag and registry lookups.
        if (tab != null) tab.displayItems.accept(null, out);
        MOD_BUS.post(new BuildCreativeModeTabContentsEvent(key, out));
        return stacks;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Entity> EntityRenderer<T> renderer(EntityType<T> type, BlockRenderDispatcher blocks) {
        return ((EntityRendererProvider<T>) RENDERERS.get(type)).create(new EntityRendererProvider.Context(blocks));
    }
}
