/*
 * Stand-in for the LINE SDK (com.linecorp.linesdk, not served): a permission that a LINE login asks for.
 */
package com.linecorp.linesdk;

public final class Scope {
    public static final Scope PROFILE = new Scope();

    private Scope() {
    }
}
