/*
 * Holds the single live configuration behind a lock and keeps it as pretty-printed JSON in the
 * game directory's config folder. init sets the file path and loads the file, once. After that,
 * getConfigSnapshot hands out copies and saveConfig stores a clamped copy and rewrites the file,
 * so no caller ever holds the stored object.
 */
package ru.selrorel.autotorchset;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import org.slf4j.Logger;

public final class AutoTorchSetCommon {
    public static final String MOD_ID = "autotorchset";
    public static final String MOD_NAME = "AutoTorchSet";

    private static final Gson GSON = new GsonBuilder()
            .setPrettyPrinting()
            .disableHtmlEscaping()
            .create();

    /**
     * Starts as defaults so that snapshots taken before init, or when no path is ever set, still
     * return usable values.
     */
    private static AutoTorchSetConfig config = AutoTorchSetConfig.defaults();
    private static Path configPath;
    private static Logger logger;

    private AutoTorchSetCommon() {
    }

    /**
     * Only the first call has any effect; later calls return early because configPath is already
     * set.
     */
    public static synchronized void init(Path gameDir, Logger modLogger) {
        if (configPath != null) {
            return;
        }

        logger = modLogger;
        configPath = gameDir.resolve("config").resolve("autotorchset.json");
        load();
    }

    public static synchronized AutoTorchSetConfig getConfigSnapshot() {
        return config.copy();
    }

    public static synchronized void saveConfig(AutoTorchSetConfig newConfig) {
        AutoTorchSetConfig copy = newConfig.copy();
        copy.clamp();
        config = copy;
        save();
    }

    /**
     * Also clears the path, so the next init loads the file again.
     */
    static synchronized void resetForTesting() {
        config = AutoTorchSetConfig.defaults();
        configPath = null;
        logger = null;
    }

    private static void load() {
        if (configPath == null) {
            return;
        }

        // Defaults go in place first, so a missing, empty or unreadable file leaves the defaults
        // active.
        config = AutoTorchSetConfig.defaults();
        if (!Files.exists(configPath)) {
            save();
            return;
        }

        try (Reader reader = Files.newBufferedReader(configPath)) {
            AutoTorchSetConfig loaded = GSON.fromJson(reader, AutoTorchSetConfig.class);
            if (loaded != null) {
                loaded.clamp();
                config = loaded;
            }
        } catch (IOException | RuntimeException exception) {
            if (logger != null) {
                logger.warn("Failed to load {} config, using defaults", MOD_ID, exception);
            }
            // Rewrites the file with defaults, replacing content that could not be read.
            save();
        }
    }

    private static void save() {
        if (configPath == null) {
            return;
        }

        try {
            // Creates the config folder on first run. Write failures are only logged, and the
            // in-memory config stays as set.
            Files.createDirectories(configPath.getParent());
            try (Writer writer = Files.newBufferedWriter(configPath)) {
                GSON.toJson(config, writer);
            }
        } catch (IOException exception) {
            if (logger != null) {
                logger.warn("Failed to save {} config", MOD_ID, exception);
            }
        }
    }
}
