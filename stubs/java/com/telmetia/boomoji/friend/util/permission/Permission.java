// Stand-in for RxPermissions' Permission (com.tbruyelle.rxpermissions, RxJava 1 line; not served):
// the answer for one permission. The app names it without an import, in this package.
package com.telmetia.boomoji.friend.util.permission;

public class Permission {
    public final String name;
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }

    @Override
    public String toString() {
        return "Permission{name='" + name + "', granted=" + granted + "}";
    }
}
