// Stand-in for ZLoading's Z_TYPE (not the real library): the spinner kinds the app names.
package com.zyao89.view.zloading;

public enum Z_TYPE {
    DOUBLE_CIRCLE
}
