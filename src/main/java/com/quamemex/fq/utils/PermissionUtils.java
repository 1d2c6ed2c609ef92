/*
 * checkPermission and checkPermissionInFragment both go through request, which calls
 * requestSuccess at once when isGranted finds every permission granted. Otherwise it adds a
 * RequestFragment, carrying the listener and the permissions in plain fields, to the activity's
 * manager or the fragment's child manager. The fragment asks in onCreate, reports in
 * onRequestPermissionsResult and then removes itself. callPhone is a separate dialer helper.
 */
package com.quamemex.fq.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.quamemex.fq.listener.OnPermissionListener;

/**
 * Runtime permissions: already granted answers at once, otherwise the system dialog is shown by a
 * small fragment without a view, and the listener hears whether every permission was granted.
 */
public class PermissionUtils {

    private static final String TAG = "PermissionUtils_request";
    /**
     * Results carrying any other request code are ignored by RequestFragment.
     */
    private static final int REQUEST_CODE = 0x5150;

    public static void checkPermission(FragmentActivity activity, OnPermissionListener listener, String... permissions) {
        if (activity == null) return;
        request(activity, activity.getSupportFragmentManager(), listener, permissions);
    }

    public static void checkPermissionInFragment(Fragment fragment, OnPermissionListener listener, String... permissions) {
        if (fragment == null || fragment.getContext() == null) return;
        // The child manager ties the request fragment to the host fragment's lifecycle.
        request(fragment.getContext(), fragment.getChildFragmentManager(), listener, permissions);
    }

    private static void request(Context context, FragmentManager fragmentManager, OnPermissionListener listener, String... permissions) {
        if (isGranted(context, permissions)) {
            if (listener != null) listener.requestSuccess();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.listener = listener;
        fragment.permissions = permissions;
        // commitAllowingStateLoss does not throw when the host has already saved its state, as
        // commit would.
        fragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    /**
     * An empty permission list grants at once, so the listener hears requestSuccess without a
     * dialog.
     */
    private static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Opens the dialer with the number filled in (the user places the call).
     */
    public static void callPhone(Context context, String phoneNumber) {
        if (context == null || TextUtils.isEmpty(phoneNumber)) return;
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        // Needed when the context is not an activity, since starting an activity from such a
        // context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static class RequestFragment extends Fragment {
        /**
         * Neither field is saved in the fragment's state, so a fragment re-created by the system
         * has both null.
         */
        OnPermissionListener listener;
        String[] permissions;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // Re-created by the system without its request: nothing to ask.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE) return;
            // An empty result array, given when the request is interrupted, counts as refused.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            if (listener != null) {
                if (granted) listener.requestSuccess();
                else listener.requestFailed();
            }
            // Removing itself after reporting keeps one finished fragment from staying attached
            // per request.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
