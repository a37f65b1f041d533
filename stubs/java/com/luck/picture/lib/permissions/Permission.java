// Stand-in for PictureSelector's copy of RxPermissions' Permission (not the real library): one permission's state.
package com.luck.picture.lib.permissions;

public class Permission extends com.tbruyelle.rxpermissions2.Permission {

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        super(name, granted, shouldShowRequestPermissionRationale);
    }
}
