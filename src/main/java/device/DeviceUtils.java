/*
 * Static device helpers: hex encoding of bytes, closing resources while ignoring IOException, and
 * system-feature checks. The feature answers are cached in static fields after the first query.
 */
package device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.ParcelFileDescriptor;

import java.io.Closeable;
import java.io.IOException;

public abstract class DeviceUtils {
    /**
     * Null until the first isSpecialDevice call and reused after that. These are plain statics
     * with no locking.
     */
    public static Boolean watchFeature;
    public static Boolean cnFeature;
    public static Boolean watchChecked;
    public static Boolean cnFeatureChecked;

    public static String toHexString(byte[] bytes)
    {
        int j = bytes.length;
        StringBuilder builder = new StringBuilder(j + j);
        for(int i = 0; i < j; ++i)
        {
            // Masking before the unsigned shift keeps negative bytes in range: -1 (0xFF) & 0xF0 is
            // 0xF0, which shifts down to 15, and its low nibble is also 15. Each byte therefore
            // yields exactly two characters, high nibble first, and an empty array gives "".
            int k = (bytes[i] & 0xF0) >>> 4;
            builder.append(hexDigits[k]);
            k = bytes[i] & 0xF;
            builder.append(hexDigits[k]);
        }

        return builder.toString();
    }

    public static void closeQuietly(ParcelFileDescriptor descriptor)
    {
        // Null is ignored, and an IOException from close is swallowed; unchecked exceptions still
        // propagate.
        if(descriptor != null)
        {
            try
            {
                descriptor.close();
                return;
            }
            catch(IOException e) {}
        }

        return;
    }

    /**
     * Same contract as closeQuietly, for any Closeable.
     */
    public static void closeQuietly2(Closeable closeable)
    {
        if(closeable != null)
        {
            try
            {
                closeable.close();
                return;
            }
            catch(IOException e) {}
        }

        return;
    }

    public static boolean isSpecialDevice(Context context) {
        final PackageManager pm = context.getPackageManager();
        if (DeviceUtils.watchFeature == null) {
            DeviceUtils.watchFeature = Boolean.valueOf(pm.hasSystemFeature("android.hardware.type.watch"));
        }
        // The cached watch result does not take part in the answer
        DeviceUtils.watchFeature.booleanValue();

        if (DeviceUtils.cnFeature == null) {
            DeviceUtils.cnFeature = Boolean.valueOf(context.getPackageManager().hasSystemFeature("cn.google"));
        }
        // Unboxes the cached Boolean. After the first call the package manager is not asked again,
        // even for a different context.
        return DeviceUtils.cnFeature;
    }

    public static final char[] hexDigits ={ 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 65, 66, 67, 68, 69, 70 };
}
