/*
 * Stand-in for RxPermissions, which no registry here serves: asks Android through a headless
 * fragment, then emits once: true when all are granted.
 */
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Asks Android as soon as request is called, unlike RxPermissions, which waits for a subscription;
 * when a permission is missing, only subscribers present when Android answers get the result.
 */
public class RxPermissions {
  private final FragmentActivity activity;

  public RxPermissions(Activity activity) {
    this.activity = (FragmentActivity) activity;
  }

  public Observable<Boolean> request(String... permissions) {
    int[] results = new int[permissions.length];
    for (int i = 0; i < permissions.length; i++) {
      results[i] = ContextCompat.checkSelfPermission(activity, permissions[i]);
    }
    if (allGranted(permissions, results)) {
      return Observable.just(true);
    }
    RequestFragment fragment = new RequestFragment();
    activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
    fragment.requestPermissions(permissions, 1);
    return fragment.result;
  }

  static boolean allGranted(String[] permissions, int[] results) {
    boolean granted = results.length == permissions.length;
    for (int result : results) {
      granted &= result == PackageManager.PERMISSION_GRANTED;
    }
    return granted;
  }

  public static class RequestFragment extends Fragment {
    final PublishSubject<Boolean> result = PublishSubject.create();

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      result.onNext(allGranted(permissions, grantResults));
      result.onCompleted();
      requireFragmentManager().beginTransaction().remove(this).commit();
    }
  }
}
