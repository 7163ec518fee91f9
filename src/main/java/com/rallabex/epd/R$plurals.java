/*
 * Holds the single plurals resource id, entry 0 under type byte 0x0e.
 */
package com.rallabex.epd;

public final class R$plurals {
        public static final int mtrl_badge_content_description = 0x7f0e0000;

        private R$plurals() {
        }
    }
