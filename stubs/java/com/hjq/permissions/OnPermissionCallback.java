package com.hjq.permissions;

import java.util.List;

/**
 * Stand-in for XXPermissions' callback (com.github.getActivity:XXPermissions, served by JitPack only, not Maven
 * Central). Only the members the app calls.
 */
public interface OnPermissionCallback {

    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
