/*
 * Adapts a compiled Pattern into a stream Function that turns each input string into a new, not
 * yet run Matcher, so a stream of lines can be mapped before any matching.
 */
package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class PatternMatcherFunction implements Function<String, Matcher> {
    private final Pattern pattern;

    private PatternMatcherFunction(Pattern pattern) {
        this.pattern = pattern;
    }

    public static Function<String, Matcher> of(Pattern pattern) {
        return new PatternMatcherFunction(pattern);
    }

    @Override
    public Matcher apply(String value) {
        return pattern.matcher(value);
    }
}
