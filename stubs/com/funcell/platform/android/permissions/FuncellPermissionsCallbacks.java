/* Replacement for the Funcell SDK's runtime permission callbacks. */
package com.funcell.platform.android.permissions;

import java.util.List;

public interface FuncellPermissionsCallbacks {
    void onPermissionsGranted(int requestCode, List<String> perms);

    void onPermissionsDenied(int requestCode, List<String> perms);
}
