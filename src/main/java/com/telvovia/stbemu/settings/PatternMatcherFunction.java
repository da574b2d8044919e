package com.telvovia.stbemu.settings;

import com.b.a.a.c_2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Only builds a Matcher for each line; the caller runs the match.
 */
final class PatternMatcherFunction implements c_2<String, Matcher> {
    private final Pattern pattern;

    private PatternMatcherFunction(Pattern pattern) {
        this.pattern = pattern;
    }

    public static c_2<String, Matcher> of(Pattern pattern) {
        return new PatternMatcherFunction(pattern);
    }

    @Override
    public Matcher a(String value) {
        return pattern.matcher(value);
    }
}
