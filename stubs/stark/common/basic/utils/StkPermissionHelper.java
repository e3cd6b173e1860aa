/*
 * Stand-in for the stark framework's permission helper: asks for the permissions through
 * utilcodex's PermissionUtils and calls onGranted once all of them are granted.
 * "stark.permission.ACCESS_IMAGE_VIDEO" stands for the media read permissions of the device's
 * Android version.
 */
package stark.common.basic.utils;

import android.Manifest;
import android.os.Build;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class StkPermissionHelper {

    public static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";

    private final String[] mPermissions;
    private String mDesc;
    private ACallback mCallback;

    private StkPermissionHelper(String[] permissions) {
        mPermissions = permissions;
    }

    public static StkPermissionHelper permission(String... permissions) {
        List<String> list = new ArrayList<>();
        for (String permission : permissions) {
            if (!ACCESS_IMAGE_VIDEO.equals(permission)) {
                list.add(permission);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                list.add(Manifest.permission.READ_MEDIA_IMAGES);
                list.add(Manifest.permission.READ_MEDIA_VIDEO);
            } else {
                list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
        return new StkPermissionHelper(list.toArray(new String[0]));
    }

    /** Why the permissions are needed; shown before the system asks. */
    public StkPermissionHelper reqPermissionDesc(String desc) {
        mDesc = desc;
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        mCallback = callback;
        return this;
    }

    public void request() {
        if (!PermissionUtils.isGranted(mPermissions) && mDesc != null) ToastUtils.showShort(mDesc);
        PermissionUtils.permission(mPermissions).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                if (mCallback != null) mCallback.onGranted();
            }

            @Override
            public void onDenied() {
            }
        }).request();
    }

    /** What happens once every permission asked for is granted. */
    public abstract static class ACallback {
        public abstract void onGranted();
    }
}
