/*
 * Small replacement for RxPermissions (not served by any registry): requestEach emits each
 * granted permission at once, and asks the system for the others through a headless fragment,
 * emitting them when its answer comes back.
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Permission>() {
            @Override
            public void subscribe(ObservableEmitter<Permission> emitter) {
                List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    // This calls checkSelfPermission directly; the library treats every permission
                    // as granted before Android 6.
                    if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                        // Granted permissions are emitted before the requested ones, so the order
                        // can differ from the arguments; the library keeps the argument order.
                        emitter.onNext(new Permission(permission, true));
                    } else {
                        missing.add(permission);
                    }
                }
                if (missing.isEmpty()) {
                    emitter.onComplete();
                    return;
                }
                RequestFragment fragment = new RequestFragment();
                fragment.permissions = missing.toArray(new String[missing.size()]);
                fragment.emitter = emitter;
                activity.getFragmentManager().beginTransaction().add(fragment, TAG).commit();
            }
        });
    }

    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        String[] permissions;
        ObservableEmitter<Permission> emitter;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] grantResults) {
            for (int i = 0; i < names.length; i++) {
                emitter.onNext(new Permission(names[i], grantResults[i] == PackageManager.PERMISSION_GRANTED));
            }
            emitter.onComplete();
            getFragmentManager().beginTransaction().remove(this).commit();
        }
    }
}
