/*
 * Needs Ioc to hold the application Context, which MagApplication.onCreate binds.
 */
package net.duohuo.core.util;

import net.duohuo.core.ioc.Ioc;

import java.io.File;

public class FileUtil {
    public static File getExternalFilesDir(String type) {
        return Ioc.getApplicationContext().getExternalFilesDir(type);
    }
}
