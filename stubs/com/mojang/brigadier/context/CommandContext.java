// Stand-in for Brigadier's CommandContext.
package com.mojang.brigadier.context;

import java.util.Map;

public record CommandContext<S>(S getSource, String getInput, Map<String, String> arguments) {
	public CommandContext<S> build(String input) {
		return new CommandContext<>(getSource, input, arguments);
	}
}
