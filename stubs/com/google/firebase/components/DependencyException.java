// Stand-in for com.google.firebase.components.DependencyException (Firebase SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.firebase.components;

public class DependencyException extends RuntimeException {
    public DependencyException() {}
    public DependencyException(String a0) {
        super(a0);
    }
}
