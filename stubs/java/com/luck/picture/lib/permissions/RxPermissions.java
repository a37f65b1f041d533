// Stand-in for PictureSelector's copy of RxPermissions (not the real library): the same checks as the rxpermissions2 stand-in.
package com.luck.picture.lib.permissions;

import android.app.Activity;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class RxPermissions {

    private final com.tbruyelle.rxpermissions2.RxPermissions permissions;

    public RxPermissions(Activity activity) {
        permissions = new com.tbruyelle.rxpermissions2.RxPermissions(activity);
    }

    public Observable<Permission> requestEach(String... names) {
        return permissions.requestEach(names).map(new Function<com.tbruyelle.rxpermissions2.Permission, Permission>() {
            @Override
            public Permission apply(com.tbruyelle.rxpermissions2.Permission p) {
                return new Permission(p.name, p.granted, p.shouldShowRequestPermissionRationale);
            }
        });
    }
}
