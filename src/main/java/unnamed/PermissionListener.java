package unnamed;

import android.os.Bundle;

import java.util.HashSet;

/**
 * Receives the outcome of a PermissionRequest, with the extras given to its request.
 */
public interface PermissionListener {
    /**
     * The system answered the request; missingPermissions is empty when all were granted.
     */
    void onPermissionsResult(HashSet<String> missingPermissions, Bundle extras);

    /**
     * The user refused the explanation dialog, so the system was not asked.
     */
    void onPermissionsDenied(HashSet<String> missingPermissions, Bundle extras);
}
