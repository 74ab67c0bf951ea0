/*
 * Stand-in for HiPermission (me.weyye.hipermission.HiPermission), which no registry serves. Checks
 * the permissions with ContextCompat.checkSelfPermission and asks for the missing ones through the
 * system dialog, from a headless support Fragment added to the FragmentActivity, which gets
 * onRequestPermissionsResult. The callback gets onGuarantee/onDeny for each one asked, then
 * onFinish when all are granted and onClose otherwise; onFinish at once if none is missing.
 */
package me.weyye.hipermission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限申请
 */
public class HiPermission {

    private static final String TAG = "HiPermission";

    private final Context mContext;
    private List<PermissionItem> mItems = new ArrayList<>();

    private HiPermission(Context context) {
        mContext = context;
    }

    /**
     * @param context a FragmentActivity
     */
    public static HiPermission create(Context context) {
        return new HiPermission(context);
    }

    public HiPermission permissions(List<PermissionItem> items) {
        mItems = items;
        return this;
    }

    public void checkMutiPermission(PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (PermissionItem item : mItems) {
            if (ContextCompat.checkSelfPermission(mContext, item.permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(item.permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onFinish();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.mItems = mItems;
        fragment.mPermissions = missing.toArray(new String[0]);
        fragment.mCallback = callback;
        // Added with commit(), not commitNow(): callers ask while their own fragment is being added.
        ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction().add(fragment, TAG).commit();
    }

    /**
     * Asks once it is created and removes itself when the answer comes.
     */
    public static class RequestFragment extends Fragment {

        private List<PermissionItem> mItems;
        private String[] mPermissions;
        private PermissionCallback mCallback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mCallback != null) {
                requestPermissions(mPermissions, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (mCallback == null) {
                // Re-created by the system: the caller that asked is gone.
                return;
            }
            // An empty answer means the request was interrupted: nothing was granted.
            boolean all = grantResults.length > 0;
            for (int i = 0; i < grantResults.length; i++) {
                int position = 0;
                while (position < mItems.size() && !mItems.get(position).permission.equals(permissions[i])) {
                    position++;
                }
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    mCallback.onGuarantee(permissions[i], position);
                } else {
                    all = false;
                    mCallback.onDeny(permissions[i], position);
                }
            }
            if (all) {
                mCallback.onFinish();
            } else {
                mCallback.onClose();
            }
        }
    }
}
