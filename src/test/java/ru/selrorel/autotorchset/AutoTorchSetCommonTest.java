/*
 * Tests the shared config lifecycle against a temporary game directory. init loads
 * config/autotorchset.json, or writes the defaults when the file is missing, and saveConfig
 * persists an edited snapshot. A value out of range or a file that cannot be parsed is corrected
 * on load. Because every call goes through static methods of AutoTorchSetCommon, each test depends
 * on the reset that runs after it.
 */
package ru.selrorel.autotorchset;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.slf4j.helpers.NOPLogger;

class AutoTorchSetCommonTest {
    @TempDir
    Path gameDir;

    @AfterEach
    void forget() {
        // Without this reset, the config loaded by one test would still be in place for the next,
        // since init and the snapshot live in static state.
        AutoTorchSetCommon.resetForTesting();
    }

    @Test
    void missingFileGetsTheDefaultsAndASavedConfigIsReadBack() throws IOException {
        AutoTorchSetCommon.init(gameDir, NOPLogger.NOP_LOGGER);
        // Turning both sides back into JSON compares every field in one assertion, without relying
        // on an equals method of the config type.
        assertEquals(new Gson().toJson(AutoTorchSetConfig.defaults()), new Gson().toJson(readFile()));
        AutoTorchSetConfig config = AutoTorchSetCommon.getConfigSnapshot();
        config.enabled = false;
        config.lightThreshold = 3;
        AutoTorchSetCommon.saveConfig(config);
        // The in-memory state is dropped here, so the second init has to read enabled false and
        // threshold 3 back from the saved file.
        AutoTorchSetCommon.resetForTesting();
        AutoTorchSetCommon.init(gameDir, NOPLogger.NOP_LOGGER);
        assertFalse(AutoTorchSetCommon.getConfigSnapshot().enabled);
        assertEquals(3, AutoTorchSetCommon.getConfigSnapshot().lightThreshold);
    }

    @Test
    void outOfRangeValuesLoadClamped() throws IOException {
        // 99 is above the light range and 0 is below the cooldown's minimum. The asserts show they
        // load as 15 and 1, and the missing enabled key comes out true.
        write("{\"lightThreshold\": 99, \"placeCooldownTicks\": 0}");
        AutoTorchSetCommon.init(gameDir, NOPLogger.NOP_LOGGER);
        assertEquals(15, AutoTorchSetCommon.getConfigSnapshot().lightThreshold);
        assertEquals(1, AutoTorchSetCommon.getConfigSnapshot().placeCooldownTicks);
        assertTrue(AutoTorchSetCommon.getConfigSnapshot().enabled);
    }

    @Test
    void unreadableFileFallsBackToTheDefaultsAndIsRewritten() throws IOException {
        // This is truncated JSON, so the whole file is discarded. Even the readable lightThreshold
        // of 3 is lost, and the default 7 is used and written back to disk.
        write("{\"lightThreshold\": 3, \"enabled\": ");
        AutoTorchSetCommon.init(gameDir, NOPLogger.NOP_LOGGER);
        assertEquals(7, AutoTorchSetCommon.getConfigSnapshot().lightThreshold);
        assertEquals(7, readFile().lightThreshold);
    }

    private void write(String json) throws IOException {
        Files.createDirectories(gameDir.resolve("config"));
        Files.writeString(gameDir.resolve("config/autotorchset.json"), json);
    }

    private AutoTorchSetConfig readFile() throws IOException {
        return new Gson().fromJson(Files.readString(gameDir.resolve("config/autotorchset.json")), AutoTorchSetConfig.class);
    }
}
