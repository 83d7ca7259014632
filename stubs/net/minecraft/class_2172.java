// Stand-in for Minecraft's CommandSource.
package net.minecraft;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.Suggestions;

import java.util.concurrent.CompletableFuture;

public interface class_2172 {
	static boolean method_27136(String remaining, String candidate) {
		// Matches only a plain prefix; Minecraft also matches after each underscore.
		return candidate.startsWith(remaining);
	}

	CompletableFuture<Suggestions> method_9261(CommandContext<?> context);
}
