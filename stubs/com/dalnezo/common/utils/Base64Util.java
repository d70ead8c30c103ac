package com.dalnezo.common.utils;

/**
 * Stand-in: the values SDKUtils passes here are the code's own hidden strings, and they stay
 * encoded. Nothing is decoded; SDKUtils catches the exception and returns the value as it is.
 */
public final class Base64Util {

    private Base64Util() {
    }

    public static String decodeToString(String encoded) {
        throw new UnsupportedOperationException("the code's hidden strings stay encoded");
    }
}
