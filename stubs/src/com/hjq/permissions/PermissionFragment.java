// Stand-in for XXPermissions 13+ (com.hjq.permissions, not served):
// the headless fragment through which XXPermissions asks the user and receives the answer; it removes itself.
package com.hjq.permissions;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public final class PermissionFragment extends Fragment {

    private static final int REQUEST_CODE = 0x3A5;

    private List<String> all;
    private List<String> missing;
    private OnPermissionCallback callback;
    private boolean requested;

    static void request(FragmentManager manager, List<String> all, List<String> missing, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.all = all;
        fragment.missing = missing;
        fragment.callback = callback;
        manager.beginTransaction().add(fragment, "XXPermissions").commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (callback == null) {
            // recreated by the system without its request: nothing to answer
            detach();
            return;
        }
        if (!requested) {
            requested = true;
            List<String> ask = new ArrayList<>();
            for (String p : missing) {
                if (!XXPermissions.notRequestable(p)) {
                    ask.add(p);
                }
            }
            if (ask.isEmpty()) {
                answer(new String[0], new int[0]);
            } else {
                requestPermissions(ask.toArray(new String[0]), REQUEST_CODE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE) {
            answer(permissions, grantResults);
        }
    }

    private void answer(String[] permissions, int[] grantResults) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String p : all) {
            boolean ok = !missing.contains(p);
            for (int i = 0; i < permissions.length; i++) {
                if (permissions[i].equals(p)) {
                    ok = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                }
            }
            (ok ? granted : denied).add(p);
        }
        boolean never = false;
        for (String p : denied) {
            if (XXPermissions.notRequestable(p) || !shouldShowRequestPermissionRationale(p)) {
                never = true;
            }
        }
        OnPermissionCallback cb = callback;
        callback = null;
        detach();
        if (!granted.isEmpty()) {
            cb.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            cb.onDenied(denied, never);
        }
    }

    private void detach() {
        FragmentManager manager = getParentFragmentManager();
        manager.beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
