// Stand-in for NeoForge's Dist: which side a mod class is for.
package net.neoforged.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
