/*
 * Stateless consumer that passes each regex Matcher unchanged to the static
 * PortalSettings.addTimezone. of() returns one shared instance.
 */
package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Consumer;
import java.util.regex.Matcher;

final class TimezoneLineConsumer implements Consumer<Matcher> {
    private static final TimezoneLineConsumer instance = new TimezoneLineConsumer();

    private TimezoneLineConsumer() {
    }

    public static Consumer<Matcher> of() { return instance; }

    @Override
    public void accept(Matcher matcher) {
        PortalSettings.addTimezone(matcher);
    }
}
