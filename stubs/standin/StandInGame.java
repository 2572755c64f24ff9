// The start: a stand-in for the game and its loader (it is not Minecraft). It loads the mod as
// Fabric, NeoForge or Forge does, puts the player on a dark stone floor and plays one action a line.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Constructor;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

public final class StandInGame {
    public static final int FLOOR_Y = 63;
    private static final Map<String, net.minecraft.world.item.Item> ITEMS =
            Map.of("torch", Items.TORCH, "stone", Items.STONE, "stick", Items.STICK);

    public final Minecraft minecraft = Minecraft.getInstance();
    private final String loader;
    private final PrintStream out;
    private final IEventBus neoModBus = BusBuilder.builder().build();
    private final IEventBus neoGameBus = BusBuilder.builder().build();
    private final ModContainer neoContainer = new ModContainer();
    private final CommandDispatcher<FabricClientCommandSource> commands = new CommandDispatcher<>();
    private BiFunction<Minecraft, Screen, Screen> configScreenFactory;

    /**
     * Loads the mod as the loader does; each loader is loaded once a process, as in the game.
     */
    public StandInGame(String loader, Path gameDir, PrintStream out) throws ReflectiveOperationException, IOException {
        this.loader = loader;
        this.out = out;
        minecraft.gameDirectory = gameDir;
        minecraft.keyMappings.clear();
        switch (loader) {
            case "fabric" -> loadFabric();
            case "neoforge" -> loadNeoForge();
            case "forge" -> loadForge();
            default -> throw new IllegalArgumentException("unknown loader: " + loader);
        }
        out.println("keys: " + minecraft.keyMappings.stream()
                .map(key -> Component.translatable(key.getName()).getString() + " [" + Component.translatable(key.getCategory()).getString() + "]")
                .collect(Collectors.joining(", ")));
        newWorld();
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 1 || !List.of("fabric", "neoforge", "forge").contains(args[0])) {
            System.err.println("usage: StandInGame fabric|neoforge|forge [gameDir]");
            System.exit(2);
        }
        StandInGame game = new StandInGame(args[0], Path.of(args.length > 1 ? args[1] : "run"), System.out);
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            game.perform(line);
        }
    }

    private void loadFabric() throws ReflectiveOperationException, IOException {
        JsonObject modJson;
        try (InputStream stream = StandInGame.class.getResourceAsStream("/fabric.mod.json")) {
            modJson = new Gson().fromJson(new InputStreamReader(stream, StandardCharsets.UTF_8), JsonObject.class);
        }
        // Only client entrypoints run, and each must be a plain class-name string; Fabric Loader
        // runs main entrypoints first and also accepts object entries with a value field.
        for (var entry : modJson.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(entry.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
        // Listeners get the dispatcher once, at load; Fabric API fires this callback each time the
        // client joins a world.
        ClientCommandRegistrationCallback.EVENT.listeners().forEach(listener -> listener.register(commands, new CommandBuildContext()));
    }

    private void loadNeoForge() throws ReflectiveOperationException, IOException {
        String modId = modId("META-INF/neoforge.mods.toml");
        // A constructor parameter of any other type receives null here; NeoForge also supplies
        // Dist and fails the load on types it cannot supply.
        Map<Class<?>, Object> arguments = Map.of(IEventBus.class, neoModBus, ModContainer.class, neoContainer);
        List<Class<?>> classes = modClasses();
        for (Class<?> type : classes) {
            net.neoforged.fml.common.Mod mod = type.getAnnotation(net.neoforged.fml.common.Mod.class);
            if (mod != null && mod.value().equals(modId) && Arrays.asList(mod.dist()).contains(Dist.CLIENT)) {
                construct(type, arguments);
            }
        }
        for (Class<?> type : classes) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId) && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                neoModBus.register(type);
                neoGameBus.register(type);
            }
        }
        neoModBus.post(new RegisterKeyMappingsEvent());
        configScreenFactory = neoContainer.getCustomExtension(IConfigScreenFactory.class)
                .<BiFunction<Minecraft, Screen, Screen>>map(factory -> factory::createScreen).orElse(null);
    }

    private void loadForge() throws ReflectiveOperationException, IOException {
        String modId = modId("META-INF/mods.toml");
        // Forge's @Mod.EventBusSubscriber classes get no registration here, which Forge would give
        // them.
        for (Class<?> type : modClasses()) {
            net.minecraftforge.fml.common.Mod mod = type.getAnnotation(net.minecraftforge.fml.common.Mod.class);
            if (mod != null && mod.value().equals(modId)) {
                construct(type, Map.of());
            }
        }
        FMLJavaModLoadingContext.get().getModEventBus().post(new net.minecraftforge.client.event.RegisterKeyMappingsEvent());
        configScreenFactory = ModLoadingContext.get().getCustomExtension(ConfigScreenHandler.ConfigScreenFactory.class)
                .map(ConfigScreenHandler.ConfigScreenFactory::screenFunction).orElse(null);
    }

    /**
     * Takes the quoted text of the first line starting with modId; FML parses the file as TOML and
     * can load several mods from it.
     */
    private static String modId(String modsToml) throws IOException {
        try (InputStream stream = StandInGame.class.getResourceAsStream("/" + modsToml)) {
            return new String(stream.readAllBytes(), StandardCharsets.UTF_8).lines()
                    .filter(line -> line.trim().startsWith("modId"))
                    .map(line -> line.substring(line.indexOf('"') + 1, line.lastIndexOf('"')))
                    .findFirst().orElseThrow();
        }
    }

    /**
     * Every class of the mod (ru/** of the classes folder, what the jar holds), in name order.
     */
    private static List<Class<?>> modClasses() throws IOException, ClassNotFoundException {
        Path root;
        try {
            root = Path.of(StandInGame.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        } catch (URISyntaxException exception) {
            throw new IOException(exception);
        }
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root.resolve("ru"))) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).sorted().toList()) {
                String name = root.relativize(file).toString().replace(root.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, StandInGame.class.getClassLoader()));
            }
        }
        return classes;
    }

    private static void construct(Class<?> type, Map<Class<?>, Object> arguments) throws ReflectiveOperationException {
        Constructor<?> constructor = type.getConstructors()[0];
        constructor.newInstance(Arrays.stream(constructor.getParameterTypes()).map(arguments::get).toArray());
    }

    /**
     * Leaves any world (the mod clears its tick state), then joins a new one: a dark stone floor at
     * FLOOR_Y, the player on it and 64 torches in inventory slot 9.
     */
    public void newWorld() {
        minecraft.setWorld(null, null, null);
        minecraft.gui.setScreen(null);
        tick();
        ClientLevel level = new ClientLevel();
        for (int x = -32; x <= 32; x++) {
            for (int z = -32; z <= 32; z++) {
                level.setBlock(new BlockPos(x, FLOOR_Y, z), Blocks.STONE.defaultBlockState());
            }
        }
        LocalPlayer player = new LocalPlayer();
        player.x = 0.5D;
        player.y = FLOOR_Y + 1;
        player.z = 0.5D;
        player.getInventory().setItem(9, new ItemStack(Items.TORCH, 64));
        minecraft.setWorld(player, level, new MultiPlayerGameMode());
    }

    public void tick() {
        // Fabric's start-of-tick listeners and NeoForge's ClientTickEvent.Pre never fire here;
        // both loaders fire a start event before the end one each tick.
        switch (loader) {
            case "fabric" -> ClientTickEvents.END_CLIENT_TICK.listeners().forEach(listener -> listener.onEndTick(minecraft));
            case "neoforge" -> neoGameBus.post(new ClientTickEvent.Post());
            default -> {
                MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
                MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
            }
        }
    }

    /**
     * Plays one action and prints what changed, or one error line for input it cannot take.
     */
    public void perform(String line) {
        String[] words = line.trim().split("\\s+");
        String rest = line.trim().substring(words[0].length()).trim();
        State before = state();
        try {
            switch (words[0]) {
                case "" -> {
                    return;
                }
                case "tick" -> repeat(words.length > 1 ? number(words[1], 1, 100000) : 1, this::tick);
                case "walk" -> walk(number(words[1], -1000, 1000), number(words[2], -1000, 1000));
                case "light" -> minecraft.level.ambientLight = number(words[1], 0, 15);
                case "ground" -> minecraft.player.onGround = choice(words[1], "yes", "no").equals("yes");
                case "give" -> give(words[1], words[2], number(words[3], 0, 64));
                case "select" -> minecraft.player.getInventory().setSelectedSlot(number(words[1], 0, 8));
                case "key" -> pressKey(words[1]);
                case "command" -> runCommand(rest);
                case "mods" -> openModsList();
                case "click" -> click(rest);
                case "slide" -> slide(rest.substring(0, rest.length() - words[words.length - 1].length()).trim(), words[words.length - 1]);
                case "escape" -> escape();
                default -> throw new IllegalArgumentException("unknown action: " + words[0]);
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException | CommandSyntaxException exception) {
            out.println("error: " + (exception instanceof IndexOutOfBoundsException ? "missing argument" : exception.getMessage()));
            return;
        }
        printChanges(before, state());
    }

    private void walk(int dx, int dz) {
        while (dx != 0 || dz != 0) {
            minecraft.player.x += Integer.signum(dx);
            minecraft.player.z += Integer.signum(dz);
            dx -= Integer.signum(dx);
            dz -= Integer.signum(dz);
            tick();
        }
    }

    private void give(String slot, String itemName, int count) {
        net.minecraft.world.item.Item item = ITEMS.get(itemName);
        if (item == null) {
            throw new IllegalArgumentException("unknown item: " + itemName + " (torch, stone, stick)");
        }
        ItemStack stack = count == 0 ? ItemStack.EMPTY : new ItemStack(item, count);
        if (slot.equals("offhand")) {
            minecraft.player.getInventory().offhand = stack;
        } else {
            minecraft.player.getInventory().setItem(number(slot, 0, 35), stack);
        }
    }

    /**
     * Only keys registered through the loader can be pressed; the press is handled on the tick
     * that follows.
     */
    private void pressKey(String name) {
        minecraft.keyMappings.stream().filter(key -> key.getName().equals("autotorchset.key." + name)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no such key: " + name)).press();
        tick();
    }

    private void runCommand(String text) throws CommandSyntaxException {
        // Forge and NeoForge have client commands too, through their own registration event, which
        // is never posted here.
        if (!loader.equals("fabric")) {
            throw new IllegalArgumentException("client commands are Fabric's");
        }
        commands.execute(text.startsWith("/") ? text.substring(1) : text, new FabricClientCommandSource() {
        });
        tick();
    }

    private void openModsList() {
        if (configScreenFactory == null) {
            throw new IllegalArgumentException("no mods list with a Config button on " + loader);
        }
        minecraft.gui.setScreen(new Screen(Component.literal("Mods")) {
            @Override
            protected void init() {
                addRenderableWidget(Button.builder(Component.literal("Config"),
                        button -> minecraft.gui.setScreen(configScreenFactory.apply(minecraft, this))).build());
            }
        });
    }

    private void click(String label) {
        Button button = (Button) widget(label, Button.class);
        button.onPress();
    }

    private void slide(String label, String value) {
        double fraction = Double.parseDouble(value);
        if (fraction < 0 || fraction > 1) {
            throw new IllegalArgumentException("a slider takes 0..1");
        }
        ((AbstractSliderButton) widget(label, AbstractSliderButton.class)).setValue(fraction);
    }

    private AbstractWidget widget(String label, Class<?> type) {
        Screen screen = minecraft.gui.screen();
        if (screen == null) {
            throw new IllegalArgumentException("no screen is shown");
        }
        return screen.widgets.stream()
                .filter(widget -> type.isInstance(widget) && (widget.getMessage().getString().equals(label)
                        || widget.getMessage().getString().startsWith(label + ":")))
                .findFirst().orElseThrow(() -> new IllegalArgumentException("no " + type.getSimpleName() + " labelled " + label));
    }

    private void escape() {
        if (minecraft.gui.screen() == null) {
            throw new IllegalArgumentException("no screen is shown");
        }
        minecraft.gui.screen().onClose();
    }

    private record State(List<BlockPos> torches, int selected, int torchesLeft, int chat, int actionBar, String screen) {
    }

    private State state() {
        LocalPlayer player = minecraft.player;
        Inventory inventory = player.getInventory();
        int torchesLeft = Stream.concat(inventory.f_35974_.stream(), Stream.of(inventory.offhand))
                .filter(stack -> stack.getItem() == Items.TORCH).mapToInt(ItemStack::getCount).sum();
        Screen screen = minecraft.gui.screen();
        String shown = screen == null ? "none" : screen.title.getString() + screen.widgets.stream()
                .map(widget -> " [" + widget.getMessage().getString() + "]").collect(Collectors.joining());
        return new State(minecraft.level.torches(), inventory.getSelectedSlot(), torchesLeft, player.chat.size(), player.actionBar.size(), shown);
    }

    private void printChanges(State before, State after) {
        List<String> changes = new ArrayList<>();
        after.torches().stream().filter(pos -> !before.torches().contains(pos)).forEach(pos -> changes.add("torch placed at " + pos));
        if (before.selected() != after.selected() || before.torchesLeft() != after.torchesLeft()) {
            changes.add("selected slot " + after.selected() + ", torches left " + after.torchesLeft());
        }
        minecraft.player.chat.subList(before.chat(), after.chat()).forEach(message -> changes.add("chat: " + message));
        minecraft.player.actionBar.subList(before.actionBar(), after.actionBar()).forEach(message -> changes.add("action bar: " + message));
        if (!before.screen().equals(after.screen())) {
            changes.add("screen: " + after.screen());
        }
        out.println(changes.isEmpty() ? "nothing changed" : String.join("\n", changes));
    }

    private static void repeat(int times, Runnable action) {
        for (int i = 0; i < times; i++) {
            action.run();
        }
    }

    private static int number(String word, int min, int max) {
        int value = Integer.parseInt(word);
        if (value < min || value > max) {
            throw new IllegalArgumentException(word + " is outside " + min + ".." + max);
        }
        return value;
    }

    private static String choice(String word, String... choices) {
        if (!Arrays.asList(choices).contains(word)) {
            throw new IllegalArgumentException(word + " is not one of " + String.join(", ", choices));
        }
        return word;
    }
}
