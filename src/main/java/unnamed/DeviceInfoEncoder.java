/*
 * Writes a DeviceDetails report's platform, version, buildVersion and jailbroken values into the
 * EncoderContext it is given. Each value goes under one of the four static FieldDescriptor keys,
 * in the order of the add calls, and callers share the single INSTANCE. encode casts its two
 * arguments, so any other types throw ClassCastException.
 */
package unnamed;

import java.io.IOException;

/**
 * Encodes {@link DeviceDetails} instances.
 */
public final class DeviceInfoEncoder implements ObjectEncoder {
    public static final DeviceInfoEncoder INSTANCE = new DeviceInfoEncoder();
    public static final FieldDescriptor PLATFORM_KEY = FieldDescriptor.of("platform");
    public static final FieldDescriptor VERSION_KEY = FieldDescriptor.of("version");
    public static final FieldDescriptor BUILD_VERSION_KEY = FieldDescriptor.of("buildVersion");
    public static final FieldDescriptor JAILBROKEN_KEY = FieldDescriptor.of("jailbroken");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ReportBase reportBase = (ReportBase) obj;
        EncoderContext context = (EncoderContext) obj2;
        context.add(PLATFORM_KEY, ((DeviceDetails) reportBase).platform);
        context.add(VERSION_KEY, ((DeviceDetails) reportBase).version);
        context.add(BUILD_VERSION_KEY, ((DeviceDetails) reportBase).buildVersion);
        context.add(JAILBROKEN_KEY, ((DeviceDetails) reportBase).jailbroken);
    }
}
