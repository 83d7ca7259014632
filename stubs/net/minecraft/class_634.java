// Stand-in for Minecraft's network handler and, behind it, a game server with a warps file.
package net.minecraft;

import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import xaero.common.XaeroMinimapSession;
import xaero.common.core.IXaeroMinimapClientPlayNetHandler;

public class class_634 implements IXaeroMinimapClientPlayNetHandler {
	private final Path warps;
	private final XaeroMinimapSession session;

	public class_634(Path warps, Path waypoints) {
		this.warps = warps;
		session = new XaeroMinimapSession(waypoints, new ArrayList<>());
	}

	@Override
	public XaeroMinimapSession getXaero_minimapSession() {
		return session;
	}

	public void method_45731(String command) {
		for (var warp : warps()) {
			if (command.equals("warpinfo " + warp[0])) {
				send("Information for warp " + warp[0] + ":");
				// Groups digits with commas, so shop world 12345 70 -20 replies " - Location:
				// (world, 12,345, 70, -20)".
				send(String.format(Locale.ROOT, " - Location: (%s, %,d, %,d, %,d)", warp[1],
						Integer.valueOf(warp[2]), Integer.valueOf(warp[3]), Integer.valueOf(warp[4])));
				return;
			}
		}
		send("Unknown warp or command: " + command);
	}

	public CompletableFuture<Suggestions> complete(String input) {
		var builder = new SuggestionsBuilder(input, input.lastIndexOf(' ') + 1);
		if (input.startsWith("warpinfo ")) {
			warps().stream().map(warp -> warp[0]).filter(name -> class_2172.method_27136(builder.getRemaining(), name)).forEach(builder::suggest);
		}
		return builder.buildFuture();
	}

	private List<String[]> warps() {
		try {
			// Rereads the file on every call and splits each line on whitespace.
			return Files.readAllLines(warps).stream().filter(line -> !line.isBlank()).map(line -> line.trim().split("\\s+")).toList();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private void send(String line) {
		System.out.println(line);
		ClientReceiveMessageEvents.GAME.listeners.forEach(listener -> listener.accept(() -> line, false));
	}
}
