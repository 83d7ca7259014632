// Stand-in for Minecraft's client: starts the mod as Fabric Loader does, joins a server, reads chat lines.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.Suggestion;
import com.mojang.brigadier.suggestion.Suggestions;

import java.nio.file.Path;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;

public class class_310 implements FabricClientCommandSource {
	private static class_310 instance;
	private final CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
	public class_746 field_1724;

	public class_310() throws Exception {
		instance = this;
		var modJson = new Scanner(getClass().getResourceAsStream("/fabric.mod.json"));
		modJson.findWithinHorizon("\"client\": \\[\"(.+?)\"", 0);
		((ClientModInitializer) Class.forName(modJson.match().group(1)).getConstructor().newInstance()).onInitializeClient();
		// Registration runs once, at startup; Fabric API fires this event when joining a world.
		ClientCommandRegistrationCallback.EVENT.listeners.forEach(listener -> listener.register(dispatcher, null));
	}

	public static class_310 method_1551() {
		return instance;
	}

	@Override
	public class_746 getPlayer() {
		return field_1724;
	}

	@Override
	public CompletableFuture<Suggestions> method_9261(CommandContext<?> context) {
		return field_1724.field_3944.complete(context.getInput());
	}

	public void join(Path warps, Path waypoints) {
		var handler = new class_634(warps, waypoints);
		field_1724 = new class_746(handler);
		ClientPlayConnectionEvents.JOIN.listeners.forEach(listener -> listener.onPlayReady(handler, null, this));
	}

	public void chat(String line) {
		var parse = dispatcher.parse(line.substring(1), this);
		if (parse.node() == null) field_1724.field_3944.method_45731(line.substring(1));
		else dispatcher.execute(parse);
	}

	public List<String> complete(String line) {
		return dispatcher.getCompletionSuggestions(dispatcher.parse(line.substring(1), this)).join().getList().stream().map(Suggestion::getText).sorted().toList();
	}

	public static void main(String[] args) throws Exception {
		var client = new class_310();
		client.join(Path.of(args[0]), Path.of(args[1]));
		for (var in = new Scanner(System.in); in.hasNextLine(); ) {
			var line = in.nextLine();
			if (line.endsWith("\t")) System.out.println(client.complete(line.substring(0, line.length() - 1)));
			else if (line.startsWith("/")) client.chat(line);
			else client.join(Path.of(args[0]), Path.of(args[1]));
		}
	}
}
