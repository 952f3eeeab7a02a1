// Stand-in for the ARouter library (com.alibaba.android.arouter): finds the route table. It lists the
// manifest's activities (PackageManager, GET_ACTIVITIES) and reads each one's class file for a
// @Route annotation (class-file retention, so it is in the RuntimeInvisibleAnnotations attribute).
package com.alibaba.android.arouter.launcher;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds the route table once per process: the first find scans every manifest activity's class
 * file, and later calls reuse the stored map. The ARouter library instead loads route tables that
 * its annotation processor generates at build time. If two activities name the same path, the one
 * listed later wins.
 */
final class RouteScanner {

    private static final String ROUTE_DESC = "Lcom/alibaba/android/arouter/facade/annotation/Route;";
    private static Map<String, String> sRoutes;

    private RouteScanner() {
    }

    /** The activity class name routed to path, or null. */
    static synchronized String find(Context context, String path) {
        if (sRoutes == null) {
            sRoutes = scan(context);
        }
        return sRoutes.get(path);
    }

    private static Map<String, String> scan(Context context) {
        Map<String, String> routes = new HashMap<>();
        ActivityInfo[] activities;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            activities = info.activities;
        } catch (PackageManager.NameNotFoundException e) {
            return routes;
        }
        if (activities == null) {
            return routes;
        }
        ClassLoader loader = context.getClassLoader();
        for (ActivityInfo activity : activities) {
            try (InputStream in = loader.getResourceAsStream(activity.name.replace('.', '/') + ".class")) {
                // A class file that cannot be opened as a resource is skipped, as is one that has
                // no @Route.
                String routePath = in == null ? null : readRoutePath(new DataInputStream(in));
                if (routePath != null) {
                    routes.put(routePath, activity.name);
                }
            } catch (IOException | RuntimeException e) {
                Log.w("ARouter", "cannot read " + activity.name, e);
            }
        }
        return routes;
    }

    /** The path element of the class's @Route, or null. Follows the JVM class-file layout. */
    private static String readRoutePath(DataInputStream in) throws IOException {
        in.readInt();                       // magic
        in.readUnsignedShort();             // minor
        in.readUnsignedShort();             // major
        int count = in.readUnsignedShort();
        String[] utf8 = new String[count];
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            switch (tag) {
                case 1: utf8[i] = in.readUTF(); break;
                case 5: case 6: in.skipBytes(8); i++; break;          // long, double take two slots
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: in.skipBytes(4); break;
                case 15: in.skipBytes(3); break;
                case 7: case 8: case 16: case 19: case 20: in.skipBytes(2); break;
                default: throw new IOException("bad constant tag " + tag);
            }
        }
        in.skipBytes(6);                    // access, this, super
        in.skipBytes(2 * in.readUnsignedShort());   // interfaces
        for (int part = 0; part < 2; part++) {      // fields, then methods
            int members = in.readUnsignedShort();
            for (int m = 0; m < members; m++) {
                in.skipBytes(6);
                skipAttributes(in);
            }
        }
        int attributes = in.readUnsignedShort();
        for (int a = 0; a < attributes; a++) {
            String name = utf8[in.readUnsignedShort()];
            int length = in.readInt();
            if (!"RuntimeInvisibleAnnotations".equals(name) && !"RuntimeVisibleAnnotations".equals(name)) {
                in.skipBytes(length);
                continue;
            }
            int annotations = in.readUnsignedShort();
            for (int n = 0; n < annotations; n++) {
                String found = readAnnotation(in, utf8);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void skipAttributes(DataInputStream in) throws IOException {
        int count = in.readUnsignedShort();
        for (int i = 0; i < count; i++) {
            in.skipBytes(2);
            in.skipBytes(in.readInt());
        }
    }

    /** Reads one annotation; returns its "path" value if it is @Route. */
    private static String readAnnotation(DataInputStream in, String[] utf8) throws IOException {
        // Only a string-valued path element of @Route is read. Every other element is still
        // skipped, so the stream stays aligned for the annotations that follow.
        boolean isRoute = ROUTE_DESC.equals(utf8[in.readUnsignedShort()]);
        String path = null;
        int pairs = in.readUnsignedShort();
        for (int p = 0; p < pairs; p++) {
            String element = utf8[in.readUnsignedShort()];
            int tag = in.readUnsignedByte();
            if (isRoute && "path".equals(element) && tag == 's') {
                path = utf8[in.readUnsignedShort()];
            } else {
                skipElementValue(in, tag, utf8);
            }
        }
        return path;
    }

    private static void skipElementValue(DataInputStream in, int tag, String[] utf8) throws IOException {
        switch (tag) {
            case 'e': in.skipBytes(4); break;
            case '@': readAnnotation(in, utf8); break;
            case '[':
                int values = in.readUnsignedShort();
                for (int v = 0; v < values; v++) {
                    skipElementValue(in, in.readUnsignedByte(), utf8);
                }
                break;
            default: in.skipBytes(2); break;    // constants, strings, classes
        }
    }
}
