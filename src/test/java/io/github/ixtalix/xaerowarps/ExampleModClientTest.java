package io.github.ixtalix.xaerowarps;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_310;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class ExampleModClientTest {
	private static final String FETCHED = "waypoint:spawn:S:1200:64:-1500\nwaypoint:shop:S:12345:70:-20\n";
	private static class_310 client;
	private Path warps;
	private Path waypoints;

	@BeforeClass
	public static void start() throws Exception {
		client = new class_310();
	}

	@Before
	public void fetch() throws Exception {
		warps = Files.writeString(Files.createTempFile(null, null), "spawn world 1200 64 -1500\nshop world 12345 70 -20");
		waypoints = Files.createTempFile(null, null);
		client.join(warps, waypoints);
		client.chat("/warps2waypoints");
	}

	private void assertSaved(String expected) throws Exception {
		// Drops the colour and visibility suffix, so
		// waypoint:spawn:S:1200:64:-1500:7:WORLD_MAP_GLOBAL compares as
		// waypoint:spawn:S:1200:64:-1500; any other visibility is left in and fails.
		assertEquals(expected, Files.readString(waypoints).replaceAll(":\\d+:WORLD_MAP_GLOBAL", ""));
	}

	@Test
	public void fetchesEveryWarp() throws Exception {
		assertSaved(FETCHED);
	}

	@Test
	public void refreshesOnlyTheNamedWarp() throws Exception {
		// Only spawn moves, so a repeated bare fetch must leave existing waypoints alone, and an
		// unknown name must change nothing.
		Files.writeString(warps, "spawn world 5 6 7\nshop world 1 2 3");
		client.chat("/warps2waypoints");
		client.chat("/warps2waypoints spawn");
		client.chat("/warps2waypoints nowhere");
		assertSaved("waypoint:spawn:S:5:6:7\nwaypoint:shop:S:12345:70:-20\n");
	}

	@Test
	public void suggestsKnownWarps() {
		assertEquals(List.of("shop", "spawn"), client.complete("/warps2waypoints s"));
		assertEquals(List.of(), client.complete("/warps2waypoints x"));
	}

	@Test
	public void joiningForgetsWarps() {
		// A second join with the same files must clear the names learned by the earlier fetch.
		client.join(warps, waypoints);
		assertEquals(List.of(), client.complete("/warps2waypoints s"));
	}

	@Test
	public void typedWarpinfoMakesWaypoint() throws Exception {
		Files.writeString(warps, "mine world -300 12 400");
		client.chat("/warpinfo mine");
		assertSaved(FETCHED + "waypoint:mine:M:-300:12:400\n");
	}
}
