/*
 * Holds constants only; Cp gives each release channel a fixed integer code, YM being 1.
 */
package com.dalnezo.sdk.api;

public final class YmConstants {

    private YmConstants() {
    }

    /**
     * 发行渠道
     */
    public enum Cp {
        YM(1);

        private final int value;

        Cp(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
