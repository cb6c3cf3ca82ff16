// Stand-in for Minecraft's MutableComponent: a translation key with %s arguments and appended text.
package net.minecraft.network.chat;

import java.util.Arrays;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String key;
    private final Object[] args;
    private final StringBuilder appended = new StringBuilder();

    MutableComponent(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public MutableComponent append(String text) {
        appended.append(text);
        return this;
    }

    /** Nothing is drawn here, so the colour has no effect on the text. */
    public MutableComponent withStyle(ChatFormatting format) {
        return this;
    }

    @Override
    public String getString() {
        Object[] resolved = Arrays.stream(args).map(arg -> arg instanceof Component component ? component.getString() : arg).toArray();
        return String.format(Language.getOrDefault(key), resolved) + appended;
    }
}
