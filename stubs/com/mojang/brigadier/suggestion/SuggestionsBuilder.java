// Stand-in for Brigadier's SuggestionsBuilder.
package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public record SuggestionsBuilder(String getRemaining, List<Suggestion> result) {
	public SuggestionsBuilder(String input, int start) {
		this(input.substring(start), new ArrayList<>());
	}

	public void suggest(String text) {
		// Adds text even when it equals the remaining input, which Brigadier skips.
		result.add(new Suggestion(text));
	}

	public CompletableFuture<Suggestions> buildFuture() {
		return CompletableFuture.completedFuture(new Suggestions(result));
	}
}
