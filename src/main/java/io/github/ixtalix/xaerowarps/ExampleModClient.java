package io.github.ixtalix.xaerowarps;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.Suggestion;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_634;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import xaero.common.XaeroMinimapSession;
import xaero.common.core.IXaeroMinimapClientPlayNetHandler;
import xaero.common.minimap.waypoints.Waypoint;
import xaero.common.minimap.waypoints.WaypointVisibilityType;
import xaero.common.settings.ModSettings;
import xaero.minimap.XaeroMinimap;

@Environment(EnvType.CLIENT)
public class ExampleModClient implements ClientModInitializer {
	public static final Logger LOGGER = LoggerFactory.getLogger("warps2waypoints");
	/**
	 * Mapping of server warp name -> stored position. The position is `null` if not known yet.
	 */
	private final Map<String, class_2338> warps = new HashMap<>();
	/**
	 * Group 1 captures the name up to the colon, so a name containing ':' never matches.
	 */
	private final Pattern INFO_FOR_WARP = Pattern.compile("^Information for warp ([^:]+):$");
	/**
	 * Coordinates may hold thousands separators and a sign, e.g. "-1,024", which getInt turns into
	 * -1024.
	 */
	private final Pattern WARP_LOCATION = Pattern.compile("^ - Location: \\(([a-zA-Z]+), ([0-9,-]+), ([0-9,-]+), ([0-9,-]+)\\)$");
	private String receivingInfoFor;
	private final WarpSuggestionProvider suggestionProvider = new WarpSuggestionProvider();


    /**
     * Returns the first waypoint which the position matches.
     */
    @Nullable
    private Waypoint getWaypoint(List<Waypoint> waypoints, class_2338 pos) {
        for (Waypoint waypoint : waypoints) {
            if (waypoint.getX() == pos.method_10263()
                    && waypoint.getY() == pos.method_10264()
                    && waypoint.getZ() == pos.method_10260()) {
                return waypoint;
            }
        }
        return null;
    }

    /**
     * Updates or creates a waypoint for the `warp`.
     * If a waypoint for that name already exist, then the position will be changed to the new one.
     * Otherwise, a new waypoint for that warp is added.
     */
    private void updateWaypointForWarp(String warpName, class_2338 warpPos, XaeroMinimapSession session) {
        // warpName is never empty here, because it always comes from the non-empty group of
        // INFO_FOR_WARP.
        final var symbol = warpName.substring(0, 1).toUpperCase();
        final var waypoints = session.getWaypointsManager().getWaypoints().getList();
        // Waypoints are matched by name, not position. Only the first waypoint with that name is
        // changed.
        final Optional<Waypoint> existingWaypoint = waypoints.stream().filter(waypoint -> waypoint.getName().equals(warpName)).findFirst();

        existingWaypoint.ifPresentOrElse((waypoint) -> {
            // Update existing waypoint
            waypoint.setSymbol(symbol);
            waypoint.setX(warpPos.method_10263());
            waypoint.setY(warpPos.method_10264());
            waypoint.setZ(warpPos.method_10260());
            // This is set on update too, so an existing waypoint is made globally visible as well.
            waypoint.setVisibilityType(WaypointVisibilityType.WORLD_MAP_GLOBAL.ordinal());
        }, () -> {
            // Create new waypoint
            var waypoint = new Waypoint(
                    warpPos.method_10263(),
                    warpPos.method_10264(),
                    warpPos.method_10260(),
                    warpName,
                    symbol,
                    (int) (Math.random() * ModSettings.ENCHANT_COLORS.length)
            );
            waypoint.setVisibilityType(WaypointVisibilityType.WORLD_MAP_GLOBAL.ordinal());
            waypoints.add(waypoint);
        });

        // Save changes
        try {
            // The whole current world's waypoint set is saved after every single change.
            XaeroMinimap.instance.getSettings().saveWaypoints(session.getWaypointsManager().getCurrentWorld());
        } catch (IOException e) {
            // A failed save is only logged, and the in-memory waypoint change is kept.
            LOGGER.error("Error saving Xaero waypoints: ", e);
        }
    }

