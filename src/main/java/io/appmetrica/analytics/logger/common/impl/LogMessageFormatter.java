/*
 * Builds one log line by prefixing the message with the tag and the calling thread's id and name.
 * A null format gives an empty body, and a format without arguments is used as is. Otherwise the
 * format is applied with the US locale; if formatting throws, the error goes to the Android error
 * log and the body becomes a notice showing the raw format and arguments.
 */
package io.appmetrica.analytics.logger.common.impl;

import android.util.Log;

import java.util.Arrays;
import java.util.Locale;

public final class LogMessageFormatter {

    public static String buildMessage(String tag, String messageFormat, Object... messageArguments) {
        String formattedMessage;
        if (messageFormat == null) {
            formattedMessage = "";
        } else if (messageArguments == null || messageArguments.length == 0) {
            formattedMessage = messageFormat;
        } else {
            try {
                formattedMessage = String.format(Locale.US, messageFormat, messageArguments);
            } catch (Throwable exception) {
                formattedMessage = new StringBuilder()
                        .append("Attention!!! Invalid log format. See exception details above. Message: ")
                        .append(messageFormat)
                        .append("; arguments: ")
                        .append(Arrays.toString(messageArguments))
                        .toString();
                Log.e("[LogMessageConstructor]", formattedMessage, exception);
            }
        }
        final Thread currentThread = Thread.currentThread();
        // Tag "T", thread id 1 named "main" and body "hi" give "T [1-main] hi".
        return tag + " [" + currentThread.getId() + "-" + currentThread.getName() + "] " + formattedMessage;
    }

}
