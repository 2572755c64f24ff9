// Stand-in for Brigadier's CommandSyntaxException: unknown or incomplete input.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