    /**
     * Removes the commas from the group resulting in an int.
     * @param matcher which needs to be matched, `find()` should be called before.
     * @param group the number of the group to get an integer out of.
     */
    private int getInt(Matcher matcher, int group) {
        final var match = matcher.group(group);
        return Integer.parseInt(match.replace(",", ""));
    }

    private void sendWarpinfoCommand(String name, class_634 networkHandler) {
        // The reply arrives as game messages, which the GAME listener parses.
        networkHandler.method_45731("warpinfo " + name);
    }

    /**
     * Adds the server's warps, taken from the `warpinfo` suggestions, to the warp list.
     * For warps whose position is not known yet, a request for the values will be sent.
     */
    private void fetchWarps(
            CommandContext<FabricClientCommandSource> context,
            CommandDispatcher<FabricClientCommandSource> dispatcher
    ) {
        final var source = context.getSource();
        final var networkHandler = source.getPlayer().field_3944;
        // Only the context builder of this parse is used. The parsed text itself is thrown away.
        final var results = dispatcher.parse("awawawawa", source);

        // The callback receives the server's suggestions for the input "warpinfo ", which are
        // taken as the list of warp names.
        source.method_9261(results.getContext().build("warpinfo "))
                .thenAccept(suggestions -> {
                    suggestions.getList().stream()
                            .map(Suggestion::getText)
                            .forEach(name -> {
                                // putIfAbsent returns null both for a new name and for one still
                                // mapped to null. Warps whose position is unknown are therefore
                                // requested again on every fetch, while known ones are skipped.
                                final var needsUpdating = warps.putIfAbsent(name, null) == null;
                                if (needsUpdating) sendWarpinfoCommand(name, networkHandler);
                            });
                    // Update suggestions
                    suggestionProvider.setWarps(warps.keySet().stream().toList());
                });
    }

	@Override
	public void onInitializeClient() {
		ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            dispatcher.register(ClientCommandManager.literal("warps2waypoints")
                    // Fetch warps et al.
                    .executes(context -> {
                        fetchWarps(context, dispatcher);
                        return 1;
                    })
                    // Force refresh warp
                    .then(ClientCommandManager.argument("warp", StringArgumentType.word())
                            .suggests(suggestionProvider)
                            .executes(context -> {
                                var warp = StringArgumentType.getString(context, "warp");
                                // Dropping the entry makes the stored value null, so the next
                                // reply always differs and rewrites the waypoint, even at the same
                                // position.
                                warps.remove(warp);
                                sendWarpinfoCommand(warp, context.getSource().getPlayer().field_3944);
                                return 1;
                            }))
            );
        });

        // Clear warps on connect
        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
            // Warps from a previous server must not carry over to the newly joined one.
            warps.clear();
            suggestionProvider.setWarps(new ArrayList<>());
        });

		ClientReceiveMessageEvents.GAME.register((message, isOverlay) -> {
            // Location lines are checked before the header so that a header line is never parsed
            // as a location. receivingInfoFor stays set until the next header, so any later
            // location line is credited to the last announced warp.
            final var msg = message.getString();
			if (receivingInfoFor != null) {
				final var matcher = WARP_LOCATION.matcher(msg);
				if (matcher.find()) {
                    // Group 1 holds the world name, which is not used.
					final var pos = new class_2338(getInt(matcher, 2), getInt(matcher, 3), getInt(matcher, 4));
                    // Only update if it does not match the previous one.
                    if (!Objects.equals(warps.get(receivingInfoFor), pos)) {
                        warps.put(receivingInfoFor, pos);

                        class_310 minecraft = class_310.method_1551();
                        var handler = (IXaeroMinimapClientPlayNetHandler) minecraft.field_1724.field_3944;
                        var session = handler.getXaero_minimapSession();

                        updateWaypointForWarp(receivingInfoFor, pos, session);

                        LOGGER.info("Warp {} is at {}", receivingInfoFor, pos);
                    }
				}
			}

			final var matcher = INFO_FOR_WARP.matcher(msg);
			if (matcher.find()) {
				receivingInfoFor = matcher.group(1);
				LOGGER.info("Awaiting info for warp {}", receivingInfoFor);
			}
		});
	}
}
