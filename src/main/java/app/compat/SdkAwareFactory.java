package app.compat;

import kotlin.internal.jdk7.JDK7PlatformImplementations;
import kotlin.random.Random;
import kotlin.random.jdk8.PlatformThreadLocalRandom;

/**
 * Picks the model by the device SDK level, choosing PlatformThreadLocalRandom from SDK 34 on.
 */
public class SdkAwareFactory extends JDK7PlatformImplementations {

    private static final class SdkVersion {

        public static final SdkVersion instance = new SdkVersion();
        // Build.VERSION.SDK_INT read reflectively; null when unavailable or not positive.
        public static final Integer sdkInt;

        static {
            Integer value = null;
            try {
                // Read by reflection so this class also loads where android.os.Build is absent;
                // any failure there, even a linkage error, leaves value null.
                Object fieldValue = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (fieldValue instanceof Integer) {
                    value = (Integer) fieldValue;
                }
            } catch (Throwable ignored) {
            }
            // Zero or negative values are treated the same as an unreadable field.
            if (value == null || value <= 0) {
                value = null;
            }
            sdkInt = value;
        }
    }

    @Override
    public Random defaultPlatformRandom() {
        if (isAtLeast(34)) {
            return new PlatformThreadLocalRandom();
        }
        return super.defaultPlatformRandom();
    }

    // An unknown SDK version counts as new enough.
    private boolean isAtLeast(int targetSdk) {
        Integer sdkInt = SdkVersion.sdkInt;
        // Example: sdkInt 33 with targetSdk 34 gives false, 34 gives true, and null gives true.
        return sdkInt == null || sdkInt >= targetSdk;
    }
}
