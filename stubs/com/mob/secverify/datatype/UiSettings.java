// Stand-in for MobTech SecVerify (com.mob.secverify): look of the one-click login page.
package com.mob.secverify.datatype;

public class UiSettings {

    private UiSettings() {
    }

    /** The page is never shown by this stand-in, so the settings are taken and not used. */
    public static class Builder {
        public Builder setImmersiveTheme(boolean immersive) {
            return this;
        }

        public Builder setImmersiveStatusTextColorBlack(boolean black) {
            return this;
        }

        public UiSettings build() {
            return new UiSettings();
        }
    }
}
