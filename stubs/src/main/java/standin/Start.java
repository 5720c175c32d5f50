// Game stand-in: the start, which loads the mod as FML does and sets it going once.
package standin;

import com.galdenor.blazecraft.entity.BlazeDwellerEntity;
import com.galdenor.blazecraft.registry.*;
import com.mojang.blaze3d.vertex.PoseStack;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.*;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public class Start {
    public static MinecraftServer load(boolean client) throws Exception {
        Path root = Path.of(Start.class.getResource("/META-INF/mods.toml").toURI()).getParent().getParent();
        String modId = Files.readString(root.resolve("META-INF/mods.toml")).replaceAll("(?s).*modId=\"([^\"]+)\".*", "$1");
        List<Class<?>> classes = new ArrayList<>();
        try (var files = Files.walk(root)) {
            for (String name : files.map(file -> root.relativize(file).toString()).filter(name -> name.endsWith(".class")).toList()) {
                classes.add(Class.forName(name.replace(".class", "").replace('/', '.'), false, Start.class.getClassLoader()));
            }
        }
        Class<?> mod = classes.stream().filter(type -> type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId)).findFirst().orElseThrow();
        mod.getConstructor().newInstance();
        var modBus = FMLJavaModLoadingContext.get().getModEventBus();
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && type.getPackageName().startsWith(mod.getPackageName()) && List.of(subscriber.value()).contains(client ? Dist.CLIENT : Dist.DEDICATED_SERVER)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        // Posts one RegisterEvent for all registries, where FML posts one per registry.
        modBus.post(new RegisterEvent());
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(new SpawnPlacementRegisterEvent());
        if (client) modBus.post(new FMLClientSetupEvent()).work.forEach(Runnable::run);
        return new MinecraftServer();
    }

    // An operator in a cave calls the chase, then hits a dweller from the spawn egg, which is drawn once.
    public static void main(String[] args) throws Exception {
        MinecraftServer server = load(true);
        for (int x = 0; x <= 12; x++) server.level.blocks.put(new BlockPos(x, 14, 0), BlockState.STONE);
        var player = server.join(0.5, 10, 0.5);
        player.yRot = -90;
        server.dispatcher.execute("blazecraft chase", new CommandSourceStack(player, 2));
        server.dispatcher.execute("blazecraft chase", new CommandSourceStack(null, 4));
        while (server.level.sounds.isEmpty()) server.tick();
        BlazeDwellerEntity dweller = (BlazeDwellerEntity) ((ForgeSpawnEggItem) ModItems.BLAZE_DWELLER_SPAWN_EGG.get()).useOn(server.level, new BlockPos(12, 10, 0));
        dweller.m_6469_(new DamageSource(player), 5);
        for (int i = 0; i < 3; i++) server.tick();
        System.out.println("dweller: health " + dweller.health + ", spotted " + dweller.isSpotted() + ", fleeing " + dweller.isFleeing());
        MultiBufferSource buffer = new MultiBufferSource();
        EntityRenderers.create(ModEntities.BLAZE_DWELLER.get(), new EntityRendererProvider.Context()).render(dweller, 0, new PoseStack(), buffer, 0);
        buffer.buffers.forEach((type, consumer) -> System.out.println(type + ": " + consumer.positions.size() + " vertices"));
    }
}
