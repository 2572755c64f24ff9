// Stand-in for Brigadier's CommandContext: carries the source a command runs for.
package com.mojang.brigadier.context;

public record CommandContext<S>(S getSource) {
}
