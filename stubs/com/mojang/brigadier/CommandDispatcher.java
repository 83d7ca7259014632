// Stand-in for Brigadier's CommandDispatcher and its node builder.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.ToIntFunction;

public class CommandDispatcher<S> {
	private final Node<S> root = new Node<>(null, true);

	public void register(Node<S> node) {
		root.then(node);
	}

	public ParseResults<S> parse(String input, S source) {
		var context = new CommandContext<>(source, input, new HashMap<>());
		var node = root;
		for (var word : input.split(" ", -1)) {
			// Takes the first child that matches, and any argument node matches any word;
			// Brigadier tries every child and keeps the best parse.
			node = node.children.stream().filter(child -> !child.literal || child.name.equals(word)).findFirst().orElse(null);
			if (node == null) break;
			if (!node.literal) context.arguments().put(node.name, word);
		}
		return new ParseResults<>(context, node);
	}

	public int execute(ParseResults<S> parse) {
		// Fails with NullPointerException when nothing matched or the node has no command, where
		// Brigadier throws CommandSyntaxException.
		return parse.node().command.applyAsInt(parse.getContext());
	}

	public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse) {
		var input = parse.getContext().getInput();
		var builder = new SuggestionsBuilder(input, input.lastIndexOf(' ') + 1);
		var node = parse.node();
		return node == null || node.suggestions == null ? builder.buildFuture() : node.suggestions.getSuggestions(parse.getContext(), builder);
	}

	public static class Node<S> {
		final String name;
		final boolean literal;
		final List<Node<S>> children = new ArrayList<>();
		ToIntFunction<CommandContext<S>> command;
		SuggestionProvider<S> suggestions;

		public Node(String name, boolean literal) {
			this.name = name;
			this.literal = literal;
		}

		public Node<S> executes(ToIntFunction<CommandContext<S>> command) {
			this.command = command;
			return this;
		}

		public Node<S> then(Node<S> child) {
			children.add(child);
			return this;
		}

		public Node<S> suggests(SuggestionProvider<S> suggestions) {
			this.suggestions = suggestions;
			return this;
		}
	}
}
