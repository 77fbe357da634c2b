// Stands in for the ad library's string builder outline.
package com.applovin.impl;

public final class a1$$ExternalSyntheticOutline0 {
    public static String m(StringBuilder builder, String text, char last) {
        return builder.append(text).append(last).toString();
    }
}
