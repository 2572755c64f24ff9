/*
 * Runs the shared loader tests through the Forge entry, with toggle messages on the action bar,
 * and adds the check that the mods list Config button opens the settings.
 */
package ru.selrorel.autotorchset;

import java.util.List;

import net.minecraft.client.player.LocalPlayer;

import org.junit.jupiter.api.Test;

class ForgeJobsTest extends LoaderJobsTest {
    @Override
    String loader() {
        return "forge";
    }

    @Override
    List<String> messages(LocalPlayer player) {
        return player.actionBar;
    }

    @Test
    void modsListConfigButtonOpensTheSettingsOverTheList() {
        checkModsListConfigButton();
    }
}
