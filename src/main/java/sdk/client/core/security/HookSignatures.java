package sdk.client.core.security;

/**
 * The hook framework's class and stack-frame names, in NibbleCodec form. Like the other hidden
 * strings of the project they are left empty here, so the hook class is never found by name.
 */
public final class HookSignatures {

    public static final byte[] hookClassName = new byte[0];

    public static final byte[] hookFrameMarker = new byte[0];
}
