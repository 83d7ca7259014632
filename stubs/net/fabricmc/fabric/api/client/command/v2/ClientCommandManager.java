// Stand-in for Fabric API's ClientCommandManager.
package net.fabricmc.fabric.api.client.command.v2;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

public class ClientCommandManager {
	public static CommandDispatcher.Node<FabricClientCommandSource> literal(String name) {
		return new CommandDispatcher.Node<>(name, true);
	}

	public static CommandDispatcher.Node<FabricClientCommandSource> argument(String name, StringArgumentType type) {
		// Ignores type, so any word matches; Fabric parses with it.
		return new CommandDispatcher.Node<>(name, false);
	}
}
