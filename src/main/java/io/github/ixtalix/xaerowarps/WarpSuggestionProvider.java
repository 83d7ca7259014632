/*
 * Offers warp names as suggestions for a command argument. The name list is replaced wholesale
 * through setWarps, so each request filters whichever list was set last against the text still to
 * be typed.
 */
package io.github.ixtalix.xaerowarps;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_2172;

@Environment(EnvType.CLIENT)
public class WarpSuggestionProvider implements SuggestionProvider<FabricClientCommandSource> {
    private List<String> warps;

    public WarpSuggestionProvider(List<String> warps) {
        // The given list is stored by reference, so later changes to the caller's list appear in
        // suggestions.
        this.warps = warps;
    }

    public WarpSuggestionProvider() {
        this(new ArrayList<>());
    }

    @Override
    public CompletableFuture<Suggestions> getSuggestions(CommandContext<FabricClientCommandSource> context, SuggestionsBuilder builder) throws CommandSyntaxException {
        for (var warp : warps) {
            // Only warps that pass method_27136 against the remaining input are offered.
            if (class_2172.method_27136(builder.getRemaining(), warp)) {
                builder.suggest(warp);
            }
        }
        // Completes at once because all names are held locally; an empty list gives no
        // suggestions.
        return builder.buildFuture();
    }

    public void setWarps(List<String> warps) {
        this.warps = warps;
    }
}
